/*
 * Declares a memberless abstract class, so `new` on it fails to compile.
 */
package androidx.core.view.accessibility.o0ooo0oo;

public abstract class oooo0000oo0 {
}
