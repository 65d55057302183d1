/*
 * Declares an abstract class with no members; only subclasses can be instantiated.
 */
package androidx.core.view.accessibility.ranges;

public abstract class RangeInfo {
}
