/*
 * Wraps the two intimacy requests. Each builds the common JSON parameters, posts them without
 * cache and registers the request with BaseModel through addRequest. Results arrive on a new
 * MutableLiveData per call, filled by IntimacyListCallback or ModifyIntimacyCallback.
 */
package com.garsafen.chat.ui.intimacy

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.garsafen.chat.bean.IntimacyBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode

/**
 * Requests of the intimacy screen. Each call returns its own LiveData, filled by its callback.
 */
class IntimacyModel : BaseModel() {

    /**
     * The relation bands; nothing is posted on failure.
     */
    fun getIntimacyList(): MutableLiveData<List<IntimacyBean>> {
        val data = MutableLiveData<List<IntimacyBean>>()
        // Only the shared parameters; the list request adds none.
        val param = JsonUtils.getCommonParamJSONObject()
        addRequest(
            WZHttp.post("https://api.example/keyboard/user/intimacy/list")
                .upJson(param.toString()).cacheMode(CacheMode.NO_CACHE)
                .execute(IntimacyListCallback(data))
        )
        // Returned before the response arrives; observers get a value only when the callback posts
        // one.
        return data
    }

    /**
     * Stores [intimacy] (0..100); posts 0 once the returned user is cached, 1 on error.
     */
    fun modifyIntimacy(intimacy: Int): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        val param = JsonUtils.getCommonParamJSONObject()
        param.put("intimacy", intimacy)
        addRequest(
            WZHttp.post("https://api.example/keyboard/user/intimacy/modify")
                .upJson(param.toString()).cacheMode(CacheMode.NO_CACHE)
                .execute(ModifyIntimacyCallback(data))
        )
        return data
    }
}
