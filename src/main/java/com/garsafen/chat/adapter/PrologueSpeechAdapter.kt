/*
 * Shows each opening line as a text row with a copy button, and leaves the copying to the page.
 */
package com.garsafen.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R

/**
 * Rows of the opening-line list on the prologue detail page: the category greeting first, then
 * the generated lines. Each row shows its text and a copy button; taps on the button reach the
 * page through the child click listener.
 */
class PrologueSpeechAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_prologue_speech) {

    init {
        // Taps on the copy icon are sent to the child click listener, which gets the row's
        // position in order to find its text.
        addChildClickViewIds(R.id.iv_copy)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // Only the text is bound; the copy icon is the same on every row.
        holder.setText(R.id.tv_content, item)
    }
}
