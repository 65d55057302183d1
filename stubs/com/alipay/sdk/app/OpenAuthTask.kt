/*
 * Stand-in for com.alipay.sdk.app.OpenAuthTask (Alipay's authorisation SDK, not served here): opens
 * Alipay for an agreement signing (auto-renewal deduction). Nothing can be signed here, so it
 * answers "signing failed" (4000) unless a test's own call switched it with
 * [OpenAuthTask.setAnswerSignedForTest].
 */
package com.alipay.sdk.app

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper

class OpenAuthTask(private val activity: Activity) {

    /**
     * What the authorisation is for.
     */
    enum class BizType {
        Invoice,
        AccountAuth,
        Deduct
    }

    /**
     * The answer, on the main thread: [resultCode] is [OK] (9000) when signed, another code when
     * not; [bizResult] holds the SDK's result fields (empty here).
     */
    fun interface Callback {
        fun onResult(resultCode: Int, memo: String?, bizResult: Bundle)
    }

    /**
     * Starts the signing described by [params] (e.g. `sign_params`); Alipay returns to the app
     * through [scheme]. The answer comes later on the main thread, as with the SDK.
     */
    fun execute(
        scheme: String,
        bizType: BizType,
        params: Map<String, String>,
        callback: Callback,
        isShowLoading: Boolean
    ) {
        // The scheme, bizType, params and isShowLoading are ignored and nothing is opened, where
        // the SDK starts the signing with them. The answer is fixed by answerSigned as read at
        // this call.
        val signed = answerSigned
        mainHandler.post {
            if (signed) {
                callback.onResult(OK, "签约成功", Bundle())
            } else {
                callback.onResult(SYS_ERR, "签约未完成", Bundle())
            }
        }
    }

    companion object {
        const val OK = 9000
        const val SYS_ERR = 4000

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @Volatile
        private var answerSigned = false

        /**
         * Test hook: true makes [execute] answer [OK] (signed) until set back to false. Nothing in
         * the app calls it.
         */
        @JvmStatic
        fun setAnswerSignedForTest(signed: Boolean) {
            answerSigned = signed
        }
    }
}
