package androidx.core.view.accessibility.o00o00o;

import android.view.ContentInfo;

/**
 * Holds a platform call that exists only on API 31 and later.
 */
public abstract class o00oooo0000 {
    /**
     * The builder starts from every field of info, so callers change only what differs.
     */
    public static ContentInfo.Builder oooo0000oo0(ContentInfo info) {
        return new ContentInfo.Builder(info);
    }
}
