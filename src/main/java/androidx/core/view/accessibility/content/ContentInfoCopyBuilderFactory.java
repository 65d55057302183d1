/*
 * Wraps the copying ContentInfo.Builder constructor in a static method; each call returns a
 * separate builder that the caller finishes with build.
 */
package androidx.core.view.accessibility.content;

import android.view.ContentInfo;

/**
 * Holds a platform call that exists only on API 31 and later.
 */
public abstract class ContentInfoCopyBuilderFactory {
    /**
     * The builder starts from every field of info, so callers change only what differs.
     */
    public static ContentInfo.Builder newBuilder(ContentInfo info) {
        return new ContentInfo.Builder(info);
    }
}
