/*
 * Holds one static method that takes no arguments and whose body does nothing.
 */
package androidx.core.view.accessibility.o00o00o;

public abstract class oo0o00 {
    public static void oooo0000oo0() {}
}
