/*
 * Declares an abstract class with no members beyond those from Object.
 */
package androidx.core.view.accessibility.o0oo0o000o0;

public abstract class o00oooo0000 {
}
