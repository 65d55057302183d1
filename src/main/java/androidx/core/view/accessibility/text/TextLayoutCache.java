/*
 * Declares an abstract class with no members; it cannot be instantiated.
 */
package androidx.core.view.accessibility.text;

public abstract class TextLayoutCache {
}
