/*
 * Defines an abstract class with no state and no behaviour of its own.
 */
package androidx.core.view.accessibility.o0ooo;

public abstract class o0o0o00 {
}
