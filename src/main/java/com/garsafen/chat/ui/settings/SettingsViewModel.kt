/*
 * Creates a SettingsModel and hands its logout LiveData to SettingsActivity as read-only LiveData.
 */
package com.garsafen.chat.ui.settings

import androidx.lifecycle.LiveData
import com.ixrivio.base.viewmodel.BaseViewModel

/**
 * The settings page's view model.
 */
class SettingsViewModel : BaseViewModel<SettingsModel>() {

    override fun createModel(): SettingsModel = SettingsModel()

    fun logout(): LiveData<Int> = mModel.logout()
}
