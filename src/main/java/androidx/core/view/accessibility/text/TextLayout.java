/*
 * Declares an abstract class with no members, usable only through subclasses.
 */
package androidx.core.view.accessibility.text;

public abstract class TextLayout {
}
