/*
 * Sends WeChat pay and login requests and routes WeChat's answers back to the caller. A request
 * first resolves the API, then stores its listener in the single slot for its kind, then hands the
 * request to WeChat. The answer arrives later through the entry activities into onResp, which
 * empties the slot and calls the stored listener once. The API object is created on first use from
 * the application context and kept for the life of the process. A request that cannot be sent
 * fails through its listener synchronously and leaves no listener behind.
 */
package com.garsafen.chat.wxapi

import android.content.Intent
import com.garsafen.chat.bean.PayPreOrderBean
import com.ixrivio.base.utils.ContextHolder
import com.ixrivio.base.utils.logD
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject

/**
 * WeChat payment and login through the WeChat OpenSDK. One pay and one login may be pending at a
 * time; a newer request replaces the listener of the older one.
 *
 * WeChat answers through the activities WXPayEntryActivity (pay) and WXEntryActivity (login) of
 * this package, which pass their intent to [handleIntent] and the response to [onResp]. Without
 * WeChat on the device every request fails at once through the listener.
 */
object WXHolderHelp {

    /** The app's id on the WeChat Open Platform. Placeholder: the real id is the maker's key. */
    const val WX_APP_ID = "wx_app_id"

    /**
     * Message sent with code -1 when WeChat is missing; pay and login both use it.
     */
    private const val NOT_INSTALLED = "未安装微信，请先安装微信"

    /**
     * Created lazily by obtainApi and then reused; it stays null while no application is
     * available.
     */
    private var api: IWXAPI? = null
    /**
     * One slot per request kind. Each slot is filled just before sendReq and emptied before its
     * listener is called, so each listener hears at most one answer.
     */
    private var payListener: WXCallBackListener? = null
    private var loginListener: WXCallBackListener? = null

    /**
     * Pays the prepay order [bean] in WeChat. [PayPreOrderBean.payParam] is the JSON of WeChat's
     * app-pay parameters (appid, partnerid, prepayid, package, noncestr, timestamp, sign).
     */
    fun pay(bean: PayPreOrderBean, listener: WXCallBackListener) {
        val wxApi = installedApi()
        if (wxApi == null) {
            listener.onFailed(-1, NOT_INSTALLED)
            return
        }
        val param = try {
            JSONObject(bean.payParam)
        } catch (e: JSONException) {
            logD("WXHolderHelp.pay: bad payParam ${e.message}")
            listener.onFailed(-1, "支付参数错误")
            return
        }
        val req = PayReq().apply {
            // optString gives an empty string for a missing key, so each ifBlank supplies a
            // fallback: the app id, the order's partnerId, or the fixed package value. prepayid,
            // noncestr, timestamp and sign have no fallback.
            appId = param.optString("appid").ifBlank { WX_APP_ID }
            partnerId = param.optString("partnerid").ifBlank { bean.partnerId }
            prepayId = param.optString("prepayid")
            packageValue = param.optString("package").ifBlank { "Sign=WXPay" }
            nonceStr = param.optString("noncestr")
            timeStamp = param.optString("timestamp")
            sign = param.optString("sign")
        }
        // Stored before sending, because WeChat's answer may arrive only after this method
        // returns.
        payListener = listener
        // sendReq checks the arguments and returns false when they are incomplete.
        if (!wxApi.sendReq(req)) {
            // Cleared so that a later answer cannot reach a listener that has already been told of
            // the failure.
            payListener = null
            listener.onFailed(-1, "调起微信支付失败")
        }
    }

    /**
     * Asks WeChat for a login authorisation; [WXCallBackListener.onSuccess] gets the code that the
     * server exchanges for the user.
     */
    fun login(listener: WXCallBackListener) {
        val wxApi = installedApi()
        if (wxApi == null) {
            listener.onFailed(-1, NOT_INSTALLED)
            return
        }
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // Each request gets a fresh state. onResp does not check it; the listener receives
            // only the code.
            state = "login_" + System.currentTimeMillis()
        }
        loginListener = listener
        if (!wxApi.sendReq(req)) {
            loginListener = null
            listener.onFailed(-1, "调起微信登录失败")
        }
    }

    /** For the entry activities: lets the SDK read WeChat's [intent] and call [handler]. */
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean =
        obtainApi()?.handleIntent(intent, handler) ?: false

    /** For the entry activities: hands WeChat's response to the waiting listener. */
    fun onResp(resp: BaseResp) {
        logD("WXHolderHelp.onResp: type=${resp.type} errCode=${resp.errCode} errStr=${resp.errStr}")
        // Responses of any other type match neither branch and are ignored.
        when (resp) {
            is PayResp -> {
                // An answer with no waiting listener, such as a duplicate or one that follows a
                // failed send, is dropped. The slot is emptied before the listener is called, so a
                // listener that starts a new pay right away keeps its new listener.
                val listener = payListener ?: return
                payListener = null
                when (resp.errCode) {
                    // A successful pay carries no code, so null goes out with errCode 0. Failures
                    // keep WeChat's errCode, with a fixed message for cancelling and otherwise
                    // errStr or a fixed fallback.
                    BaseResp.ErrCode.ERR_OK -> listener.onSuccess(resp.errCode, null)
                    BaseResp.ErrCode.ERR_USER_CANCEL -> listener.onFailed(resp.errCode, "支付已取消")
                    else -> listener.onFailed(resp.errCode, resp.errStr ?: "支付失败")
                }
            }
            is SendAuth.Resp -> {
                val listener = loginListener ?: return
                loginListener = null
                when (resp.errCode) {
                    // Only a login success carries the authorisation code. Besides cancelling, a
                    // denied authorisation gets its own message.
                    BaseResp.ErrCode.ERR_OK -> listener.onSuccess(resp.errCode, resp.code)
                    BaseResp.ErrCode.ERR_USER_CANCEL -> listener.onFailed(resp.errCode, "已取消登录")
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> listener.onFailed(resp.errCode, "已拒绝授权")
                    else -> listener.onFailed(resp.errCode, resp.errStr ?: "登录失败")
                }
            }
        }
    }

    /** The API, or null when WeChat is not installed (or there is no application yet). */
    private fun installedApi(): IWXAPI? = obtainApi()?.takeIf { it.isWXAppInstalled }

    private fun obtainApi(): IWXAPI? {
        // Reuses the cached API. The first call creates it, registers the app id and caches it, so
        // registration happens once per process.
        api?.let { return it }
        // Without an application there is no API yet: callers then treat WeChat as missing, and
        // handleIntent returns false.
        val application = ContextHolder.application ?: return null
        return WXAPIFactory.createWXAPI(application, WX_APP_ID, true).also {
            it.registerApp(WX_APP_ID)
            api = it
        }
    }
}
