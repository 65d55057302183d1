package androidx.core.view.accessibility.o00o00o;

import android.view.WindowInsets;

/**
 * Holds a platform constructor that exists only on API 29 and later.
 */
public abstract class oo0o0o00 {
    /**
     * The builder starts from the values in insets, so only changed values need setting.
     */
    public static WindowInsets.Builder oooo0000oo0(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
