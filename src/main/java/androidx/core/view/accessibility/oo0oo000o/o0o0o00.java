/*
 * Declares an empty abstract class, so it cannot be instantiated directly.
 */
package androidx.core.view.accessibility.oo0oo000o;

public abstract class o0o0o00 {
}
