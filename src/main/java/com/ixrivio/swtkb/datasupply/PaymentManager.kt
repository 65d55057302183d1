/*
 * Runs a purchase from click to result: pay checks a reentrancy flag and optional login,
 * createPrepayOrder asks the server for an order, and dispatchPay hands it to Alipay or WeChat. A
 * successful SDK result then starts a server query that reports the final code. The shared
 * isPaying flag blocks overlapping purchases and is cleared on each failure path and once the
 * order returns, while trace records each stage. Most outcomes reach the caller through
 * payCallback as a code and an optional message: 0 when the server confirmed the order, -1 for a
 * failure or cancellation, -100 for an unconfirmed query, and 9000 or 9001 for an agreement
 * signing result.
 */
package com.ixrivio.swtkb.datasupply

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.OpenAuthTask
import com.alipay.sdk.app.PayTask
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.ThreadUtils
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.base.utils.logD
import com.ixrivio.swtkb.datasupply.trace.SubscribeTrace
import com.garsafen.chat.bean.PayPreOrderBean
import com.garsafen.chat.ui.subscribe.PayMode
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.chat.ui.subscribe.SubscribeColdBootActivity
import com.garsafen.chat.wxapi.WXCallBackListener
import com.garsafen.chat.wxapi.WXHolderHelp
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class PaymentManager : BaseModel() {
    /**
     * Set in pay and reset on failures, cancellations, order creation, query completion and
     * release, so a second pay call is refused only while login or order creation is pending.
     */
    var isPaying = false
    var traceType = ""

    /**
     * Starts with an empty type until initTrace replaces it, so events recorded before initTrace
     * go to that empty-typed trace.
     */
    var trace = SubscribeTrace("")

    fun initTrace(type: String) {
        this.traceType = type

        trace = SubscribeTrace(type)
    }

    internal fun payByWeChat(
        payMode: PayMode,
        prePayOrderBean: PayPreOrderBean,
        payCallback: (Int, String?) -> Unit,
    ) {
        // Both partnerId and payParam must be non-blank for the WeChat SDK call; if either is
        // blank, the flow fails with -1 before the SDK is called.
        var have = true
        prePayOrderBean.run {
            if (partnerId.isBlank() || payParam.isBlank()) {
                have = false
            }
        }

        if (!have) {
            isPaying = false
            payCallback.invoke(-1, "支付失败，请重试")
            return
        }

        // An SDK success does not end the flow: the order is still checked with the server, and
        // that check decides the code sent to payCallback.
        WXHolderHelp.pay(
            prePayOrderBean,
            object : WXCallBackListener {
                override fun onSuccess(state: Int, code: String?) {
                    trace.paySuccess()
                    downloadMentorBg()
                    queryPayResult(prePayOrderId = prePayOrderBean.orderId, payMode, payCallback)
                }

                override fun onFailed(code: Int, msg: String?) {
                    logD("onFailed: $code ---- " + "msg: $msg")
                    isPaying = false
                    // A -2 is also recorded as a cancellation, but payFailed is still recorded
                    // afterwards, so a cancel produces both trace events.
                    if (code == -2) {
                        trace.cancelPay()
                    }

                    trace.payFailed()

                    payCallback.invoke(-1, msg ?: "支付失败")
                }
            }
        )
    }

    private fun startAliPay(
        activity: Activity?,
        payMode: PayMode,
        prePayOrderBean: PayPreOrderBean,
        signType: Int,
        payCallback: (Int, String?) -> Unit,
    ) {
        // A missing activity or an empty payParam ends the flow here, so neither Alipay branch
        // runs without both.
        if (activity == null || prePayOrderBean.payParam.isBlank()) {
            isPaying = false
            payCallback.invoke(-1, "支付失败，请重试")

            trace.payFailed()
            return
        }

        // signType 2 starts agreement signing with payParam as sign_params instead of a one-off
        // payment, and its result goes straight to onAgreementSignResult with no server query.
        if (signType == 2) {
            OpenAuthTask(activity).execute(
                "kk_vpd_kb",
                OpenAuthTask.BizType.Deduct,
                hashMapOf(
                    "sign_params" to prePayOrderBean.payParam
                ),
                { resultCode, resultMsg, bundle ->
                    onAgreementSignResult(payCallback, resultCode, resultMsg, bundle)
                },
                true
            )
        } else {
            // payV2 blocks until the user leaves the Alipay screen, so it runs on the shared
            // executor, and payByAliPay switches back to the UI thread to deliver the result.
            ThreadUtils.executor.execute {
                payByAliPay(activity, prePayOrderBean, this, payMode, payCallback)
            }
        }
    }

    private fun downloadMentorBg() {
        val mentorBgUrl = GlobalConfig.configBean?.mentorBgUrl
        if (!mentorBgUrl.isNullOrBlank()) {
            GlideUtils.downLoadUrl(mentorBgUrl)
        }
    }

    /**
     * Polls the order state with a budget of looperTimes attempts and reports 0 when the server
     * says the order is paid, or -100 otherwise.
     */
    private fun looperQueryOrderState(
        prePayOrderId: String,
        payMode: PayMode,
        looperTimes: Int,
        callback: (Int) -> Unit,
    ) {
        // Once the budget is used up, -100 is reported; for example, with 5 attempts and every
        // request erroring, the call with 0 left sends -100 after about five one-second waits.
        if (looperTimes <= 0) { callback.invoke(-100); return }
        val requestJsonObject = JsonUtils.commonParamJSONObject
        requestJsonObject.put("prepay_id", prePayOrderId)
        requestJsonObject.put("pay_type", payMode.value)
        addRequest(
            WZHttp.post("https://kbd.app.example/keyboard/android/pay/query")
                .upJson(requestJsonObject.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(object : HttpCallBack<String?>() {
                    override fun onSuccess(bean: String?) {
                        val jsonObject = JSONObject(bean ?: "")
                        val code = jsonObject.optInt("code", -1)

                        // A non-zero server code ends polling at once with -100; only transport
                        // errors are retried.
                        if (code == 0) {
                            callback.invoke(0)
                        } else {
                            callback.invoke(-100)
                        }
                    }

                    override fun onError(e: HttpResponseException) {
                        // Waits one second on the calling thread before retrying with one fewer
                        // attempt left.
                        runBlocking {
                            delay(1000)
                            looperQueryOrderState(
                                prePayOrderId,
                                payMode,
                                looperTimes - 1,
                                callback
                            )
                        }
                    }
                })
        )
    }

    internal fun queryPayResult(
        prePayOrderId: String,
        payMode: PayMode,
        payCallback: (code: Int, msg: String?) -> Unit,
    ) {
        // Every result, success or not, goes through onPayTimeout, so the caller gets the same
        // message with either 0 or -100.
        looperQueryOrderState(prePayOrderId, payMode, 5) {
            onPayTimeout(
                this@PaymentManager,
                payCallback,
                it
            )
        }
    }

    internal fun createPrepayOrder(
        activity: FragmentActivity,
        payMode: PayMode,
        skuId: String,
        signType: Int,
        payCallback: (Int, String?) -> Unit,
    ) {
        val requestJsonObject = JsonUtils.commonParamJSONObject
        requestJsonObject.put("product_id", skuId)
        requestJsonObject.put("pay_type", payMode.value)
        addRequest(
            WZHttp.post("https://kbd.app.example/keyboard/android/prepay")
                .upJson(requestJsonObject.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(object : HttpCallBack<PayPreOrderBean?>() {
                    override fun onSuccess(bean: PayPreOrderBean?) {
                        trace.createOrder()
                        // The guard is cleared as soon as the order comes back, before the SDK
                        // opens, so a new pay call can start while the SDK screen is showing.
                        isPaying = false
                        // A successful response with no body is reported as -1 with a null
                        // message, and no SDK is started.
                        if (bean == null) {
                            payCallback.invoke(-1, null)
                        } else {
                            UserInfoManage.homeInfoListener?.invoke()
                            dispatchPay(activity, payMode, bean, signType, payCallback)
                        }
                    }

                    override fun onError(e: HttpResponseException) {
                        logD((e.code).toString() + e.message)
                        isPaying = false
                        payCallback.invoke(-1, "下单失败,请重试")
                        trace.payFailed()
                    }
                })
        )
    }

    internal fun dispatchPay(
        activity: Activity,
        payMode: PayMode,
        prePayOrderBean: PayPreOrderBean,
        signType: Int,
        payCallback: (Int, String?) -> Unit,
    ) {
        trace.skipPay()
        // Any mode other than ALIPAY is sent to the WeChat path.
        if (payMode == PayMode.ALIPAY) startAliPay(
            activity,
            payMode,
            prePayOrderBean,
            signType,
            payCallback
        ) else payByWeChat(
            payMode,
            prePayOrderBean,
            payCallback
        )
    }

    fun pay(
        activity: FragmentActivity,
        payMode: PayMode,
        productId: String,
        payPrice: Float,
        signType: Int = 0,
        loginCallback: (() -> Unit)? = null,
        payCallback: (Int, String?) -> Unit,
    ) {
        // Price and click are recorded before the reentrancy check, so refused repeat taps are
        // still traced.
        trace.price = payPrice

        trace.click()

        if (isPaying) {
            ToastUtils.showShort("支付频繁")
            return
        }
        isPaying = true

        // When the config requires login and the user is signed out, the flow continues in
        // onLoginResult after the dialog, with isPaying left set until then.
        if (GlobalConfig.payLoginIntercept() && !GlobalConfig.isLogin) {
            UserInfoManage.showLoginDialog(activity) {
                onLoginResult(
                    this@PaymentManager,
                    payCallback,
                    activity,
                    loginCallback,
                    payMode,
                    productId,
                    signType,
                    it
                )
            }

            return
        }

        // Called just before the order request, both here and after a successful login.
        loginCallback?.invoke()

        createPrepayOrder(
            activity,
            payMode,
            productId,
            signType,
            payCallback
        )
    }

    /**
     * Clears the reentrancy guard and drops the requests registered through addRequest, so their
     * callbacks should no longer reach payCallback.
     */
    fun release() {
        isPaying = false
        cleanRequest()
    }

    private companion object {
        fun handleAliPayResult(
            prePayOrderBean: PayPreOrderBean,
            map: Map<String, String>,
            paymentManager: PaymentManager,
            payMode: PayMode,
            payCallback: (Int, String?) -> Unit
        ) {
            logD(" payParam: ${prePayOrderBean.payParam}")
            val resultStatus = map["resultStatus"]

            // Status 6001 or 6002 is recorded as a cancellation, and like any status other than
            // 9000 it still goes down the failure branch below.
            if (resultStatus == "6001" || resultStatus == "6002") {
                paymentManager.trace.cancelPay()
            }

            // Only status 9000 counts as success; anything else, including a missing status,
            // becomes -1 and forwards the memo entry as the message.
            val code = if (resultStatus == "9000") 0 else -1
            logD(" aliPay  result: $map")
            if (code == 0) {
                paymentManager.downloadMentorBg()
                paymentManager.queryPayResult(
                    prePayOrderBean.orderId,
                    payMode,
                    payCallback
                )

                // paySuccess is recorded after the server query has been started, not after it
                // confirms the order.
                paymentManager.trace.paySuccess()
            } else {
                paymentManager.isPaying = false
                payCallback.invoke(code, map["memo"])
                paymentManager.trace.payFailed()
            }
        }

        fun payByAliPay(
            activity: Activity,
            prePayOrderBean: PayPreOrderBean,
            paymentManager: PaymentManager,
            payMode: PayMode,
            payCallback: (Int, String?) -> Unit
        ) {
            val payTask = PayTask(activity)
            val map = payTask.payV2(prePayOrderBean.payParam, true)
            activity.runOnUiThread {
                handleAliPayResult(prePayOrderBean, map, paymentManager, payMode, payCallback)
            }
        }

        /**
         * Ends the query phase by clearing the guard and passing through the polling code, 0 or
         * -100, with one fixed message for both.
         */
        fun onPayTimeout(
            paymentManager: PaymentManager,
            payCallback: (Int, String?) -> Unit,
            it: Int
        ) {
            paymentManager.isPaying = false
            payCallback.invoke(it, "支付回调因网络原因可能较慢，稍后请重启app查看支付状态")
        }

        fun onLoginResult(
            paymentManager: PaymentManager,
            payCallback: (Int, String?) -> Unit,
            activity: FragmentActivity,
            loginCallback: (() -> Unit)?,
            payMode: PayMode,
            skuId: String,
            signType: Int,
            loginCode: Int
        ) {
            // A login code of -1 ends the flow as a cancel; any other code counts as logged in.
            if (loginCode == -1) {
                paymentManager.isPaying = false
                payCallback.invoke(-1, "取消登录")
            } else {
                // When vipType is 8 no order is created: a subscription screen is simply closed
                // with no callback, and any other screen gets -1.
                if (GlobalConfig.vipType == 8) {
                    paymentManager.isPaying = false
                    if (activity is SubscribeActivity || activity is SubscribeColdBootActivity) {
                        activity.finish()
                    } else {
                        payCallback.invoke(-1, "您已经开通终身会员")
                    }
                } else {
                    loginCallback?.invoke()

                    paymentManager.createPrepayOrder(
                        activity,
                        payMode,
                        skuId,
                        signType,
                        payCallback
                    )
                }
            }
        }

        fun onAgreementSignResult(
            payCallback: (Int, String?) -> Unit,
            resultCode: Int,
            resultMsg: String?,
            bundle: Bundle
        ) {
            bundle.getString("alipay_user_agreement_page_sign_response")
            // Only result code 9000 counts as signed; every other code is reported to the caller
            // as 9001.
            if (resultCode == 9000) {
                payCallback.invoke(9000, "签约成功")
            } else {
                payCallback.invoke(9001, "签约失败")
            }
        }
    }
}
