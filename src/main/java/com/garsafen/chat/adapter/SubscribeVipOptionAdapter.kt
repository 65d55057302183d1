/*
 * Shows VIP purchase options in two row layouts, chosen by each bean's item type: a price row and
 * a daily-cost row. Each holder gets a data binding at creation, and convert fetches it again
 * through DataBindingUtil.bind to fill the text views. The daily-cost row hands its daily text to
 * bindDailyCost, which enlarges the amount between the currency sign and the slash. On both rows
 * the hot-label background follows GlobalConfig.isMale().
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.floatDecimalTwo
import com.ixrivio.base.utils.sp2px
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.garsafen.chat.R
import com.garsafen.chat.bean.SubscribeVipOptionBean
import com.garsafen.chat.databinding.ItemSubscribeOptionDailyCostBinding
import com.garsafen.chat.databinding.ItemSubscribeOptionPriceBinding
import com.garsafen.chat.utils.CustomTypefaceSpan

class SubscribeVipOptionAdapter(list: MutableList<SubscribeVipOptionBean>) :
    BaseMultiItemQuickAdapter<SubscribeVipOptionBean, BaseViewHolder>(list) {
    /**
     * Read once from the global config at construction, and 0 when no config bean is available.
     */
    val vipPriceExchangeType: Int

    /**
     * Registers the two item types with their layouts; BaseMultiItemQuickAdapter inflates the
     * layout registered for each bean's item type.
     */
    init {
        addItemType(SubscribeVipOptionBean.ITEM_TYPE_PRICE, R.layout.item_subscribe_option_price)
        addItemType(SubscribeVipOptionBean.ITEM_TYPE_DAILY_COST, R.layout.item_subscribe_option_daily_cost)
        vipPriceExchangeType = GlobalConfig.getConfigBean()?.vipPriceExchangeType ?: 0
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Because the view is bound here, the DataBindingUtil.bind calls in convert return this
        // existing binding instead of creating a new one.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    @SuppressLint("DefaultLocale", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SubscribeVipOptionBean) {
        // holder.itemViewType is the type registered in init, so the branch taken always matches
        // the layout inflated for this holder.
        when (holder.itemViewType) {
            SubscribeVipOptionBean.ITEM_TYPE_PRICE -> {
                val binding = DataBindingUtil.bind<ItemSubscribeOptionPriceBinding>(holder.itemView)
                binding?.run {
                    setBean(item)
                    tvDailyCost.text = item.dailyCost
                    tvPrice.text = floatDecimalTwo(item.price)
                    // The original price is shown with a fixed text prefix and the currency sign,
                    // and is formatted by the same helper as the price.
                    tvDiscountPrice.text = "原价￥${floatDecimalTwo(item.originalPrice)}"
                    tvPrompt.setBackgroundResource(
                        if (GlobalConfig.isMale())
                            R.drawable.shape_subscribe_item_hot_label_male
                        else
                            R.drawable.shape_subscribe_item_hot_label_female
                    )
                }
            }
            SubscribeVipOptionBean.ITEM_TYPE_DAILY_COST -> {
                val binding = DataBindingUtil.bind<ItemSubscribeOptionDailyCostBinding>(holder.itemView)
                binding?.run {
                    setBean(item)
                    tvPrice.text = "￥${floatDecimalTwo(item.price)}"
                    tvPrice.typeface = Typeface.createFromAsset(context.assets, "fonts/D-DIN-PRO-700-Bold.otf")
                    // The second amount is couponVal added to price. For example, a price of 18.0
                    // and a couponVal of 12.0 give floatDecimalTwo(30.0).
                    tvDiscountPrice.text = "￥${floatDecimalTwo(item.couponVal.plus(item.price))}"
                    tvPrompt.setBackgroundResource(
                        if (GlobalConfig.isMale())
                            R.drawable.shape_subscribe_item_hot_label_male
                        else
                            R.drawable.shape_subscribe_item_hot_label_female
                    )
                    // Runs after the other fields are set, and owns the size, font and content of
                    // the daily-cost view.
                    bindDailyCost(item, tvDailyCost)
                }
            }
            else -> {}
        }
    }

    /**
     * Formats a daily-cost string on tvDailyPrice. Text with a slash gets its amount enlarged and
     * set in the bundled bold font. Text without a slash is shown whole at 16sp bold. Null or
     * blank text changes only the base size.
     */
    fun bindDailyCost(bean: SubscribeVipOptionBean, tvDailyPrice: TextView) {
        val dailyCost = bean.dailyCost
        // This 12sp base applies to every character outside the enlarged span.
        tvDailyPrice.textSize = 12f
        if (!dailyCost.isNullOrBlank()) {
            if (dailyCost.contains("/")) {
                val string = SpannableString(dailyCost)
                // The amount ends before "元/" when that pair is present, and otherwise before the
                // first slash. For "￥0.33元/天", amountEnd is 5.
                var amountEnd = dailyCost.indexOf("元/")
                if (amountEnd == -1) {
                    amountEnd = dailyCost.indexOf("/")
                }
                // The amount starts just after the currency sign, or at 0 when there is no sign.
                // For "￥0.33元/天", amountStart is 1, so the span covers characters 1 to 4, "0.33".
                var amountStart = dailyCost.indexOf("￥")
                if (amountStart == -1) {
                    amountStart = 0
                } else {
                    amountStart += 1
                }
                // Spans and text are applied only when the end lies after the start. For example,
                // a slash at index 0 with no currency sign gives 0 > 0, which is false.
                if (amountEnd > -1 && amountEnd > amountStart) {
                    // AbsoluteSizeSpan with an int size takes pixels, so the 32sp value is
                    // converted with sp2px first.
                    string.setSpan(
                        AbsoluteSizeSpan((32f.sp2px())),
                        amountStart, amountEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val typeface = Typeface.createFromAsset(context.assets, "fonts/D-DIN-PRO-700-Bold.otf")
                    // The asset font is applied only to the same amount range; the rest of the
                    // text keeps the view's typeface.
                    string.setSpan(
                        CustomTypefaceSpan(typeface),
                        amountStart, amountEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvDailyPrice.text = string
                }
            } else {
                tvDailyPrice.textSize = 16f
                tvDailyPrice.typeface = Typeface.DEFAULT_BOLD
                tvDailyPrice.text = dailyCost
            }
        }
    }
}
