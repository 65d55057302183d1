/*
 * Wraps the account endpoints. Every request goes through post, which merges the common parameters
 * with the call's own fields and sends them as JSON under one base path. Successful answers are
 * written into GlobalConfig, whose setters also persist the config and user, and cacheUserInfo
 * stores a token whenever one comes back. Login starts with the dialog, then either exchanges
 * WeChat's auth code with the server or refreshes the user after the phone screen, and the outcome
 * is always read from GlobalConfig.isLogin.
 */
package com.ixrivio.swtkb.datasupply

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.garsafen.chat.bean.GlobalConfigBean
import com.garsafen.chat.bean.IntimacyBean
import com.garsafen.chat.bean.KeyboardInfoBean
import com.garsafen.chat.bean.ScreenShotCategoryBean
import com.garsafen.chat.bean.UserBean
import com.garsafen.chat.wxapi.WXCallBackListener
import com.garsafen.chat.wxapi.WXHolderHelp
import com.garsafen.network.WZHttp
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD
import com.ixrivio.swtkb.dialog.LoginDialog
import org.json.JSONObject

/**
 * The user's session: the config and user fetched from the server into [GlobalConfig], the keyboard
 * list, intimacy, and the login dialog. Callbacks get 0 for success.
 */
object UserInfoManage {

    /** The login callbacks' codes: logged in, or closed without logging in. */
    const val LOGIN_SUCCESS = 0
    const val LOGIN_CANCEL = -1

    private const val BASE = "https://api.example/keyboard/"

    /**
     * getUserInfo walks a copy, so a listener may unregister itself during update.
     */
    private val userUpdateListeners = mutableListOf<UserUpdateListener>()

    /**
     * Set while a dialog is open, so dismissDialog can close it from anywhere; cleared when the
     * dialog reports a result.
     */
    private var loginDialog: LoginDialog? = null

    /** Asks Home to reload, for example after an order was created. */
    @set:JvmName("homeInfoListenerValue")
    var homeInfoListener: (() -> Unit)? = null

    /**
     * Replaces any earlier listener, since only one is held; the property setter carries another
     * JVM name so this function can stand beside it.
     */
    fun setHomeInfoListener(listener: () -> Unit) {
        homeInfoListener = listener
    }

    fun registerUserUpdateListener(listener: UserUpdateListener) {
        userUpdateListeners.add(listener)
    }

    fun removeUserUpdateListener(listener: UserUpdateListener) {
        userUpdateListeners.remove(listener)
    }

    /**
     * Keeps the user from the server; a user that carries a token starts a login session.
     */
    fun cacheUserInfo(user: UserBean) {
        // A blank or missing token leaves the stored one in place, so an answer without a token
        // keeps the current session.
        user.token?.takeIf { it.isNotBlank() }?.let { MMKVUtil.setInformation(JsonUtils.KEY_USER_TOKEN, it) }
        GlobalConfig.userBean = user
    }

    /** Fetches the server's config into [GlobalConfig]; the cached one stays on failure. */
    fun getConfig(callback: ((Int) -> Unit)? = null) {
        post("config", object : HttpCallBack<GlobalConfigBean>() {
            override fun onError(e: HttpResponseException) {
                // On failure the cached config is left as it was.
                callback?.invoke(e.code)
            }

            override fun onSuccess(bean: GlobalConfigBean?) {
                // Replaces the cached config and persists it through the setter.
                GlobalConfig.configBean = bean
                // The agreement dialogs read the links under these keys.
                bean?.userAgreement?.let { MMKVUtil.setInformation("key_mm_kv_user_agreement", it) }
                bean?.privacyAgreement?.let { MMKVUtil.setInformation("key_mm_kv_privacy_agreement", it) }
                callback?.invoke(0)
            }
        })
    }

    /** Refreshes the user; a token the server no longer knows ends the session. */
    fun getUserInfo(callback: ((Int) -> Unit)? = null) {
        post("user/info", object : HttpCallBack<UserBean>() {
            override fun onError(e: HttpResponseException) {
                // Only code 201 ends the session: the token is removed and the user set to null,
                // so isLogin turns false. Other errors keep both.
                if (e.code == 201) {
                    MMKVUtil.remove(JsonUtils.KEY_USER_TOKEN)
                    GlobalConfig.userBean = null
                }
                callback?.invoke(e.code)
            }

            override fun onSuccess(bean: UserBean?) {
                bean?.let { cacheUserInfo(it) }
                // Runs on every success, after the user is cached and before the caller's
                // callback, even when the body was null.
                userUpdateListeners.toList().forEach { it.update() }
                callback?.invoke(0)
            }
        })
    }

    /** Fetches the user's keyboard into [GlobalConfig.keyboardInfoList]. */
    fun getKeyboardInfo(callback: ((Int) -> Unit)? = null) {
        post("user/keyboard/list", object : HttpCallBack<List<KeyboardInfoBean>>() {
            override fun onError(e: HttpResponseException) {
                callback?.invoke(e.code)
            }

            override fun onSuccess(bean: List<KeyboardInfoBean>?) {
                // A null body is stored as null.
                GlobalConfig.keyboardInfoList = bean
                callback?.invoke(0)
            }
        })
    }

    /** Fetches the screenshot-reply categories, the characters of the keyboard. */
    fun loadScreenShotCategory() {
        post("screenshot/info", object : HttpCallBack<List<ScreenShotCategoryBean>>() {
            override fun onError(e: HttpResponseException) {
                // A failure only logs; the previous list stays.
                logD("screenshot/info ${e.code} ${e.msg}")
            }

            override fun onSuccess(bean: List<ScreenShotCategoryBean>?) {
                // Null becomes an empty list, as the property is non-null.
                GlobalConfig.screenShotCategoryList = bean.orEmpty()
            }
        })
    }

    fun getIntimacyList(callback: (List<IntimacyBean>?) -> Unit) {
        post("user/intimacy/list", object : HttpCallBack<List<IntimacyBean>>() {
            override fun onError(e: HttpResponseException) {
                // Null stands for failure, though a success with an empty body also passes null.
                callback(null)
            }

            override fun onSuccess(bean: List<IntimacyBean>?) {
                callback(bean)
            }
        })
    }

    /** Stores the user's intimacy (0..100); the answer's user is kept, so the value shows at once. */
    fun modifyIntimacy(value: Int, callback: (Int) -> Unit) {
        // The value is sent as the intimacy field beside the common parameters.
        post("user/intimacy/modify", object : HttpCallBack<UserBean>() {
            override fun onError(e: HttpResponseException) {
                // The server's message shows when there is one, else a fixed text.
                ToastUtils.showShort(e.msg ?: "修改失败")
                callback(e.code)
            }

            override fun onSuccess(bean: UserBean?) {
                bean?.let { cacheUserInfo(it) }
                callback(0)
            }
        }, JSONObject().put("intimacy", value))
    }

    /**
     * Shows the login dialog. The callback always comes: [LOGIN_SUCCESS] once logged in, else
     * [LOGIN_CANCEL] (closed, WeChat unavailable, or no dialog could be shown).
     */
    fun showLoginDialog(activity: FragmentActivity?, content: String? = null, callback: (Int) -> Unit) {
        // The third argument answers LOGIN_CANCEL; the trailing lambda maps the dialog's result
        // code.
        loginDialog = LoginDialog.show(activity, content, { callback(LOGIN_CANCEL) }) { code ->
            loginDialog = null
            // For example, a phone login answering RESULT_OK triggers getUserInfo, whose callback
            // runs on success and on error alike. The answer then rests on isLogin: a stored token
            // and a non-guest user give LOGIN_SUCCESS even if that refresh failed.
            when (code) {
                // The dialog reports its WeChat button as 0.
                0 -> wxLogin(callback)
                // The phone login screen answers RESULT_OK once it has logged in.
                Activity.RESULT_OK -> getUserInfo { callback(if (GlobalConfig.isLogin) LOGIN_SUCCESS else LOGIN_CANCEL) }
                else -> callback(LOGIN_CANCEL)
            }
        }
        if (loginDialog == null) callback(LOGIN_CANCEL)
    }

    fun dismissDialog() {
        // Does nothing when no dialog is open, and forgets the dialog either way.
        loginDialog?.disMissDialog()
        loginDialog = null
    }

    /** WeChat login goes through the WeChat app; without it, it fails at once with its message. */
    private fun wxLogin(callback: (Int) -> Unit) {
        WXHolderHelp.login(object : WXCallBackListener {
            // state is not used; code is WeChat's auth code, which the server exchanges for a
            // user.
            override fun onSuccess(state: Int, code: String?) {
                post("user/login/wechat", object : HttpCallBack<UserBean>() {
                    override fun onError(e: HttpResponseException) {
                        ToastUtils.showShort(e.msg ?: "微信登录失败")
                        callback(LOGIN_CANCEL)
                    }

                    override fun onSuccess(bean: UserBean?) {
                        bean?.let { cacheUserInfo(it) }
                        // Decided after caching: a guest, or an answer with no token while none is
                        // stored, gives LOGIN_CANCEL.
                        callback(if (GlobalConfig.isLogin) LOGIN_SUCCESS else LOGIN_CANCEL)
                    }
                }, JSONObject().put("code", code))
            }

            override fun onFailed(code: Int, msg: String?) {
                ToastUtils.showShort(msg ?: "微信登录失败")
                callback(LOGIN_CANCEL)
            }
        })
    }

    private fun <T> post(path: String, callback: HttpCallBack<T>, fields: JSONObject? = null) {
        val body = JsonUtils.getCommonParamJSONObject()
        // A field with the same name as a common parameter replaces it, since JSONObject.put
        // overwrites the key.
        fields?.keys()?.forEach { body.put(it, fields.get(it)) }
        // BASE already ends in a slash, so paths are given without a leading one.
        WZHttp.post(BASE + path).upJson(body.toString()).execute(callback)
    }
}
