/*
 * Paints a text view's glyphs with a linear gradient taken from styled attributes or from
 * setGradientColor. Colors, orientation, a bold flag and an optional asset font are read once at
 * construction. setGradientColor only stores the colors, marks the shader dirty and invalidates.
 * Each onDraw first measures the horizontal extent of the laid-out lines and rebuilds the
 * LinearGradient on the text paint only when the colors or that extent changed. Then the normal
 * text view drawing runs with that paint.
 */
package com.garsafen.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.garsafen.chat.R

/**
 * TextView that paints its text with a linear gradient, left to right or top to bottom, over the
 * area the text takes up. Without colors set the text keeps its own color.
 */
class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = android.R.attr.textViewStyle) :
        AppCompatTextView(context, attrs, defStyleAttr) {

    private var startColor: Int
    private var centerColor: Int? = null
    private var endColor: Int
    private var orientation = HORIZONTAL

    /** The shader is rebuilt only when the colors or the text bounds change. */
    private var shaderDirty = true
    private var shaderLeft = 0f
    private var shaderTop = 0f
    private var shaderRight = 0f
    private var shaderBottom = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView, defStyleAttr, 0)
        // With neither color styled, both ends take the text color current at construction, so the
        // text looks unchanged.
        startColor = typedArray.getColor(R.styleable.GradientTextView_gradient_start_color, currentTextColor)
        endColor = typedArray.getColor(R.styleable.GradientTextView_gradient_end_color, startColor)
        // getColor needs a default, so hasValue is what tells a styled center color apart from
        // none; a null center means a two-stop gradient.
        if (typedArray.hasValue(R.styleable.GradientTextView_gradient_center_color)) {
            centerColor = typedArray.getColor(R.styleable.GradientTextView_gradient_center_color, startColor)
        }
        orientation = typedArray.getInt(R.styleable.GradientTextView_gradient_orientation, HORIZONTAL)
        val bold = typedArray.getBoolean(R.styleable.GradientTextView_gradient_bold, false)
        // An asset path such as fonts/xxx.otf.
        val fontPath = typedArray.getString(R.styleable.GradientTextView_gradient_custom_font)
        typedArray.recycle()

        var face = typeface
        if (!fontPath.isNullOrBlank()) {
            try {
                face = Typeface.createFromAsset(context.assets, fontPath)
            } catch (e: RuntimeException) {
                // A missing font asset keeps the current typeface.
                e.printStackTrace()
            }
        }
        // With bold set, the style is applied to the loaded or current face; otherwise the
        // typeface is replaced only when a font asset was actually loaded.
        if (bold) setTypeface(face, Typeface.BOLD) else if (face !== typeface) typeface = face
    }

    /**
     * Sets the gradient colors. Without [centerColor] the gradient runs straight from
     * [startColor] to [endColor].
     */
    fun setGradientColor(startColor: Int, centerColor: Int? = null, endColor: Int) {
        this.startColor = startColor
        this.centerColor = centerColor
        this.endColor = endColor
        shaderDirty = true
        invalidate()
    }

    /**
     * The shader must be on the paint before super.onDraw draws the text with that paint.
     */
    override fun onDraw(canvas: Canvas) {
        updateShader()
        super.onDraw(canvas)
    }

    /**
     * The text is drawn in layout coordinates, so the gradient spans the lines' own extent
     * rather than the whole view: short text in a wide view still shows every color.
     */
    private fun updateShader() {
        val textLayout = layout ?: return
        // These seeds make the first line set both bounds.
        var left = Float.MAX_VALUE
        var right = -Float.MAX_VALUE
        for (i in 0 until textLayout.lineCount) {
            left = minOf(left, textLayout.getLineLeft(i))
            right = maxOf(right, textLayout.getLineRight(i))
        }
        // No lines, or lines of no width, fall back to the full layout width.
        if (right <= left) {
            left = 0f
            right = textLayout.width.toFloat()
        }
        val top = 0f
        val bottom = textLayout.height.toFloat()
        // The shader object is kept while neither the colors nor the text extent changed, so most
        // draws allocate nothing.
        if (!shaderDirty && left == shaderLeft && right == shaderRight && top == shaderTop &&
                bottom == shaderBottom) {
            return
        }
        shaderLeft = left
        shaderTop = top
        shaderRight = right
        shaderBottom = bottom
        shaderDirty = false
        val center = centerColor
        // Positions are null, so the stops are evenly spaced and a center color sits exactly
        // halfway.
        val colors = if (center == null) intArrayOf(startColor, endColor)
        else intArrayOf(startColor, center, endColor)
        paint.shader = if (orientation == VERTICAL) {
            // Vertical gradients run over the whole layout height; the line extent only matters
            // horizontally.
            LinearGradient(0f, top, 0f, bottom, colors, null, Shader.TileMode.CLAMP)
        } else {
            LinearGradient(left, 0f, right, 0f, colors, null, Shader.TileMode.CLAMP)
        }
    }

    companion object {
        /** Values of the gradient_orientation enum. */
        private const val HORIZONTAL = 0
        private const val VERTICAL = 1
    }
}
