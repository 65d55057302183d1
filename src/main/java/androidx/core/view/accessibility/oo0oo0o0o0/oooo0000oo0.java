/*
 * Declares a memberless abstract class with only the implicit public no-argument constructor.
 */
package androidx.core.view.accessibility.oo0oo0o0o0;

public abstract class oooo0000oo0 {
}
