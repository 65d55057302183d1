/*
 * A mutable 2D point that also holds a link to another vertex, so vertices can be chained one
 * after another.
 */
package androidx.core.view.accessibility.shapes;

/**
 * Polygon vertex.
 */
public class Vertex {
    // x coordinate
    public float x;
    // y coordinate
    public float y;
    // Next vertex in the ring
    public Vertex next;

    /**
     * Both coordinates start at 0 and the next link at null.
     */
    public Vertex() {
    }

    /**
     * Sets only the point; next stays null until the caller links it.
     */
    public Vertex(float posX, float posY) {
        this.x = posX;
        this.y = posY;
    }
}
