/*
 * Declares an abstract class with no members; it can only be subclassed.
 */
package androidx.core.view.accessibility.insets;

public abstract class InsetsCutoutHolder
{

}
