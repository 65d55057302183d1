/*
 * Abstract class with no members, so no instance can be created.
 */
package androidx.core.view.accessibility.location;

public abstract class LocationBearingHelper {
}
