/*
 * Wraps the three custom-character endpoints, each posting the common parameters as JSON through
 * WZHttp. Every call makes a fresh MutableLiveData, registers the request with addRequest and
 * returns at once. The callback sets the value on that object later, so a caller must observe the
 * object it got back and not one from an earlier call. Values are set directly with value, not
 * posted.
 */
package com.garsafen.chat.ui.character.custom

import androidx.lifecycle.MutableLiveData
import com.garsafen.chat.bean.CategoryInfoBean
import com.garsafen.network.WZHttp
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.ToastUtils
import org.json.JSONArray

/**
 * The custom-character requests. Each returns a new LiveData that gets the answer, or null when the
 * request failed.
 */
class CustomCharacterModel : BaseModel() {

    /** The relations and traits to choose from. */
    fun getConf(): MutableLiveData<CustomCharacterConfBean?> {
        val data = MutableLiveData<CustomCharacterConfBean?>()
        addRequest(
            WZHttp.post(BASE + "persona/custom/conf")
                .upJson(JsonUtils.getCommonParamJSONObject().toString())
                .execute(object : HttpCallBack<CustomCharacterConfBean>() {
                    override fun onError(e: HttpResponseException) {
                        // A server message takes the place of the fallback toast text, and the
                        // page then sees null, the same as for any failure.
                        ToastUtils.showShort(e.msg ?: "加载失败，请稍后重试")
                        data.value = null
                    }

                    override fun onSuccess(bean: CustomCharacterConfBean?) {
                        data.value = bean
                    }
                })
        )
        return data
    }

    /**
     * Makes the character on the server, which also puts it on the user's keyboard. A refusal's
     * message is shown as a toast.
     */
    fun create(name: String, relation: String, traitIds: List<Int>, description: String): MutableLiveData<CategoryInfoBean?> {
        val data = MutableLiveData<CategoryInfoBean?>()
        // The fields are added to the common-parameter object itself, since JSONObject.put returns
        // the same object it was called on.
        val body = JsonUtils.getCommonParamJSONObject()
            .put("name", name)
            .put("relation", relation)
            .put("trait_ids", JSONArray(traitIds))
        // An empty or blank description is left out of the body entirely, so the server sees no
        // key rather than an empty string.
        if (description.isNotBlank()) body.put("description", description)
        addRequest(
            WZHttp.post(BASE + "persona/custom/create")
                .upJson(body.toString())
                .execute(object : HttpCallBack<CategoryInfoBean>() {
                    override fun onError(e: HttpResponseException) {
                        ToastUtils.showShort(e.msg ?: "创建失败，请稍后重试")
                        data.value = null
                    }

                    override fun onSuccess(bean: CategoryInfoBean?) {
                        data.value = bean
                    }
                })
        )
        return data
    }

    /** The user's own characters. */
    fun getList(): MutableLiveData<List<CategoryInfoBean>?> {
        val data = MutableLiveData<List<CategoryInfoBean>?>()
        addRequest(
            WZHttp.post(BASE + "persona/custom/list")
                .upJson(JsonUtils.getCommonParamJSONObject().toString())
                .execute(object : HttpCallBack<List<CategoryInfoBean>>() {
                    // No toast here: the launcher treats null like an empty list and simply hides
                    // its history line.
                    override fun onError(e: HttpResponseException) {
                        data.value = null
                    }

                    override fun onSuccess(bean: List<CategoryInfoBean>?) {
                        data.value = bean
                    }

                    // When onCompleteOk is called the observers get an empty list, which the
                    // launcher handles the same as having no characters.
                    override fun onCompleteOk() {
                        data.value = emptyList()
                    }
                })
        )
        return data
    }

    /**
     * Prefix for every endpoint path above.
     */
    private companion object {
        const val BASE = "https://api.example/keyboard/"
    }
}
