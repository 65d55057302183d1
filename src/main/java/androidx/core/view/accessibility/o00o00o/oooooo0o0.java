package androidx.core.view.accessibility.o00o00o;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

/**
 * Holds a platform constructor that exists only on API 30 and later.
 */
public abstract class oooooo0o0 {
    /**
     * Argument order matters: lower comes first and upper second, matching the platform
     * constructor.
     */
    public static WindowInsetsAnimation.Bounds oooo0000oo0(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }
}
