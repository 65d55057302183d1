/*
 * Declares an abstract class that has no members, so it adds no behavior.
 */
package androidx.core.view.accessibility.fragment;

public abstract class FragmentHelper {}
