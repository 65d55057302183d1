/*
 * Empty abstract class with no fields or methods, never directly instantiable.
 */
package androidx.core.view.accessibility.text;

public abstract class TextCursorHelper {
}
