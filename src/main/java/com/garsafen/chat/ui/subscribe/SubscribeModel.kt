/*
 * Fetches the subscribe-page data and hands it out as LiveData. The request carries the common
 * parameters plus the Alipay-installed flag and skips the network cache. A bean with members is
 * also written to MMKV under CACHE_KEY_SUBSCRIBE_DATA, for SubscribeActivity to show first the
 * next time. Every result goes out through postValue, so the callbacks may run on any thread.
 */
package com.garsafen.chat.ui.subscribe

import androidx.lifecycle.MutableLiveData
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.logD

/**
 * Requests of the subscribe pages.
 */
class SubscribeModel : BaseModel() {

    /**
     * The plans, comments, broadcasts and features of the subscribe pages (vip/plans). A bean
     * received is also stored under [CACHE_KEY_SUBSCRIBE_DATA], which the subscribe page shows
     * first on its next start. A failure posts null.
     *
     * @param installedAlipay 1 when Alipay is installed (the Alipay-signing plans are offered), else 0
     */
    fun getSubscribeData(installedAlipay: Int): MutableLiveData<SubscribeBean> {
        val data = MutableLiveData<SubscribeBean>()
        val param = JsonUtils.getCommonParamJSONObject()
        param.put("is_install_alipay", installedAlipay)
        addRequest(
            WZHttp.post("https://api.example/keyboard/vip/plans")
                .upJson(param.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(object : HttpCallBack<SubscribeBean>() {
                    override fun onError(e: HttpResponseException) {
                        logD("${e.code}${e.message}")
                        data.postValue(null)
                    }

                    override fun onSuccess(bean: SubscribeBean?) {
                        // Stored before the page marks plans as selected, so the cache holds the
                        // server's data only.
                        if (bean != null && !bean.members.isNullOrEmpty()) {
                            MMKVUtil.setInformation(CACHE_KEY_SUBSCRIBE_DATA, bean)
                        }
                        data.postValue(bean)
                    }

                    // Posts null just as onError does, so the page treats this outcome as a
                    // failure too.
                    override fun onCompleteOk() {
                        data.postValue(null)
                    }
                })
        )
        return data
    }

    companion object {
        /** Read by SubscribeActivity. */
        const val CACHE_KEY_SUBSCRIBE_DATA = "cache_key_subscribe_data"
    }
}
