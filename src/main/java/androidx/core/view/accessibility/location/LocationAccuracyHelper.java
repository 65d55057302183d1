/*
 * Abstract class with no members or behavior; it cannot be instantiated.
 */
package androidx.core.view.accessibility.location;

public abstract class LocationAccuracyHelper {
}
