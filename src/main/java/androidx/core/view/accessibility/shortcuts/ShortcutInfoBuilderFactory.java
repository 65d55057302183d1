/*
 * Creates a platform ShortcutInfo.Builder for a given context and shortcut id through a single
 * static call.
 */
package androidx.core.view.accessibility.shortcuts;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutInfoBuilderFactory {
    /**
     * ShortcutInfo.Builder exists only from API 25. The string is the shortcut id.
     */
    public static ShortcutInfo.Builder newBuilder(Context context, String str) {
        // There is no version check here, so callers must already be running on API 25 or later.
        return new ShortcutInfo.Builder(context, str);
    }
}
