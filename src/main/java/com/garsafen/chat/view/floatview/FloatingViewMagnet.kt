/*
 * Handles the whole touch sequence itself. onInterceptTouchEvent claims every gesture, so children
 * never receive touches. onTouchEvent records the down point and becomes a drag once the finger
 * passes the touch slop. It then moves the view by setting x and y within the parent, and on
 * release either animates to the nearer side or performs a click. Detaching cancels any slide and
 * reports onRemove.
 */
package com.garsafen.chat.view.floatview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A floating button the user can drag inside its parent. When released it slides ("magnets") to
 * the nearer side edge of the parent. A touch that does not move past the touch slop is a click,
 * reported to the [MagnetViewListener].
 *
 * The whole view, children included, handles the touch as one button.
 */
class FloatingViewMagnet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    interface MagnetViewListener {
        /**
         * The view was tapped without being dragged.
         */
        fun onClick(view: View)

        /**
         * The view was taken off the screen (detached from its window).
         */
        fun onRemove(view: View)
    }

    private var magnetViewListener: MagnetViewListener? = null

    /**
     * The distance in pixels a touch may move and still count as a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun setMagnetViewListener(listener: MagnetViewListener) {
        magnetViewListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops a running edge slide, so the view can be caught mid-animation.
                animate().cancel()
                // Screen coordinates are used because the view moves under the finger, which would
                // shift event.x and event.y.
                downRawX = event.rawX
                downRawY = event.rawY
                // The view's position at touch-down; every move sets the position to this plus the
                // finger's offset.
                downX = x
                downY = y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true
                    // Stops a scrolling parent from taking the gesture once it is a drag.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    moveTo(downX + dx, downY + dy)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    moveToEdge()
                } else {
                    performClick()
                }
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled drag still settles at an edge; a cancelled tap is not a click.
                if (dragging) moveToEdge()
                dragging = false
            }
        }
        // Consuming every event keeps the following move and up events arriving here.
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        magnetViewListener?.onClick(this)
        return true
    }

    override fun onDetachedFromWindow() {
        animate().cancel()
        super.onDetachedFromWindow()
        magnetViewListener?.onRemove(this)
    }

    /**
     * Places the view at ([newX], [newY]) in parent coordinates, kept inside the parent.
     */
    private fun moveTo(newX: Float, newY: Float) {
        val parentView = parent as? View
        if (parentView == null) {
            x = newX
            y = newY
            return
        }
        // A parent smaller than the view gives a limit of 0, pinning the view at the top-left.
        val maxX = (parentView.width - width).toFloat().coerceAtLeast(0f)
        val maxY = (parentView.height - height).toFloat().coerceAtLeast(0f)
        x = newX.coerceIn(0f, maxX)
        y = newY.coerceIn(0f, maxY)
    }

    /**
     * Slides the view to the left or right edge of the parent, whichever its center is nearer.
     */
    private fun moveToEdge() {
        val parentView = parent as? View ?: return
        val maxX = (parentView.width - width).toFloat().coerceAtLeast(0f)
        // Example: parent 1080 wide, view 120 wide at x 400. Centre 460 is left of 540, so it
        // slides to 0; at x 500 the centre 560 sends it to 960. Only x is animated.
        val targetX = if (x + width / 2f < parentView.width / 2f) 0f else maxX
        animate().x(targetX).setDuration(EDGE_ANIM_DURATION).start()
    }

    private companion object {
        const val EDGE_ANIM_DURATION = 200L
    }
}
