/*
 * Declares an abstract class with no members; it can only be subclassed.
 */
package androidx.core.view.accessibility.options;

public abstract class OptionsTag
{

}
