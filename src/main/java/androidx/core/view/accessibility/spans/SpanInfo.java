/*
 * Declares an abstract class without fields or methods, usable only via subclasses.
 */
package androidx.core.view.accessibility.spans;

public abstract class SpanInfo {
}
