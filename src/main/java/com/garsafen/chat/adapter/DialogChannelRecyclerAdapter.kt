/*
 * Binds the selected channels of the channel dialog through data binding. The binding is created
 * once for each holder in onItemViewHolderCreated and looked up again in convert. Every row gets
 * the same delete icon, grey text and rounded light background.
 */
package com.garsafen.chat.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.dp2px
import com.garsafen.chat.R
import com.garsafen.chat.bean.TutorialsCategoryBean.TutorialChannelBean
import com.garsafen.chat.databinding.ItemDialogChannelRecyclerBinding

/**
 * The chosen channels in the channel dialog, each with a delete mark. It shows [data] itself (the
 * same list instance), so the dialog changes the list and then notifies.
 */
class DialogChannelRecyclerAdapter(data: MutableList<TutorialChannelBean>) :
    BaseQuickAdapter<TutorialChannelBean, BaseViewHolder>(R.layout.item_dialog_channel_recycler, data) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // This attaches the binding to the item view, which lets convert find it later with
        // getBinding instead of binding again on every call.
        DataBindingUtil.bind<ItemDialogChannelRecyclerBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: TutorialChannelBean) {
        // If no binding is attached to the view, the row is left as it is rather than failing.
        val binding = DataBindingUtil.getBinding<ItemDialogChannelRecyclerBinding>(holder.itemView) ?: return
        binding.name = item.name
        binding.ivDeleteAdd.setImageResource(R.mipmap.icon_course_channel_dialog_item_del)
        binding.tvName.setTextColor(Color.parseColor("#FF333333"))
        // A new rounded drawable is made on every bind; the 6dp radius is converted to pixels for
        // the current screen density.
        binding.tvName.background = GradientDrawable().apply {
            cornerRadius = dp2px(6f)
            setColor(Color.parseColor("#FFF5F5F5"))
        }
        // This applies the name at once rather than at the next frame, so a recycled row does not
        // briefly show the previous channel's name.
        binding.executePendingBindings()
    }
}
