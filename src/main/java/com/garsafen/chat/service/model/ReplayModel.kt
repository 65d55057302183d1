/*
 * Runs one reply request at a time. itemOnClick checks for copied text, marks the tapped item as
 * selected, cancels any call in flight and posts the content with the character id. On success the
 * first non-blank reply replaces the editor's text through replaceContentToEdit. On error the
 * server's message is toasted, with the VIP panel attached when the code matches. The stored call
 * is what cleanRequest and a newer tap cancel.
 */
package com.garsafen.chat.service.model

import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.view.rounded.RoundedTextView
import com.garsafen.chat.adapter.KvReplayAdapter
import com.garsafen.chat.bean.KeyboardInfoBean
import com.garsafen.chat.service.InputService
import com.garsafen.network.WZHttp
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.valmetia.imemodule.keyboard.InputView
import okhttp3.Call

/**
 * The reply helper's requests: replies of the tapped character to the message shown in
 * [parseContentView] (the copied text). The first reply replaces the editor's text.
 */
class ReplayModel(
    private val kbView: InputView,
    private val parseContentView: RoundedTextView,
    private val inputService: InputService
) {

    private var call: Call? = null

    /**
     * Asks for replies of [item] to the copied message; a newer tap cancels an older request.
     */
    fun itemOnClick(adapter: KvReplayAdapter, position: Int, item: KeyboardInfoBean) {
        // The text is trimmed, so whitespace-only text counts as empty and no request is made.
        val content = parseContentView.text?.toString()?.trim().orEmpty()
        if (content.isEmpty()) {
            kbView.showToast("请先复制对方发来的消息")
            return
        }
        // The item is marked selected before the request, and stays so if the request fails.
        adapter.setSelectedPosition(position)
        cleanRequest()
        val body = JsonUtils.getCommonParamJSONObject()
            .put("content", content)
            .put("id", item.id)
        call = WZHttp.post(URL).upJson(body.toString()).execute(object : HttpCallBack<ReplyBean>() {
            override fun onSuccess(bean: ReplyBean?) {
                call = null
                // Blank replies are skipped: ["", " ", "hi"] gives "hi". An empty, null or
                // all-blank list ends in the toast.
                val reply = bean?.speech?.firstOrNull { it.isNotBlank() }
                if (reply == null) {
                    kbView.showToast("暂无回复，换个人设试试")
                    return
                }
                inputService.replaceContentToEdit(reply)
            }

            override fun onError(e: HttpResponseException) {
                call = null
                // A blank server message falls back to the default text.
                val message = e.msg?.takeIf { it.isNotBlank() } ?: "生成失败，请稍后再试"
                // Only this code gets a toast with a callback that opens the VIP panel.
                if (e.code == CODE_NEED_VIP) {
                    kbView.showToast(message) { inputService.showVipView() }
                } else {
                    kbView.showToast(message)
                }
            }
        })
    }

    /** Cancels the request in flight, if any; its answer is then dropped. */
    fun cleanRequest() {
        call?.cancel()
        call = null
    }

    /**
     * Answer of reply/generate: the character and its replies.
     */
    class ReplyBean {
        var id: Int = 0
        var name: String? = null
        var speech: List<String>? = null
    }

    private companion object {
        const val URL = "https://api.example/keyboard/reply/generate"
        const val CODE_NEED_VIP = 202
    }
}
