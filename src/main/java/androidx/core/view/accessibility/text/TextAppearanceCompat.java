/*
 * Declares an empty abstract class; it has no fields or methods.
 */
package androidx.core.view.accessibility.text;

public abstract class TextAppearanceCompat {
}
