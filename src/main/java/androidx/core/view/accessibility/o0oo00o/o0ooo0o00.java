/*
 * Declares a memberless abstract class; only its concrete subclasses can be instantiated.
 */
package androidx.core.view.accessibility.o0oo00o;

public abstract class o0ooo0o00 {
}
