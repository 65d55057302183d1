/*
 * Lays out a real RecyclerView with a three-column GridLayoutManager and
 * FlexibleGridSpacingDecoration, then reads the top inset the decoration gave each item.
 */
package com.garsafen.chat.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlexibleGridSpacingDecorationTest {

    @Test
    fun aPlainGridGivesOnlyItsLowerRowsAGapAbove() {
        val context = RuntimeEnvironment.getApplication()
        val grid = RecyclerView(context)
        val layout = GridLayoutManager(context, 3)
        grid.layoutManager = layout
        grid.addItemDecoration(FlexibleGridSpacingDecoration(3, 30, 20, false))
        grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 6
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Exact 900 by 900 measuring and layout attach all six 100-pixel items in two rows of
        // three. Then findViewByPosition finds each one and its insets are computed.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 900, 900)

        // Positions 0 to 2 form the first row and get no top gap; positions 3 to 5 get 10 from
        // these arguments.
        assertEquals(listOf(0, 0, 0, 10, 10, 10), (0 until 6).map { layout.getTopDecorationHeight(layout.findViewByPosition(it)!!) })
    }
}
