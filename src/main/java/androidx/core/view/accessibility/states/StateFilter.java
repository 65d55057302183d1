/*
 * Declares an abstract class with no members, usable only through subclasses.
 */
package androidx.core.view.accessibility.states;

public abstract class StateFilter {
}
