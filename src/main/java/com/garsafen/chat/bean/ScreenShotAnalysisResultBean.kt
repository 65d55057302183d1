package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * Replies for an uploaded screenshot (screenshot/analysis).
 */
class ScreenShotAnalysisResultBean : BaseBean() {

    /**
     * The reply lines; mutable because the list adapter takes it as is.
     */
    var speech: MutableList<String>? = null

    /**
     * Free analyses the user has left after this one.
     */
    var free: Int = 0

    /**
     * URL of the analysed image, used again when the user asks for other replies.
     */
    var imgUrl: String? = null
}
