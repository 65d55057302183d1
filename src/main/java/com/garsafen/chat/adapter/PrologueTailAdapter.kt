/*
 * Shows prologue tail rows in two layouts. The item's own itemType picks the layout: 1 is a title
 * row showing the category, and 0 is a category row showing the name. The adapter starts with no
 * data.
 */
package com.garsafen.chat.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.PrologueBean

class PrologueTailAdapter :
    BaseMultiItemQuickAdapter<PrologueBean.InfoBean, BaseViewHolder>(null) {

    init {
        addItemType(ITEM_TYPE_TITLE_MORE, R.layout.item_prologue_tail_title_more)
        addItemType(ITEM_TYPE_CATEGORY, R.layout.item_prologue_tail_category)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Binds each item view once when the holder is built.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: PrologueBean.InfoBean) {
        when (holder.itemViewType) {
            ITEM_TYPE_TITLE_MORE -> {
                holder.setText(R.id.tv_name, item.category)
            }

            ITEM_TYPE_CATEGORY -> {
                holder.setText(R.id.tv_name, item.name)
            }

            else -> {}
        }

    }

    companion object {
        const val ITEM_TYPE_TITLE_MORE = 1
        const val ITEM_TYPE_CATEGORY = 0
    }
}
