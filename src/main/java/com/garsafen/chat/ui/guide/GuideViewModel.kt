/*
 * Thin layer between the guide screens and GuideModel. skipSetInfo and modifyUserExtras both end
 * in modifyExtras, but the preset save passes null for the trait name and ids, so only skipSetInfo
 * sends traits.
 */
package com.garsafen.chat.ui.guide

import androidx.lifecycle.LiveData
import com.ixrivio.base.viewmodel.BaseViewModel

/**
 * View model of the onboarding screens and of the keyboard preset screen. The LiveData of the
 * profile calls get 0 once the server took the values and GlobalConfig's user is updated.
 */
class GuideViewModel : BaseViewModel<GuideModel>() {

    /**
     * Supplies the GuideModel that the methods below reach as mModel.
     */
    override fun createModel(): GuideModel {
        return GuideModel()
    }

    /**
     * Saves the onboarding profile as far as it was given (used by "skip" and by the keyboard
     * order page).
     */
    fun skipSetInfo(
        gender: String?,
        age: Int,
        zodiac: String?,
        birthday: String?,
        trait: String?,
        traitIds: IntArray?
    ): LiveData<Int> = mModel.modifyExtras(gender, age, zodiac, birthday, trait, traitIds)

    /**
     * Saves the keyboard preset: gender, birthday ("y-m-d"), age and star sign.
     */
    fun modifyUserExtras(gender: String, birthday: String, age: Int, zodiac: String?): LiveData<Int> =
        mModel.modifyExtras(gender, age, zodiac, birthday, null, null)

    /** The traits of the trait page; null on failure. */
    fun getTraitOptions(): LiveData<List<GuideModel.TraitOption>?> = mModel.getTraitOptions()
}
