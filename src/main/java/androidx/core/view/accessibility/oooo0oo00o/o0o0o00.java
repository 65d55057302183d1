/*
 * Holds one static method that accepts a message and a throwable and returns without acting on
 * either.
 */
package androidx.core.view.accessibility.oooo0oo00o;

public abstract class o0o0o00 {
    public static void oooo0000oo0(String message, Throwable throwable) {
    }
}
