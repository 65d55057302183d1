/*
 * Draws a dimmed guide overlay with holes, and routes taps by whether they hit a hole. onDraw
 * paints the background into an offscreen layer, clears each highlight's shape out of it and then
 * composites the layer. onTouchEvent remembers where the finger went down and treats an up within
 * the touch slop as a tap, which onTap sends to the highlight listener or to performClick.
 * Highlight rects are read from the GuidePage on every draw and every tap, not cached.
 */
package com.garsafen.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import kotlin.math.abs

/**
 * A guide overlay placed by the caller into its own container (for example inside the keyboard
 * window, where no activity can host a guide). It fills its parent with the page's background
 * colour (a dim default when the page sets none) and cuts the page's highlights out of it; their
 * rects are taken as they are, in this layout's coordinates. Hint views are added as children.
 *
 * Every touch is kept from the views below. A tap inside a highlight goes to the listener of
 * [setHighTouchListener] when one is set; any other tap is a click (setOnClickListener). A tap
 * never reaches both.
 */
@SuppressLint("ViewConstructor")
class CustomGuideLayout(context: Context, private val guidePage: GuidePage) : FrameLayout(context) {

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var highTouchListener: ((x: Float, y: Float) -> Unit)? = null

    init {
        // A FrameLayout skips onDraw by default; without this call the overlay would not be
        // painted.
        setWillNotDraw(false)
        isClickable = true
    }

    /**
     * [l] gets the tap's position for a tap inside one of the highlights.
     */
    fun setHighTouchListener(l: (x: Float, y: Float) -> Unit) {
        highTouchListener = l
    }

    override fun onDraw(canvas: Canvas) {
        // A background colour of 0 counts as unset and is replaced by the default.
        val color = guidePage.getBackgroundColor().takeIf { it != 0 } ?: DEFAULT_BACKGROUND
        // The holes are cleared inside this offscreen layer, so CLEAR removes only the background
        // just drawn here; restoring the layer composites the result.
        val save = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(color)
        guidePage.getHighLights().forEach { drawHole(canvas, it) }
        canvas.restoreToCount(save)
    }

    private fun drawHole(canvas: Canvas, highLight: HighLight) {
        val rect = highLight.getRectF(this)
        when (highLight.shape) {
            // A circle takes the larger side as its diameter, so it covers the whole rect: a 100
            // by 60 rect gets a radius of 50.
            HighLight.Shape.CIRCLE -> canvas.drawCircle(
                rect.centerX(), rect.centerY(), maxOf(rect.width(), rect.height()) / 2f, clearPaint
            )
            HighLight.Shape.OVAL -> canvas.drawOval(rect, clearPaint)
            HighLight.Shape.RECTANGLE -> canvas.drawRect(rect, clearPaint)
            HighLight.Shape.ROUND_RECTANGLE -> canvas.drawRoundRect(
                rect, highLight.round.toFloat(), highLight.round.toFloat(), clearPaint
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true for every action consumes the whole gesture, including moves and cancels,
        // so nothing below receives any part of it.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // Only an up within the slop of the down counts as a tap; a drag beyond it does
                // nothing.
                if (abs(event.x - downX) <= touchSlop && abs(event.y - downY) <= touchSlop) {
                    onTap(event.x, event.y)
                }
            }
        }
        return true
    }

    private fun onTap(x: Float, y: Float) {
        val listener = highTouchListener
        // Without a listener, every tap becomes a click, even one inside a highlight.
        if (listener != null && guidePage.getHighLights().any { it.getRectF(this).contains(x, y) }) {
            listener.invoke(x, y)
        } else {
            performClick()
        }
    }

    private companion object {
        const val DEFAULT_BACKGROUND = 0xB3000000.toInt()
    }
}
