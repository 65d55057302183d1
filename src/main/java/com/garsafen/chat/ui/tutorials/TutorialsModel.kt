/*
 * Sends every tutorial request through the one generic request helper. The helper merges each
 * call's fields into the common parameters and posts them to BASE plus the path. It parses the
 * answer as the reified type of the LiveData it returns. The public methods only name the path,
 * the fields and that type.
 */
package com.garsafen.chat.ui.tutorials

import androidx.lifecycle.MutableLiveData
import com.garsafen.chat.bean.TutorialsCategoryBean
import com.garsafen.chat.bean.TutorialsViewPageBean
import com.garsafen.network.WZHttp
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.logD
import org.json.JSONArray
import org.json.JSONObject

/**
 * The tutorial requests. Each returns a new LiveData that gets the answer, or null when the request
 * failed or the server had nothing to give.
 */
class TutorialsModel : BaseModel() {

    /** The user's channels (the hot one first) and the others on offer. */
    fun getCategory(): MutableLiveData<TutorialsCategoryBean?> =
        request("tutorial/category", JSONObject())

    /** Stores the chosen channels in this order; answers the channels as they now are. */
    fun updateChannels(ids: List<Int>): MutableLiveData<TutorialsCategoryBean?> =
        request("tutorial/channel/update", JSONObject().put("ids", JSONArray(ids)))

    /** The tutorials of one channel; channel 0 is all of them, the most viewed first. */
    fun getTutorials(channelId: Int): MutableLiveData<List<TutorialsViewPageBean>?> =
        request("tutorial/list", JSONObject().put("channel_id", channelId))

    /** One tutorial; asking for it counts a view. */
    fun getDetail(id: Int): MutableLiveData<TutorialsViewPageBean?> =
        request("tutorial/detail", JSONObject().put("id", id))

    /** Likes the tutorial, or takes the like back; answers the tutorial as it now is. */
    fun like(id: Int): MutableLiveData<TutorialsViewPageBean?> =
        request("tutorial/like", JSONObject().put("id", id))

    /** Collects the tutorial, or takes it back; answers the tutorial as it now is. */
    fun collect(id: Int): MutableLiveData<TutorialsViewPageBean?> =
        request("tutorial/collect", JSONObject().put("id", id))

    /** The tutorials the user liked (type 0) or collected (type 1). */
    fun getMine(type: Int): MutableLiveData<List<TutorialsViewPageBean>?> =
        request("tutorial/mine", JSONObject().put("type", type))

    /**
     * Private and inline, so each public method gets its own copy of this body with its own T.
     */
    private inline fun <reified T> request(path: String, fields: JSONObject): MutableLiveData<T?> {
        // Set through value rather than postValue, and LiveData accepts setValue only on the main
        // thread.
        val data = MutableLiveData<T?>()
        val body = JsonUtils.getCommonParamJSONObject()
        // The keys of fields are added after the common keys, so a field with the same name as a
        // common key replaces it; e.g. {"id": 5} adds id 5 to the common body.
        fields.keys().forEach { body.put(it, fields.get(it)) }
        // The callback is created here, with T known, so that its answer is parsed as T.
        addRequest(
            WZHttp.post(BASE + path).upJson(body.toString()).execute(object : HttpCallBack<T>() {
                override fun onError(e: HttpResponseException) {
                    // The error is only logged; observers see null and cannot tell it apart from
                    // an empty answer.
                    logD("$path ${e.code} ${e.msg}")
                    data.value = null
                }

                override fun onSuccess(bean: T?) {
                    data.value = bean
                }

                // Gives null, the same as a failure.
                override fun onCompleteOk() {
                    data.value = null
                }
            })
        )
        return data
    }

    private companion object {
        /**
         * Each path is appended directly, so paths are written without a leading slash.
         */
        const val BASE = "https://api.example/keyboard/"
    }
}
