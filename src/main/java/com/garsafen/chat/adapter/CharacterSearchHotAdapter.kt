package com.garsafen.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryInfoBean

/**
 * The hot list of the search page. The first three rows get a medal and their own background,
 * the others their rank number. A tap on a row (item click) opens the add dialog; the icon on the
 * right only shows whether the character is on the keyboard.
 */
class CharacterSearchHotAdapter(data: MutableList<CategoryInfoBean>) :
    BaseQuickAdapter<CategoryInfoBean, BaseViewHolder>(R.layout.item_character_search_hot, data) {

    override fun convert(holder: BaseViewHolder, item: CategoryInfoBean) {
        val position = holder.layoutPosition - headerLayoutCount
        val medal = holder.getView<ImageView>(R.id.iv_num)
        val number = holder.getView<TextView>(R.id.tv_num)
        if (position in MEDALS.indices) {
            medal.visibility = View.VISIBLE
            medal.setImageResource(MEDALS[position])
            number.visibility = View.GONE
            holder.itemView.setBackgroundResource(BACKGROUNDS[position])
        } else {
            medal.visibility = View.GONE
            number.visibility = View.VISIBLE
            number.text = (position + 1).toString()
            holder.itemView.setBackgroundResource(R.drawable.shape_character_search_hot_item_normal)
        }
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_prompt, item.prompt)
        holder.setText(R.id.tv_use_count, item.useCount())
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        if (!item.avatar.isNullOrBlank()) {
            GlideUtils.loadImageView(context, item.avatar, avatar)
        } else {
            avatar.setImageDrawable(null)
        }
        holder.getView<View>(R.id.iv_vip_label).visibility =
            if (item.isVip == 0 && !GlobalConfig.isVip) View.VISIBLE else View.GONE
        holder.setImageResource(
            R.id.iv_status,
            if (item.isExist == 0) R.mipmap.icon_character_item_added else R.mipmap.icon_character_item_add
        )
    }

    private companion object {
        val MEDALS = intArrayOf(
            R.mipmap.icon_character_search_hot_num1,
            R.mipmap.icon_character_search_hot_num2,
            R.mipmap.icon_character_search_hot_num3
        )
        val BACKGROUNDS = intArrayOf(
            R.drawable.shape_character_search_hot_item1,
            R.drawable.shape_character_search_hot_item2,
            R.drawable.shape_character_search_hot_item3
        )
    }
}
