/*
 * Declares an abstract class with no members, so it carries no behavior.
 */
package androidx.core.view.accessibility.o000ooo000;

public abstract class oooo0000oo0 {}
