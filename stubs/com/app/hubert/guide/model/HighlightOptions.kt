/*
 * Stand-in for com.app.hubert.guide.model.HighlightOptions (NewbieGuide 2.4.x, not served here):
 * what goes with one highlight, the layout beside it and the listener for a tap inside it.
 */
package com.app.hubert.guide.model

import android.view.View

class HighlightOptions private constructor(
    val relativeGuide: RelativeGuide?,
    val onClickListener: View.OnClickListener?
) {

    /**
     * Has no setOnHighlightDrewListener, unlike the library's builder, so nothing can draw over a
     * highlight here.
     */
    class Builder {
        private var relativeGuide: RelativeGuide? = null
        private var onClickListener: View.OnClickListener? = null

        fun setRelativeGuide(relativeGuide: RelativeGuide): Builder {
            this.relativeGuide = relativeGuide
            return this
        }

        /** Called for a tap inside the highlight; the guide stays until the app removes it. */
        fun setOnClickListener(listener: View.OnClickListener): Builder {
            onClickListener = listener
            return this
        }

        fun build(): HighlightOptions = HighlightOptions(relativeGuide, onClickListener)
    }
}
