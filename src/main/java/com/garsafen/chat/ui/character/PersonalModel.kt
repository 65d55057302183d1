/*
 * Builds the character-related POST requests on top of `JsonUtils.getCommonParamJSONObject()`,
 * sent through `WZHttp` with `CacheMode.NO_CACHE`. Each method creates a fresh `MutableLiveData`,
 * registers the call with `addRequest`, and returns the `LiveData` at once, before any response
 * arrives. The matching callback class posts the response, or its failure value, into that
 * `LiveData` later from the network side. List requests share `requestCharacterList`, so rank and
 * search differ only in URL and the optional `name` field.
 */
package com.garsafen.chat.ui.character

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.CategoryInfoBean
import com.garsafen.chat.bean.CharacterSearchBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import org.json.JSONObject

class PersonalModel : BaseModel(){

    fun getCharacterRank():MutableLiveData<List<CategoryInfoBean>>{
        // No search name is passed, so the body holds only the common params.
        return requestCharacterList("https://api.example/keyboard/persona/rank/list")
    }


    //获取人设配置项
    fun getPersonalSettingInfo(): MutableLiveData<List<CategoryBean>> {
        val data: MutableLiveData<List<CategoryBean>> =
            MutableLiveData<List<CategoryBean>>()
        val jsonObject: JSONObject = JsonUtils.getCommonParamJSONObject()
        // Gender is read through a nullable chain. With org.json, putting `null` removes the key,
        // so `gender` is simply absent when no user bean is loaded.
        jsonObject.put("gender",GlobalConfig.getUserBean()?.extra?.gender)
        addRequest(
            WZHttp.post("https://api.example/keyboard/persona/info")
                .upJson(jsonObject.toString()).cacheMode(CacheMode.NO_CACHE).execute(PersonalModelPersonalSettingInfoCallback(data))
        )
        return data
    }

    //检索热词
    fun recommendSearch(): MutableLiveData<CharacterSearchBean> {
        val data: MutableLiveData<CharacterSearchBean> =
            MutableLiveData<CharacterSearchBean>()
        val jsonObject: JSONObject = JsonUtils.getCommonParamJSONObject()
        addRequest(
            WZHttp.post("https://api.example/keyboard/persona/search/conf")
                .upJson(jsonObject.toString()).cacheMode(CacheMode.NO_CACHE).execute(PersonalModelRecommendSearchCallback(data))
        )
        return data
    }

    fun searchCharacter(searchWords: String): MutableLiveData<List<CategoryInfoBean>> {
        // A blank `searchWords` yields the same body as an unfiltered list request.
        return requestCharacterList("https://api.example/keyboard/persona/search",searchWords)
    }

    /**
     * The `LiveData` receives 0 on success and 1 on error, as posted by
     * `PersonalModelAddToKeyboardCallback`.
     */
    fun addToKeyboard(id: Int): MutableLiveData<Int>{
        val data: MutableLiveData<Int> =
            MutableLiveData<Int>()
        val jsonObject: JSONObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("id",id)
        jsonObject.put("gender",GlobalConfig.getUserBean()?.extra?.gender)
        addRequest(
            WZHttp.post("https://api.example/keyboard/user/keyboard/add")
                .upJson(jsonObject.toString()).cacheMode(CacheMode.NO_CACHE).execute(PersonalModelAddToKeyboardCallback(data))
        )
        return data
    }

    //根据接口地址请求人设列表
    fun requestCharacterList(url: String,searchName: String? = null): MutableLiveData<List<CategoryInfoBean>> {
        val data: MutableLiveData<List<CategoryInfoBean>> =
            MutableLiveData<List<CategoryInfoBean>>()
        val jsonObject: JSONObject = JsonUtils.getCommonParamJSONObject()
        searchName?.let {
            if (it.isNotBlank()){
                jsonObject.put("name",it)
            }
        }

        // Registering through `addRequest` hands the call to `BaseModel`.
        addRequest(
            WZHttp.post(url)
                .upJson(jsonObject.toString()).cacheMode(CacheMode.NO_CACHE).execute(PersonalModelCharacterListCallback(data))
        )
        return data

    }
}
