/*
 * Forwards the login screen's two requests to LoginModel and returns its LiveData as is, one per
 * call.
 */
package com.garsafen.chat.ui.login

import androidx.lifecycle.MutableLiveData
import com.garsafen.chat.bean.UserBean
import com.ixrivio.base.viewmodel.BaseViewModel

class LoginViewModel : BaseViewModel<LoginModel>() {

    /**
     * Builds the LoginModel that both methods reach as mModel.
     */
    override fun createModel(): LoginModel {
        return LoginModel()
    }

    fun sendLoginCode(phone: String): MutableLiveData<Int?> = mModel.sendLoginCode(phone)

    fun loginByPhone(phone: String, code: String): MutableLiveData<UserBean?> = mModel.loginByPhone(phone, code)
}
