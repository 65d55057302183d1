/*
 * Provides a static no-argument method whose body performs no work at all.
 */
package androidx.core.view.accessibility.o0000o0o;

public abstract class o0o0o00 {
    public static void oooo0000oo0() {
        // Do nothing
    }
}
