/*
 * Renders a guided try-out conversation as a multi-type chat list. Item types map to layouts in
 * init, and several types share the left-message layout. Each holder gets a data binding when it
 * is created, and convert later fetches that binding by type and fills it, so the bind step must
 * come first or convert skips the row. Widths come from the screen width minus fixed dp margins.
 * The tv_go_wx type has no branch in convert and only has its child click registered.
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.getAppName
import com.ixrivio.base.utils.getScreenWidth
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.garsafen.chat.R
import com.garsafen.chat.bean.QuesExampleBean
import com.garsafen.chat.databinding.ItemTryOutLeftMessageBinding
import com.garsafen.chat.databinding.ItemTryOutRightMessageBinding
import com.garsafen.chat.extend.copyContentToClipBoard

class GuideTryOutAdapter : BaseMultiItemQuickAdapter<QuesExampleBean, BaseViewHolder>(null) {

    /**
     * Gap above each inflated tip bubble in a LEFT_MORE_MESSAGE row.
     */
    private val tipTopMargin = dp2px(4)
    /**
     * Horizontal room kept out of the right-hand bubble's text width.
     */
    private val reservedWidth = dp2px(24 + 24)
    private val totalHorizontalMargin = dp2px(16) * 2

    init {
        addItemType(QuesExampleBean.LEFT_ONE_MESSAGE, R.layout.item_try_out_left_message)
        addItemType(QuesExampleBean.LEFT_MORE_MESSAGE, R.layout.item_try_out_left_message)
        addItemType(QuesExampleBean.RIGHT_ONE_MESSAGE, R.layout.item_try_out_right_message)
        addItemType(QuesExampleBean.OPEN_WX_TRY, R.layout.item_try_out_wx)
        // Clicks on tv_go_wx go to the adapter's child-click listener, not the item click
        // listener.
        addChildClickViewIds(R.id.tv_go_wx)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaches a binding once per holder so convert can read it back with
        // DataBindingUtil.getBinding.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: QuesExampleBean) {
        // Only RIGHT_ONE_MESSAGE uses this; on a 360dp-wide screen it is 360 - 32 - 48 - 8 =
        // 272dp, in px.
        val maxTextWidth = getScreenWidth() - totalHorizontalMargin - reservedWidth - dp2px(8)
        when (item.itemType) {
            QuesExampleBean.LEFT_ONE_MESSAGE -> {
                // On a 360dp screen the row becomes 360 - 32 = 328dp wide.
                val itemWidth = getScreenWidth() - totalHorizontalMargin
                holder.itemView.layoutParams.width = itemWidth
                DataBindingUtil.getBinding<ItemTryOutLeftMessageBinding>(holder.itemView)?.apply {
                    // The greeting shows only on the first row; visibility is set both ways
                    // because holders are recycled.
                    tvTitle.visibility = if (holder.layoutPosition == 0) View.VISIBLE else View.GONE
                    tvTitle.text = "Hi～欢迎使用${getAppName()}~"
                    // A null title falls back to the default prompt.
                    tvMessagePrompt.text = item.title ?: "点击任意一个话术去粘贴，选择回复方式去试"
                }
            }
            QuesExampleBean.LEFT_MORE_MESSAGE -> {
                DataBindingUtil.getBinding<ItemTryOutLeftMessageBinding>(holder.itemView)?.apply {

                    // A recycled holder still holds the tip views of its previous item; without
                    // this they would pile up.
                    llTips.removeAllViews()
                    tvTitle.visibility = if (holder.layoutPosition == 0) View.VISIBLE else View.GONE
                    ivAiAvatar.visibility = if (holder.layoutPosition == 0) View.VISIBLE else View.GONE

                    tvTitle.text = "Hi～欢迎使用${getAppName()}~"
                    tvMessagePrompt.text = item.title

                    // Null tips add nothing, and blank tips are skipped.
                    item.tips?.forEach { tip ->
                        if (tip.isNotBlank()) {
                            val tipView = LayoutInflater.from(context)
                                .inflate(R.layout.item_try_out_message_copy, null)
                            val frameContainer = tipView.findViewById<RelativeLayout>(R.id.ll_container)!!
                            val tvMessage = tipView.findViewById<TextView>(R.id.tv_message)!!
                            val ivCopy = tipView.findViewById<ImageView>(R.id.iv_copy)!!
                            tvMessage.text = tip
                            // Each listener captures its own tip, so the icon copies only that
                            // bubble's text.
                            ivCopy.setOnClickListener { context.copyContentToClipBoard(tip, true) }
                            llTips.addView(tipView)
                            // The cast requires that ll_container's parent in this layout is a
                            // LinearLayout, or it throws ClassCastException.
                            val layoutParams = frameContainer.layoutParams as LinearLayout.LayoutParams
                            layoutParams.topMargin = tipTopMargin
                            frameContainer.layoutParams = layoutParams
                        }
                    }
                }
            }
            QuesExampleBean.RIGHT_ONE_MESSAGE -> {
                val bindingMessage = DataBindingUtil.getBinding<ItemTryOutRightMessageBinding>(holder.itemView)
                if (bindingMessage != null) {
                    // The avatar follows GlobalConfig.isMale(), so it is not taken from the item.
                    bindingMessage.ivUserAvatar.setImageResource(
                        if (GlobalConfig.isMale()) R.mipmap.icon_experience_male else R.mipmap.icon_experience_female
                    )
                    // Caps the bubble so long text wraps rather than reaching the screen edge.
                    bindingMessage.tvUserMessage.setMaxWidth(maxTextWidth)
                    bindingMessage.tvUserMessage.text = item.title
                }
            }
        }
    }
}
