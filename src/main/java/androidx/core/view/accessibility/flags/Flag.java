/*
 * Declares an empty abstract class, with no state or behavior.
 */
package androidx.core.view.accessibility.flags;

public abstract class Flag {}
