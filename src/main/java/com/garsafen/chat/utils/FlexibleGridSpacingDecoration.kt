/*
 * Adds spacing around GridLayoutManager items whose span sizes may vary. Items filling a whole row
 * get full horizontal and vertical spacing. Other items get left and right offsets split by column
 * so that each gap between columns equals horizontalSpacing, plus half of verticalSpacing above
 * and below so that adjacent rows end up verticalSpacing apart. includeEdge decides whether the
 * outer edges and the top of the first row also get spacing, and the column and first-row checks
 * rescan the span sizes of all earlier items on every call.
 */
package com.garsafen.chat.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FlexibleGridSpacingDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The cast throws ClassCastException if the RecyclerView uses any other layout manager.
        val layoutManager = parent.layoutManager as GridLayoutManager

        // 获取当前项的跨度大小
        val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)

        if (spanSize == spanCount) {
            // 当前项占据整行时单独计算偏移
            applyFullSpanOffsets(outRect, position, parent)
        } else {
            applyGridOffsets(outRect, position, parent, layoutManager)
        }
    }

    private fun applyFullSpanOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        // 对占据整行的项设置上下边距和左右边距
        if (includeEdge) {
            outRect.right = horizontalSpacing
            outRect.left = horizontalSpacing
        } else {
            // 如果不需要包括边缘间距，设置左右偏移为0
            outRect.left = 0
            outRect.right = 0
        }

        // 对第一行的全列项设置顶部偏移
        if (position == 0) {
            outRect.top = if (includeEdge) verticalSpacing else 0
        } else {
            outRect.top = verticalSpacing
        }

        // 设置底部偏移
        outRect.bottom = verticalSpacing
    }

    private fun applyGridOffsets(outRect: Rect, position: Int, parent: RecyclerView, layoutManager: GridLayoutManager) {
        val column = getColumnIndex(position, layoutManager)

        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right offsets of 30/10,
            // 20/20 and 10/30. Each inner gap is then 10+20 = 30, and both outer edges are 30.
            outRect.left = (spanCount - column) * horizontalSpacing / spanCount
            outRect.right = (column + 1) * horizontalSpacing / spanCount
        } else {
            // Same example without edges: 0/20, 10/10 and 20/0, so the inner gaps are still 30 and
            // the outer edges are 0.
            outRect.left = column * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing * (spanCount - 1 - column) / spanCount
        }

        // 检查是否是第一行
        if (isFirstRow(position, layoutManager)) {
            outRect.top = if (includeEdge) verticalSpacing else 0
        } else {
            outRect.top = verticalSpacing / 2
        }

        // 底部偏移
        outRect.bottom = verticalSpacing / 2
    }

    /**
     * True while the item's span and all earlier spans fit in one row; a full-row item before it
     * fills that row.
     */
    private fun isFirstRow(position: Int, layoutManager: GridLayoutManager): Boolean {
        if (position == 0) return true
        var spans = layoutManager.spanSizeLookup.getSpanSize(position)
        // Example with spanCount 3 and sizes 1, 1, 2: position 2 sums 2+1+1 = 4, which is greater
        // than 3, so it starts the second row.
        for (i in 0 until position) {
            spans += layoutManager.spanSizeLookup.getSpanSize(i)
            if (spans > spanCount) return false
        }
        return true
    }

    private fun getColumnIndex(position: Int, layoutManager: GridLayoutManager): Int {
        var column = 0
        // Wraps to column 0 once the running total reaches spanCount; e.g. sizes 1, 2, 1 with
        // spanCount 3 put position 2 at column 0.
        for (i in 0 until position) {
            val size = layoutManager.spanSizeLookup.getSpanSize(i)
            column += size
            if (column >= spanCount) {
                column = 0
            }
        }
        return column
    }
}
