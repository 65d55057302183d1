/*
 * Wraps SubscribeModel for the subscribe pages. getSubscribeData passes the Alipay flag on to the
 * plans request, and setDealSpan delegates to setVipAgreementText so the agreement links are built
 * in one place.
 */
package com.garsafen.chat.ui.subscribe

import android.widget.TextView
import androidx.lifecycle.LiveData
import com.garsafen.chat.bean.SubscribeBean
import com.ixrivio.base.viewmodel.BaseViewModel

class SubscribeViewModel : BaseViewModel<SubscribeModel>() {

    override fun createModel(): SubscribeModel = SubscribeModel()

    /**
     * A new LiveData per call; it receives null when the request fails.
     */
    fun getSubscribeData(installedAlipay: Int): LiveData<SubscribeBean> =
        mModel.getSubscribeData(installedAlipay)

    /**
     * Shows the agreement [text] in [tv], its 《…》 titles opening the agreements.
     */
    fun setDealSpan(tv: TextView, text: String) {
        setVipAgreementText(tv, text)
    }
}
