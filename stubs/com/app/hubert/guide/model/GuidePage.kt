/*
 * Stand-in for com.app.hubert.guide.model.GuidePage (NewbieGuide 2.4.x, not served here): one
 * page of a guide, its highlights, its own layout and its background.
 */
package com.app.hubert.guide.model

import android.graphics.RectF
import android.view.View
import com.app.hubert.guide.listener.OnLayoutInflatedListener

class GuidePage {

    private val highLights = mutableListOf<HighLight>()
    private var backgroundColor = 0
    private var everywhereCancelable = true
    private var layoutRes = 0
    private var onLayoutInflatedListener: OnLayoutInflatedListener? = null

    /** The holes, in the order they were added. */
    fun getHighLights(): List<HighLight> = highLights

    /** 0 when none was set; the drawing view then uses its own dim colour. */
    fun getBackgroundColor(): Int = backgroundColor

    fun isEverywhereCancelable(): Boolean = everywhereCancelable

    fun getLayoutRes(): Int = layoutRes

    fun getOnLayoutInflatedListener(): OnLayoutInflatedListener? = onLayoutInflatedListener

    fun addHighLight(rectF: RectF, shape: HighLight.Shape, round: Int): GuidePage {
        highLights.add(HighlightRectF(rectF, shape, round, null))
        return this
    }

    fun addHighLightWithOptions(
        view: View,
        shape: HighLight.Shape,
        round: Int,
        padding: Int,
        options: HighlightOptions?
    ): GuidePage {
        highLights.add(HighlightView(view, shape, round, padding, options))
        return this
    }

    fun addHighLightWithOptions(
        rectF: RectF,
        shape: HighLight.Shape,
        round: Int,
        options: HighlightOptions?
    ): GuidePage {
        highLights.add(HighlightRectF(rectF, shape, round, options))
        return this
    }

    /** A layout that covers the whole page, drawn over the background. */
    fun setLayoutRes(layoutRes: Int): GuidePage {
        // Only the layout is kept; the library's setLayoutRes also takes ids of views in that
        // layout whose tap removes the guide, and this stub has no way to set them.
        this.layoutRes = layoutRes
        return this
    }

    fun setBackgroundColor(color: Int): GuidePage {
        backgroundColor = color
        return this
    }

    /** Whether a tap outside every highlight closes the page (the default). */
    fun setEverywhereCancelable(cancelable: Boolean): GuidePage {
        everywhereCancelable = cancelable
        return this
    }

    fun setOnLayoutInflatedListener(listener: OnLayoutInflatedListener): GuidePage {
        onLayoutInflatedListener = listener
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance(): GuidePage = GuidePage()
    }
}
