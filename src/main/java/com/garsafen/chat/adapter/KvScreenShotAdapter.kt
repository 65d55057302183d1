/*
 * Shows the screenshot replies as bubbles and highlights the one at selectedPosition, which is an
 * index into the data list, not a layout position. One setter only stores the index, and the other
 * also redraws the old and the new row.
 */
package com.garsafen.chat.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R

/**
 * The replies of the screenshot reply, one bubble each; the reply put into the editor is
 * highlighted.
 */
class KvScreenShotAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.keyboard_screen_shot_bubble, data) {

    /**
     * -1 means no reply is highlighted.
     */
    private var selectedPosition = -1

    /** Sets the highlighted reply without redrawing (the caller sets new data next). */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    /** Moves the highlight to [position] and redraws the two rows concerned. */
    fun notifySelectedPositionChanged(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // Example: with one header, an old index of 2 redraws adapter position 3; an old value of
        // -1 or an index that is out of range is skipped.
        if (old in data.indices) notifyItemChanged(old + headerLayoutCount)
        if (position in data.indices) notifyItemChanged(position + headerLayoutCount)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val content = holder.getView<TextView>(R.id.tv_content)
        content.text = item
        // Header rows are subtracted, so the comparison is made against the data index.
        val selected = holder.layoutPosition - headerLayoutCount == selectedPosition
        content.setTextColor(if (selected) SELECTED_COLOR else NORMAL_COLOR)
        // The selected state is set together with the color, so the view's state and the color
        // always match.
        content.isSelected = selected
    }

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#FF9B5FFF")
        val NORMAL_COLOR = Color.parseColor("#FF020405")
    }
}
