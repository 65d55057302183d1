package androidx.core.view.accessibility.text2;

/**
 * Has no fields or methods; abstract, so it is never constructed directly.
 */
public abstract class TextRunSegmenter {
}
