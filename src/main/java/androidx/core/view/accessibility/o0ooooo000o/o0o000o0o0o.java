/*
 * Declares an empty abstract class; only subclasses of it can be instantiated.
 */
package androidx.core.view.accessibility.o0ooooo000o;

public abstract class o0o000o0o0o {
}
