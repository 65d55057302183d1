package androidx.core.view.accessibility.ranges;

/**
 * Declares no members; being abstract, it exists only as a type to extend.
 */
public abstract class RangeBase {
}
