/*
 * Declares an empty abstract class that cannot be instantiated directly and holds no state.
 */
package androidx.core.view.accessibility.o00o00o;

public abstract class ooo0o {}
