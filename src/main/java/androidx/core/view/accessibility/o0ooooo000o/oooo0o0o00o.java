/*
 * Defines an abstract type with an empty body, usable only through a subclass.
 */
package androidx.core.view.accessibility.o0ooooo000o;

public abstract class oooo0o0o00o {
}
