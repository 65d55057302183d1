/*
 * Stand-in for com.alipay.sdk.app.PayTask (Alipay's app payment SDK, not served here): pays a
 * signed order string. No payment can be made here, so it answers "cancelled by the user"
 * (resultStatus 6001) unless a test's own call switched it with [PayTask.setAnswerPaidForTest].
 * Even then the app only counts the order as paid once the server's pay/query says so.
 */
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    /**
     * Pays [orderInfo] (the signed order string of the server). Like the SDK, the answer is a map
     * with `resultStatus` ("9000" paid, "6001" cancelled, ...), `result` and `memo`. The SDK blocks
     * until the user leaves Alipay; this stand-in answers at once.
     */
    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> {
        // The orderInfo and isShowPayLoading arguments are ignored, unlike the SDK, which pays
        // that order. Only answerPaid picks the answer, and the paid result string is fixed.
        return if (answerPaid) {
            mapOf(
                RESULT_STATUS to STATUS_PAID,
                RESULT to "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}",
                MEMO to ""
            )
        } else {
            mapOf(RESULT_STATUS to STATUS_CANCELLED, RESULT to "", MEMO to "用户中途取消")
        }
    }

    companion object {
        private const val RESULT_STATUS = "resultStatus"
        private const val RESULT = "result"
        private const val MEMO = "memo"
        private const val STATUS_PAID = "9000"
        private const val STATUS_CANCELLED = "6001"

        @Volatile
        private var answerPaid = false

        /**
         * Test hook: true makes [payV2] answer "9000" (paid in Alipay) until set back to false.
         * Nothing in the app calls it.
         */
        @JvmStatic
        fun setAnswerPaidForTest(paid: Boolean) {
            answerPaid = paid
        }
    }
}
