package androidx.core.view.accessibility.o000o;

import android.graphics.RectF;

/**
 * Pentagon polygon shape made of ten linked vertices: the five corners and the midpoints
 * between them.
 */
public class oooo0000oo0 {
    // Corners of the unit pentagon as x/y pairs.
    public static final float[] o0oo0000 = {
            -0.9511F, 0.309F,
            0.0F, 1.0F,
            0.9511F, 0.309F,
            0.5878F, -0.809F,
            -0.5878F, -0.809F
    };
    // Aspect ratio of the unit pentagon.
    public static final float ooo0000000o =
            (o0oo0000[3] - o0oo0000[7]) / (o0oo0000[4] - o0oo0000[0]);
    // Bounds of the vertices
    public RectF o0o0o00;
    // Ratio applied to the midpoint vertices
    public float o0ooo0o00;
    // Scale of the shape
    public float oooo0000oo0;
    // First vertex of the ring
    public o0o0o00 o000oo;
    // All vertices, corners at even indices
    public o0o0o00[] oo000o00;

    /**
     * Constructor, initializes a unit shape.
     *
     * @param ratio the ratio applied to the midpoint vertices.
     */
    public oooo0000oo0(float ratio) {
        oooo0000oo0 = 0.9511F;
        // Must exist before o00oooo0000, which writes the bounds into this RectF in place.
        o0o0o00 = new RectF();
        // Overwritten by the clamped ratio during the rebuild.
        o0ooo0o00 = 0.5F;
        o00oooo0000(ratio);
    }

    /**
     * Accessor method to get the pentagon's aspect ratio.
     *
     * @return the aspect ratio of the unit pentagon.
     */
    public static float o000oo() {
        // Height over width of the unit pentagon: (1.0 + 0.809) / (0.9511 + 0.9511) ≈ 0.951.
        return ooo0000000o;
    }

    /**
     * Divides a given length by the pentagon's aspect ratio.
     *
     * @param length the length to convert.
     * @return the length divided by the aspect ratio.
     */
    public static float oo000o00(float length) {
        // Example: 100 gives about 105.2.
        return length / o000oo();
    }

    /**
     * Scales the midpoint vertices by the ratio, clamped to the range 0.3 to 0.9.
     */
    public final void o000o000(float ratio) {
        // The clamped value is what gets stored, so 0.1 is kept as 0.3.
        if (ratio < 0.3F) {
            ratio = 0.3F;
        } else if (ratio > 0.9F) {
            ratio = 0.9F;
        }
        // Odd indices are the midpoints. Scaling multiplies about the origin and compounds, so
        // call this only right after the midpoints are reset.
        for (int index = 1; index < oo000o00.length; index += 2) {
            o0o0o00 v = oo000o00[index];
            v.oooo0000oo0 *= ratio;
            v.o0o0o00 *= ratio;
        }
        o0ooo0o00 = ratio;
    }

    /**
     * Rebuilds the shape with the given midpoint ratio, keeping its scale and top-left position.
     * Nothing changes if the ratio is the current one.
     *
     * @param ratio the new ratio for this shape
     */
    public void o000ooo0(float ratio) {
        // Compares with the stored, clamped ratio, so an out-of-range value such as 0.1 rebuilds
        // every time.
        if (o0ooo0o00 == ratio) {
            return;
        }
        float previousScale = oooo0000oo0;
        RectF previousBounds = o0o0o00;
        // Copy left and top now, because the rebuild rewrites this same RectF in place.
        float previousX = previousBounds.left;
        float previousY = previousBounds.top;

        this.o00oooo0000(ratio);
        // Rescales about the origin without refreshing the bounds. This works because left and top
        // are still 0 after the rebuild, which ooooo relies on.
        this.o0o0o00(previousScale);
        this.ooooo(previousX, previousY);
    }

    public final void o00oooo0000(float ratio) {
        // Reset to the normalized width, so later rescaling starts from the unit shape.
        oooo0000oo0 = 0.9511F;
        ooo0000000o();
        // Bounds must come from the unflipped corners before oooo0000oo0 reads them. At this point
        // top holds the largest y.
        o0o00o();
        o000o000(ratio);
        oooo0000oo0();
    }

    public final void o0o00o() {
        // Uses only the corners at indices 0, 2, 4 and 8.
        o0o0o00.top = oo000o00[2].o0o0o00;
        o0o0o00.right = oo000o00[4].oooo0000oo0;
        o0o0o00.bottom = oo000o00[8].o0o0o00;
        o0o0o00.left = oo000o00[0].oooo0000oo0;
    }

    /**
     * Rescales all vertices so the shape's scale becomes the given one.
     */
    public final void o0o0o00(float scale) {
        // Scales about the origin and leaves the bounds stale. The scale must be non-zero, or the
        // next call divides by zero.
        float ratio = scale / oooo0000oo0;
        if (ratio == 1) {
            return;
        }
        for (int index = 0; index < oo000o00.length; index++) {
            final o0o0o00 v = oo000o00[index];
            v.oooo0000oo0 *= ratio;
            v.o0o0o00 *= ratio;
        }
        oooo0000oo0 = scale;
    }

    /**
     * Accessor method to get the vertex at the specified index.
     *
     * @param index the zero based index of the vertex.
     * @return A requested vertex for this shape.
     */
    public o0o0o00 o0oo0000(int index) {
        return oo000o00[index];
    }

    /**
     * Accessor method to get the current shape rectangular bounds.
     *
     * @return a copy of the current bounds for this shape.
     */
    public RectF o0ooo0o00() {
        // Returns a copy, so callers cannot change the shape's bounds.
        return new RectF(o0o0o00);
    }

    public final void oo000oo(float x, float y) {
        int index = 0;
        for (; index < oo000o00.length; index++) {
            final o0o0o00 v = oo000o00[index];
            v.oooo0000oo0 += x;
            v.o0o0o00 += y;
        }
    }

    /**
     * Sets the corners from the unit pentagon and places each midpoint between its two corners,
     * creating the vertex ring on first use.
     */
    public final void ooo0000000o() {
        // Update first vertex.
        if (o000oo == null) {
            o000oo = new o0o0o00(o0oo0000[0], o0oo0000[1]);
        } else {
            o000oo.oooo0000oo0 = o0oo0000[0];
            o000oo.o0o0o00 = o0oo0000[1];
        }

        // Update the rest of vertices.
        if (oo000o00 == null) {
            // Built once: ten vertices linked in a ring, the last pointing back to the first, in
            // array order.
            oo000o00 = new o0o0o00[10];
            oo000o00[0] = o000oo;
            int index = 1;
            for (; index < 10; index++) {
                oo000o00[index] = new o0o0o00();
                oo000o00[index - 1].o0ooo0o00 = oo000o00[index];
            }
            oo000o00[9].o0ooo0o00 = oo000o00[0];
        }

        o0o0o00 vertex = o000oo;
        int index = 0;
        // Steps two links at a time, so the corners land at indices 0, 2, 4, 6 and 8.
        for (; index < 5; index++, vertex = vertex.o0ooo0o00.o0ooo0o00) {
            vertex.oooo0000oo0 = o0oo0000[2 * index];
            vertex.o0o0o00 = o0oo0000[2 * index + 1];
        }
        vertex = o000oo;
        // The fifth midpoint, at index 9, lies between corners 8 and 0 through the ring's wrap.
        for (index = 0; index < 5; index++) {
            final o0o0o00 middle = vertex.o0ooo0o00;
            final o0o0o00 last = vertex.o0ooo0o00.o0ooo0o00;
            middle.oooo0000oo0 = (vertex.oooo0000oo0 + last.oooo0000oo0) / 2f;
            middle.o0o0o00 = (vertex.o0o0o00 + last.o0o0o00) / 2f;
            vertex = last;
        }
    }

    /**
     * Flips the shape vertically so its top edge lies at y 0, moves its left edge to x 0 and
     * halves it.
     */
    public final void oooo0000oo0() {
        RectF bounds = o0o0o00;
        float xOffset = -bounds.left;
        // bounds.top holds the largest y here, so flipping with it puts the top corner at 0. After
        // halving, the unit shape spans 0 to 0.9511 wide and 0 to 0.9045 high, matching the scale
        // of 0.9511.
        float yOffset = bounds.top;
        int index = 0;
        while (index < oo000o00.length) {
            o0o0o00 v = oo000o00[index];
            v.o0o0o00 = -v.o0o0o00 + yOffset;
            v.oooo0000oo0 += xOffset;
            v.oooo0000oo0 /= 2f;
            v.o0o0o00 /= 2f;
            index++;
        }
        o0o00o();
    }

    /**
     * Sets the position of the top-left point of the shape's rectangular bounds to the specified
     * coordinates.
     *
     * @param x the destination x coordinate.
     * @param y the destination y coordinate.
     */
    public void ooooo(float x, float y) {
        RectF bounds = o0o0o00;
        oo000oo(x - bounds.left, y - bounds.top);
        o0o00o();
    }

    /**
     * Redefines the size of the shape and moves it to the given location.
     *
     * @param x the left coordinate of the new shape outer bounds.
     * @param y the top coordinate of the shape outer bounds.
     * @param width the width of the new shape bounds.
     */
    public void oo0o00(int x, int y, int width) {
        // Example: width 100 gives a scale of about 105.2, so the bounds end about 105.2 wide and
        // 100 high.
        final float scale = width / o000oo();
        // Move to the origin first, since o0o0o00 scales about it.
        oo000oo(-o0o0o00.left, -o0o0o00.top);
        o0o0o00(scale);
        oo000oo(x, y);
        o0o00o();
    }
}
