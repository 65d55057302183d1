/*
 * Carries what the payment step needs; only productId may be null, and price falls back to 0 when
 * the server sends none.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * An unpaid order made before payment (android/prepay). [payParam] is, for Alipay, the signed
 * order string (or the agreement-signing string of a signing plan); for WeChat, a JSON object of
 * the PayReq fields (appid, partnerid, prepayid, package, noncestr, timestamp, sign). The Strings
 * stay "" when the server leaves them out, so a blank value means the order cannot be paid.
 */
class PayPreOrderBean : BaseBean() {

    var orderId: String = ""

    var partnerId: String = ""

    var payParam: String = ""

    /**
     * Nullable, unlike the Strings above, so an absent product reads as null rather than blank.
     */
    var productId: String? = null

    var price: Float = 0F
}
