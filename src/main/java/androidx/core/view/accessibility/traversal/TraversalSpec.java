/*
 * Declares an abstract class with no members, usable only through subclasses.
 */
package androidx.core.view.accessibility.traversal;

public abstract class TraversalSpec {
}
