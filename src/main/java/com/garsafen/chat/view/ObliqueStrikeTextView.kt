/*
 * Text view that draws a straight horizontal line across its full width at mid-height, on top of
 * the text. The line's color and width come from XML attributes read once in init, and the line is
 * skipped when the width is zero or less.
 */
package com.garsafen.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.garsafen.chat.R

class ObliqueStrikeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyle) {
    var lineWidth: Float = 0f

    /**
     * Built once in parseAttributes. Assigning dividerColor or lineWidth later does not update it;
     * only setLIneHeight changes the stroke.
     */
    private lateinit var linePaint: Paint//分割线画笔
    var dividerColor: Int = 0

    init {

        this.parseAttributes(context, attrs)
    }

    override fun onDraw(canvas: Canvas) {
        // The text is drawn first, so the line is painted over it.
        super.onDraw(canvas)

        if (lineWidth > 0.0F) {//横线

            val y = height / 2f
            canvas.drawLine(0f, y, width.toFloat(), y, linePaint)
        }
    }

    private fun parseAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ObliqueStrikeTextView)

        //分割线属性
        dividerColor = typedArray.getColor(R.styleable.ObliqueStrikeTextView_dividerColor, 0xFF979797.toInt())
        // The default is used as a raw pixel value, so without the attribute the line is 2 px
        // wide.
        lineWidth = typedArray.getDimension(R.styleable.ObliqueStrikeTextView_lineWidth, LINE_WIDTH)

        typedArray.recycle()


        linePaint = Paint()
        linePaint.color = dividerColor
        linePaint.strokeWidth = lineWidth
    }

    /**
     * Updates both the skip check and the paint stroke, then redraws.
     */
    fun setLIneHeight(pixels: Float) {
        this.lineWidth = pixels
        linePaint.strokeWidth = pixels
        invalidate()
    }

    companion object {

        private val LINE_WIDTH = 2f//线宽
    }
}
