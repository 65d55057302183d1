package androidx.core.view.accessibility.text2;

/**
 * Declares nothing; being abstract, it cannot be instantiated directly.
 */
public abstract class TextHyphenHelper {
}
