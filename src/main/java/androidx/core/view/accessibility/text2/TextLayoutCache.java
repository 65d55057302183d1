package androidx.core.view.accessibility.text2;

/**
 * Declares nothing; being abstract, it is never constructed directly.
 */
public abstract class TextLayoutCache {
}
