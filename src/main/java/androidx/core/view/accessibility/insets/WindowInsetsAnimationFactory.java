/*
 * Creates a WindowInsetsAnimation through one static method, forwarding the inset type mask, the
 * interpolator that shapes its progress and its duration to the platform constructor.
 */
package androidx.core.view.accessibility.insets;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * Holds a platform constructor that exists only on API 30 and later.
 */
public abstract class WindowInsetsAnimationFactory {
    /**
     * typeMask is a bitmask of WindowInsets.Type values; durationMillis is passed unchanged.
     */
    public static WindowInsetsAnimation newAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
