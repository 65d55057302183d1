package androidx.core.view.accessibility.text2;

/**
 * Has no members; abstract, so direct instantiation is not possible.
 */
public abstract class TextJustifyHelper {
}
