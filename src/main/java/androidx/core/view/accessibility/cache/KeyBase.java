/*
 * Declares an abstract class with no members, so it carries no state.
 */
package androidx.core.view.accessibility.cache;

public abstract class KeyBase {}
