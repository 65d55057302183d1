/*
 * Forwards a character-list response into the `LiveData`. The body is posted as-is on success,
 * `null` is posted on error, and an empty list is posted from `onCompleteOk`. Observers must
 * therefore tell `null` (failure) apart from an empty list.
 */
package com.garsafen.chat.ui.character

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.utils.logD
import com.garsafen.chat.bean.CategoryInfoBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

class PersonalModelCharacterListCallback(private val data:  MutableLiveData<List<CategoryInfoBean>>): HttpCallBack<List<CategoryInfoBean>>() {
    override fun onSuccess(bean: List<CategoryInfoBean>?) {
        data.postValue(bean)
    }

    override fun onError(e: HttpResponseException) {
        "${e.code}${e.message}".logD()
        data.postValue(null)
    }

    override fun onCompleteOk() {
        super.onCompleteOk()
        // Posts a new empty list rather than `null`, so consumers can clear their display.
        data.postValue(ArrayList())
    }

}
