/*
 * Shows each kaomoji of a pack as the text of its own cell.
 */
package com.garsafen.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.EmoticonBean

/**
 * The kaomoji of one pack, one cell each.
 */
class EmoticonSingleAdapter : BaseQuickAdapter<EmoticonBean, BaseViewHolder>(R.layout.item_emoticon_single) {

    override fun convert(holder: BaseViewHolder, item: EmoticonBean) {
        holder.setText(R.id.tv_content, item.content)
    }
}
