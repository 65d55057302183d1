/*
 * Computes each item's offsets from its column and row. These come from the grid's own span data
 * when a GridLayoutManager lays the item out, and otherwise from its adapter position.
 */
package com.garsafen.chat.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the items of a list or grid of [spanCount] columns: [horizontalSpace] pixels
 * between two columns (shared so that every column keeps the same width) and [verticalSpace]
 * pixels between two rows. No space is added on the outer edges.
 */
class SpaceItemDecoration(
    private val horizontalSpace: Int,
    private val spanCount: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items without an adapter position get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // A span count below 1 counts as 1, so the divisions never divide by zero.
        val spans = spanCount.coerceAtLeast(1)
        val params = view.layoutParams
        val layoutManager = parent.layoutManager
        val column: Int
        val row: Int
        if (params is GridLayoutManager.LayoutParams && layoutManager is GridLayoutManager) {
            column = params.spanIndex
            row = layoutManager.spanSizeLookup.getSpanGroupIndex(position, layoutManager.spanCount)
        } else {
            column = position % spans
            row = position / spans
        }
        // Each column gives up the same total. With 30px and three columns the left/right pairs
        // are 0/20, 10/10 and 20/0, so every gap sums to 30.
        outRect.left = column * horizontalSpace / spans
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spans
        outRect.top = if (row > 0) verticalSpace else 0
    }
}
