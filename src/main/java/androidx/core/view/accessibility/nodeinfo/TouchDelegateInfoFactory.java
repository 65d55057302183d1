/*
 * Static factory building an AccessibilityNodeInfo.TouchDelegateInfo from a map of touch regions
 * to the views that handle touches in them.
 */
package androidx.core.view.accessibility.nodeinfo;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public abstract class TouchDelegateInfoFactory {
    /**
     * The platform TouchDelegateInfo class exists only from API 29, so callers must check the SDK
     * level first.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }
}
