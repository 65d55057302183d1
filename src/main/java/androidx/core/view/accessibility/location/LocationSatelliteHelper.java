/*
 * Declares an abstract class with no members; it cannot be instantiated.
 */
package androidx.core.view.accessibility.location;

public abstract class LocationSatelliteHelper {
}
