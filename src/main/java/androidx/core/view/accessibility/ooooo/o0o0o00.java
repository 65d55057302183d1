/*
 * Declares an abstract class with no fields, methods or constructors of its own.
 */
package androidx.core.view.accessibility.ooooo;

public abstract class o0o0o00 {}
