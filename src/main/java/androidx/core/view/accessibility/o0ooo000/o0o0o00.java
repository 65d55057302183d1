/*
 * Defines an abstract type with an empty body, usable only through a subclass.
 */
package androidx.core.view.accessibility.o0ooo000;

public abstract class o0o0o00 {
}
