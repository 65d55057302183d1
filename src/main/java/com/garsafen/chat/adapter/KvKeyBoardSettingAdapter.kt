/*
 * Binds the entries of the keyboard's settings panel, and hides the description line when the
 * entry has none.
 */
package com.garsafen.chat.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.KVSettingBean

/**
 * The entries of the keyboard's "more" panel: icon, name, and the description when there is one
 * (the current key layout on the input-method entry).
 */
class KvKeyBoardSettingAdapter(data: MutableList<KVSettingBean>) :
    BaseQuickAdapter<KVSettingBean, BaseViewHolder>(R.layout.item_keyboard_setting, data) {

    override fun convert(holder: BaseViewHolder, item: KVSettingBean) {
        // The icon is a drawable resource id taken from the bean and set directly, without
        // loading.
        holder.getView<ImageView>(R.id.iv_icon).setImageResource(item.icon)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_desc, item.desc)
        // Visibility is set on every bind, so a recycled row that had a description is hidden
        // again when the new entry has none.
        holder.getView<View>(R.id.tv_desc).visibility = if (item.desc.isEmpty()) View.GONE else View.VISIBLE
    }
}
