/*
 * Declares an abstract class with no members, usable only through subclasses.
 */
package androidx.core.view.accessibility.drawables;

public abstract class DrawablePainter {
}
