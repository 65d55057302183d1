/*
 * Declares an empty abstract class that has no fields, constructors or methods of its own.
 */
package androidx.core.view.accessibility.o0ooooo000o;

public abstract class ooo000o0ooo {
}
