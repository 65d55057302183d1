/*
 * Declares an empty abstract type with no members; it cannot be instantiated.
 */
package androidx.core.view.accessibility.o0000o0000;

public abstract class ooo0000000o {
}
