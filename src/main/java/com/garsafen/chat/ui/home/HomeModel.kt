/*
 * Sends JSON POST requests built on the common parameter object and returns a new MutableLiveData
 * from each call. The callbacks fill that LiveData later through postValue, so callers must
 * observe the returned instance. Error handling differs by call: the home and prologue requests
 * post null, the add request posts 1 and shows a toast, and the hot list posts nothing.
 * prologueHome and addToKeyboard pass their request through addRequest, while the other two do
 * not.
 */
package com.garsafen.chat.ui.home

import androidx.lifecycle.MutableLiveData

import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.model.BaseModel
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.garsafen.chat.bean.CategoryInfoBean
import com.garsafen.chat.bean.HomeBean
import com.garsafen.chat.bean.PrologueBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

import org.json.JSONObject

class HomeModel : BaseModel() {

    /**
     * On Android, JSONObject.put with a null value removes the key, so an unknown gender drops the
     * field from the request.
     */
    fun getHomeData(installedAlipay: Int): MutableLiveData<HomeBean> {
        val data = MutableLiveData<HomeBean>()
        val param = JsonUtils.getCommonParamJSONObject()
        param.put("gender", GlobalConfig.userBean?.extra?.gender)
        param.put("is_install_alipay", installedAlipay)
        WZHttp.post("https://service.example/keyboard/home/info")
            .upJson(param.toString())
            .execute(object : HttpCallBack<HomeBean>(){
                override fun onError(e: HttpResponseException) {
                    // Observers receive null on failure and must handle it.
                    data.postValue(null)
                }

                override fun onSuccess(bean: HomeBean?) {
                    data.postValue(bean)
                }

            })
        return data
    }

    fun prologueHome(): MutableLiveData<PrologueBean> {
        val data = MutableLiveData<PrologueBean>()
        val param = JsonUtils.getCommonParamJSONObject()
        addRequest(
            WZHttp.post("https://service.example/keyboard/prologue/home")
            .upJson(param.toString())
            .execute(object : HttpCallBack<PrologueBean>(){
                override fun onError(e: HttpResponseException) {
                    // Only logs the code and message; observers still get null.
                    logD("${e.code}${e.message}")
                    data.postValue(null)
                }

                override fun onSuccess(bean: PrologueBean?) {
                    data.postValue(bean)
                }

            })
        )
        return data
    }

    /**
     * Posts 0 for success and 1 for failure. Both onCompleteOk and onSuccess post 0 and show the
     * success toast.
     */
    fun addToKeyboard(id: Int): MutableLiveData<Int> {
        val data =  MutableLiveData<Int>()
        val param = JsonUtils.getCommonParamJSONObject()
        param.put("id", id)
        param.put("gender", GlobalConfig.userBean?.extra?.gender)
        addRequest(
            WZHttp.post("https://service.example/keyboard/user/keyboard/add")
                .upJson(param.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(object :HttpCallBack<Int>(){
                    override fun onCompleteOk() {
                        super.onCompleteOk()
                        data.postValue(0)
                        ToastUtils.showShort("添加成功")
                    }
                    override fun onError(e: HttpResponseException) {
                        logD("${e.code}${e.message}")
                        data.postValue(1)
                        // Shows the server's msg, or a fixed fallback text when msg is null.
                        ToastUtils.showShort(e.msg ?: "数据出错，请稍后重试")
                    }

                    override fun onSuccess(bean: Int?) {
                        data.postValue(0)
                        ToastUtils.showShort("添加成功")
                    }
                })
        )
        return data
    }

    fun characterHotList(): MutableLiveData<List<CategoryInfoBean>> {
        val data = MutableLiveData<List<CategoryInfoBean>>()
        val param = JsonUtils.getCommonParamJSONObject()
        WZHttp.post("https://service.example/keyboard/persona/hot/list")
            .upJson(param.toString())
            .execute(object : HttpCallBack<List<CategoryInfoBean>>(){
                // The failure is ignored, so the LiveData never gets a value and observers are
                // never called.
                override fun onError(e: HttpResponseException) {

                }

                override fun onSuccess(bean: List<CategoryInfoBean>?) {
                    data.postValue(bean)
                }

            })
        return data
    }
}
