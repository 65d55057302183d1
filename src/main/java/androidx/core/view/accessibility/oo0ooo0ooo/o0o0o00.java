/*
 * Defines a memberless abstract type with nothing to override or initialise.
 */
package androidx.core.view.accessibility.oo0ooo0ooo;

public abstract class o0o0o00 {
}
