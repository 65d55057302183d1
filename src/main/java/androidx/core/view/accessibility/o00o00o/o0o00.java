package androidx.core.view.accessibility.o00o00o;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * Holds a platform constructor that exists only on API 30 and later.
 */
public abstract class o0o00 {
    /**
     * typeMask is a bitmask of WindowInsets.Type values; durationMillis is passed unchanged.
     */
    public static WindowInsetsAnimation oooo0000oo0(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
