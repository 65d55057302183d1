package androidx.core.view.accessibility.oooo0o0ooo;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public abstract class ooo00000o00 {
    /**
     * The platform TouchDelegateInfo class exists only from API 29, so callers must check the SDK
     * level first.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo oooo0000oo0(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }
}
