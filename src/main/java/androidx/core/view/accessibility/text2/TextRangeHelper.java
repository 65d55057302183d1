package androidx.core.view.accessibility.text2;

/**
 * Has no fields or methods; as an abstract class it cannot be created directly.
 */
public abstract class TextRangeHelper {
}
