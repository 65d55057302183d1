/*
 * Builds wrapped rows of adapter views once the available width is known, then lets each row fill
 * that width. setAdapter builds at once when the view already has a width, and otherwise asks for
 * a layout. onMeasure rebuilds whenever the width it is offered differs from builtForWidth, the
 * only record of what was built. build measures every item without limits to find its natural
 * width, starts a new row when that width no longer fits, and gives each item a weight equal to
 * that width.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.garsafen.chat.R

/**
 * Puts the adapter's views in rows that wrap, each row stretched to the full width: the views of a
 * row share it in proportion to their own widths. Gaps come from aw_fl_horizontal_space and
 * aw_fl_vertical_space.
 */
class AutoWrapFullLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    interface WrapAdapter {
        fun getItemCount(): Int

        fun onCreateTextView(position: Int): View
    }

    private val horizontalSpace: Int
    private val verticalSpace: Int
    private var adapter: WrapAdapter? = null
    /**
     * -1 means nothing has been built or a rebuild is due; any positive width that differs from
     * this value triggers build.
     */
    private var builtForWidth = -1

    init {
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoWrapFullLinearLayout)
        horizontalSpace = typedArray.getDimensionPixelSize(R.styleable.AutoWrapFullLinearLayout_aw_fl_horizontal_space, 0)
        verticalSpace = typedArray.getDimensionPixelSize(R.styleable.AutoWrapFullLinearLayout_aw_fl_vertical_space, 0)
        typedArray.recycle()
    }

    fun setAdapter(adapter: WrapAdapter) {
        this.adapter = adapter
        builtForWidth = -1
        if (width > 0) build(width) else requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val available = MeasureSpec.getSize(widthMeasureSpec)
        if (adapter != null && available > 0 && available != builtForWidth) build(available)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun build(totalWidth: Int) {
        val adapter = adapter ?: return
        builtForWidth = totalWidth
        removeAllViews()
        // Rows break against the width inside the padding.
        val lineWidth = totalWidth - paddingLeft - paddingRight
        var row: LinearLayout? = null
        var used = 0
        for (position in 0 until adapter.getItemCount()) {
            val item = adapter.onCreateTextView(position)
            item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            // At least 1, so an item of zero width still gets a positive weight.
            val itemWidth = item.measuredWidth.coerceAtLeast(1)
            // A new row starts for the first item, or when the item would overflow a row that
            // already holds something. An item wider than lineWidth on its own still gets a row.
            // Example: lineWidth 300, space 10, used 200 and an item of 100 give 310 > 300, so the
            // item wraps.
            if (row == null || used > 0 && used + horizontalSpace + itemWidth > lineWidth) {
                row = LinearLayout(context).apply { orientation = HORIZONTAL }
                addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    if (childCount > 0) topMargin = verticalSpace
                })
                used = 0
            }
            // Keeps a height the item set on its own layout params when those are LinearLayout
            // params; otherwise the height wraps its content.
            val height = (item.layoutParams as? LayoutParams)?.height ?: LayoutParams.WRAP_CONTENT
            // The weight is the natural width: items of 100 and 50 in a 300-wide row with a space
            // of 10 share the remaining 290 as about 193 and 97.
            row.addView(item, LayoutParams(0, height, itemWidth.toFloat()).apply {
                if (used > 0) leftMargin = horizontalSpace
            })
            used += if (used > 0) horizontalSpace + itemWidth else itemWidth
        }
    }
}
