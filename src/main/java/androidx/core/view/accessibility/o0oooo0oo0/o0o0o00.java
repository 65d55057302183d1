/*
 * Declares a memberless abstract class, so `new` on it fails to compile.
 */
package androidx.core.view.accessibility.o0oooo0oo0;

public abstract class o0o0o00 {
}
