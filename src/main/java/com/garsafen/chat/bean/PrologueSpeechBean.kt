/*
 * Pairs a speech text with its id; code and errorMsg map by their own names.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

data class PrologueSpeechBean(
    @SerializedName("id")
    var id: Int,
    @SerializedName("speech")
    var speech: String,
    var code: Int,
    var errorMsg: String
) : BaseBean()
