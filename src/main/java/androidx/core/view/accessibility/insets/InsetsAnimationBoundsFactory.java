/*
 * Static factory returning a WindowInsetsAnimation.Bounds, the range of insets an inset animation
 * moves within, with both Insets passed straight to the platform.
 */
package androidx.core.view.accessibility.insets;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

/**
 * Holds a platform constructor that exists only on API 30 and later.
 */
public abstract class InsetsAnimationBoundsFactory {
    /**
     * Argument order matters: lower comes first and upper second, matching the platform
     * constructor.
     */
    public static WindowInsetsAnimation.Bounds newBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }
}
