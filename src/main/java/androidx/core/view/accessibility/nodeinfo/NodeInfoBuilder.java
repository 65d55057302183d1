/*
 * Declares an abstract class with no members, usable only through subclasses.
 */
package androidx.core.view.accessibility.nodeinfo;

public abstract class NodeInfoBuilder {
}
