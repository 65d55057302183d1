package com.ixrivio.base.view.rounded

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that clips its background to a corner radius and can draw a border.
 * The radius starts at 0 (plain) or at the corner radius of a shape given as android:background.
 */
class RoundedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = android.R.attr.textViewStyle) :
        AppCompatTextView(context, attrs, defStyleAttr) {

    private val rounded = RoundedViewHelper(this)

    /**
     * Sets the corner radius in pixels; 0 gives square corners.
     */
    fun setRoundedRadius(radius: Float) {
        rounded.setRadius(radius)
    }

    /**
     * Sets the background color and a border of [borderWidth] pixels in [borderColor]. A null
     * border color or width removes the border.
     */
    fun setBorder(bgColor: Int, borderColor: Int?, borderWidth: Float?) {
        rounded.setBorder(bgColor, borderColor, borderWidth)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rounded.drawBorder(canvas)
    }
}
