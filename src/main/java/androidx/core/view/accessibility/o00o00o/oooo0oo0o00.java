/*
 * Declares an empty abstract class whose only use is as a type.
 */
package androidx.core.view.accessibility.o00o00o;

public abstract class oooo0oo0o00 {}
