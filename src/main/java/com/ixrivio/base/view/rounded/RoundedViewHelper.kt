package com.ixrivio.base.view.rounded

import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clip and border logic shared by the rounded views of this package.
 *
 * The view and everything drawn in it (background, text, children) is clipped to a rounded
 * rectangle through the view outline, so a later setBackgroundColor or setBackground keeps the
 * rounded corners. A radius of 0 leaves the view plain. The border is drawn over the content.
 *
 * The owning view creates this after its super constructor has run, so the XML background is
 * already set: when it is a shape drawable with one corner radius (API 24+ can read it), that
 * radius becomes the starting radius.
 */
internal class RoundedViewHelper(private val view: View) {

    var radius = 0f
        private set

    private var borderColor: Int? = null
    private var borderWidth = 0f

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val borderRect = RectF()

    private val roundProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, effectiveRadius())
        }
    }

    init {
        val background = view.background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && background is GradientDrawable) {
            // 0 when the shape has no corners or uses per-corner radii.
            setRadius(background.cornerRadius)
        }
    }

    /**
     * Sets the corner radius in pixels. 0 or less removes the clip.
     */
    fun setRadius(radius: Float) {
        this.radius = if (radius > 0f) radius else 0f
        if (this.radius > 0f) {
            if (view.outlineProvider !== roundProvider) view.outlineProvider = roundProvider
            view.clipToOutline = true
            view.invalidateOutline()
        } else if (view.outlineProvider === roundProvider) {
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
            view.clipToOutline = false
        }
        view.invalidate()
    }

    /**
     * Fills the view with [bgColor] and sets the border. A null color or a null or non-positive
     * width removes the border.
     */
    fun setBorder(bgColor: Int, borderColor: Int?, borderWidth: Float?) {
        view.setBackgroundColor(bgColor)
        this.borderColor = borderColor
        this.borderWidth = borderWidth ?: 0f
        view.invalidate()
    }

    /**
     * A radius past half the shorter side (say 100dp on a pill button) draws as a full half
     * circle.
     */
    private fun effectiveRadius() = minOf(radius, minOf(view.width, view.height) / 2f)

    /**
     * Draws the border inside the view bounds, following the corner radius. Call after the
     * content is drawn.
     */
    fun drawBorder(canvas: Canvas) {
        val color = borderColor ?: return
        if (borderWidth <= 0f) return
        val half = borderWidth / 2f
        // The content canvas is shifted by the scroll offset, the border stays on the view edges.
        val left = view.scrollX.toFloat()
        val top = view.scrollY.toFloat()
        borderRect.set(left + half, top + half, left + view.width - half, top + view.height - half)
        borderPaint.color = color
        borderPaint.strokeWidth = borderWidth
        val r = (effectiveRadius() - half).coerceAtLeast(0f)
        canvas.drawRoundRect(borderRect, r, r, borderPaint)
    }
}
