package androidx.core.view.accessibility.text2;

/**
 * Declares no members; abstract, so it cannot be instantiated directly.
 */
public abstract class TextAppearanceCompat {
}
