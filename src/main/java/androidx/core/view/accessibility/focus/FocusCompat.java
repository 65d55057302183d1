/*
 * Declares an abstract class with no members; only subclasses can be instantiated.
 */
package androidx.core.view.accessibility.focus;

public abstract class FocusCompat {
}
