/*
 * Binds the ranking rows after the podium, numbering each row from its data position and sharing
 * the row layout logic with the search hot list.
 */
package com.garsafen.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryInfoBean

/**
 * The ranking list below the podium: the first row is rank 4, since the top three are shown
 * apart. The add icon (iv_add_status) is a child click.
 */
class CharacterRankAdapter(data: MutableList<CategoryInfoBean>) :
    BaseQuickAdapter<CategoryInfoBean, BaseViewHolder>(R.layout.item_character_rank, data) {

    init {
        // Registering the id makes the base adapter send taps on the icon to the child click
        // listener instead of the item click listener.
        addChildClickViewIds(R.id.iv_add_status)
    }

    override fun convert(holder: BaseViewHolder, item: CategoryInfoBean) {
        // With one header row, the first data row has layoutPosition 1, so 1 - 1 + 4 shows "4";
        // without a header it would still start at 4.
        holder.setText(R.id.tv_num, (holder.layoutPosition - headerLayoutCount + RANK_OFFSET).toString())
        holder.bindCharacterRow(context, item, R.id.iv_add_status)
    }

    private companion object {
        /** Rank of the first row: the podium holds ranks 1 to 3. */
        const val RANK_OFFSET = 4
    }
}
