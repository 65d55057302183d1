/*
 * Declares an empty abstract class that subclasses can extend with no required overrides.
 */
package androidx.core.view.accessibility.oo0ooo;

public abstract class oo000o00 {
}
