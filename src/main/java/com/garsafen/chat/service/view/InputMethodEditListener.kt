package com.garsafen.chat.service.view

/**
 * Description : 输入框的内容发送改变监听
 */
interface InputMethodEditListener {
    /**
     * 通知输入框内容发生变化
     * @param text 内容文本
     */
    fun editContentChange(text: String)
}
