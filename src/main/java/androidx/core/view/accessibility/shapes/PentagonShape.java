/*
 * Builds a pentagon outline as a ring of ten linked vertices, alternating corners and edge
 * midpoints, and keeps its scale, midpoint ratio and bounds in step with the vertices. rebuild
 * recreates the unit shape: resetVertices places the corners and midpoints around the origin,
 * updateBounds reads them, scaleMidpoints pulls the midpoints in, and flipAndHalve moves the
 * result so its top-left is at (0, 0). setScale, offset, moveTo and setBounds then transform that
 * shape. offset and setScale leave the bounds stale, so the public movers call updateBounds after
 * them.
 */
package androidx.core.view.accessibility.shapes;

import android.graphics.RectF;

/**
 * Pentagon polygon shape made of ten linked vertices: the five corners and the midpoints
 * between them.
 */
public class PentagonShape {
    // Corners of the unit pentagon as x/y pairs.
    public static final float[] UNIT_CORNERS = {
            -0.9511F, 0.309F,
            0.0F, 1.0F,
            0.9511F, 0.309F,
            0.5878F, -0.809F,
            -0.5878F, -0.809F
    };
    // Aspect ratio of the unit pentagon.
    public static final float ASPECT_RATIO =
            (UNIT_CORNERS[3] - UNIT_CORNERS[7]) / (UNIT_CORNERS[4] - UNIT_CORNERS[0]);
    // Bounds of the vertices
    public RectF bounds;
    // Ratio applied to the midpoint vertices
    public float midpointRatio;
    // Scale of the shape
    public float scale;
    // First vertex of the ring
    public Vertex firstVertex;
    // All vertices, corners at even indices
    public Vertex[] vertices;

    /**
     * Constructor, initializes a unit shape.
     *
     * @param ratio the ratio applied to the midpoint vertices.
     */
    public PentagonShape(float ratio) {
        scale = 0.9511F;
        // Must exist before rebuild, which writes the bounds into this RectF in place.
        bounds = new RectF();
        // Overwritten by the clamped ratio during the rebuild.
        midpointRatio = 0.5F;
        // Builds the vertices and bounds, so every field is ready once the constructor returns.
        rebuild(ratio);
    }

    /**
     * Accessor method to get the pentagon's aspect ratio.
     *
     * @return the aspect ratio of the unit pentagon.
     */
    public static float getAspectRatio() {
        // Height over width of the unit pentagon: (1.0 + 0.809) / (0.9511 + 0.9511) ≈ 0.951.
        return ASPECT_RATIO;
    }

    /**
     * Divides a given length by the pentagon's aspect ratio.
     *
     * @param length the length to convert.
     * @return the length divided by the aspect ratio.
     */
    public static float divideByAspectRatio(float length) {
        // Example: 100 gives about 105.2.
        return length / getAspectRatio();
    }

    /**
     * Scales the midpoint vertices by the ratio, clamped to the range 0.3 to 0.9.
     */
    public final void scaleMidpoints(float ratio) {
        // The clamped value is what gets stored, so 0.1 is kept as 0.3.
        if (ratio < 0.3F) {
            ratio = 0.3F;
        } else if (ratio > 0.9F) {
            ratio = 0.9F;
        }
        // Odd indices are the midpoints. Scaling multiplies about the origin and compounds, so
        // call this only right after the midpoints are reset.
        for (int index = 1; index < vertices.length; index += 2) {
            Vertex v = vertices[index];
            v.x *= ratio;
            v.y *= ratio;
        }
        midpointRatio = ratio;
    }

    /**
     * Rebuilds the shape with the given midpoint ratio, keeping its scale and top-left position.
     * Nothing changes if the ratio is the current one.
     *
     * @param ratio the new ratio for this shape
     */
    public void setMidpointRatio(float ratio) {
        // Compares with the stored, clamped ratio, so an out-of-range value such as 0.1 rebuilds
        // every time.
        if (midpointRatio == ratio) {
            return;
        }
        // Saved before rebuild resets the scale to 0.9511.
        float previousScale = scale;
        RectF previousBounds = bounds;
        // Copy left and top now, because the rebuild rewrites this same RectF in place.
        float previousX = previousBounds.left;
        float previousY = previousBounds.top;

        // Leaves the shape at scale 0.9511 with its top-left at (0, 0).
        this.rebuild(ratio);
        // Rescales about the origin without refreshing the bounds. This works because left and top
        // are still 0 after the rebuild, which moveTo relies on.
        this.setScale(previousScale);
        this.moveTo(previousX, previousY);
    }

    /**
     * Always returns to the unit shape at the origin, discarding any earlier scale and position;
     * setMidpointRatio restores them afterwards.
     */
    public final void rebuild(float ratio) {
        // Reset to the normalized width, so later rescaling starts from the unit shape.
        scale = 0.9511F;
        resetVertices();
        // Bounds must come from the unflipped corners before flipAndHalve reads them. At this point
        // top holds the largest y.
        updateBounds();
        // Runs while the corners are still centered on the origin, so each midpoint moves toward
        // the middle of the pentagon. The bounds read just before this stay on the corners.
        scaleMidpoints(ratio);
        flipAndHalve();
    }

    /**
     * The corners at 0, 2, 4 and 8 are the extreme left, vertical, right and opposite vertical
     * points. Midpoints, pulled toward the center, never pass them.
     */
    public final void updateBounds() {
        // Uses only the corners at indices 0, 2, 4 and 8.
        bounds.top = vertices[2].y;
        bounds.right = vertices[4].x;
        bounds.bottom = vertices[8].y;
        bounds.left = vertices[0].x;
    }

    /**
     * Rescales all vertices so the shape's scale becomes the given one.
     */
    public final void setScale(float scale) {
        // Scales about the origin and leaves the bounds stale. The scale must be non-zero, or the
        // next call divides by zero.
        float ratio = scale / this.scale;
        // Example: right after a rebuild, with a previous scale of 0.9511, the ratio is 1 and
        // nothing moves.
        if (ratio == 1) {
            return;
        }
        // Every vertex, corners and midpoints alike, is multiplied about the origin, so a shape
        // whose top-left is at the origin keeps it there.
        for (int index = 0; index < vertices.length; index++) {
            final Vertex v = vertices[index];
            v.x *= ratio;
            v.y *= ratio;
        }
        this.scale = scale;
    }

    /**
     * Accessor method to get the vertex at the specified index.
     *
     * @param index the zero based index of the vertex.
     * @return A requested vertex for this shape.
     */
    public Vertex getVertex(int index) {
        // Returns the live vertex rather than a copy, so changing it reshapes the shape without
        // refreshing the bounds. Indices run from 0 to 9.
        return vertices[index];
    }

    /**
     * Accessor method to get the current shape rectangular bounds.
     *
     * @return a copy of the current bounds for this shape.
     */
    public RectF getBounds() {
        // Returns a copy, so callers cannot change the shape's bounds.
        return new RectF(bounds);
    }

    /**
     * Moves every vertex by (x, y) but not the bounds, which is why moveTo and setBounds call
     * updateBounds afterwards.
     */
    public final void offset(float x, float y) {
        int index = 0;
        for (; index < vertices.length; index++) {
            final Vertex v = vertices[index];
            v.x += x;
            v.y += y;
        }
    }

    /**
     * Sets the corners from the unit pentagon and places each midpoint between its two corners,
     * creating the vertex ring on first use.
     */
    public final void resetVertices() {
        // Update first vertex.
        if (firstVertex == null) {
            // Created before the array, so the array can reuse it at index 0.
            firstVertex = new Vertex(UNIT_CORNERS[0], UNIT_CORNERS[1]);
        } else {
            firstVertex.x = UNIT_CORNERS[0];
            firstVertex.y = UNIT_CORNERS[1];
        }

        // Update the rest of vertices.
        if (vertices == null) {
            // Built once: ten vertices linked in a ring, the last pointing back to the first, in
            // array order.
            vertices = new Vertex[10];
            vertices[0] = firstVertex;
            int index = 1;
            for (; index < 10; index++) {
                vertices[index] = new Vertex();
                vertices[index - 1].next = vertices[index];
            }
            // Closing the ring lets the corner loop and the last midpoint step past index 9 back
            // to index 0.
            vertices[9].next = vertices[0];
        }

        Vertex vertex = firstVertex;
        int index = 0;
        // Steps two links at a time, so the corners land at indices 0, 2, 4, 6 and 8.
        for (; index < 5; index++, vertex = vertex.next.next) {
            vertex.x = UNIT_CORNERS[2 * index];
            vertex.y = UNIT_CORNERS[2 * index + 1];
        }
        // Midpoints are computed only after all five corners are set, since each averages two of
        // them. Example: between corners 0 and 2 the midpoint is (-0.4756, 0.6545).
        vertex = firstVertex;
        // The fifth midpoint, at index 9, lies between corners 8 and 0 through the ring's wrap.
        for (index = 0; index < 5; index++) {
            final Vertex middle = vertex.next;
            final Vertex last = vertex.next.next;
            middle.x = (vertex.x + last.x) / 2f;
            middle.y = (vertex.y + last.y) / 2f;
            vertex = last;
        }
    }

    /**
     * Flips the shape vertically so its top edge lies at y 0, moves its left edge to x 0 and
     * halves it.
     */
    public final void flipAndHalve() {
        // bounds.left is -0.9511 at this point, so the left corner shifts to 0 before halving.
        float xOffset = -bounds.left;
        // bounds.top holds the largest y here, so flipping with it puts the top corner at 0. After
        // halving, the unit shape spans 0 to 0.9511 wide and 0 to 0.9045 high, matching the scale
        // of 0.9511.
        float yOffset = bounds.top;
        int index = 0;
        while (index < vertices.length) {
            Vertex v = vertices[index];
            // Example: the bottom-left corner (-0.5878, -0.809) ends at (0.1817, 0.9045).
            v.y = -v.y + yOffset;
            v.x += xOffset;
            v.x /= 2f;
            v.y /= 2f;
            index++;
        }
        // Re-reads the flipped corners, so top becomes 0 and bottom 0.9045, and the RectF now has
        // its top above its bottom.
        updateBounds();
    }

    /**
     * Sets the position of the top-left point of the shape's rectangular bounds to the specified
     * coordinates.
     *
     * @param x the destination x coordinate.
     * @param y the destination y coordinate.
     */
    public void moveTo(float x, float y) {
        // Example: with the bounds at (0, 0), moveTo(10, 20) shifts every vertex by (10, 20).
        offset(x - bounds.left, y - bounds.top);
        updateBounds();
    }

    /**
     * Redefines the size of the shape and moves it to the given location.
     *
     * @param x the left coordinate of the new shape outer bounds.
     * @param y the top coordinate of the shape outer bounds.
     * @param width the width of the new shape bounds.
     */
    public void setBounds(int x, int y, int width) {
        // Example: width 100 gives a scale of about 105.2, so the bounds end about 105.2 wide and
        // 100 high.
        final float scale = width / getAspectRatio();
        // Move to the origin first, since setScale scales about it.
        offset(-bounds.left, -bounds.top);
        setScale(scale);
        // Scaling about the origin kept the top-left at (0, 0), so this offset lands it exactly at
        // (x, y).
        offset(x, y);
        updateBounds();
    }
}
