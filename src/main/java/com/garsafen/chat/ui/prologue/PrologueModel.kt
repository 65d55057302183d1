/*
 * Sends the prologue network requests: the home page, the details of one category, and a speech
 * request for an xid. Each method builds the common JSON parameters, adds its own field, posts the
 * body, and passes the call to addRequest. It returns a fresh MutableLiveData at once, and the
 * callback later fills it with postValue. On error, home and detail post null, while speech posts
 * a bean built from the error.
 */
package com.garsafen.chat.ui.prologue

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.logD
import com.garsafen.chat.bean.PrologueBean
import com.garsafen.chat.bean.PrologueSpeechBean
import com.garsafen.network.WZHttp
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

class PrologueModel : BaseModel() {

    fun prologueHome(): MutableLiveData<PrologueBean> {
            // Each call gets a new LiveData, so each caller observes only its own reply.
            val result = MutableLiveData<PrologueBean>()
        val body = JsonUtils.getCommonParamJSONObject()
        addRequest(
            WZHttp.post("https://kbd.app.example/keyboard/prologue/home")
                .upJson(body.toString())
                .execute(object : HttpCallBack<PrologueBean>() {
                    override fun onError(e: HttpResponseException) {
                        logD("${e.code}" + e.message)
                        // Observers receive null as the failure signal, which the fragment treats
                        // as a failed load.
                        result.postValue(null)
                    }

                    override fun onSuccess(bean: PrologueBean?) {
                        result.postValue(bean)
                    }
                })
        )
        return result
        }

    fun prologueDetail(category: String): MutableLiveData<PrologueBean.CategoryBean> {
        val result = MutableLiveData<PrologueBean.CategoryBean>()
        val body = JsonUtils.getCommonParamJSONObject()
        // The category is the only field added to the common parameters.
        body.put("category", category)
        addRequest(
            WZHttp.post("https://kbd.app.example/keyboard/prologue/detail")
                .upJson(body.toString())
                .execute(object : HttpCallBack<PrologueBean.CategoryBean>() {
                    override fun onError(e: HttpResponseException) {
                        logD("${e.code}" + e.message)
                        result.postValue(null)
                    }

                    override fun onSuccess(bean: PrologueBean.CategoryBean?) {
                        result.postValue(bean)
                    }
                })
        )
        return result
    }

    fun speech(xid: String): MutableLiveData<PrologueSpeechBean> {
        val result = MutableLiveData<PrologueSpeechBean>()
        val body = JsonUtils.getCommonParamJSONObject()
        body.put("xid", xid)
        addRequest(
            WZHttp.post("https://kbd.app.example/keyboard/prologue/speech")
                .upJson(body.toString())
                .execute(object : HttpCallBack<PrologueSpeechBean>() {
                    override fun onError(e: HttpResponseException) {
                        logD("${e.code}" + e.message)
                        // Errors become a bean too, carrying the error code and message, with a
                        // fixed fallback text when msg is null, so callers read one type for both
                        // outcomes.
                        result.postValue(
                            PrologueSpeechBean(
                                0,
                                "",
                                e.code,
                                e.msg ?: "请求失败"
                            )
                        )
                    }

                    override fun onSuccess(bean: PrologueSpeechBean?) {
                        // Setting code to 200 lets callers tell success from the error bean; a
                        // null bean is posted as null.
                        bean?.code = 200
                        result.postValue(bean)
                    }
                })
        )
        return result
    }

}
