/*
 * Forwards each tutorial request of TutorialsModel one to one, narrowing MutableLiveData to
 * LiveData so the pages can observe but not set values. TutorialsActivity and
 * LikeAndCollectActivity both use it. Every call starts a new request and returns a new LiveData.
 */
package com.garsafen.chat.ui.tutorials

import androidx.lifecycle.LiveData
import com.garsafen.chat.bean.TutorialsCategoryBean
import com.garsafen.chat.bean.TutorialsViewPageBean
import com.ixrivio.base.viewmodel.BaseViewModel

/**
 * The view model of the tutorial pages (tutorials, my likes and collections).
 */
class TutorialsViewModel : BaseViewModel<TutorialsModel>() {

    override fun createModel(): TutorialsModel = TutorialsModel()

    fun getCategory(): LiveData<TutorialsCategoryBean?> = mModel.getCategory()

    fun updateChannels(ids: List<Int>): LiveData<TutorialsCategoryBean?> = mModel.updateChannels(ids)

    fun getTutorials(channelId: Int): LiveData<List<TutorialsViewPageBean>?> = mModel.getTutorials(channelId)

    fun getDetail(id: Int): LiveData<TutorialsViewPageBean?> = mModel.getDetail(id)

    fun like(id: Int): LiveData<TutorialsViewPageBean?> = mModel.like(id)

    fun collect(id: Int): LiveData<TutorialsViewPageBean?> = mModel.collect(id)

    fun getMine(type: Int): LiveData<List<TutorialsViewPageBean>?> = mModel.getMine(type)
}
