/*
 * Builds each login request from the common JSON parameters plus the phone and, for the login, the
 * code. Each request is posted without cache and registered through addRequest. The result arrives
 * on a new MutableLiveData per call, set from the callback; LoginActivity treats null as a failure
 * and re-enables its button.
 */
package com.garsafen.chat.ui.login

import androidx.lifecycle.MutableLiveData
import com.garsafen.chat.bean.UserBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.google.gson.JsonObject
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.ToastUtils

/**
 * The requests of the phone login: ask for a code, then log in with it. A failure toasts the
 * server's message and posts null.
 */
class LoginModel : BaseModel() {

    /**
     * Asks the server to send a login code to [phone]. Posts the seconds to wait before the next
     * request, or null when the server refused (for example a bad number).
     */
    fun sendLoginCode(phone: String): MutableLiveData<Int?> {
        val data = MutableLiveData<Int?>()
        val param = JsonUtils.getCommonParamJSONObject()
        param.put("phone", phone)
        addRequest(
            WZHttp.post("https://api.example/keyboard/user/login/code")
                .upJson(param.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(object : HttpCallBack<JsonObject>() {
                    override fun onError(e: HttpResponseException) {
                        ToastUtils.showShort(e.msg ?: "验证码发送失败，请稍后重试")
                        // Null tells the activity to re-enable the code button.
                        data.value = null
                    }

                    override fun onSuccess(bean: JsonObject?) {
                        // A null body, a missing field or a JSON null all fall back to
                        // DEFAULT_INTERVAL. For example, {"interval":30} gives 30 and {} gives 60.
                        val interval = bean?.get("interval")?.takeUnless { it.isJsonNull }?.asInt
                        data.value = interval ?: DEFAULT_INTERVAL
                    }

                    override fun onCompleteOk() {
                        // Posts the default wait whenever this callback runs, so the button is
                        // then locked for 60 seconds.
                        data.value = DEFAULT_INTERVAL
                    }
                })
        )
        return data
    }

    /**
     * Logs in with [phone] and [code]. Posts the user (carrying its token), or null when the
     * server refused (for example a wrong or expired code).
     */
    fun loginByPhone(phone: String, code: String): MutableLiveData<UserBean?> {
        val data = MutableLiveData<UserBean?>()
        val param = JsonUtils.getCommonParamJSONObject()
        param.put("phone", phone)
        // Both trimmed values from the screen go to the server as given.
        param.put("code", code)
        addRequest(
            WZHttp.post("https://api.example/keyboard/user/login/phone")
                .upJson(param.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(object : HttpCallBack<UserBean>() {
                    override fun onError(e: HttpResponseException) {
                        ToastUtils.showShort(e.msg ?: "登录失败，请稍后重试")
                        data.value = null
                    }

                    override fun onSuccess(bean: UserBean?) {
                        // A null body is posted as null, so the activity handles it like a
                        // refusal.
                        data.value = bean
                    }

                    override fun onCompleteOk() {
                        // Handled like a refusal: the same fallback toast and a null result, so
                        // the activity lets the user try again.
                        ToastUtils.showShort("登录失败，请稍后重试")
                        data.value = null
                    }
                })
        )
        return data
    }

    private companion object {
        /** Seconds before a new code may be asked for when the server names none. */
        const val DEFAULT_INTERVAL = 60
    }
}
