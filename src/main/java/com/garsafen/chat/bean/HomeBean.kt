/*
 * Gson-mapped model for a home-screen response: a keyboard list, two offers that share the nested
 * Promotion shape, a close value and an unpaid-order offer. Every property has an initializer, so
 * each class gets a no-argument constructor and any key missing from the JSON keeps the default
 * written here. The outer and nested classes implement Serializable, but Java serialization of the
 * lists succeeds only if their element types are serializable as well.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomeBean : BaseBean(), Serializable {

    @SerializedName("keyboards")
    var keyboards: List<KeyboardInfoBean>? = null

    @SerializedName("promotion")
    var promotion: Promotion? = null

    /**
     * Detainment uses the same Promotion fields as promotion, so each offer is read the same way.
     */
    @SerializedName("detainment")
    var detainment: Promotion? = null

    @SerializedName("close")
    var close = 0

    var needRefresh = false

    @SerializedName("no_paid")
    var noPaid: NoPaid? = null

    /**
     * Offer for an unpaid order; countdown and expire are plain integers, and their units are not
     * defined here.
     */
    class NoPaid : BaseBean(), Serializable {
        @SerializedName("countdown")
        var countdown: Int = 0

        @SerializedName("expire")
        var expire = 0

        @SerializedName("type")
        var type = 0

        @SerializedName("discount")
        var discount = 0F

        @SerializedName("price")
        var price = 0F

        @SerializedName("sign_type")
        var signType = 0

        @SerializedName("coupon_value")
        var couponValue = 0F

        @SerializedName("title")
        var title: String? = null

        @SerializedName("productId")
        var productId: String? = null

        /**
         * Defaults to 1 when pay_type is absent, matching Promotion.payType.
         */
        @SerializedName("pay_type")
        var payType: Int = 1
    }

    class Promotion : BaseBean(), Serializable {
        @SerializedName("imgUrl")
        var imgUrl: String? = null

        @SerializedName("sign_type")
        var signType = 0

        /**
         * The JSON key is type, but the property is vipType; an offer without that key reads as 2.
         */
        @SerializedName("type")
        var vipType = 2

        @SerializedName("discount")
        var discount = 0F

        @SerializedName("coupon_value")
        var couponValue = 0F

        @SerializedName("price")
        var price = 0F

        /**
         * Unlike price, which is a Float, dayPrice is kept as the server's string.
         */
        @SerializedName("day_price")
        var dayPrice: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("productId")
        var productId: String? = null

        @SerializedName("cid2")
        var cid2: String? = null

        @SerializedName("float_icon")
        var floatIcon: String? = null

        @SerializedName("float_discount_icon")
        var floatDiscountIcon: String? = null

        @SerializedName("float_title")
        var floatTitle: String? = null

        /**
         * Colors arrive as strings, so parsing them into colors is left to the caller.
         */
        @SerializedName("float_colors")
        var floatColors: List<String>? = null

        @SerializedName("discount_countdown")
        var discountCountdown: Int = 0

        @SerializedName("pay_type")
        var payType: Int = 1

        @SerializedName("permissions")
        var permissions: List<SubscribePermissionBean>? = null
    }
}
