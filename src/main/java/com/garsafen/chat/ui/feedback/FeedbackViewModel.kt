/*
 * Forwards the feedback page's two requests to FeedbackModel and returns their LiveData as
 * read-only; each call starts a new request.
 */
package com.garsafen.chat.ui.feedback

import androidx.lifecycle.LiveData
import com.ixrivio.base.viewmodel.BaseViewModel

/**
 * The feedback page's view model.
 */
class FeedbackViewModel : BaseViewModel<FeedbackModel>() {

    override fun createModel(): FeedbackModel = FeedbackModel()

    fun getConfig(): LiveData<FeedbackConfigBean?> = mModel.getConfig()

    fun submit(category: String, content: String, contact: String, imagePaths: List<String>): LiveData<Int> =
        mModel.submit(category, content, contact, imagePaths)
}
