/*
 * Handles the modify-intimacy response by posting a status code to the LiveData the activity
 * observes (0 for success, 1 for error) and showing a toast.
 */
package com.garsafen.chat.ui.intimacy

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.garsafen.chat.bean.UserBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 亲密度修改回调处理类
 * 处理修改亲密度的网络请求回调
 */
class ModifyIntimacyCallback(private val liveData: MutableLiveData<Int>) : HttpCallBack<UserBean>() {
    
    override fun onError(e: HttpResponseException) {
        logD("${e.code}${e.message}")
        // A failure always posts 1, even though it shows the server message or a fallback text.
        liveData.postValue(1)
        ToastUtils.showShort(e.msg ?: "数据出错，请稍后重试")
    }

    override fun onSuccess(data: UserBean?) {
        // Only a non-null user is cached and reported as success, so a null body posts nothing.
        data?.let {
            UserInfoManage.cacheUserInfo(it)
            liveData.postValue(0)
            ToastUtils.showShort("修改成功")
        }
    }
}
