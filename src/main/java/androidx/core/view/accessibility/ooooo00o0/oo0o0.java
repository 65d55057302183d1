/*
 * Declares an abstract class with no fields, methods or constructors of its own.
 */
package androidx.core.view.accessibility.ooooo00o0;

public abstract class oo0o0 {}
