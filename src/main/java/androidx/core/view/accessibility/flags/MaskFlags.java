/*
 * Abstract subclass of BitFlags that declares nothing further itself.
 */
package androidx.core.view.accessibility.flags;

public abstract class MaskFlags extends BitFlags {}
