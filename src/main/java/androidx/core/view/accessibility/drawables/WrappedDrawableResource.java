/*
 * Adapts an Android Drawable to a Glide DrawableResource that reports the drawable's concrete
 * class and a byte-size estimate.
 */
package androidx.core.view.accessibility.drawables;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

public final class WrappedDrawableResource extends DrawableResource {

    public WrappedDrawableResource(Drawable drawable) {
        super(drawable);
    }

    /**
     * A null drawable yields null rather than a wrapper.
     */
    public static Resource wrap(Drawable drawable) {
        return drawable != null ? new WrappedDrawableResource(drawable) : null;
    }

    @Override
    public Class getResourceClass() {
        return drawable.getClass();
    }

    @Override
    public int getSize() {
        // Four bytes per pixel: 10x20 gives 800, and a non-positive product becomes 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Nothing to release.
    }
}
