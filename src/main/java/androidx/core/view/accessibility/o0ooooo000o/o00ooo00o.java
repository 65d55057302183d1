/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package androidx.core.view.accessibility.o0ooooo000o;

public abstract class o00ooo00o {
}
