/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package androidx.core.view.accessibility.o0oo0ooo00o;

public abstract class o000o000 {
}
