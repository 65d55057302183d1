/*
 * Binds the user's own packs on the manage screen, with the cover read from the app's assets the
 * same way as in the cover list. The adapter is created empty, and the screen fills it and handles
 * removal.
 */
package com.garsafen.chat.adapter

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.EmoticonBean

/**
 * My packs on the manage screen: cover, name, a sample kaomoji and a delete mark. The screen
 * removes a pack on an item click.
 */
class EmoticonCoverDelAdapter : BaseQuickAdapter<EmoticonBean, BaseViewHolder>(R.layout.item_emoticon_cover_del) {

    override fun convert(holder: BaseViewHolder, item: EmoticonBean) {
        // Uses the same asset path scheme as the add list, so fileName is relative to the assets
        // root here too.
        Glide.with(context).load(Uri.parse("file:///android_asset/" + item.fileName))
            .into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_content, item.content)
    }
}
