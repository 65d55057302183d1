/*
 * Delivers the search-suggestion configuration into the `LiveData`, posting the parsed body on
 * success and `null` on error. Unlike the list callbacks, it does not override `onCompleteOk`, so
 * no fallback value is posted from here.
 */
package com.garsafen.chat.ui.character

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.utils.logD
import com.garsafen.chat.bean.CharacterSearchBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

class PersonalModelRecommendSearchCallback(private val data:  MutableLiveData<CharacterSearchBean>): HttpCallBack<CharacterSearchBean>() {
    override fun onSuccess(bean: CharacterSearchBean?) {
        data.postValue(bean)
    }

    override fun onError(e: HttpResponseException) {
        "${e.code}${e.message}".logD()
        data.postValue(null)
    }

}
