/*
 * Static factory returning a WindowInsets.Builder seeded from existing insets; build() then yields
 * a new WindowInsets, and the source object stays as it was.
 */
package androidx.core.view.accessibility.insets;

import android.view.WindowInsets;

/**
 * Holds a platform constructor that exists only on API 29 and later.
 */
public abstract class WindowInsetsCopyBuilderFactory {
    /**
     * The builder starts from the values in insets, so only changed values need setting.
     */
    public static WindowInsets.Builder newBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
