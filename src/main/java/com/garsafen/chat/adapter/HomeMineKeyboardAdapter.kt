/*
 * Fills a keyboard list row with its name and optional emoji icon, reading views from the holder
 * without data binding. Visibility is set on every bind because rows are recycled.
 */
package com.garsafen.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.KeyboardInfoBean

class HomeMineKeyboardAdapter : BaseQuickAdapter<KeyboardInfoBean, BaseViewHolder>(R.layout.item_home_mine_keyboard) {

    override fun convert(holder: BaseViewHolder, item: KeyboardInfoBean) {
        // Both ids must exist in item_home_mine_keyboard, as getView throws when a view is not
        // found.
        val ivEmoji = holder.getView<ImageView>(R.id.iv_emoji)
        val tvName = holder.getView<TextView>(R.id.tv_personal_setting)
        tvName.text = item.name
        val emoji = item.emoji
        // An empty emoji hides the icon, so a recycled row keeps no previous icon.
        if (!emoji.isNullOrEmpty()) {
            ivEmoji.visibility = View.VISIBLE
            GlideUtils.loadImageView(
                context,
                emoji,
                ivEmoji
            )
        } else {
            ivEmoji.visibility = View.GONE
        }
    }
}
