/*
 * Delivers the persona setting categories into the `LiveData`. The body is posted on success,
 * `null` on error, and an empty list from `onCompleteOk`. A `null` observed value therefore
 * signals a failed request, not an empty configuration.
 */
package com.garsafen.chat.ui.character

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.utils.logD
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

class PersonalModelPersonalSettingInfoCallback(private val data: MutableLiveData<List<CategoryBean>>): HttpCallBack<List<CategoryBean>>() {
    override fun onSuccess(bean: List<CategoryBean>?) {
        data.postValue(bean)
    }

    override fun onError(e: HttpResponseException) {
        "${e.code}${e.message}".logD()
        data.postValue(null)
    }

    override fun onCompleteOk() {
        super.onCompleteOk()
        // Posts a new empty `ArrayList` rather than `null`.
        data.postValue(ArrayList())
    }

}
