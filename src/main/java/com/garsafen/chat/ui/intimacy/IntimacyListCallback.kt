/*
 * Receives the result of the intimacy-list request and publishes a non-null list into the given
 * LiveData with postValue, so it can be set from a background thread; errors are only logged.
 */
package com.garsafen.chat.ui.intimacy

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.utils.logD
import com.garsafen.chat.bean.IntimacyBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 亲密度列表回调处理类
 * 处理获取亲密度列表的网络请求回调
 */
class IntimacyListCallback(private val liveData: MutableLiveData<List<IntimacyBean>>) : HttpCallBack<List<IntimacyBean>>() {
    
    override fun onError(e: HttpResponseException) {
        logD("${e.code}${e.message}")
    }

    override fun onSuccess(data: List<IntimacyBean>?) {
        // A null body leaves the LiveData untouched, so observers keep their previous value.
        data?.let {
            liveData.postValue(it)
        }
    }
}
