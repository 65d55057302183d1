/*
 * Binds VIP options for a cold-boot purchase screen. Each row shows a price pair and, when the
 * global config carries an activities bean, colors and a gradient tag taken from that bean. Config
 * values are copied into the adapter at construction. convert calls bindPriceRow, which uses
 * vipPriceExchangeType to choose between a price-versus-original-price layout and a
 * daily-cost-versus-price layout, and hands the daily-cost text to setLeftPriceText. All of
 * convert's work runs inside one try block, so a bad color string stops the rest of that row's
 * styling.
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.floatDecimalTwo
import com.ixrivio.base.utils.sp2px
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.garsafen.chat.R
import com.garsafen.chat.bean.SubscribeActivitiesBean
import com.garsafen.chat.bean.SubscribeVipOptionBean
import com.garsafen.chat.databinding.ItemSubscribeOptionColdBootBinding
import com.garsafen.chat.extend.createGradientShape
import com.garsafen.chat.utils.CustomTypefaceSpan

class SubscribeVipOptionColdBootAdapter(list: MutableList<SubscribeVipOptionBean>) :
    BaseQuickAdapter<SubscribeVipOptionBean, BaseViewHolder>(
        R.layout.item_subscribe_option_cold_boot, list) {
    /**
     * Both public vars are filled from the global config in init; a value assigned later takes
     * effect on the next bind.
     */
    var vipPriceExchangeType = 0
    var activitiesBean: SubscribeActivitiesBean? = null

    init {
        vipPriceExchangeType = GlobalConfig.getConfigBean()?.vipPriceExchangeType ?: 0
        activitiesBean = GlobalConfig.getConfigBean()?.activitiesBean
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SubscribeVipOptionBean) {
        val binding = DataBindingUtil.bind<ItemSubscribeOptionColdBootBinding>(holder.itemView)
        binding?.run {
            try {
                setBean(item)
                // The price row is bound before any styling, so it is filled even when
                // activitiesBean is null or a later color fails to parse.
                bindPriceRow(item, tvLeftPrice, tvRightPrice, vwLine)
                // Without an activities bean, no border, title, tag or prompt color is applied,
                // and the layout's own values remain.
                activitiesBean?.run {
                    // Selected rows get the select background and border colors with a 2dp width
                    // converted to pixels. Unselected rows pass only the normal background, with a
                    // null border color and a width of 0.
                    if (item.selected) {
                        clContainer.setBorder(
                            Color.parseColor(productSelectBgColor),
                            Color.parseColor(productSelectBorderColor),
                            2f.dp2px()
                        )
                    } else {
                        clContainer.setBorder(
                            Color.parseColor(productNormalBgColor),
                            null,
                            0f
                        )
                    }
                    tvOptionTitle.setTextColor(Color.parseColor(titleColor))
                    tvTitleTag.setTextColor(Color.parseColor(titleTagColor))
                    tvTitleTag.setBackgroundColor(Color.parseColor(titleTagBgColor))
                    // The prompt background is a left-to-right gradient between the two head-tag
                    // colors. The radius array holds eight values, two per corner.
                    tvPrompt.background = context.createGradientShape(
                        intArrayOf(
                            Color.parseColor(headTagBgStartColor),
                            Color.parseColor(headTagBgEndColor)
                        ), floatArrayOf(
                            48f, 48f,  //top-left
                            48f, 48f,  //top-right
                            0f, 0f,  //bottom-right
                            48f, 48f
                        ),
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    tvPrompt.setTextColor(Color.parseColor(headTagTextColor))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When vipPriceExchangeType is 0, the left view shows the price with only its currency sign
     * resized to 16sp, and the right view shows the original price with the line view visible. Any
     * other value shows the daily cost on the left via setLeftPriceText and the price on the
     * right, sets the right view's bottom margin to 0, and hides the line view.
     */
    fun bindPriceRow(
        bean: SubscribeVipOptionBean,
        tvLeftPrice: TextView,
        tvRightPrice: TextView,
        vwLine: View
    ) {
        // A null daily cost becomes an empty string, which setLeftPriceText shows as empty text.
        val dailyCost = bean.dailyCost ?: ""
        if (vipPriceExchangeType == 0) {
            val string = SpannableString("￥${floatDecimalTwo(bean.price)}")
            // The range 0 to 1 covers only the leading currency sign; the formatted number keeps
            // the view's own text size.
            string.setSpan(AbsoluteSizeSpan((16f.sp2px())),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvLeftPrice.text = string
            tvRightPrice.setTypeface(Typeface.createFromAsset(context.assets, "fonts/D-DIN-PRO-700-Bold.otf"))
            tvRightPrice.text = "￥${floatDecimalTwo(bean.originalPrice)}"
            vwLine.visibility = View.VISIBLE
        } else {
            setLeftPriceText(tvLeftPrice, dailyCost)
            tvRightPrice.setTypeface(Typeface.createFromAsset(context.assets, "fonts/D-DIN-PRO-700-Bold.otf"))
            tvRightPrice.text = "￥${floatDecimalTwo(bean.price)}"
            // The cast requires the right price view's layout params to be ConstraintLayout
            // params. Any other type throws ClassCastException, which convert's try block catches.
            val params = tvRightPrice.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = 0
            tvRightPrice.layoutParams = params
            vwLine.visibility = View.GONE
        }
    }

    /**
     * Sets the left daily-cost text at 16sp in the activities bean's price color, or a fixed
     * fallback color. It enlarges the amount between the currency sign and the first slash to 28sp
     * in the bundled bold font.
     */
    fun setLeftPriceText(tvLeftPrice: TextView, dailyCost: String) {
        tvLeftPrice.textSize = 16f
        val priceColor = activitiesBean?.priceColor ?: "#FFFF4287"
        // A bad priceColor string throws here, and convert's catch then stops the remaining
        // styling of that row.
        tvLeftPrice.setTextColor(Color.parseColor(priceColor))
        // Both markers must be present. For example, "￥0.33/天" has the sign at index 0 and the
        // slash at index 5, so characters 1 to 4, "0.33", are enlarged.
        if (dailyCost.contains("￥") && dailyCost.contains("/")) {
            val string = SpannableString(dailyCost)
            val currencyIndex = dailyCost.indexOf("￥")
            val indexOfSlash = dailyCost.indexOf("/")
            if (currencyIndex > -1 && indexOfSlash > -1 && indexOfSlash > currencyIndex) {
                string.setSpan(AbsoluteSizeSpan((28f.sp2px())),
                    currencyIndex + 1, indexOfSlash, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val typeface = Typeface.createFromAsset(context.assets, "fonts/D-DIN-PRO-700-Bold.otf")
                string.setSpan(CustomTypefaceSpan(typeface),
                    currencyIndex + 1, indexOfSlash, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvLeftPrice.text = string
            }
        } else {
            tvLeftPrice.text = dailyCost
            tvLeftPrice.textSize = 16f
        }
    }
}
