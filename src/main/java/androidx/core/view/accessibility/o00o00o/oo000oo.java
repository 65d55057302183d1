package androidx.core.view.accessibility.o00o00o;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Holds a platform call that exists only on API 31 and later.
 */
public abstract class oo000oo {
    /**
     * source is one of the ContentInfo source constants; it and clip are passed unchanged.
     */
    public static ContentInfo.Builder oooo0000oo0(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
