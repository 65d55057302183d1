/*
 * Draws a colon-separated countdown as a row of rounded blocks, with the separators between them.
 * Setting text splits it into parts once and asks for a new measure and a redraw. onMeasure and
 * onDraw both size the row through contentWidth, which adds each block width from blockWidthOf and
 * one intervalWidth per gap, so the measured width and the drawn row agree. The paints and
 * blockRect are reused across draws, and textPaint's color switches between the separator color
 * and the part color while drawing.
 */
package com.garsafen.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.garsafen.chat.R

/**
 * Shows a countdown such as "01:02:03" as blocks: every part between the colons is drawn centered
 * in its own rounded block, and the colons are drawn between the blocks in the interval color.
 * The content is centered in the view.
 */
class CustomCountdownTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * The countdown text, parts separated by ':'. An empty text draws nothing.
     */
    var text: String = ""
        set(value) {
            // Unchanged text returns early, so setting the same text on every tick causes no
            // relayout.
            if (field == value) return
            field = value
            // split keeps empty parts: "12:" gives "12" and an empty part, which is drawn as an
            // empty block.
            parts = if (value.isEmpty()) emptyList() else value.split(SEPARATOR)
            // requestLayout is needed because the width depends on the parts; invalidate alone
            // would draw into the old size.
            requestLayout()
            invalidate()
        }

    private var parts: List<String> = emptyList()

    private var blockColor = Color.BLACK
    private var blockWidth = 0f
    private var blockHeight = 0f
    private var blockRadius = 0f
    private var fontColor = Color.WHITE
    private var fontIntervalColor = Color.BLACK

    private val blockPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val blockRect = RectF()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCountdownTimeView)
        blockColor = typedArray.getColor(R.styleable.CustomCountdownTimeView_timeBlockColor, blockColor)
        // The block width is only a minimum, but the height is fixed: wider text grows a block
        // sideways, never taller.
        blockWidth = typedArray.getDimension(R.styleable.CustomCountdownTimeView_timeBlockWidth, dp(20f))
        blockHeight = typedArray.getDimension(R.styleable.CustomCountdownTimeView_timeBlockHeight, dp(20f))
        blockRadius = typedArray.getDimension(R.styleable.CustomCountdownTimeView_timeBlockRadius, dp(4f))
        fontColor = typedArray.getColor(R.styleable.CustomCountdownTimeView_timeFontColor, fontColor)
        fontIntervalColor = typedArray.getColor(R.styleable.CustomCountdownTimeView_timeFontIntervalColor,
                fontIntervalColor)
        textPaint.textSize = typedArray.getDimension(R.styleable.CustomCountdownTimeView_timeFontSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics))
        textPaint.isFakeBoldText = typedArray.getBoolean(R.styleable.CustomCountdownTimeView_timeFontBold, false)
        typedArray.recycle()
        // blockPaint keeps this one color; only textPaint's color changes later.
        blockPaint.color = blockColor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is the taller of the block and the font box (descent minus a negative ascent), so
        // large text still fits vertically.
        val contentHeight = Math.max(blockHeight, textPaint.fontMetrics.let { it.descent - it.ascent })
        val desiredWidth = contentWidth() + paddingLeft + paddingRight
        val desiredHeight = contentHeight + paddingTop + paddingBottom
        // Sizes are rounded up, so a fractional content width still fits.
        setMeasuredDimension(resolveSize(Math.ceil(desiredWidth.toDouble()).toInt(), widthMeasureSpec),
                resolveSize(Math.ceil(desiredHeight.toDouble()).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (parts.isEmpty()) return
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom
        // This is where the centered row starts. When the view is narrower than the content, x
        // falls left of the padding and both ends are cut off.
        var x = paddingLeft + (availableWidth - contentWidth()) / 2f
        val centerY = paddingTop + availableHeight / 2f
        // Baseline that puts the middle of the font box on centerY.
        val baseline = centerY - (textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent) / 2f
        parts.forEachIndexed { index, part ->
            if (index > 0) {
                val intervalWidth = intervalWidth()
                textPaint.color = fontIntervalColor
                // textPaint is center aligned, so drawing at the interval's middle centers the
                // colon in it.
                canvas.drawText(SEPARATOR, x + intervalWidth / 2f, baseline, textPaint)
                x += intervalWidth
            }
            val partWidth = blockWidthOf(part)
            blockRect.set(x, centerY - blockHeight / 2f, x + partWidth, centerY + blockHeight / 2f)
            canvas.drawRoundRect(blockRect, blockRadius, blockRadius, blockPaint)
            textPaint.color = fontColor
            canvas.drawText(part, blockRect.centerX(), baseline, textPaint)
            x += partWidth
        }
    }

    /**
     * A block is timeBlockWidth wide, or wider when its text does not fit (for example 100 hours).
     */
    private fun blockWidthOf(part: String): Float {
        // Example: 12 px text measuring 30 px wants 30 + 6 = 36, which wins over a 20 px minimum.
        return Math.max(blockWidth, textPaint.measureText(part) + textPaint.textSize / 2f)
    }

    /**
     * The colon plus a quarter of the font size on each side.
     */
    private fun intervalWidth(): Float = textPaint.measureText(SEPARATOR) + textPaint.textSize / 2f

    private fun contentWidth(): Float {
        if (parts.isEmpty()) return 0f
        // Three parts of 36 px with intervals of 10 px give 108 + 20 = 128.
        return parts.sumOf { blockWidthOf(it).toDouble() }.toFloat() + intervalWidth() * (parts.size - 1)
    }

    private fun dp(value: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        private const val SEPARATOR = ":"
    }
}
