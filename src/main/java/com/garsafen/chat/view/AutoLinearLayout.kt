/*
 * Builds a grid of equal-width cells from an AutoAdapter's views inside this LinearLayout.
 * setMaxSize stores the sizes, converted to pixels, and setAdapter stores the adapter. Whichever
 * of them runs while an adapter is present calls buildViews, which drops every child and rebuilds
 * the grid through fillRow, createCell and cellParams. Either call order works: setAdapter before
 * setMaxSize builds nothing, because itemCount is still 0, until setMaxSize rebuilds. The selected
 * position lives in selectPosition and is passed to every createView call, so changing it rebuilds
 * all cells rather than one.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Space

/**
 * A LinearLayout that builds a grid of equal cells from an [AutoAdapter].
 *
 * In HORIZONTAL orientation all items sit in this layout as one row. In VERTICAL orientation
 * the items are grouped into horizontal rows of at most `maxColumn` items, stacked top to bottom.
 * Every cell gets the same width (a row is split into `maxColumn` parts), so a short last row
 * lines up with the rows above it.
 */
class AutoLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Creates the view for one position. `selected` is the currently selected position, or -1
     * for none.
     */
    abstract class AutoAdapter {
        abstract fun createView(currentPosition: Int, selected: Int): View
    }

    private var adapter: AutoAdapter? = null

    /**
     * When true, tapping an item selects it and rebuilds all items with the new selection.
     */
    private var clickEnable = true
    /**
     * Set only by setMaxSize: itemCount is at least 0, the spaces are in pixels and maxColumn is
     * at least 1.
     */
    private var itemCount = 0
    private var horizontalSpace = 0
    private var verticalSpace = 0
    private var maxColumn = 1
    private var selectPosition = -1

    fun setClickEnable(enable: Boolean) {
        clickEnable = enable
    }

    /**
     * @param size number of items to create
     * @param horizontalSpaceDp space between two cells of a row, in dp
     * @param verticalSpaceDp space between two rows, in dp
     * @param maxColumn most items in one row
     * @param selectPosition selected position handed to [AutoAdapter.createView], -1 for none
     */
    fun setMaxSize(size: Int, horizontalSpaceDp: Int, verticalSpaceDp: Int, maxColumn: Int, selectPosition: Int) {
        val density = resources.displayMetrics.density
        itemCount = maxOf(size, 0)
        // Converts dp to px, rounded to the nearest pixel: 3 dp at density 2.75 gives 8.25 + 0.5 =
        // 8.75, truncated to 8.
        horizontalSpace = (horizontalSpaceDp * density + 0.5f).toInt()
        verticalSpace = (verticalSpaceDp * density + 0.5f).toInt()
        this.maxColumn = maxOf(maxColumn, 1)
        this.selectPosition = selectPosition
        if (adapter != null) buildViews()
    }

    fun setAdapter(adapter: AutoAdapter) {
        this.adapter = adapter
        buildViews()
    }

    private fun buildViews() {
        val adapter = adapter ?: return
        removeAllViews()
        if (itemCount == 0) return
        if (orientation == HORIZONTAL) {
            // One row: the cells go straight into this layout.
            fillRow(this, adapter, 0, maxOf(maxColumn, itemCount))
            return
        }
        var position = 0
        // Example: 7 items with maxColumn 3 give rows starting at 0, 3 and 6, and the last row
        // holds item 6 and two Spaces.
        while (position < itemCount) {
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            fillRow(row, adapter, position, maxColumn)
            position += maxColumn
            val rowParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // childCount counts the rows already added, so only rows after the first get the top
            // gap.
            if (childCount > 0) rowParams.topMargin = verticalSpace
            addView(row, rowParams)
        }
    }

    /**
     * Adds `columns` cells to [row], starting at [start]. Cells past the last item are empty, so a
     * short row keeps the same cell width as a full one.
     */
    private fun fillRow(row: LinearLayout, adapter: AutoAdapter, start: Int, columns: Int) {
        for (column in 0 until columns) {
            val position = start + column
            val cell = if (position < itemCount) createCell(adapter, position) else Space(context)
            // Width 0 with weight 1 splits the row equally; the left margin goes on every cell but
            // the first, so the gaps sit only between cells.
            row.addView(cell, cellParams(column > 0))
        }
    }

    private fun createCell(adapter: AutoAdapter, position: Int): View {
        val view = adapter.createView(position, selectPosition)
        if (clickEnable) {
            view.setOnClickListener {
                // The listener keeps this cell's position. Tapping the cell that is already
                // selected does nothing; any other tap recreates every cell, and this view is
                // discarded.
                if (selectPosition != position) {
                    selectPosition = position
                    buildViews()
                }
            }
        }
        return view
    }

    private fun cellParams(hasLeftNeighbour: Boolean): LayoutParams {
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        if (hasLeftNeighbour) params.leftMargin = horizontalSpace
        return params
    }
}
