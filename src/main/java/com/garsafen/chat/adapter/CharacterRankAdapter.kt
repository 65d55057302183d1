package com.garsafen.chat.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryInfoBean

/**
 * The ranking list below the podium: the first row is rank 4, since the top three are shown
 * apart. The add icon (iv_add_status) is a child click.
 */
class CharacterRankAdapter(data: MutableList<CategoryInfoBean>) :
    BaseQuickAdapter<CategoryInfoBean, BaseViewHolder>(R.layout.item_character_rank, data) {

    init {
        addChildClickViewIds(R.id.iv_add_status)
    }

    override fun convert(holder: BaseViewHolder, item: CategoryInfoBean) {
        holder.setText(R.id.tv_num, (holder.layoutPosition - headerLayoutCount + RANK_OFFSET).toString())
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_prompt, item.prompt)
        holder.setText(R.id.tv_use_count, item.useCount())
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        if (!item.avatar.isNullOrBlank()) {
            GlideUtils.loadImageView(context, item.avatar, avatar)
        } else {
            avatar.setImageDrawable(null)
        }
        // isVip 0 marks a members-only character; the label shows only to non-members.
        holder.getView<View>(R.id.iv_vip_label).visibility =
            if (item.isVip == 0 && !GlobalConfig.isVip) View.VISIBLE else View.GONE
        holder.setImageResource(
            R.id.iv_add_status,
            if (item.isExist == 0) R.mipmap.icon_character_item_added else R.mipmap.icon_character_item_add
        )
    }

    private companion object {
        /** Rank of the first row: the podium holds ranks 1 to 3. */
        const val RANK_OFFSET = 4
    }
}
