/*
 * Sets which content MIME types an EditorInfo advertises by assigning its public field, replacing
 * whatever array it held before.
 */
package androidx.core.view.accessibility.editor;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoMimeTypes {
    /**
     * Requires API 25. This stores the caller's array itself, not a copy, so later edits to that
     * array show through info.
     */
    public static void setContentMimeTypes(EditorInfo info, String[] contentMimeTypes) {
        info.contentMimeTypes = contentMimeTypes;
    }
}
