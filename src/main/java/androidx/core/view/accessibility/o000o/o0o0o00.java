package androidx.core.view.accessibility.o000o;

/**
 * Polygon vertex.
 */
public class o0o0o00 {
    // x coordinate
    public float oooo0000oo0;
    // y coordinate
    public float o0o0o00;
    // Next vertex in the ring
    public o0o0o00 o0ooo0o00;

    /**
     * Both coordinates start at 0 and the next link at null.
     */
    public o0o0o00() {
    }

    public o0o0o00(float posX, float posY) {
        this.oooo0000oo0 = posX;
        this.o0o0o00 = posY;
    }
}
