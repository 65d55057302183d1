/*
 * Declares an abstract class whose single static method takes no arguments, returns nothing and
 * has an empty body.
 */
package androidx.core.view.accessibility.oo0ooo0ooo;

public abstract class ooooo {
    public static void oooo0000oo0() {
    }
}
