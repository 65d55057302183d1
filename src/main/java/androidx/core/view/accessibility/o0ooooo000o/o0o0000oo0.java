/*
 * Declares a memberless abstract class, so `new` on it fails to compile.
 */
package androidx.core.view.accessibility.o0ooooo000o;

public abstract class o0o0000oo0 {
}
