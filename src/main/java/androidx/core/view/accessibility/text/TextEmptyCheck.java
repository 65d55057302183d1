/*
 * Provides a null-safe emptiness test for any CharSequence, such as a String or a StringBuilder.
 */
package androidx.core.view.accessibility.text;

/**
 * Static text check only; the class itself is never instantiated.
 */
public abstract class TextEmptyCheck {
    /**
     * Returns true for null or zero length; whitespace-only text such as " " returns false.
     */
    public static boolean isEmpty(CharSequence text) {
        // The check short-circuits, so length() is never called on null.
        return text == null || text.length() == 0;
    }
}
