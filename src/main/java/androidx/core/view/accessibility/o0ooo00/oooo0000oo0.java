package androidx.core.view.accessibility.o0ooo00;

import android.view.inputmethod.EditorInfo;

public abstract class oooo0000oo0 {
    /**
     * Requires API 25. This stores the caller's array itself, not a copy, so later edits to that
     * array show through info.
     */
    public static void oooo0000oo0(EditorInfo info, String[] contentMimeTypes) {
        info.contentMimeTypes = contentMimeTypes;
    }
}
