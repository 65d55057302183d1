/*
 * Passes each request straight to CustomCharacterModel and hands back its LiveData as read-only.
 * Every call therefore starts a new request with its own stream, and observing again means
 * requesting again.
 */
package com.garsafen.chat.ui.character.custom

import androidx.lifecycle.LiveData
import com.garsafen.chat.bean.CategoryInfoBean
import com.ixrivio.base.viewmodel.BaseViewModel

/**
 * The view model of the custom-character pages.
 */
class CustomCharacterViewModel : BaseViewModel<CustomCharacterModel>() {

    override fun createModel(): CustomCharacterModel = CustomCharacterModel()

    fun getConf(): LiveData<CustomCharacterConfBean?> = mModel.getConf()

    fun create(name: String, relation: String, traitIds: List<Int>, description: String): LiveData<CategoryInfoBean?> =
        mModel.create(name, relation, traitIds, description)

    fun getList(): LiveData<List<CategoryInfoBean>?> = mModel.getList()
}
