/*
 * Holds public mutable fields for offsets, radius, elevation, insets, gravity, flags and
 * visibility; the class neither validates nor copies them.
 */
package androidx.core.view.accessibility.geometry;

public class GeometryInfo {
    public int leftOffset;
    public int rightOffset;
    public int topOffset;
    public int bottomOffset;
    public int radius;
    public int elevation;
    public int[] insets;
    public int gravity;
    public int flags;
    public boolean visible;
    public boolean clipToBounds;
}
