/*
 * Shows the feedback attachment grid, where each FeedbackUploadBean is either an add placeholder
 * or a picked image, told apart by itemType and mapped to its own layout. Only image items get
 * content, with their path loaded through GlideUtils. Taps on the delete icon reach the base
 * adapter's child click listener, and a partial update that carries a bean as payload reloads just
 * the picture without a full bind.
 */
package com.garsafen.chat.ui.feedback

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.databinding.AdapterFeecbackImageBinding

class FeedbackUploadAdapter(data: MutableList<FeedbackUploadBean>) :
    BaseMultiItemQuickAdapter<FeedbackUploadBean, BaseViewHolder>(data), LoadMoreModule {

    init {
        addItemType(FeedbackUploadBean.TYPE_ADD, R.layout.adapter_feecback_holder)
        addItemType(FeedbackUploadBean.TYPE_IMAGE, R.layout.adapter_feecback_image)
        addChildClickViewIds(R.id.iv_del)
    }

    override fun convert(holder: BaseViewHolder, item: FeedbackUploadBean) {
        // Placeholder items fall through to the empty branch and show their layout as inflated.
        when (item.itemType) {
            FeedbackUploadBean.TYPE_IMAGE -> {
                val binding = DataBindingUtil.bind<AdapterFeecbackImageBinding>(holder.itemView)
                binding?.apply {
                    if (!item.imagePath.isNullOrEmpty()) {
                        GlideUtils.loadImageView(context, item.imagePath!!, ivImg)
                    }
                    executePendingBindings()
                }
            }

            else -> {

            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a plain notify, so the full bind runs and ends in convert.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            try {
                val binding =
                    DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as AdapterFeecbackImageBinding?
                binding?.apply {
                    // A payload that is not a FeedbackUploadBean falls back to a full rebind
                    val uploadBean = payloads[0] as FeedbackUploadBean
                    // Only the first payload is read; any later ones in the same batch are
                    // ignored.
                    if (!uploadBean.imagePath.isNullOrEmpty()) {
                        GlideUtils.loadImageView(context, uploadBean.imagePath!!, ivImg)
                    }
                    executePendingBindings()
                }
            } catch (e: Exception) {
                // Any failure, including a cast error when the row's binding is not an image
                // binding, falls back to the full bind.
                onBindViewHolder(holder, position)
            }
        }
    }
}
