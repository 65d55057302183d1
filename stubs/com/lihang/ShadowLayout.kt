/*
 * Stand-in for com.lihang.ShadowLayout (io.github.lihangleo2:ShadowLayout, not served here): a
 * FrameLayout that draws a soft shadow around its child. Own small implementation; the tree only
 * uses it as a view type in layouts.
 */
package com.lihang

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.ceil
import kotlin.math.max

/**
 * Pads itself by the shadow's reach and draws a blurred rounded rect behind the child.
 *
 * Read from the framework attributes, so no app attrs are needed:
 * - `android:shadowColor` (color, default 15% black),
 * - `android:shadowRadius` (blur radius in dp, default 8),
 * - `android:shadowDx` / `android:shadowDy` (offset in dp, default 0),
 * - `android:radius` (corner radius of the card, dimension, default 8dp).
 *
 * The shadow is left out under the card itself, so a child with transparent parts shows the
 * parent behind it, not the shadow colour. The layout's own padding stays inside the card.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shadowColor: Int
    private val shadowRadius: Float
    private val shadowDx: Float
    private val shadowDy: Float
    private val cornerRadius: Float

    private var shadowBitmap: Bitmap? = null
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    init {
        val density = resources.displayMetrics.density
        // The ids must be in ascending order for obtainStyledAttributes.
        val typedArray = context.obtainStyledAttributes(attrs, SHADOW_ATTRS, defStyleAttr, 0)
        shadowColor = typedArray.getColor(0, DEFAULT_SHADOW_COLOR)
        shadowDx = typedArray.getFloat(1, 0f) * density
        shadowDy = typedArray.getFloat(2, 0f) * density
        shadowRadius = max(0f, typedArray.getFloat(3, DEFAULT_SHADOW_RADIUS_DP) * density)
        cornerRadius = typedArray.getDimension(4, DEFAULT_CORNER_RADIUS_DP * density)
        typedArray.recycle()

        setWillNotDraw(false)
        super.setPadding(
            paddingLeft + shadowInsetLeft(),
            paddingTop + shadowInsetTop(),
            paddingRight + shadowInsetRight(),
            paddingBottom + shadowInsetBottom()
        )
    }

    // Room the blur needs on each side; an offset moves it from one side to the other.
    private fun shadowInsetLeft() = ceil(max(0f, shadowRadius - shadowDx)).toInt()
    private fun shadowInsetTop() = ceil(max(0f, shadowRadius - shadowDy)).toInt()
    private fun shadowInsetRight() = ceil(max(0f, shadowRadius + shadowDx)).toInt()
    private fun shadowInsetBottom() = ceil(max(0f, shadowRadius + shadowDy)).toInt()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shadowBitmap?.recycle()
        shadowBitmap = if (w > 0 && h > 0) createShadowBitmap(w, h) else null
    }

    /**
     * Drawn on a software canvas, since blur mask filters are not drawn by hardware layers.
     */
    private fun createShadowBitmap(w: Int, h: Int): Bitmap? {
        val card = RectF(
            shadowInsetLeft().toFloat(),
            shadowInsetTop().toFloat(),
            (w - shadowInsetRight()).toFloat(),
            (h - shadowInsetBottom()).toFloat()
        )
        if (card.width() <= 0f || card.height() <= 0f) {
            return null
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = shadowColor
            if (shadowRadius > 0f) {
                maskFilter = BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL)
            }
        }
        val shadowRect = RectF(card).apply { offset(shadowDx, shadowDy) }
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint)

        // Cuts the card's own area out of the shadow.
        val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        canvas.drawRoundRect(card, cornerRadius, cornerRadius, clearPaint)
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn before the children (dispatchDraw), so the shadow lies behind them.
        shadowBitmap?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
    }

    companion object {
        /**
         * Only these framework attributes are read; the library's ShadowLayout is set up through
         * its own app attributes prefixed hl_, which this stub ignores, so any such attribute in a
         * layout changes nothing here.
         */
        private val SHADOW_ATTRS = intArrayOf(
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.radius
        )

        private const val DEFAULT_SHADOW_COLOR = 0x26000000
        private const val DEFAULT_SHADOW_RADIUS_DP = 8f
        private const val DEFAULT_CORNER_RADIUS_DP = 8f
    }
}
