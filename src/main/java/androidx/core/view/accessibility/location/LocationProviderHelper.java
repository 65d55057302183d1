/*
 * Declares an empty abstract class; it has no fields or methods.
 */
package androidx.core.view.accessibility.location;

public abstract class LocationProviderHelper {
}
