/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package androidx.core.view.accessibility.o0oooo00;

public abstract class o000oo {
}
