/*
 * Binds VIP options for a keyboard purchase list. vipPriceExchangeType, read from the global
 * config at construction, chooses the display. One display shows the price with a small currency
 * sign and the daily cost below it. The other shows the daily cost with its amount enlarged and
 * the price below it. The span text sizes are converted from dp to pixels once in init and reused
 * on every bind.
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.floatDecimalTwo
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.garsafen.chat.R
import com.garsafen.chat.bean.SubscribeVipOptionBean
import com.garsafen.chat.databinding.ItemSubscribeKeyboardBuyOptionBinding

class SubscribeVipOptionKeyboardAdapter(list: MutableList<SubscribeVipOptionBean>) :
    BaseQuickAdapter<SubscribeVipOptionBean, BaseViewHolder>(
        R.layout.item_subscribe_keyboard_buy_option,
        list) {
    val vipPriceExchangeType: Int
    /**
     * These are pixel sizes for AbsoluteSizeSpan, which takes pixels; init overwrites both initial
     * values with 16dp and 32dp converted.
     */
    var priceTextSize: Int = 0
    var dailyCostTextSize: Int = 2
    init {
        vipPriceExchangeType = GlobalConfig.getConfigBean()?.vipPriceExchangeType ?: 0
        priceTextSize = 16.dp2px()
        dailyCostTextSize = 32.dp2px()
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    @SuppressLint("DefaultLocale", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SubscribeVipOptionBean) {
        val binding = DataBindingUtil.bind<ItemSubscribeKeyboardBuyOptionBinding>(holder.itemView)
        binding?.run {
            setBean(item)
            // Reset to 32sp on every bind, so a recycled view never keeps the 16sp set by the
            // other branch.
            tvPrice.textSize = 32f
            if (vipPriceExchangeType == 0) {
                val string = SpannableString("￥${floatDecimalTwo(item.price)}")
                // Only the leading currency sign is set to priceTextSize; the number keeps the
                // view's 32sp.
                string.setSpan(AbsoluteSizeSpan((priceTextSize)),
                    0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvPrice.text = string
                tvDailyCost.text = item.dailyCost ?: ""
            } else {
                val dailyCost = item.dailyCost ?: ""
                // Text without a slash is shown whole at 16sp with no span.
                if (dailyCost.contains("/")) {
                    try {
                        tvPrice.textSize = 16f
                        val string = SpannableString(dailyCost)
                        // The string here contains "/", so it is never empty and first() cannot
                        // throw.
                        val start = if (string.first() != '￥') 0 else 1
                        // Within this branch the text always has "/", so end is the slash index.
                        // For "￥0.33/天", start is 1 and end is 5, enlarging "0.33".
                        val end = if (string.contains("/")) string.indexOf("/") else 0
                        // The amount uses dailyCostTextSize, while the rest of the text stays at
                        // the 16sp set above.
                        string.setSpan(AbsoluteSizeSpan((dailyCostTextSize)),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tvPrice.text = string
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    tvPrice.textSize = 16f
                    tvPrice.text = dailyCost
                }
                // In this mode the price moves to the second view, with a currency sign prefix.
                tvDailyCost.text = "￥${floatDecimalTwo(item.price)}"
            }
        }
    }
}
