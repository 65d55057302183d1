package androidx.core.view.accessibility.o0oo0ooo00o;

import android.graphics.RenderNode;

public abstract class o000oo {
    /**
     * Requires API 29, where RenderNode became public. The name only labels the node for debugging
     * and does not affect drawing.
     */
    public static RenderNode oooo0000oo0(String name) {
        return new RenderNode(name);
    }
}
