/*
 * Stand-in for org.libpag.PAGView (com.tencent.tav:libpag, not served here): the view that renders
 * PAG animations. This stand-in renders nothing (it stays transparent); it keeps what callers set
 * on it, so their code runs unchanged.
 */
package org.libpag

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PAGView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Written from the main thread or, as with the real view, from a loader thread.
    @Volatile
    private var composition: PAGFile? = null

    @Volatile
    private var repeatCount = 1

    @Volatile
    private var playing = false

    /**
     * How the animation fits the view; 3 = zoom (fill, cropping). Kotlin callers may use the
     * property or [setScaleMode].
     */
    @Volatile
    var scaleMode: Int = SCALE_MODE_LETTER_BOX
        @JvmName("scaleModeValue") get
        @JvmName("scaleModeValue") set

    fun setComposition(pagFile: PAGFile?) {
        composition = pagFile
        if (pagFile == null) {
            playing = false
        }
    }

    fun setScaleMode(mode: Int) {
        scaleMode = mode
    }

    /**
     * How often the animation plays; 0 or less means endlessly.
     */
    fun setRepeatCount(count: Int) {
        repeatCount = count
    }

    /**
     * Starts playing the composition, if one is set (nothing is drawn by this stand-in).
     */
    fun play() {
        playing = composition != null
    }

    companion object {
        private const val SCALE_MODE_LETTER_BOX = 2
    }
}
