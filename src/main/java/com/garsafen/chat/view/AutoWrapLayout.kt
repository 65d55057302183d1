/*
 * Measures and places its children in rows that wrap at the available width. setAdapter replaces
 * the children. onMeasure walks them to find the widest row and the summed row heights plus gaps,
 * and onLayout walks them again with the same break rule to set each child's bounds. Both passes
 * skip GONE children and use the measured sizes, so onLayout relies on a measure pass first.
 * Children are top-aligned in their row, so a short child sits at the top.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garsafen.chat.R

/**
 * Lays its children out left to right and starts a new row when the next child does not fit.
 * Children come from a [WrapAdapter]; rows are [horizontalSpace] apart horizontally and
 * [verticalSpace] apart vertically (attributes `horizontalSpace` and `verticalSpace`).
 */
class AutoWrapLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Supplies the views shown in the layout, one per index.
     */
    interface WrapAdapter {
        fun getItemCount(): Int

        fun onCreateTextView(index: Int): TextView
    }

    private var horizontalSpace = 0
    private var verticalSpace = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.autoWrap)
        horizontalSpace = typedArray.getDimensionPixelSize(R.styleable.autoWrap_horizontalSpace, 0)
        verticalSpace = typedArray.getDimensionPixelSize(R.styleable.autoWrap_verticalSpace, 0)
        typedArray.recycle()
    }

    /**
     * Replaces all children with the adapter's views, in index order.
     */
    fun setAdapter(adapter: WrapAdapter) {
        removeAllViews()
        for (index in 0 until adapter.getItemCount()) {
            addView(adapter.onCreateTextView(index))
        }
    }

    /**
     * Children added without params of their own get wrap-content params, so measureChild sizes
     * them to their content.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // With an unspecified width everything fits in one row.
        val maxLineWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else widthSize - paddingLeft - paddingRight

        var lineWidth = 0
        var lineHeight = 0
        var widestLine = 0
        var totalHeight = 0
        var rows = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // measureChild takes the padding off the parent's spec, so a wrap-content child is
            // capped at the content width unless the width is unspecified.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // A row that is still empty always takes the child, even one wider than maxLineWidth.
            // Example: max 200, space 8, a row of 150 and a child of 60 give 218 > 200, so the
            // child wraps.
            if (lineWidth > 0 && lineWidth + horizontalSpace + childWidth > maxLineWidth) {
                // Close the current row and start the next with this child.
                widestLine = maxOf(widestLine, lineWidth)
                totalHeight += lineHeight
                rows++
                lineWidth = childWidth
                lineHeight = childHeight
            } else {
                lineWidth += if (lineWidth > 0) horizontalSpace + childWidth else childWidth
                lineHeight = maxOf(lineHeight, childHeight)
            }
        }
        // Closes the last row. With no visible children, rows stays 0 and the measured size is
        // only the padding.
        if (lineWidth > 0) {
            widestLine = maxOf(widestLine, lineWidth)
            totalHeight += lineHeight
            rows++
        }
        // Gaps go only between rows: 3 rows of 40 with verticalSpace 10 give 140.
        if (rows > 1) totalHeight += verticalSpace * (rows - 1)

        // resolveSize uses the spec size under EXACTLY, caps the wanted size at the spec size
        // under AT_MOST, and keeps the wanted size when the width is unspecified.
        val width = resolveSize(widestLine + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The right edge of the content area, in this view's own coordinates.
        val maxRight = r - l - paddingRight
        var left = paddingLeft
        var top = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // Same wrapping rule as onMeasure: a row always takes at least one child.
            if (left > paddingLeft && left + childWidth > maxRight) {
                left = paddingLeft
                // The next row starts below the tallest child of the finished row plus the
                // vertical gap.
                top += lineHeight + verticalSpace
                lineHeight = 0
            }
            child.layout(left, top, left + childWidth, top + childHeight)
            // left already includes the gap after this child, which is why the wrap test adds no
            // horizontalSpace. With the measured width, this matches the test in onMeasure.
            left += childWidth + horizontalSpace
            lineHeight = maxOf(lineHeight, childHeight)
        }
    }
}
