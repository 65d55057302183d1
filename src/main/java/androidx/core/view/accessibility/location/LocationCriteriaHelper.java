/*
 * Empty abstract class with no fields or methods, never directly instantiable.
 */
package androidx.core.view.accessibility.location;

public abstract class LocationCriteriaHelper {
}
