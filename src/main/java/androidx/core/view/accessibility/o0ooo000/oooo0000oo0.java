/*
 * Declares an empty abstract class that has no fields, constructors or methods of its own.
 */
package androidx.core.view.accessibility.o0ooo000;

public abstract class oooo0000oo0 {
}
