/*
 * Shows each category as an avatar above its name in a list row. Each holder gets a data binding
 * when it is created. convert then reads that binding back, loads the avatar through GlideUtils,
 * forces a 53dp square frame and sets the name. If no binding is found, the row is left unfilled.
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryInfoBean
import com.garsafen.chat.databinding.ItemHomeHotCharacterBinding

class HomeHotCharacterAdapter : BaseQuickAdapter<CategoryInfoBean, BaseViewHolder>(R.layout.item_home_hot_character,null) {

    /**
     * Side of the square avatar frame, in px.
     */
    private val avatarSize = dp2px(53)

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CategoryInfoBean) {
        DataBindingUtil.getBinding<ItemHomeHotCharacterBinding>(holder.itemView)?.apply {
            val avatar = item.avatar
            // A null or blank avatar clears the recycled ImageView, so it keeps no other
            // category's image.
            if (!avatar.isNullOrBlank()) {
                GlideUtils.loadImageView(
                    context,
                    avatar,
                    ivAvatar
                )
            } else {
                GlideUtils.loadImageView(context, null, ivAvatar)
            }

            // The cast requires that flAvatar sits in a LinearLayout.
            val layoutParams = flAvatar.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = avatarSize
            layoutParams.height = avatarSize
            flAvatar.layoutParams = layoutParams

            tvCtName.text = item.name
            // Applies pending binding changes now instead of on the next frame, so the recycled
            // row is complete before it is measured.
            executePendingBindings()
        }
    }
}
