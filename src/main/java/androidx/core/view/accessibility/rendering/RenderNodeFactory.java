/*
 * Static factory that returns a new, empty RenderNode, into which the caller records drawing
 * commands before drawing it on a canvas.
 */
package androidx.core.view.accessibility.rendering;

import android.graphics.RenderNode;

public abstract class RenderNodeFactory {
    /**
     * Requires API 29, where RenderNode became public. The name only labels the node for debugging
     * and does not affect drawing.
     */
    public static RenderNode newRenderNode(String name) {
        return new RenderNode(name);
    }
}
