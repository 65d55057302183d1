/*
 * Describes a plan for both the price rows and the pay step. The JSON keys map through
 * @SerializedName, the list adapter reads itemType, which comes from layoutType, to pick a row
 * layout, and the pay flow asks isAliPayRenew to tell a signing plan from a one-off one. Every
 * price is a Float that stays 0 when absent.
 */
package com.garsafen.chat.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.ixrivio.base.bean.BaseBean
import java.io.Serializable

/**
 * One VIP plan of the subscribe pages. Gson builds it through the no-arg constructor, so a key
 * absent from the JSON keeps the initializer below. [selected] and [layoutType] are client state
 * set by the pages.
 */
class SubscribeVipOptionBean : BaseBean(), Serializable, MultiItemEntity {

    @SerializedName("productId")
    var productId: String? = null

    /**
     * Price actually paid, in yuan.
     */
    @SerializedName("price")
    var price: Float = 0F

    /**
     * Price before the discount, shown struck through.
     */
    @SerializedName("original_price")
    var originalPrice: Float = 0F

    /**
     * Coupon amount; couponVal + price is the price before the coupon.
     */
    @SerializedName("coupon_value")
    var couponVal: Float = 0F

    /**
     * 2 = Alipay agreement signing (auto-renew); anything else is a one-off payment.
     */
    @SerializedName("sign_type")
    var signType: Int = 0

    /**
     * Seconds of the discount countdown; 0 or less means none.
     */
    @SerializedName("discount_countdown")
    var discountCountdown: Int = 0

    /**
     * Alipay discount tip shown under the plan list.
     */
    @SerializedName("discount_description")
    var discountDescription: String? = null

    /**
     * Cost per day, e.g. "￥0.33/天".
     */
    @SerializedName("day_price")
    var dailyCost: String? = null

    /**
     * Label on the plan's corner, e.g. a "hot" tag.
     */
    @SerializedName("header_tag")
    var headerTag: String? = null

    /**
     * Client state: true on the plan the user has picked; starts false.
     */
    var selected = false

    /**
     * [ITEM_TYPE_PRICE] or [ITEM_TYPE_DAILY_COST]; picks the item layout in the multi-type list.
     */
    var layoutType = ITEM_TYPE_PRICE

    override val itemType: Int
        get() = layoutType

    /**
     * True for an Alipay auto-renew plan (agreement signing), which cannot be paid by WeChat.
     */
    val isAliPayRenew: Boolean
        /**
         * Renamed because the plain getter name would clash on the JVM with the isAliPayRenew()
         * function below.
         */
        @JvmName("isAliPayRenewProp") get() = signType == SIGN_TYPE_ALIPAY_RENEW

    /**
     * Same value as the property, for callers that invoke it as a method, such as Java code.
     */
    fun isAliPayRenew(): Boolean = isAliPayRenew

    companion object {
        const val ITEM_TYPE_PRICE = 0
        const val ITEM_TYPE_DAILY_COST = 1

        /**
         * Only this sign_type counts as auto-renew; for example, signType 0 or 1 gives
         * isAliPayRenew false.
         */
        private const val SIGN_TYPE_ALIPAY_RENEW = 2
    }
}
