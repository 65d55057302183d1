/*
 * Each call to newBuilder returns a new, empty platform WindowInsets.Builder.
 */
package androidx.core.view.accessibility.insets;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilderFactory
{
    public static WindowInsets.Builder newBuilder()
    {
        return new WindowInsets.Builder();
    }

}
