/*
 * Holds one static no-argument method whose body is empty, so a call returns at once.
 */
package androidx.core.view.accessibility.ooooo00o0;

public abstract class o00oooo0000 {
    public static void oooo0000oo0() {
    }
}
