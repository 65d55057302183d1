/*
 * Declares a memberless abstract class that subclasses may extend freely.
 */
package androidx.core.view.accessibility.o0oo000o000;

public abstract class ooooo {
}
