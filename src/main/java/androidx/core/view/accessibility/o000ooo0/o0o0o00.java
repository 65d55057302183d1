/*
 * Declares an empty abstract class that has no fields, methods or state.
 */
package androidx.core.view.accessibility.o000ooo0;

public abstract class o0o0o00 {}
