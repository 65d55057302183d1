/*
 * Draws a round intimacy badge. A circle is filled with a two-color gradient running from top to
 * bottom. A white circle inset by borderSize covers it, so only a gradient ring stays visible,
 * with 90 grey radial ticks drawn inside. Two centered lines of text sit in the middle: the
 * progress percentage and a description. Setting progress picks the gradient pair and percentage
 * color from a 20-point band, and both public properties invalidate the view; onDraw recomputes
 * all geometry from the current size on every pass, and drawTicks overwrites the shared radius and
 * center fields.
 */
package com.garsafen.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.garsafen.chat.R

@SuppressLint("Recycle")
class IntimacyShapeCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Shared with drawTicks. onDraw sets it to the full outer radius, and drawTicks then
     * overwrites it with the ring's inner edge, so its value depends on which step of the draw
     * last ran.
     */
    private var radius = 0f

    /**
     * 圆心X轴坐标
     */
    private var centerX = 0f

    /**
     * 圆心Y轴坐标
     */
    private var centerY = 0f
    /**
     * Thickness of the visible gradient ring, because the white circle is drawn this much smaller
     * than the gradient circle.
     */
    private var borderSize = 10.0F//外圆宽度

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val tickCount = 90//刻度总量
    private val tickLength = 20//刻度长度
    /**
     * Gap between the ring's inner edge and the outer end of each tick.
     */
    private var innerInterval = 20f//刻度与外圆的间距

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        //刻度颜色
        color = Color.parseColor("#FFE0E0E0")
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }
    /**
     * Two colors for the vertical gradient: index 0 at the top of the view and index 1 at the
     * bottom.
     */
    private var gradientColors = intArrayOf(Color.parseColor("#FF08D4E8"), Color.parseColor("#FF3790E2"))
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)//绘制画笔

    var textDescription = "相互表白确定关系"//中间描述
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 亲密度百分比，决定渐变颜色和文字颜色
     */
    var progress = 0
        set(value) {
            field = value
            // Bands are checked in order, so each value falls into the first matching one. For
            // example, 45 fails < 40 and matches < 60, giving the yellow pair. Negative values
            // take the first band, and 100 or more take the else band.
            when {
                value < 20 -> {
                    gradientColors = intArrayOf(Color.parseColor("#FF08D4E8"),
                            Color.parseColor("#FF3790E2"))
                    textColor = Color.parseColor("#FF3692E2")
                }
                value < 40 -> {
                    gradientColors = intArrayOf(Color.parseColor("#FF3593E2"),
                            Color.parseColor("#FFBEBE04"))
                    textColor = Color.parseColor("#FF67A392")
                }
                value < 60 -> {
                    gradientColors = intArrayOf(Color.parseColor("#FFBBBD09"),
                            Color.parseColor("#FFFCE603"))
                    textColor = Color.parseColor("#FFB6BC11")
                }
                value < 80 -> {
                    gradientColors = intArrayOf(Color.parseColor("#FFFF5052"),
                            Color.parseColor("#FFE8AF1D"))
                    textColor = Color.parseColor("#FFFE5350")
                }
                value < 100 -> {
                    gradientColors = intArrayOf(Color.parseColor("#FFEB0496"),
                            Color.parseColor("#FFFF5052"))
                    textColor = Color.parseColor("#FFEC0794")
                }
                else -> {
                    gradientColors = intArrayOf(Color.parseColor("#FF9549C0"),
                            Color.parseColor("#FFEB0496"))
                    textColor = Color.parseColor("#FF9946BE")
                }
            }
            // The paint is updated here as well, but onDraw resets textPaint.color from textColor
            // on every pass anyway.
            textPaint.color = textColor
            invalidate()
        }

    /**
     * Declared after progress, but progress's setter only runs after construction, so this
     * initializer is already applied by then.
     */
    private var textColor = Color.parseColor("#FF3692E2")
    private var textSize = 36f
    private var textDescColor = Color.parseColor("#FF666666")
    private var textDescSize = 36f
    private var textDescMarginTop = 0f

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.IntimacyShapeCircleView)
        // If the attribute is missing, the default 0 replaces the 10f initializer, and
        // innerInterval below does the same with its 20f.
        borderSize = typeArray.getDimension(R.styleable.IntimacyShapeCircleView_iny_border_size, 0f)//外壁宽度
        innerInterval = typeArray.getDimension(R.styleable.IntimacyShapeCircleView_iny_scale_inner_circle_interval, 0f)
        textSize = typeArray.getDimension(R.styleable.IntimacyShapeCircleView_iny_text_size, 36f)
        textColor = typeArray.getColor(R.styleable.IntimacyShapeCircleView_iny_text_color, textColor)
        textDescSize = typeArray.getDimension(R.styleable.IntimacyShapeCircleView_iny_text_des_size, 36f)
        textDescColor = typeArray.getColor(R.styleable.IntimacyShapeCircleView_iny_text_des_color, textDescColor)
        textDescMarginTop = typeArray.getDimension(R.styleable.IntimacyShapeCircleView_iny_text_des_margin_top, 0f)

        // Sets up the paint from attributes, although onDraw reapplies size and color before each
        // use.
        textPaint.textSize = textSize
        textPaint.color = textColor
        typeArray.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        centerX = width / 2f
        centerY = height / 2f
        // Uses the smaller side, so the circle fits a non-square view, centered along the longer
        // axis.
        radius = (Math.min(width, height) / 2f)
        // The gradient is built from the current height and colors on every draw, so changes to
        // the size or to progress need no extra step.
        val linearGradient = LinearGradient(0f, 0f,
                0f, height.toFloat(),
                gradientColors, null, Shader.TileMode.CLAMP)
        fillPaint.shader = linearGradient
        //画圆，通过传入渐变颜色实现渐变
        canvas.drawCircle(centerX, centerY, radius, fillPaint)
        // The shader must be cleared, or the white circle would be painted with the gradient
        // again.
        fillPaint.shader = null
        fillPaint.color = Color.WHITE //画笔颜色为白色
        canvas.drawCircle(centerX, centerY, radius - borderSize, fillPaint)
        drawTicks(canvas)//绘制刻度

        textPaint.textSize = textSize
        textPaint.color = textColor
        textPaint.isFakeBoldText = true
        //计算文字高度
        var text = "$progress%"
        val percentBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, percentBounds)
        // The baseline sits one text height below a point at height / 3.8. For example, height 380
        // with 40 px-tall text gives a baseline of 140.
        val percentBaseline = percentBounds.height() * 1f + (height / 3.8f)
        // Centers the text horizontally from its measured bounds. The bounds width / 2 is Int
        // division, so odd widths round down.
        canvas.drawText(text, (width / 2f - percentBounds.width() / 2), percentBaseline, textPaint)

        //点评文案
        val descBounds = Rect()
        textPaint.textSize = textDescSize
        textPaint.color = textDescColor
        textPaint.isFakeBoldText = true
        //计算文字高度
        text = textDescription
        textPaint.getTextBounds(text, 0, text.length, descBounds)
        // Places the description one of its own text heights below the percentage baseline, plus
        // the configured margin.
        val descBaseline = percentBaseline + descBounds.height() + textDescMarginTop
        canvas.drawText(text, (width / 2f - descBounds.width() / 2), descBaseline, textPaint)
    }

    private fun drawTicks(canvas: Canvas) {
        // Replaces the radius set in onDraw with the ring's inner edge, on the circle's own
        // center. The smaller side / 2 is Int division: width 401 with borderSize 10 gives 190.
        radius = Math.min(width, height) / 2 - borderSize
        centerX = width / 2f
        centerY = height / 2f
        for (i in 0 until tickCount) {
            // Evenly spaced 4° apart for 90 ticks. Angle 0 points right, and because screen y
            // grows downward, rising angles go clockwise.
            val angle = 360f * i / tickCount
            //计算刻度的起始和结束坐标
            val startX = centerX + (radius - innerInterval) * Math.cos(Math.toRadians(angle.toDouble())).toFloat()
            val startY = centerY + (radius - innerInterval) * Math.sin(Math.toRadians(angle.toDouble())).toFloat()
            val endX = centerX + (radius - innerInterval - tickLength) * Math.cos(Math.toRadians(angle.toDouble())).toFloat()
            val endY = centerY + (radius - innerInterval - tickLength) * Math.sin(Math.toRadians(angle.toDouble())).toFloat()
            //画刻度线
            canvas.drawLine(startX, startY, endX, endY, tickPaint)
        }
    }
}
