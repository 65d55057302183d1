/*
 * Forwards each prologue request to the PrologueModel it creates and returns that model's LiveData
 * unchanged.
 */
package com.garsafen.chat.ui.prologue

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.PrologueBean
import com.garsafen.chat.bean.PrologueSpeechBean

class PrologueViewModel : BaseViewModel<PrologueModel>() {

    fun prologueHome(): MutableLiveData<PrologueBean> {
        return mModel.prologueHome()
    }

    fun prologueDetail(category: String): MutableLiveData<PrologueBean.CategoryBean> {
        return mModel.prologueDetail(category)
    }

    fun speech(xid: String): MutableLiveData<PrologueSpeechBean> {
        return mModel.speech(xid)
    }

    /**
     * Lets a screen run onCleared on demand rather than waiting for the view model to be cleared.
     */
    fun cleanRequest() {
        super.onCleared()
    }

    override fun createModel(): PrologueModel {
        return PrologueModel()
    }
}
