/*
 * Each step method only writes a debug log line. One instance serves one purchase, so every line
 * carries the same entry type.
 */
package com.ixrivio.swtkb.datasupply.trace

import com.ixrivio.base.utils.logD

/**
 * The steps of one purchase, tagged with the entry [type] that opened the purchase (e.g. "首页").
 * No analytics service is linked in, so each step is only logged with the type and [price].
 */
class SubscribeTrace(private val type: String) {

    /** Price of the plan being bought, in yuan; set before [click]. */
    var price: Float = 0f

    /** The buy button was tapped. */
    fun click() = log("click")

    /** The server created the prepay order. */
    fun createOrder() = log("createOrder")

    /** The order is handed to the pay SDK (WeChat or Alipay). */
    fun skipPay() = log("skipPay")

    /** The pay SDK reported success. */
    fun paySuccess() = log("paySuccess")

    /** The user cancelled in the pay SDK. */
    fun cancelPay() = log("cancelPay")

    /** Ordering or paying failed. */
    fun payFailed() = log("payFailed")

    /**
     * price is read at log time, so a step logged before price is set shows 0.0.
     */
    private fun log(step: String) {
        logD("subscribe trace: $step, type=$type, price=$price")
    }
}
