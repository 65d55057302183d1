/*
 * Declares an empty abstract class that has no fields, constructors or methods of its own.
 */
package androidx.core.view.accessibility.o0ooo;

public abstract class oo0o00 {
}
