/*
 * Declares an abstract class with no fields, methods or declared constructors.
 */
package androidx.core.view.accessibility.o0oo00ooo0;

public abstract class o0o000o000 {
}
