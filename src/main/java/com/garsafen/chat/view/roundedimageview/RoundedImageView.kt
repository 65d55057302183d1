/*
 * Clips an image view's drawing to a rounded rectangle or oval by drawing into an offscreen layer
 * and then erasing everything outside a path, and strokes an optional border along that same path.
 * Settings are read once from XML into the fields, and each draw pass rebuilds the shared path
 * from the current size, padding and scroll. Without riv_mutate_background, onDraw does both the
 * clipping and the border, inside the padding. With it, draw does both over the whole view and
 * onDraw only draws the image. The path is shared, so applyMask and drawBorder each set its fill
 * type before use.
 */
package com.garsafen.chat.view.roundedimageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.garsafen.chat.R

/**
 * ImageView with rounded corners (each corner may differ), or an oval, and an optional border.
 *
 * The shape is cut out while drawing instead of by replacing the drawable, so any drawable works,
 * including what Glide sets with its placeholders and transitions. The image is cut to the area
 * inside the padding; with riv_mutate_background the background is cut as well, to the whole
 * view. android:scaleType is applied by ImageView itself. The riv_tile_mode attributes are
 * accepted but have no effect: the image is drawn as its scale type places it.
 */
class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Top-left, top-right, bottom-right, bottom-left, in pixels. */
    private val cornerRadii = FloatArray(4)
    private var isOval = false
    private var borderWidth = 0f
    private var borderColor = Color.BLACK
    private var mutateBackground = false

    private val shapeRect = RectF()
    private val shapePath = Path()
    /** Each corner's x and y radius, as Path.addRoundRect takes them. */
    private val pathRadii = FloatArray(8)

    /** Clears everything outside the shape; the path is filled inverse. */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        // Each corner's attribute falls back to riv_corner_radius. With riv_corner_radius 8dp and
        // riv_corner_radius_top_left 0dp, three corners round at 8dp and the top-left stays
        // square. The typed array is recycled once every value has been read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0)
        val radius = typedArray.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f)
        cornerRadii[0] = typedArray.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_left, radius)
        cornerRadii[1] = typedArray.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_right, radius)
        cornerRadii[2] = typedArray.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_right, radius)
        cornerRadii[3] = typedArray.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_left, radius)
        borderWidth = typedArray.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f)
        borderColor = typedArray.getColor(R.styleable.RoundedImageView_riv_border_color, Color.BLACK)
        isOval = typedArray.getBoolean(R.styleable.RoundedImageView_riv_oval, false)
        mutateBackground = typedArray.getBoolean(R.styleable.RoundedImageView_riv_mutate_background, false)
        typedArray.recycle()
    }

    /**
     * Sets the same radius, in pixels, on all four corners.
     */
    fun setCornerRadius(radius: Float) {
        // Only the radii change and the view's size does not, so a redraw is enough and no layout
        // is requested. If riv_oval is set, the oval still takes precedence over these radii.
        cornerRadii.fill(radius)
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        if (!mutateBackground) {
            super.draw(canvas)
            return
        }
        // The whole view, background included, is cut to the shape.
        if (hasShape()) {
            // The offscreen layer matters because DST_OUT erases whatever lies beneath it. Without
            // the layer, the mask would also clear the window's pixels behind the view. The layer
            // covers the visible area, which the scroll offset shifts.
            val save = canvas.saveLayer(scrollX.toFloat(), scrollY.toFloat(),
                    (scrollX + width).toFloat(), (scrollY + height).toFloat(), null)
            super.draw(canvas)
            updateShape(false, 0f)
            applyMask(canvas)
            canvas.restoreToCount(save)
        } else {
            super.draw(canvas)
        }
        // Drawn after the layer is restored, so the mask never erases it. onDraw skips its own
        // border in this mode so the border is not stroked twice.
        drawBorder(canvas, false)
    }

    override fun onDraw(canvas: Canvas) {
        // With mutateBackground, draw already masks the whole output, so onDraw adds no mask of
        // its own. With no radius and no oval, the layer is skipped to save an offscreen pass.
        if (mutateBackground || !hasShape()) {
            super.onDraw(canvas)
        } else {
            val save = canvas.saveLayer(scrollX.toFloat(), scrollY.toFloat(),
                    (scrollX + width).toFloat(), (scrollY + height).toFloat(), null)
            super.onDraw(canvas)
            // The path is rebuilt after the image is drawn because size, padding or scroll may
            // have changed since the last frame. An inset of 0 keeps the shape at the padding
            // edge.
            updateShape(true, 0f)
            applyMask(canvas)
            canvas.restoreToCount(save)
        }
        if (!mutateBackground) drawBorder(canvas, true)
    }

    /**
     * A shape exists when the view is an oval or any one corner has a positive radius. All radii
     * at zero means a plain rectangle and no mask.
     */
    private fun hasShape() = isOval || cornerRadii.any { it > 0f }

    private fun applyMask(canvas: Canvas) {
        // Inverse fill covers everything outside the path, and DST_OUT then makes those pixels
        // transparent. The fill type is set here on every call because drawBorder leaves the
        // shared path on WINDING.
        shapePath.fillType = Path.FillType.INVERSE_WINDING
        canvas.drawPath(shapePath, maskPaint)
    }

    private fun drawBorder(canvas: Canvas, insidePadding: Boolean) {
        // A zero or negative width draws no border at all.
        if (borderWidth <= 0f) return
        // The stroke is centered on the path, so the path is inset by half the width to keep the
        // whole border inside the shape.
        updateShape(insidePadding, borderWidth / 2f)
        shapePath.fillType = Path.FillType.WINDING
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth
        canvas.drawPath(shapePath, borderPaint)
    }

    /**
     * Rebuilds [shapePath] for the view bounds, or the area inside the padding, shrunk by
     * [inset] on each side. The draw canvas is shifted by the scroll offset, so it is added back.
     */
    private fun updateShape(insidePadding: Boolean, inset: Float) {
        // Example: width 100, padding 10 on every side, inset 2 and scroll 0 give the rectangle
        // from 12,12 to 88,88.
        val left = scrollX + (if (insidePadding) paddingLeft else 0) + inset
        val top = scrollY + (if (insidePadding) paddingTop else 0) + inset
        val right = scrollX + width - (if (insidePadding) paddingRight else 0) - inset
        val bottom = scrollY + height - (if (insidePadding) paddingBottom else 0) - inset
        // Right and bottom are never allowed to fall below left and top, so padding larger than
        // the view yields an empty rectangle instead of an inverted one.
        shapeRect.set(left, top, right.coerceAtLeast(left), bottom.coerceAtLeast(top))
        shapePath.reset()
        if (isOval) {
            shapePath.addOval(shapeRect, Path.Direction.CW)
        } else {
            for (i in 0 until 4) {
                // Each radius shrinks by the same inset as the edges, so the border's curve stays
                // parallel to the mask's. A radius of 20 with a 4-pixel border gives 18 at the
                // stroke's center, and negative results clamp to 0.
                val r = (cornerRadii[i] - inset).coerceAtLeast(0f)
                // A corner's x and y radius get the same value, so every corner is a circular arc.
                // The corner order top-left, top-right, bottom-right, bottom-left matches
                // cornerRadii.
                pathRadii[i * 2] = r
                pathRadii[i * 2 + 1] = r
            }
            shapePath.addRoundRect(shapeRect, pathRadii, Path.Direction.CW)
        }
    }
}
