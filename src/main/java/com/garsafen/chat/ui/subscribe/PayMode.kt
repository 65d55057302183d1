/*
 * Two payment modes, each carrying the int code used in requests and in offers.
 */
package com.garsafen.chat.ui.subscribe

/**
 * How a plan is paid. [value] is sent to the server as `pay_type` and compared with the
 * `payType` of the home offers.
 */
enum class PayMode(val value: Int) {
    WECHAT(1),
    ALIPAY(2)
}
