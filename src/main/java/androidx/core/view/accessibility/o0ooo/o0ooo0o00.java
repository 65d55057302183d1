/*
 * Declares an empty abstract class; only subclasses of it can be instantiated.
 */
package androidx.core.view.accessibility.o0ooo;

public abstract class o0ooo0o00 {
}
