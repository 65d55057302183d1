/*
 * Binds each SubscribeFeatureBean to a tab row that holds a title and an optional remote icon, and
 * styles the row by the bean's isSelected flag. A data binding is attached once when the holder is
 * created. convert later looks it up with getBinding, so that attach step must run first or
 * convert does nothing.
 */
package com.garsafen.chat.adapter

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.SubscribeFeatureBean
import com.garsafen.chat.databinding.ItemSubscribeFeatureTabBinding

class SubscribeFeatureTabAdapter :
    BaseQuickAdapter<SubscribeFeatureBean, BaseViewHolder>(R.layout.item_subscribe_feature_tab) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Without this attach, getBinding in convert returns null and the whole styling block is
        // skipped.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: SubscribeFeatureBean) {
        val binding = DataBindingUtil.getBinding<ItemSubscribeFeatureTabBinding>(holder.itemView)
        binding?.run {
            tvTitle.text = item.title
            val iconUrl = item.iconUrl
            // A null or blank URL skips the image load entirely.
            if (!iconUrl.isNullOrBlank()) {
                GlideUtils.loadImageView(context, iconUrl, binding.ivIcon)
            }
            // Both branches set the background and the title color, so a recycled row never keeps
            // the other state's styling.
            if (item.isSelected) {
                val iconColor = item.iconColor
                // An unparsable iconColor makes Color.parseColor throw. The error is caught and
                // logged, the background keeps its previous value, and the title color below is
                // still set.
                try {
                    if (iconColor.isNullOrBlank()) {
                        llContainer.setBackgroundColor(Color.parseColor("#FFF0FFFB"))
                    } else {
                        llContainer.setBackgroundColor(Color.parseColor(iconColor))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                tvTitle.setTextColor(Color.parseColor("#FF111111"))
            } else {
                llContainer.setBackgroundColor(Color.TRANSPARENT)
                tvTitle.setTextColor(Color.parseColor("#FF787878"))
            }
            // Forces pending binding expressions to apply now rather than on the next frame, so
            // the row is complete when it is drawn.
            binding.executePendingBindings()
        }
    }
}
