/*
 * Holds two strings that Gson maps under the same JSON keys. The setters send no change notice, so
 * a binding shows a new value only when it is bound again.
 */
package com.garsafen.chat.bean

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One line of the scrolling purchase "broadcast" on the subscribe page: a short text and the
 * avatar shown in front of it. Bound as `bean` in activity_subscribe, so it is an Observable;
 * Serializable because it sits inside the cached SubscribeBean.
 */
class SubscribeBroadcastBean : BaseObservable(), Serializable {

    @SerializedName("title")
    var title: String? = null

    /**
     * Avatar URL, loaded circle-cropped by the binding.
     */
    @SerializedName("icon")
    var icon: String? = null
}
