/*
 * Stand-in for com.app.hubert.guide.model.HighLight (NewbieGuide 2.4.x, not served here): one
 * hole cut into the guide's dimmed background.
 */
package com.app.hubert.guide.model

import android.graphics.RectF
import android.view.View

/**
 * Declares no radius, unlike the library's HighLight, which also has getRadius.
 */
interface HighLight {

    enum class Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    val shape: Shape

    /** Corner radius in px, used by [Shape.ROUND_RECTANGLE]. */
    val round: Int

    val options: HighlightOptions?

    /**
     * The hole in the coordinates of [target], the view that draws the guide.
     */
    fun getRectF(target: View): RectF
}

/**
 * A hole around a view; it follows the view's current place on screen, grown by [padding] px.
 */
internal class HighlightView(
    private val view: View,
    override val shape: HighLight.Shape,
    override val round: Int,
    private val padding: Int,
    override val options: HighlightOptions?
) : HighLight {

    override fun getRectF(target: View): RectF {
        val viewLocation = IntArray(2)
        val targetLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        target.getLocationOnScreen(targetLocation)
        val left = (viewLocation[0] - targetLocation[0]).toFloat()
        val top = (viewLocation[1] - targetLocation[1]).toFloat()
        return RectF(left - padding, top - padding, left + view.width + padding, top + view.height + padding)
    }
}

/**
 * A hole at a fixed place, already in the coordinates of the view that draws the guide.
 */
internal class HighlightRectF(
    private val rectF: RectF,
    override val shape: HighLight.Shape,
    override val round: Int,
    override val options: HighlightOptions?
) : HighLight {

    override fun getRectF(target: View): RectF = RectF(rectF)
}
