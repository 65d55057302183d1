/*
 * Measures and draws a row of stars filled according to rating. Attributes are read once in init,
 * where order matters: starNum and onlyHalfStar must be set before rating, because its setter
 * clamps and rounds with them. onMeasure picks a star size from the measure specs, and onDraw
 * recomputes it from the actual size. For each star onDraw rebuilds one shared Path, fills it with
 * the background color, fills a left-clipped part with the foreground color, and may stroke it.
 */
package com.garsafen.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.garsafen.chat.R

/**
 * A row of rsv_starNum five-pointed stars filled from the left by [rating]. With rsv_onlyHalfStar
 * the rating is rounded to the nearest half star; otherwise a star is filled by the exact fraction.
 * Each star is a square of the view's content height; stars are rsv_starMargin apart.
 */
class RatingStarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var starNum = 5
    private var onlyHalfStar = true
    private var starMargin = 0f
    /**
     * Inner radius of a star as a fraction of its outer radius.
     */
    private var starThickness = 0.5f
    private var starForegroundColor = Color.parseColor("#FFFFB400")
    private var starBackgroundColor = Color.parseColor("#FFE5E5E5")
    private var strokeColor = starForegroundColor
    private var strokeWidth = 0f
    private var drawStrokeForEmptyStar = false
    private var drawStrokeForHalfStar = false
    private var drawStrokeForFullStar = false

    /**
     * 评分, from 0 to the number of stars; values outside are clamped.
     */
    var rating = 0f
        set(value) {
            // The range is clamped first. Example with half stars: 2.3 doubles to 4.6, rounds to 5
            // and becomes 2.5, while 2.2 becomes 2.0.
            val clamped = value.coerceIn(0f, starNum.toFloat())
            field = if (onlyHalfStar) Math.round(clamped * 2) / 2f else clamped
            invalidate()
        }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    /**
     * One Path is rebuilt for each star in turn while drawing.
     */
    private val starPath = Path()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingStarView)
        // Negative counts become 0, and onDraw then draws nothing.
        starNum = Math.max(0, typedArray.getInt(R.styleable.RatingStarView_rsv_starNum, starNum))
        onlyHalfStar = typedArray.getBoolean(R.styleable.RatingStarView_rsv_onlyHalfStar, onlyHalfStar)
        starMargin = typedArray.getDimension(R.styleable.RatingStarView_rsv_starMargin, dp(2f))
        // Clamped to 0.1..1. At 1 the inner points reach the outer radius, so the shape becomes a
        // decagon.
        starThickness = typedArray.getFloat(R.styleable.RatingStarView_rsv_starThickness, starThickness)
                .coerceIn(0.1f, 1f)
        starForegroundColor = typedArray.getColor(R.styleable.RatingStarView_rsv_starForegroundColor,
                starForegroundColor)
        starBackgroundColor = typedArray.getColor(R.styleable.RatingStarView_rsv_starBackgroundColor,
                starBackgroundColor)
        strokeColor = typedArray.getColor(R.styleable.RatingStarView_rsv_strokeColor, starForegroundColor)
        strokeWidth = typedArray.getDimension(R.styleable.RatingStarView_rsv_strokeWidth, dp(1f))
        drawStrokeForEmptyStar = typedArray.getBoolean(R.styleable.RatingStarView_rsv_drawStrokeForEmptyStar,
                drawStrokeForEmptyStar)
        drawStrokeForHalfStar = typedArray.getBoolean(R.styleable.RatingStarView_rsv_drawStrokeForHalfStar,
                drawStrokeForHalfStar)
        drawStrokeForFullStar = typedArray.getBoolean(R.styleable.RatingStarView_rsv_drawStrokeForFullStar,
                drawStrokeForFullStar)
        val cornerRadius = typedArray.getDimension(R.styleable.RatingStarView_rsv_cornerRadius, 0f)
        // Goes through the setter after starNum and onlyHalfStar are read, so clamping and
        // rounding use the styled values.
        rating = typedArray.getFloat(R.styleable.RatingStarView_rsv_rating, 0f)
        typedArray.recycle()

        // CornerPathEffect rounds the star's corners for both the fill and the stroke.
        if (cornerRadius > 0f) {
            fillPaint.pathEffect = CornerPathEffect(cornerRadius)
            strokePaint.pathEffect = CornerPathEffect(cornerRadius)
        }
        // Stroke color and width are fixed here; nothing later changes them.
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val horizontalPadding = paddingLeft + paddingRight
        val verticalPadding = paddingTop + paddingBottom
        // Margins lie only between stars: five stars with 2px margins add 8px.
        val margins = starMargin * Math.max(0, starNum - 1)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // The star size follows an exact height first, then an exact width, else 16dp.
        val starSize = when {
            heightMode == MeasureSpec.EXACTLY ->
                (MeasureSpec.getSize(heightMeasureSpec) - verticalPadding).toFloat()
            // Example: exact width 100, no padding, five stars, 2px margins: (100 - 8) / 5 = 18.4
            // per star. That gives a desired width of 100 and a height of 19 after rounding up.
            widthMode == MeasureSpec.EXACTLY && starNum > 0 ->
                (MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding - margins) / starNum
            else -> dp(16f)
        }.coerceAtLeast(0f)
        // Sizes round up so fractional stars are not cut off; resolveSize then keeps within the
        // parent's limit.
        val desiredWidth = Math.ceil((starSize * starNum + margins).toDouble()).toInt() + horizontalPadding
        val desiredHeight = Math.ceil(starSize.toDouble()).toInt() + verticalPadding
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (starNum <= 0) return
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom
        val margins = starMargin * (starNum - 1)
        // The smaller of the height and the per-star width share keeps stars square even when the
        // final size differs from the measured one.
        val starSize = Math.min(availableHeight.toFloat(), (availableWidth - margins) / starNum)
        if (starSize <= 0f) return
        // The stars are centred vertically when the height exceeds the star size.
        val top = paddingTop + (availableHeight - starSize) / 2f
        for (i in 0 until starNum) {
            val left = paddingLeft + i * (starSize + starMargin)
            // How much of this star is filled: 0, a fraction, or 1.
            val fraction = (rating - i).coerceIn(0f, 1f)
            buildStarPath(left, top, starSize)

            fillPaint.color = starBackgroundColor
            canvas.drawPath(starPath, fillPaint)
            // Foreground is drawn over the background, clipped to the left fraction of the square.
            // For rating 2.5 the star with i = 2 is half covered.
            if (fraction > 0f) {
                fillPaint.color = starForegroundColor
                // save and restore keep the clip from reaching later stars and the stroke.
                canvas.save()
                canvas.clipRect(left, top, left + starSize * fraction, top + starSize)
                canvas.drawPath(starPath, fillPaint)
                canvas.restore()
            }

            // A fraction of 1 counts as full, anything between 0 and 1 as half, and 0 as empty.
            val drawStroke = when {
                fraction >= 1f -> drawStrokeForFullStar
                fraction > 0f -> drawStrokeForHalfStar
                else -> drawStrokeForEmptyStar
            }
            // A zero stroke width skips the stroke even when enabled.
            if (drawStroke && strokeWidth > 0f) {
                canvas.drawPath(starPath, strokePaint)
            }
        }
    }

    /**
     * A five-pointed star pointing up, centered in the square at (left, top) with side size.
     */
    private fun buildStarPath(left: Float, top: Float, size: Float) {
        starPath.reset()
        val outerRadius = size / 2f
        val innerRadius = outerRadius * starThickness
        val centerX = left + size / 2f
        // The star spans from -R to R * cos(36°) vertically; its center is moved so that span sits
        // in the middle of the square.
        val centerY = top + size / 2f + outerRadius * (1f - Math.cos(Math.PI / 5).toFloat()) / 2f
        // Ten vertices alternate outer and inner radius, 36° apart, starting at the top (-90°).
        // The outer points therefore sit at -90°, -18°, 54°, 126° and 198°.
        for (point in 0 until 10) {
            val radius = if (point % 2 == 0) outerRadius else innerRadius
            val angle = -Math.PI / 2 + point * Math.PI / 5
            val x = centerX + (radius * Math.cos(angle)).toFloat()
            val y = centerY + (radius * Math.sin(angle)).toFloat()
            if (point == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    /**
     * Converts dp to pixels without rounding.
     */
    private fun dp(value: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
