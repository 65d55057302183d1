/*
 * Sends the onboarding profile and loads the trait choices. modifyExtras builds a JSON body from
 * only the valid fields. On success it caches the returned user through UserInfoManage before
 * reporting 0. getTraitOptions fetches the custom-persona config and keeps only the traits that
 * have a name. Both post their answers with postValue to a new LiveData per call, and both bypass
 * the HTTP cache.
 */
package com.garsafen.chat.ui.guide

import androidx.lifecycle.MutableLiveData
import com.garsafen.chat.bean.UserBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.swtkb.datasupply.UserInfoManage
import org.json.JSONArray

/**
 * Requests of the onboarding screens: the profile extras (user/extras/modify, for guests too) and
 * the trait options (persona/custom/conf). Each call returns its own LiveData.
 */
class GuideModel : BaseModel() {

    /**
     * Stores the fields given; blank or out-of-range ones are left out, so a profile given only in
     * part keeps the server's other values. Posts 0 once the returned user is cached, else the
     * error code (never 0).
     */
    fun modifyExtras(
        gender: String?,
        age: Int,
        zodiac: String?,
        birthday: String?,
        trait: String?,
        traitIds: IntArray?
    ): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        val param = JsonUtils.getCommonParamJSONObject()
        // Only these two exact values are sent; null or any other string leaves the stored gender
        // as it is.
        if (gender == "男" || gender == "女") param.put("gender", gender)
        // An age of 0, such as the birthday page reports before any date is picked, is left out,
        // as is 130; 18 is sent.
        if (age in 1..120) param.put("age", age)
        if (!zodiac.isNullOrBlank()) param.put("zodiac", zodiac)
        if (!birthday.isNullOrBlank()) param.put("birthday", birthday)
        if (!trait.isNullOrBlank()) param.put("trait", trait)
        if (traitIds != null && traitIds.isNotEmpty()) {
            // Built from the IntArray one id at a time, each as a plain number in the JSON array.
            param.put("trait_ids", JSONArray().apply { traitIds.forEach { put(it) } })
        }
        addRequest(
            WZHttp.post("https://api.example/keyboard/user/extras/modify")
                .upJson(param.toString()).cacheMode(CacheMode.NO_CACHE)
                .execute(object : HttpCallBack<UserBean>() {
                    override fun onError(e: HttpResponseException) {
                        // A code of 0 would read as success to the observer, so it is reported as
                        // 1 instead.
                        data.postValue(if (e.code == 0) 1 else e.code)
                        ToastUtils.showShort(e.msg ?: "数据出错，请稍后重试")
                    }

                    override fun onSuccess(bean: UserBean?) {
                        // The cache is updated before 0 is posted, so an observer reacting to 0
                        // already finds the new user.
                        bean?.let { UserInfoManage.cacheUserInfo(it) }
                        data.postValue(0)
                    }

                    // Completion without a body also reports 0, but caches nothing.
                    override fun onCompleteOk() {
                        data.postValue(0)
                    }
                })
        )
        return data
    }

    /**
     * The traits a user may pick; posts null on failure.
     */
    fun getTraitOptions(): MutableLiveData<List<TraitOption>?> {
        val data = MutableLiveData<List<TraitOption>?>()
        val param = JsonUtils.getCommonParamJSONObject()
        addRequest(
            WZHttp.post("https://api.example/keyboard/persona/custom/conf")
                .upJson(param.toString()).cacheMode(CacheMode.NO_CACHE)
                .execute(object : HttpCallBack<TraitConf>() {
                    override fun onError(e: HttpResponseException) {
                        data.postValue(null)
                    }

                    override fun onSuccess(bean: TraitConf?) {
                        // A missing traits list gives an empty list, not null; entries with a null
                        // or blank name are dropped.
                        data.postValue(bean?.traits.orEmpty().filter { !it.name.isNullOrBlank() })
                    }

                    override fun onCompleteOk() {
                        // Completion without a body yields an empty list, distinct from the null
                        // of a failure.
                        data.postValue(emptyList())
                    }
                })
        )
        return data
    }

    /** The answer of persona/custom/conf, as far as the trait page reads it. */
    class TraitConf {
        var traits: List<TraitOption>? = null
    }

    /** One trait the user can pick on the onboarding trait page. */
    class TraitOption {
        var id: Int = 0
        var name: String? = null
    }
}
