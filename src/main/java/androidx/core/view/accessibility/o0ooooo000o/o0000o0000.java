/*
 * Declares an abstract class whose only member is a static method with an empty body, so calling
 * it returns at once without doing anything.
 */
package androidx.core.view.accessibility.o0ooooo000o;

public abstract class o0000o0000 {
    public static void oooo0000oo0() {
    }
}
