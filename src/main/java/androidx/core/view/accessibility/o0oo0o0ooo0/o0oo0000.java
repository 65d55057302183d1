/*
 * Declares an abstract class with no members beyond those from Object.
 */
package androidx.core.view.accessibility.o0oo0o0ooo0;

public abstract class o0oo0000 {
}
