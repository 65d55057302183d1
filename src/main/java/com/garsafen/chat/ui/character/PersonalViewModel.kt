/*
 * Every member forwards to the PersonalModel that createModel supplies. The two list results are
 * wrapped with Transformations.map to copy them, while search and addToKeyboard pass the model's
 * LiveData through unchanged. personalSettingInfo and recommendSearch are getters, so each read
 * starts a new request; callers should read each once and keep the LiveData.
 */
package com.garsafen.chat.ui.character

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ixrivio.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.CategoryInfoBean
import com.garsafen.chat.bean.CharacterSearchBean

/**
 * View model of the character market screens. Every call (and every read of [personalSettingInfo]
 * and [recommendSearch]) starts a new request and returns its own LiveData, which gets one value:
 * the data, or null on error. Lists come as mutable copies, since the screens hand them to
 * adapters that take a MutableList.
 */
class PersonalViewModel : BaseViewModel<PersonalModel>() {

    /**
     * Supplies mModel, a fresh PersonalModel for each view model.
     */
    override fun createModel(): PersonalModel = PersonalModel()

    /**
     * The market categories with their characters for the user's gender.
     */
    val personalSettingInfo: LiveData<MutableList<CategoryBean>>
        get() = Transformations.map(mModel.getPersonalSettingInfo()) { it?.toMutableList() }

    /**
     * Hot search words and the hot list shown before a search.
     */
    val recommendSearch: LiveData<CharacterSearchBean>
        get() = mModel.recommendSearch()

    /**
     * All ranked characters, most used first.
     */
    fun getCharacterRank(): LiveData<MutableList<CategoryInfoBean>> =
        Transformations.map(mModel.getCharacterRank()) { it?.toMutableList() }

    /**
     * Characters whose name contains [words].
     */
    fun search(words: String): LiveData<List<CategoryInfoBean>> = mModel.searchCharacter(words)

    /**
     * Adds the character to the user's keyboard: 0 on success, 1 on error.
     */
    fun addToKeyboard(id: Int): LiveData<Int> = mModel.addToKeyboard(id)
}
