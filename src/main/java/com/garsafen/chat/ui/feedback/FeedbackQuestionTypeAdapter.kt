/*
 * Binds each feedback category tab into one row of the question-type list, showing its category
 * name and colouring it by isSelected; the adapter keeps no selection state of its own, so callers
 * must set isSelected on the items and trigger a rebind to move the highlight.
 */
package com.garsafen.chat.ui.feedback

import android.graphics.Color
import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.databinding.AdapterFeecbackQuestionTypeBinding

class FeedbackQuestionTypeAdapter(data: MutableList<FeedbackConfigBean.FeedbackCategoryTabBean>) :
    BaseQuickAdapter<FeedbackConfigBean.FeedbackCategoryTabBean, BaseViewHolder>(
        R.layout.adapter_feecback_question_type,
        data
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FeedbackConfigBean.FeedbackCategoryTabBean) {
        val binding = DataBindingUtil.bind<AdapterFeecbackQuestionTypeBinding>(holder.itemView)
        binding?.apply {
            tvQuestionType.text = item.category
            // Both branches set both colours because a recycled row would otherwise keep the
            // colours of whichever item it showed before.
            if (item.isSelected) {
                tvQuestionType.setTextColor(Color.WHITE)
                tvQuestionType.setBackgroundColor(Color.BLACK)
            } else {
                tvQuestionType.setTextColor(Color.BLACK)
                tvQuestionType.setBackgroundColor(Color.WHITE)
            }
            executePendingBindings()
        }
    }
}
