/*
 * Turns the add-to-keyboard response into an `Int` for the fragment: 0 on success or completion, 1
 * on error. On success it also refreshes keyboard info through `UserInfoManage` and shows a toast.
 */
package com.garsafen.chat.ui.character

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.logD
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

class PersonalModelAddToKeyboardCallback(private val data:  MutableLiveData<Int>): HttpCallBack<Int>() {
    /**
     * The response body is ignored. Success alone triggers the keyboard refresh and posts 0.
     */
    override fun onSuccess(bean: Int?) {
        UserInfoManage.getKeyboardInfo()
        data.postValue(0)
        ToastUtils.showShort("添加成功")
    }

    override fun onError(e: HttpResponseException) {
        "${e.code}${e.message}".logD()
        data.postValue(1)
        // Shows the server's `msg` when present, otherwise a generic retry message.
        ToastUtils.showShort(e.msg ?: "数据出错，请稍后重试")
    }

    /**
     * Mirrors `onSuccess`, so a completion without a body is also reported as a successful add.
     */
    override fun onCompleteOk() {
        super.onCompleteOk()
        UserInfoManage.getKeyboardInfo()
        data.postValue(0)
        ToastUtils.showShort("添加成功")
    }

}
