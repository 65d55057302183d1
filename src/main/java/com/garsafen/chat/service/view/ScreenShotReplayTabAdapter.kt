/*
 * Binds screenshot-reply category tabs, styling each name by state: the add-type tab is bold 18sp
 * dark, the selected tab is bold 14sp dark, and the others are regular 13sp grey.
 */
package com.garsafen.chat.service.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.ScreenShotCategoryBean

class ScreenShotReplayTabAdapter :
    BaseQuickAdapter<ScreenShotCategoryBean, BaseViewHolder>(R.layout.tab_custom_kb_screen_shot) {

    /**
     * Colors are parsed once per adapter, not on every bind.
     */
    private val primaryTextColor = Color.parseColor("#FF333333")
    private val secondaryTextColor = Color.parseColor("#FF666666")

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ScreenShotCategoryBean) {
        val textView = holder.getView<TextView>(R.id.tv_name)
        // The branch order sets priority: an item that is both add-type and selected gets the 18sp
        // add style.
        when {
            item.isAddType -> {
                textView.text = item.name
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.textSize = 18F
                textView.setTextColor(primaryTextColor)
            }

            item.isSelected -> {
                textView.text = item.name
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.textSize = 14F
                textView.setTextColor(primaryTextColor)
            }

            else -> {
                textView.text = "${item.name}"
                textView.typeface = Typeface.DEFAULT
                textView.textSize = 13F
                textView.setTextColor(secondaryTextColor)
            }
        }

    }
}
