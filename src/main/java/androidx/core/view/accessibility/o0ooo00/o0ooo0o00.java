/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package androidx.core.view.accessibility.o0ooo00;

public abstract class o0ooo0o00 {
}
