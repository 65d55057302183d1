package androidx.core.view.accessibility.ooooo00o0;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class oo000oo {
    /**
     * ShortcutInfo.Builder exists only from API 25. The string is the shortcut id.
     */
    public static ShortcutInfo.Builder oooo0000oo0(Context context, String str) {
        return new ShortcutInfo.Builder(context, str);
    }
}
