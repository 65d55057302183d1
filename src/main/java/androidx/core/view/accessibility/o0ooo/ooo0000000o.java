/*
 * Declares a memberless abstract class, so `new` on it fails to compile.
 */
package androidx.core.view.accessibility.o0ooo;

public abstract class ooo0000000o {
}
