/*
 * Declares an abstract class with no members and no behavior of its own.
 */
package androidx.core.view.accessibility.util;

public abstract class Registry {}
