/*
 * Declares an abstract class that adds no state or behaviour to Object.
 */
package androidx.core.view.accessibility.oooo0o0ooo;

public abstract class o00ooo00 {}
