/*
 * Keeps tap state for one gesture at a time. DOWN records the point and arms a tap, a MOVE past
 * the slop disarms it, UP fires onTap once if the tap is still armed, and CANCEL disarms it.
 */
package com.garsafen.chat.service.model

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Reports taps on a list (down and up without moving past the touch slop) with the touch point in
 * the list's coordinates. It never consumes the events, so the list still scrolls.
 */
class RecycleOnTouchImpl(private val onTap: (x: Float, y: Float) -> Unit) : View.OnTouchListener {

    private var downX = 0f
    private var downY = 0f
    private var isTap = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                isTap = true
            }
            MotionEvent.ACTION_MOVE -> {
                // Read on every move from the view's context. Example: with a slop of 24, a 30 px
                // move in either axis ends the tap.
                val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                if (abs(event.x - downX) > slop || abs(event.y - downY) > slop) {
                    isTap = false
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isTap) {
                    isTap = false
                    // The tap is reported with the up position, which lies within the slop of the
                    // down point.
                    onTap(event.x, event.y)
                }
            }
            MotionEvent.ACTION_CANCEL -> isTap = false
        }
        return false
    }
}
