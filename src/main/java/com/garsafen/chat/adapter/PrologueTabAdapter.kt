/*
 * Shows prologue category tabs, where each CategoryBean's isSelected flag decides its background
 * and text color. notifyItemChange marks exactly one index as selected and then redraws every tab.
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.view.rounded.RoundedRelativeLayout
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryBean

class PrologueTabAdapter : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.tab_custom_keyboard_prologue) {
    private val selectedTextColor = Color.parseColor("#FF333333")
    private val normalTextColor = Color.parseColor("#FF666666")

    /**
     * Each position is its own view type, so a holder is reused only for the same tab.
     */
    override fun getItemViewType(position: Int): Int = position

    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemChange(clickPosition: Int) {
        if (data.isEmpty()) {
            return
        }
        // Only the clicked index becomes selected and all others are cleared. An index outside the
        // list leaves no tab selected.
        data.forEachIndexed { position, categoryBean ->
            categoryBean.isSelected = position == clickPosition
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        val container = holder.getView<RoundedRelativeLayout>(R.id.rl_container)
        holder.setText(R.id.tv_name, item.category)
        if (item.isSelected) {
            container.setBackgroundResource(R.drawable.shape_keyboatd_prologue_tab_selected)
            holder.setTextColor(R.id.tv_name, selectedTextColor)
        } else {
            container.setBackgroundResource(R.drawable.shape_keyboatd_prologue_tab_normal)
            holder.setTextColor(R.id.tv_name, normalTextColor)
        }
    }

}
