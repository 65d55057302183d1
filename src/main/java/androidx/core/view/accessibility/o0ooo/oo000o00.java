/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package androidx.core.view.accessibility.o0ooo;

public abstract class oo000o00 {
}
