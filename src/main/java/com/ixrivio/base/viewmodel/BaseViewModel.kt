/*
 * Gives each view model at most one model, built on first use, and cancels that model's running
 * requests when the view model is cleared.
 */
package com.ixrivio.base.viewmodel

import androidx.lifecycle.ViewModel
import com.ixrivio.base.model.BaseModel

/**
 * A screen's view model. A subclass names its model in [createModel]; screens that need no model
 * use BaseViewModel<*> itself.
 */
open class BaseViewModel<M : BaseModel> : ViewModel() {

    private var model: M? = null

    /**
     * Created once on first read and then kept; a null from createModel throws
     * IllegalStateException naming the class.
     */
    val mModel: M
        get() = model ?: checkNotNull(createModel()) { "${javaClass.name} has no model" }.also { model = it }

    open fun createModel(): M? = null

    /**
     * Cancels the model's requests that are still running.
     */
    override fun onCleared() {
        super.onCleared()
        model?.cleanRequest()
    }
}
