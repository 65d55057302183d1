/*
 * Lists the reply characters and marks one of them as selected by its id. setSelectedPosition
 * turns a tapped position into an id and redraws, and convert compares each item's id with it. The
 * "+" entry, with id -1, is styled on its own and can never be selected.
 */
package com.garsafen.chat.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.KeyboardInfoBean

/**
 * The characters of the reply helper, three to a row. The entry with id -1 is the "+" that opens
 * the market; the character last replied with is highlighted.
 */
class KvReplayAdapter(data: MutableList<KeyboardInfoBean>) :
    BaseQuickAdapter<KeyboardInfoBean, BaseViewHolder>(R.layout.item_keyboard_view, data) {

    /** Id of the character last tapped, or null. Kept by id, so it survives a reload of the list. */
    private var selectedId: Int? = null

    /** Highlights the character at [position] (no highlight for the "+" entry). */
    fun setSelectedPosition(position: Int) {
        // A position outside the list is ignored and the current highlight stays.
        val item = data.getOrNull(position) ?: return
        if (item.id == -1) return
        selectedId = item.id
        // Every row is redrawn, because the row that held the old highlight is known only by its
        // id, not by its position.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: KeyboardInfoBean) {
        val name = holder.getView<TextView>(R.id.tv_key_name)
        name.text = item.name
        // Example: with selectedId 7, an item with id 7 is drawn bold and purple; the "+" entry is
        // always bold, in the normal color, and at 20sp.
        val selected = item.id != -1 && item.id == selectedId
        name.typeface = if (selected || item.id == -1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        name.setTextColor(if (selected) SELECTED_COLOR else NORMAL_COLOR)
        name.textSize = if (item.id == -1) 20f else 14f
    }

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#FF9B5FFF")
        val NORMAL_COLOR = Color.parseColor("#FF020405")
    }
}
