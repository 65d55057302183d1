/*
 * Shows one row per kaomoji pack, with the cover loaded from the app's assets and the add button's
 * text and colors switched by isAdded. The adapter is created without data, so the screen supplies
 * the list later and refreshes a row after its pack has been added.
 */
package com.garsafen.chat.adapter

import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.EmoticonBean

/**
 * One row per kaomoji pack: cover, name, the first kaomoji as a sample, and the add button
 * (child click on R.id.tv_add), which reads "已添加" once the pack is in my packs.
 */
class EmoticonCoverAdapter : BaseQuickAdapter<EmoticonBean, BaseViewHolder>(R.layout.item_emoticon_cover) {

    init {
        // Taps on the add button go to the child click listener; a tap elsewhere on the row is an
        // item click.
        addChildClickViewIds(R.id.tv_add)
    }

    /**
     * Glide loads the cover asynchronously into the view.
     */
    override fun convert(holder: BaseViewHolder, item: EmoticonBean) {
        // fileName is relative to the assets root, for example "emoticon/<name>.webp".
        Glide.with(context).load(Uri.parse("file:///android_asset/" + item.fileName))
            .into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_content, item.content)
        val add = holder.getView<TextView>(R.id.tv_add)
        // Each branch sets the text, the text color and the background together, so a recycled row
        // never mixes the added style with the not-added style.
        if (item.isAdded) {
            add.text = "已添加"
            add.setTextColor(Color.parseColor("#FF999999"))
            add.setBackgroundColor(Color.parseColor("#FFDCDCDC"))
        } else {
            add.text = "添加"
            add.setTextColor(Color.BLACK)
            add.setBackgroundColor(Color.parseColor("#FF00CACB"))
        }
    }
}
