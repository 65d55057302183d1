/*
 * Stand-in for com.app.hubert.guide.core.GuideLayout (NewbieGuide 2.4.x, not served here): the
 * view of one guide page. Dims the window, cuts the highlights out of the dim, shows the page's
 * layout and the layouts beside the highlights, and turns taps into the page's actions.
 */
package com.app.hubert.guide.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import kotlin.math.abs

@SuppressLint("ViewConstructor")
internal class GuideLayout(
    context: Context,
    private val page: GuidePage,
    private val controller: Controller
) : FrameLayout(context) {

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    init {
        setWillNotDraw(false)
        isClickable = true
    }

    /**
     * Adds the page's own layout (full size) and the layout of each highlight's RelativeGuide. Needs
     * the layout attached, so the highlights' places can be read.
     */
    fun inflateContent() {
        val inflater = LayoutInflater.from(context)
        val layoutRes = page.getLayoutRes()
        if (layoutRes != 0) {
            val view = inflater.inflate(layoutRes, this, false)
            addView(view)
            page.getOnLayoutInflatedListener()?.onLayoutInflated(view, controller)
        }
        val parentView = parent as? ViewGroup
        val parentWidth = parentView?.width ?: 0
        val parentHeight = parentView?.height ?: 0
        page.getHighLights().forEach { highLight ->
            val relativeGuide = highLight.options?.relativeGuide ?: return@forEach
            val rect = highLight.getRectF(this)
            val view = inflater.inflate(relativeGuide.layout, this, false)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            val gravity = Gravity.getAbsoluteGravity(relativeGuide.gravity, layoutDirection)
            when (gravity) {
                Gravity.LEFT -> {
                    params.gravity = Gravity.TOP or Gravity.END
                    params.rightMargin = (parentWidth - rect.left).toInt()
                    params.topMargin = rect.top.toInt()
                }
                Gravity.RIGHT -> {
                    params.leftMargin = rect.right.toInt()
                    params.topMargin = rect.top.toInt()
                }
                Gravity.TOP -> {
                    params.gravity = Gravity.BOTTOM or Gravity.START
                    params.bottomMargin = (parentHeight - rect.top).toInt()
                }
                else -> params.topMargin = rect.bottom.toInt()
            }
            // The library places a guide above or below flush with the highlight's left edge and
            // adds the RelativeGuide's padding to each margin. This stub centres the guide instead
            // and adds no padding.
            if (gravity != Gravity.LEFT && gravity != Gravity.RIGHT) {
                // Above or below: centred on the highlight, kept on the screen.
                view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    val maxX = (width - v.width).coerceAtLeast(0).toFloat()
                    v.translationX = (rect.centerX() - v.width / 2f).coerceIn(0f, maxX)
                }
            }
            addView(view, params)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val color = page.getBackgroundColor().takeIf { it != 0 } ?: DEFAULT_BACKGROUND
        val save = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(color)
        page.getHighLights().forEach { drawHole(canvas, it) }
        canvas.restoreToCount(save)
    }

    private fun drawHole(canvas: Canvas, highLight: HighLight) {
        val rect = highLight.getRectF(this)
        when (highLight.shape) {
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

    /**
     * A tap inside a highlight goes to that highlight's listener; any other tap closes the page
     * when it is cancelable everywhere. Every touch is kept from the views below.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                if (abs(event.x - downX) <= touchSlop && abs(event.y - downY) <= touchSlop) {
                    onTap(event.x, event.y)
                }
            }
        }
        return true
    }

    private fun onTap(x: Float, y: Float) {
        for (highLight in page.getHighLights()) {
            if (highLight.getRectF(this).contains(x, y)) {
                // A tap on a highlight with no listener breaks out here and reaches the cancel
                // check, so it may close the page. The library's GuideLayout ends the tap at any
                // highlight that was hit, whether or not it has a listener.
                val listener = highLight.options?.onClickListener ?: break
                listener.onClick(this)
                return
            }
        }
        if (page.isEverywhereCancelable()) {
            controller.onPageDismissed()
        }
    }

    private companion object {
        const val DEFAULT_BACKGROUND = 0xB3000000.toInt()
    }
}
