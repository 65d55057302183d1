/*
 * Declares an abstract class with no members; only subclasses can be instantiated.
 */
package androidx.core.view.accessibility.selection;

public abstract class SelectionInfo {
}
