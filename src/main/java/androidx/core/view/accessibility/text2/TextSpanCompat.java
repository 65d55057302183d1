package androidx.core.view.accessibility.text2;

/**
 * Declares nothing; as an abstract class it cannot be created directly.
 */
public abstract class TextSpanCompat {
}
