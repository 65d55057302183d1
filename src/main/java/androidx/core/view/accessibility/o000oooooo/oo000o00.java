/*
 * Declares an abstract class with no members, fields or methods of its own.
 */
package androidx.core.view.accessibility.o000oooooo;

public abstract class oo000o00 {}
