/*
 * Passes the intimacy screen's calls straight to IntimacyModel and returns the model's LiveData
 * unchanged, one per call.
 */
package com.garsafen.chat.ui.intimacy

import androidx.lifecycle.MutableLiveData
import com.ixrivio.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.IntimacyBean

class IntimacyViewModel : BaseViewModel<IntimacyModel>() {

    /**
     * Builds the IntimacyModel that both methods reach as mModel.
     */
    override fun createModel(): IntimacyModel {
        return IntimacyModel()
    }

    fun getIntimacyList(): MutableLiveData<List<IntimacyBean>> = mModel.getIntimacyList()

    fun modifyIntimacy(intimacy: Int): MutableLiveData<Int> = mModel.modifyIntimacy(intimacy)
}
