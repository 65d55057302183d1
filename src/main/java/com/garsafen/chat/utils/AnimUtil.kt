/*
 * Provides an endless breathing scale animation that cancels itself when its view is detached.
 */
package com.garsafen.chat.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

object AnimUtil {

    /**
     * Lets [view] "breathe": it grows by 8 % and shrinks back, endlessly, until it leaves the
     * window.
     */
    fun breathAnim(view: View) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, BREATH_SCALE),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, BREATH_SCALE)
        ).apply {
            duration = BREATH_DURATION_MS
            repeatCount = ValueAnimator.INFINITE
            // REVERSE with INFINITE repeats goes from 1 to 1.08 in 800 ms and back in another 800
            // ms, so one breath takes 1.6 s.
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
        }
        // Cancels the endless animator on detach, and the listener removes itself so views do not
        // collect listeners. A view that is detached and attached again does not breathe again.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                animator.cancel()
                v.removeOnAttachStateChangeListener(this)
            }
        })
        animator.start()
    }

    private const val BREATH_SCALE = 1.08f
    private const val BREATH_DURATION_MS = 800L
}
