/*
 * Binds the characters of "my keyboard", supports reordering by drag, and gives a one-time hook to
 * the first row's view for the newbie guide. setNewInstance is overridden so that refilling the
 * same list still redraws the rows. The guide listener has to be set before the first row is
 * bound, because it fires from convert and is cleared there.
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.KeyboardInfoBean

/**
 * The characters of "my keyboard" in the manage dialog. Items are dragged by a long press (the
 * drag module moves them within the given list, which the adapter keeps as its data); the delete
 * icon (iv_del) is a child click.
 */
class MyKeyboardAdapter(data: MutableList<KeyboardInfoBean>) :
    BaseQuickAdapter<KeyboardInfoBean, BaseViewHolder>(R.layout.item_my_keyboard, data), DraggableModule {

    /**
     * This is single-use: convert clears it before calling it.
     */
    private var newbieGuideViewListener: ((View) -> Unit)? = null

    init {
        // Taps on the delete icon go to the child click listener; long presses are left to the
        // drag module.
        addChildClickViewIds(R.id.iv_del)
    }

    /**
     * [listener] gets, once, the content view of the first item when that item is bound. The
     * view's parent is the item root, whose parent is the RecyclerView; it is not laid out yet.
     */
    fun setNewbieGuideViewListener(listener: (View) -> Unit) {
        newbieGuideViewListener = listener
    }

    /**
     * Passing the list the adapter already shows (refilled in place) redraws it: the base class
     * would return without telling the RecyclerView.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun setNewInstance(list: MutableList<KeyboardInfoBean>?) {
        // The lists are compared by identity, so only the exact list instance already shown takes
        // this path; an equal copy or null goes to the base class.
        if (list != null && list === data) {
            notifyDataSetChanged()
            return
        }
        super.setNewInstance(list)
    }

    override fun convert(holder: BaseViewHolder, item: KeyboardInfoBean) {
        holder.setText(R.id.tv_name, item.name)
        val emoji = holder.getView<ImageView>(R.id.iv_emoji)
        // Visibility is set in both branches, so a recycled row does not keep the previous
        // character's icon when this one has none.
        if (!item.emoji.isNullOrEmpty()) {
            emoji.visibility = View.VISIBLE
            GlideUtils.loadImageView(context, item.emoji, emoji)
        } else {
            emoji.visibility = View.GONE
        }
        // Only the first data row, with headers excluded, can trigger the guide listener.
        if (holder.layoutPosition - headerLayoutCount == 0) {
            // The field is cleared before the call, so a rebind of row 0, even one caused by the
            // listener, does not fire it a second time.
            newbieGuideViewListener?.let { listener ->
                newbieGuideViewListener = null
                listener(holder.getView(R.id.ll_content))
            }
        }
    }
}
