/*
 * Defines an abstract class with no state and no behaviour of its own.
 */
package androidx.core.view.accessibility.o0oooo0oo0;

public abstract class oooo0000oo0 {
}
