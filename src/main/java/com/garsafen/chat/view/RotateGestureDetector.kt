/*
 * Turns two-finger touch input into rotation steps. The caller forwards each MotionEvent. The
 * angle of the line through the first two pointers is compared with its angle at the previous
 * event, and each change is reported with the midpoint of those pointers.
 */
package com.garsafen.chat.view

import android.view.MotionEvent

class RotateGestureDetector(private val listener: OnRotateListener) {
    private var slope: Float = 0f
    private var lastSlope: Float = 0f
    private var firstX: Float = 0f
    private var firstY: Float = 0f
    private var secondX: Float = 0f
    private var secondY: Float = 0f

    fun onTouchEvent(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // Resets the reference angle whenever a second pointer lands or a third one lifts,
                // so the first move after that reports no jump.
                if (event.pointerCount == 2)
                    lastSlope = computeSlope(event)
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount > 1) {
                slope = computeSlope(event)
                // atan maps the slope into -90..90°, so going from slope 0 to 1 reports 45°.
                val deltaDegree = Math.toDegrees(Math.atan(slope.toDouble())) - Math.toDegrees(Math.atan(lastSlope.toDouble()))
                // When the line turns past vertical, the angle jumps by nearly 180°, and this
                // limit drops that step.
                if (Math.abs(deltaDegree) <= 120) {
                    listener.onRotate(deltaDegree.toFloat(), (firstX + secondX) / 2, (firstY + secondY) / 2)
                }
                lastSlope = slope
            }
        }
    }

    private fun computeSlope(event: MotionEvent): Float {
        firstX = event.getX(0)
        firstY = event.getY(0)
        secondX = event.getX(1)
        secondY = event.getY(1)
        // Also records the coordinates used for the reported midpoint. When both x values are
        // equal, the Float division gives an infinite slope, which atan turns into ±90°.
        return (secondY - firstY) / (secondX - firstX)
    }
}
