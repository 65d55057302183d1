package androidx.core.view.accessibility.o00o000;

/**
 * Static text check only; the class itself is never instantiated.
 */
public abstract class oooo0000oo0 {
    /**
     * Returns true for null or zero length; whitespace-only text such as " " returns false.
     */
    public static boolean oooo0000oo0(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
