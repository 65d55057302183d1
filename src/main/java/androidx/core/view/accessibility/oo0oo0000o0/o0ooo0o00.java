/*
 * Defines an empty abstract type with no fields or methods, beyond Object's inherited ones.
 */
package androidx.core.view.accessibility.oo0oo0000o0;

public abstract class o0ooo0o00 {
}
