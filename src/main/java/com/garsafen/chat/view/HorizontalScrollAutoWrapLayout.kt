/*
 * Shows adapter-made tabs in a sideways-scrolling row that wraps into a limited number of rows.
 * The outer scroll view hands its visible width to the inner WrapContainer in onMeasure. The
 * container measures every tab at its natural width, picks a row width by bisection, fills rows
 * greedily and lays each row out. setAdapter and setSelectPosition both go through rebuild, which
 * recreates every tab and defers the centering scroll to the next onLayout when a layout is
 * pending.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import com.garsafen.chat.R
import kotlin.math.max

/**
 * A tab row that scrolls sideways. Its tabs, made by a [WrapAdapter], wrap into at most
 * hsw_max_line rows: while they fit the visible width they wrap there, otherwise the rows are
 * widened just enough to hold every tab in hsw_max_line rows and the row scrolls. A tap on a tab
 * selects it; every change of selection rebuilds all tabs with the new selected position and
 * scrolls the selected tab to the middle.
 */
class HorizontalScrollAutoWrapLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                               defStyleAttr: Int = 0) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Makes the tabs. [onCreateTextView] is called for every position on each rebuild, with the
     * position that is selected.
     */
    interface WrapAdapter {
        fun getItemCount(): Int

        fun onCreateTextView(position: Int, select: Int): View
    }

    /**
     * The scroll view's only child; every tab is added to it, never to the scroll view itself.
     */
    private val container = WrapContainer(context)
    private var adapter: WrapAdapter? = null
    /**
     * Reset to 0 by setAdapter and otherwise changed only after setSelectPosition's range check.
     */
    private var selectPosition = 0

    /** Space between two tabs of a row, in pixels. */
    private var horizontalPace = 0

    /** Space between two rows, in pixels. */
    private var verticalPace = 0

    /** The most rows the tabs take; 0 or less wraps at the visible width without a limit. */
    private var maxLine = 1

    /** Set when the selected tab is to be scrolled into view after the next layout. */
    private var scrollPending = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalScrollAutoWrap)
        // The background is changed only when the attribute is present.
        if (typedArray.hasValue(R.styleable.HorizontalScrollAutoWrap_hsw_bg_color)) {
            setBackgroundColor(typedArray.getColor(R.styleable.HorizontalScrollAutoWrap_hsw_bg_color, 0))
        }
        // Both paces default to 8dp, truncated to whole pixels.
        horizontalPace = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollAutoWrap_hsw_horizontal_pace,
                dp(DEFAULT_PACE_DP))
        verticalPace = typedArray.getDimensionPixelSize(R.styleable.HorizontalScrollAutoWrap_hsw_vertical_pace,
                dp(DEFAULT_PACE_DP))
        // The default of 1 keeps all tabs in a single row: if they do not fit the visible width,
        // the row widens to hold them all.
        maxLine = typedArray.getInt(R.styleable.HorizontalScrollAutoWrap_hsw_max_line, 1)
        typedArray.recycle()

        isHorizontalScrollBarEnabled = false
        // WRAP_CONTENT lets the container grow as wide as its widest row, which is what gives the
        // scroll view a range to scroll.
        addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Replaces the tabs with the adapter's; the first tab is selected. */
    fun setAdapter(adapter: WrapAdapter) {
        this.adapter = adapter
        selectPosition = 0
        rebuild()
    }

    /**
     * Selects the tab at [position] and rebuilds the tabs; a position already selected is only
     * scrolled into view. A position outside the tabs is ignored.
     */
    fun setSelectPosition(position: Int) {
        val count = adapter?.getItemCount() ?: return
        if (position < 0 || position >= count) return
        if (position == selectPosition) {
            scrollToSelected()
            return
        }
        selectPosition = position
        rebuild()
    }

    private fun rebuild() {
        // Old tabs are dropped before the adapter check, so a rebuild without an adapter leaves
        // the row empty.
        container.removeAllViews()
        val adapter = adapter ?: return
        for (i in 0 until adapter.getItemCount()) {
            // Every tab is created anew with the current selection; views are not reused between
            // rebuilds.
            val tab = adapter.onCreateTextView(i, selectPosition)
            // This replaces any click listener the adapter set on the tab. Tapping the selected
            // tab only re-centres it.
            tab.setOnClickListener { setSelectPosition(i) }
            container.addView(tab)
        }
        // Adding tabs requests a layout, so this normally defers the scroll to onLayout, after the
        // new tabs have positions.
        scrollToSelected()
    }

    private fun scrollToSelected() {
        // Tab positions are current only when no layout is pending; otherwise the flag is consumed
        // by the next onLayout.
        if (isLaidOut && !isLayoutRequested) {
            smoothScrollToSelected()
        } else {
            scrollPending = true
        }
    }

    /** Scrolls so the selected tab sits in the middle; the scroll view keeps it within range. */
    private fun smoothScrollToSelected() {
        // No child at that index, as with zero tabs, means no scroll.
        val tab = container.getChildAt(selectPosition) ?: return
        val visibleWidth = width - paddingLeft - paddingRight
        // Example: no padding, container at 0, visible width 300, tab at left 500 with width 100.
        // Its centre at 550 minus 150 gives a scroll of 400, putting the centre in the middle of
        // the view.
        val target = container.left + tab.left + tab.width / 2 - paddingLeft - visibleWidth / 2
        smoothScrollTo(max(0, target), 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The scroll view measures its child with an unlimited width, so the visible width is
        // handed over here for the rows to wrap at.
        container.visibleWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            0
        } else {
            max(0, MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // super.onLayout positions the container first, so the pending scroll reads final tab
        // positions.
        super.onLayout(changed, l, t, r, b)
        if (scrollPending) {
            scrollPending = false
            smoothScrollToSelected()
        }
    }

    private fun dp(value: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
    }

    /**
     * Lays the tabs out in rows, each tab vertically centred in its row.
     */
    private inner class WrapContainer(context: Context) : ViewGroup(context) {

        /** The width the rows wrap at when they fit; 0 means unknown. */
        var visibleWidth = 0

        private val rows = ArrayList<ArrayList<View>>()
        private val rowHeights = ArrayList<Int>()

        /**
         * Fills rows and rowHeights, which onLayout reuses, so a layout always reflects the last
         * measure pass.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // An unlimited width lets each tab report its natural width; the parent's height spec
            // is passed through.
            val widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val tabs = ArrayList<View>()
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Gone tabs take no slot in any row.
                if (child.visibility == GONE) continue
                measureChildWithMargins(child, widthSpec, 0, heightMeasureSpec, 0)
                tabs.add(child)
            }
            val widths = IntArray(tabs.size) { outerWidth(tabs[it]) }
            // The greedy fill below follows the same rule as countLines, so it yields the row
            // count findRowWidth planned for.
            val rowWidth = findRowWidth(widths)

            rows.clear()
            rowHeights.clear()
            var contentWidth = 0
            var lineWidth = 0
            for ((index, tab) in tabs.withIndex()) {
                val w = widths[index]
                // The sum is widened to Long so it cannot wrap when rowWidth is Int.MAX_VALUE. The
                // first tab always opens a row, even if it is wider than rowWidth.
                if (rows.isEmpty() || lineWidth.toLong() + horizontalPace + w > rowWidth) {
                    rows.add(ArrayList())
                    rowHeights.add(0)
                    lineWidth = w
                } else {
                    lineWidth += horizontalPace + w
                }
                rows.last().add(tab)
                // A row is as tall as its tallest tab, margins included.
                rowHeights[rowHeights.size - 1] = max(rowHeights.last(), outerHeight(tab))
                // The measured width is the widest row rather than rowWidth, so an unlimited row
                // width never reaches the view's size.
                contentWidth = max(contentWidth, lineWidth)
            }
            var contentHeight = rowHeights.sum()
            if (rowHeights.size > 1) contentHeight += verticalPace * (rowHeights.size - 1)

            setMeasuredDimension(
                    resolveSize(contentWidth + paddingLeft + paddingRight, widthMeasureSpec),
                    resolveSize(contentHeight + paddingTop + paddingBottom, heightMeasureSpec))
        }

        /**
         * The narrowest row width, no less than the visible width, at which the tabs take at most
         * [maxLine] rows. Fewer rows never need more width, so it is found by bisection.
         */
        private fun findRowWidth(widths: IntArray): Int {
            // Zero tabs give 0, so countLines always receives at least one width.
            if (widths.isEmpty()) return 0
            // Without a known visible width the base is unlimited, and every tab fits in one row.
            val base = if (visibleWidth > 0) visibleWidth else Int.MAX_VALUE
            if (maxLine <= 0 || countLines(widths, base) <= maxLine) return base
            // Base has failed the test, and the single-row width at high always gives one line.
            // Example: widths 100, 100, 100, pace 10, visible 150, maxLine 2. At 150 there are
            // three rows; the search over 151..320 settles on 210, where two tabs share the first
            // row.
            var low = base + 1
            var high = widths.sum() + horizontalPace * (widths.size - 1)
            while (low < high) {
                // Halving the difference keeps the midpoint from overflowing Int.
                val mid = low + (high - low) / 2
                if (countLines(widths, mid) <= maxLine) high = mid else low = mid + 1
            }
            return high
        }

        /**
         * Counts rows greedily at rowWidth; needs a non-empty array.
         */
        private fun countLines(widths: IntArray, rowWidth: Int): Int {
            var lines = 1
            var lineWidth = widths[0]
            for (i in 1 until widths.size) {
                if (lineWidth.toLong() + horizontalPace + widths[i] <= rowWidth) {
                    lineWidth += horizontalPace + widths[i]
                } else {
                    lines++
                    lineWidth = widths[i]
                }
            }
            return lines
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            var top = paddingTop
            for ((index, row) in rows.withIndex()) {
                val rowHeight = rowHeights[index]
                var left = paddingLeft
                for (tab in row) {
                    val lp = tab.layoutParams as MarginLayoutParams
                    val childLeft = left + lp.leftMargin
                    // Example: a 40px tab in a 60px row starts 10px below the row top.
                    val childTop = top + (rowHeight - outerHeight(tab)) / 2 + lp.topMargin
                    tab.layout(childLeft, childTop, childLeft + tab.measuredWidth, childTop + tab.measuredHeight)
                    // Tabs advance by their width with margins plus horizontalPace, matching the
                    // widths used when the rows were measured.
                    left += outerWidth(tab) + horizontalPace
                }
                top += rowHeight + verticalPace
            }
        }

        /**
         * The cast holds because checkLayoutParams admits only MarginLayoutParams.
         */
        private fun outerWidth(view: View): Int {
            val lp = view.layoutParams as MarginLayoutParams
            return view.measuredWidth + lp.leftMargin + lp.rightMargin
        }

        private fun outerHeight(view: View): Int {
            val lp = view.layoutParams as MarginLayoutParams
            return view.measuredHeight + lp.topMargin + lp.bottomMargin
        }

        /**
         * Tabs added without params, or with other params, end up with MarginLayoutParams, which
         * outerWidth and outerHeight cast to.
         */
        override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
            return MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
            return MarginLayoutParams(context, attrs)
        }

        override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
            // In the first branch p is smart-cast, so the MarginLayoutParams copy constructor
            // keeps the margins; the second branch copies only width and height.
            return if (p is MarginLayoutParams) MarginLayoutParams(p) else MarginLayoutParams(p)
        }

        /**
         * Rejecting other params makes addView convert them through generateLayoutParams.
         */
        override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
            return p is MarginLayoutParams
        }
    }

    companion object {
        private const val DEFAULT_PACE_DP = 8f
    }
}
