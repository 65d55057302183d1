/*
 * Text view that fades to pressAlpha while a touch is held and returns to full opacity on release
 * or cancel. It still passes every event on to the normal TextView handling.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class PressedAlphaTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {
    private var pressAlpha = 0.7f
    private var pressedAlphaEnabled = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pressedAlphaEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The new value takes effect on the next press, since it is only read here.
                    this.alpha = pressAlpha
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    this.alpha = 1.0f
                }
            }
        }
        // Always delegates, so click handling is unchanged whether the effect is enabled or not.
        return super.onTouchEvent(event)
    }

    fun setPressAlphaVal(pressAlphaVal: Float) {
        this.pressAlpha = pressAlphaVal
    }

    fun setPressedAlpha(isPressedAlpha: Boolean) {
        pressedAlphaEnabled = isPressedAlpha
    }
}
