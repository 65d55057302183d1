/*
 * Styles each row of the search hot list by its data position: the top three get a medal and a
 * per-rank background, and the rest get a plain number and the normal background. The shared
 * character fields are then filled by bindCharacterRow.
 */
package com.garsafen.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryInfoBean

/**
 * The hot list of the search page. The first three rows get a medal and their own background,
 * the others their rank number. A tap on a row (item click) opens the add dialog; the icon on the
 * right only shows whether the character is on the keyboard.
 */
class CharacterSearchHotAdapter(data: MutableList<CategoryInfoBean>) :
    BaseQuickAdapter<CategoryInfoBean, BaseViewHolder>(R.layout.item_character_search_hot, data) {

    override fun convert(holder: BaseViewHolder, item: CategoryInfoBean) {
        // Header rows are excluded, so position is the index in the data list, starting at 0.
        val position = holder.layoutPosition - headerLayoutCount
        val medal = holder.getView<ImageView>(R.id.iv_num)
        val number = holder.getView<TextView>(R.id.tv_num)
        // Only positions 0 to 2 take this branch; BACKGROUNDS is indexed with the same position,
        // so it must have at least as many entries as MEDALS.
        if (position in MEDALS.indices) {
            medal.visibility = View.VISIBLE
            medal.setImageResource(MEDALS[position])
            number.visibility = View.GONE
            // Both branches set the background, so a recycled row never keeps a medal background
            // it no longer deserves.
            holder.itemView.setBackgroundResource(BACKGROUNDS[position])
        } else {
            medal.visibility = View.GONE
            number.visibility = View.VISIBLE
            // The rank number is 1-based: the fourth row, at position 3, shows "4".
            number.text = (position + 1).toString()
            holder.itemView.setBackgroundResource(R.drawable.shape_character_search_hot_item_normal)
        }
        holder.bindCharacterRow(context, item, R.id.iv_status)
    }

    private companion object {
        /**
         * Medal images for ranks 1 to 3; their order matches the position index.
         */
        val MEDALS = intArrayOf(
            R.mipmap.icon_character_search_hot_num1,
            R.mipmap.icon_character_search_hot_num2,
            R.mipmap.icon_character_search_hot_num3
        )
        val BACKGROUNDS = intArrayOf(
            R.drawable.shape_character_search_hot_item1,
            R.drawable.shape_character_search_hot_item2,
            R.drawable.shape_character_search_hot_item3
        )
    }
}
