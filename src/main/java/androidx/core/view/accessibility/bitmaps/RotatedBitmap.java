/*
 * Pairs a bitmap with a rotation and derives everything else from those two fields on each call:
 * getWidth and getHeight swap the bitmap's sides when isOrientationChanged says so, and
 * getRotateMatrix uses those swapped sizes to place the rotated image. Nothing is cached, so after
 * setBitmap, setRotation or recycle every getter reflects the new state. After recycle the sizes
 * are 0 and the matrix is the identity.
 */
package androidx.core.view.accessibility.bitmaps;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Pairs a bitmap with a rotation in degrees. The dimension getters report the size after rotating,
 * or 0 when there is no bitmap.
 */
public class RotatedBitmap {
    public Bitmap bitmap;
    /**
     * Holds degrees. The constructor keeps it between -359 and 359, but setRotation can store any
     * value, such as 450, which isOrientationChanged still reads as swapped.
     */
    public int rotation;

    public RotatedBitmap(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        // Java's % keeps the sign, so -90 stays -90 and 450 becomes 90.
        this.rotation = rotationDegrees % 360;
    }

    public int getRotation() {
        return this.rotation;
    }

    public int getHeight() {
        if (this.bitmap == null) {
            return 0;
        }
        // Example: a 100x50 bitmap at 90 degrees reports height 100, its original width.
        return isOrientationChanged() ? this.bitmap.getWidth() : this.bitmap.getHeight();
    }

    // True when the rotation swaps width and height (an odd multiple of 90 degrees).
    public boolean isOrientationChanged() {
        // This uses integer division, so 45 counts as unswapped and 135 as swapped. -90 gives -1,
        // which is still odd.
        return ((this.rotation / 90) % 2) != 0;
    }

    // Rotates the bitmap about its center and moves it into the rotated bounds.
    public Matrix getRotateMatrix() {
        Matrix matrix = new Matrix();
        // A null bitmap or a zero rotation returns the identity matrix unchanged.
        if (this.bitmap != null && this.rotation != 0) {
            // Moves the center to the origin, rotates, then centers the result in the rotated
            // bounds. For example, 100x50 at 90 degrees shifts by (-50,-25), then by (25,50).
            matrix.preTranslate(-(this.bitmap.getWidth() / 2), -(this.bitmap.getHeight() / 2));
            matrix.postRotate(this.rotation);
            matrix.postTranslate(getWidth() / 2, getHeight() / 2);
        }
        return matrix;
    }

    public int getWidth() {
        if (this.bitmap == null) {
            return 0;
        }
        return isOrientationChanged() ? this.bitmap.getHeight() : this.bitmap.getWidth();
    }

    public void setRotation(int rotationDegrees) {
        // Stored as given, without the modulo 360 that the constructor applies.
        this.rotation = rotationDegrees;
    }

    public void recycle() {
        if (this.bitmap != null) {
            // Nulling the field makes repeat calls no-ops, and the dimension getters then return
            // 0.
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        // Replaces the bitmap without recycling the old one. The rotation is kept.
        this.bitmap = bitmap;
    }
}
