/*
 * Wraps the two-argument ContentInfo.Builder constructor in a static method; the caller sets any
 * further fields on the returned builder and calls build.
 */
package androidx.core.view.accessibility.content;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Holds a platform call that exists only on API 31 and later.
 */
public abstract class ContentInfoBuilderFactory {
    /**
     * source is one of the ContentInfo source constants; it and clip are passed unchanged.
     */
    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
