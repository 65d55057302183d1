/*
 * Declares an abstract class without any members or behavior.
 */
package androidx.core.view.accessibility.types;

public abstract class Marker {}
