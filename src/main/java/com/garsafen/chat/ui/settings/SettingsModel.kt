/*
 * Posts the common parameters to the logout endpoint and turns every outcome into an Int on a
 * LiveData, which SettingsViewModel hands to the settings page. clearSession removes the stored
 * token and sets GlobalConfig.userBean to null. It runs before 0 is emitted, so an observer that
 * reads GlobalConfig already sees the logged-out state.
 */
package com.garsafen.chat.ui.settings

import androidx.lifecycle.MutableLiveData
import com.garsafen.network.WZHttp
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.swtkb.datasupply.GlobalConfig

/**
 * The settings page's request: logging out.
 */
class SettingsModel : BaseModel() {

    /**
     * Ends the session on the server (user/logout), then here: the stored token and the cached user
     * go. Emits 0 once done. Any answer of the server ends the session (a token it no longer knows is
     * as good as logged out); without an answer the session stays and the network error's code is
     * emitted.
     */
    fun logout(): MutableLiveData<Int> {
        // The callbacks set value, not postValue, and LiveData accepts setValue only on the main
        // thread.
        val data = MutableLiveData<Int>()
        addRequest(
            WZHttp.post("https://api.example/keyboard/user/logout")
                .upJson(JsonUtils.getCommonParamJSONObject().toString())
                .execute(object : HttpCallBack<Any>() {
                    override fun onError(e: HttpResponseException) {
                        // Only NETWORK_ERROR keeps the session; any other error code, such as a
                        // server error, still clears the session and emits 0.
                        if (e.code == HttpResponseException.NETWORK_ERROR) {
                            ToastUtils.showShort("网络异常，请稍后重试")
                            data.value = e.code
                        } else {
                            clearSession()
                            data.value = 0
                        }
                    }

                    override fun onSuccess(bean: Any?) {
                        clearSession()
                        data.value = 0
                    }

                    // Takes the same path as onSuccess: the session is cleared and 0 is emitted.
                    override fun onCompleteOk() {
                        clearSession()
                        data.value = 0
                    }
                })
        )
        return data
    }

    private fun clearSession() {
        MMKVUtil.remove(JsonUtils.KEY_USER_TOKEN)
        GlobalConfig.userBean = null
    }
}
