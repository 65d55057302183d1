/*
 * Abstract class with no members or behavior; it cannot be instantiated.
 */
package androidx.core.view.accessibility.text;

public abstract class TextShapeHelper {
}
