/*
 * Draws the emoticon tab strip with a single selected tab. notifyItemChange stores the selection
 * on the beans. A full refresh then makes convert restyle every tab from isSelected.
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.view.rounded.RoundedFrameLayout
import com.garsafen.chat.R
import com.garsafen.chat.bean.EmoticonBean

class KeyboardEmoticonTabAdapter : BaseQuickAdapter<EmoticonBean, BaseViewHolder>(R.layout.item_keyboard_emoticon_tab) {

    private var cornerRadius = dp2px(6f)
    private var endMargin = dp2px(15)

    /**
     * Marks only the given index as selected; an out-of-range position leaves every tab
     * unselected.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemChange(position: Int) {
        if (data.isEmpty()) {
            return
        }
        data.forEachIndexed { index, emoticonBean ->
            emoticonBean.isSelected = index == position
        }
        // Rebinds the whole list because both the old and the new selected tab change.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: EmoticonBean) {
        val frameLayout = holder.getView<RoundedFrameLayout>(R.id.fl_container)
        holder.setText(R.id.tv_content, item.name)
        // A selected tab is white with 6dp corners, and an unselected one has a tinted fill and
        // square corners.
        if (item.isSelected) {
            frameLayout.setBackgroundColor(Color.WHITE)
            frameLayout.setRoundedRadius(cornerRadius)
        } else {
            frameLayout.setBackgroundColor(Color.parseColor("#FFFECFF9"))
            frameLayout.setRoundedRadius(0f)
        }

        val layoutParams = frameLayout.layoutParams as RecyclerView.LayoutParams

        // Only the last tab gets the 15dp end margin; others reset to 0 so a recycled last-tab
        // holder loses it.
        if (holder.layoutPosition == data.size - 1) {
            layoutParams.rightMargin = endMargin
        } else {
            layoutParams.rightMargin = 0
        }
    }

}
