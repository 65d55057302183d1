package com.garsafen.chat.wxapi

/**
 * Result of one WeChat request made through [WXHolderHelp].
 */
interface WXCallBackListener {

    /**
     * The request succeeded. [state] is WeChat's errCode (0); [code] is the authorisation code of a
     * login, null for a payment.
     */
    fun onSuccess(state: Int, code: String?)

    /**
     * The request failed: [code] is WeChat's errCode (-2 = the user cancelled) or -1 when WeChat
     * could not be reached; [msg] says why.
     */
    fun onFailed(code: Int, msg: String?)
}
