/*
 * Fills the views common to both character lists from one CategoryInfoBean; the caller passes the
 * id of the status icon, which differs between the two layouts.
 */
package com.garsafen.chat.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryInfoBean

/**
 * What a row of the ranking list and of the search's hot list both show of a character: name,
 * prompt, use count, avatar, the members-only label and, in [statusId], whether it is on the
 * keyboard.
 */
internal fun BaseViewHolder.bindCharacterRow(context: Context, item: CategoryInfoBean, statusId: Int) {
    setText(R.id.tv_name, item.name)
    setText(R.id.tv_prompt, item.prompt)
    // This is the formatted count, for example 12345 uses show as "1.2w人使用".
    setText(R.id.tv_use_count, item.useCount())
    val avatar = getView<ImageView>(R.id.iv_avatar)
    // A null or blank URL clears the image, so a recycled row does not keep the previous
    // character's avatar.
    if (!item.avatar.isNullOrBlank()) {
        GlideUtils.loadImageView(context, item.avatar, avatar)
    } else {
        avatar.setImageDrawable(null)
    }
    // isVip 0 marks a members-only character; the label shows only to non-members.
    getView<View>(R.id.iv_vip_label).visibility =
        if (item.isVip == 0 && !GlobalConfig.isVip) View.VISIBLE else View.GONE
    // An isExist of 0 shows the "added" icon; any other value, including the default 1, shows the
    // "add" icon.
    setImageResource(
        statusId,
        if (item.isExist == 0) R.mipmap.icon_character_item_added else R.mipmap.icon_character_item_add
    )
}
