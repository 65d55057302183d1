package androidx.core.view.accessibility.oooo0oo00o;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Pairs a bitmap with a rotation in degrees. The dimension getters report the size after rotating,
 * or 0 when there is no bitmap.
 */
public class oooo0000oo0 {
    public Bitmap oooo0000oo0;
    public int o0o0o00;

    public oooo0000oo0(Bitmap bitmap, int rotationDegrees) {
        this.oooo0000oo0 = bitmap;
        // Java's % keeps the sign, so -90 stays -90 and 450 becomes 90.
        this.o0o0o00 = rotationDegrees % 360;
    }

    public int o000oo() {
        return this.o0o0o00;
    }

    public int o0o0o00() {
        if (this.oooo0000oo0 == null) {
            return 0;
        }
        return o0oo0000() ? this.oooo0000oo0.getWidth() : this.oooo0000oo0.getHeight();
    }

    // True when the rotation swaps width and height (an odd multiple of 90 degrees).
    public boolean o0oo0000() {
        // This uses integer division, so 45 counts as unswapped and 135 as swapped. -90 gives -1,
        // which is still odd.
        return ((this.o0o0o00 / 90) % 2) != 0;
    }

    // Rotates the bitmap about its center and moves it into the rotated bounds.
    public Matrix o0ooo0o00() {
        Matrix matrix = new Matrix();
        if (this.oooo0000oo0 != null && this.o0o0o00 != 0) {
            // Moves the center to the origin, rotates, then centers the result in the rotated
            // bounds. For example, 100x50 at 90 degrees shifts by (-50,-25), then by (25,50).
            matrix.preTranslate(-(this.oooo0000oo0.getWidth() / 2), -(this.oooo0000oo0.getHeight() / 2));
            matrix.postRotate(this.o0o0o00);
            matrix.postTranslate(oo000o00() / 2, o0o0o00() / 2);
        }
        return matrix;
    }

    public int oo000o00() {
        if (this.oooo0000oo0 == null) {
            return 0;
        }
        return o0oo0000() ? this.oooo0000oo0.getHeight() : this.oooo0000oo0.getWidth();
    }

    public void oo000oo(int rotationDegrees) {
        // Stored as given, without the modulo 360 that the constructor applies.
        this.o0o0o00 = rotationDegrees;
    }

    public void ooo0000000o() {
        if (this.oooo0000oo0 != null) {
            // Nulling the field makes repeat calls no-ops, and the dimension getters then return
            // 0.
            this.oooo0000oo0.recycle();
            this.oooo0000oo0 = null;
        }
    }

    public Bitmap oooo0000oo0() {
        return this.oooo0000oo0;
    }

    public void ooooo(Bitmap bitmap) {
        // Replaces the bitmap without recycling the old one. The rotation is kept.
        this.oooo0000oo0 = bitmap;
    }
}
