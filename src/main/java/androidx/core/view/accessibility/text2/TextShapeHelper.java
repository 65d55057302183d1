package androidx.core.view.accessibility.text2;

/**
 * Declares nothing; being abstract, it cannot be constructed directly.
 */
public abstract class TextShapeHelper {
}
