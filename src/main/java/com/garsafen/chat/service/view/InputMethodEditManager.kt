/*
 * Keeps one process-wide list of InputMethodEditListener objects and forwards each edit-content
 * change to each of them in registration order. A listener registered twice is called twice and
 * needs two removals.
 */
package com.garsafen.chat.service.view

object InputMethodEditManager  {
    private val listeners: MutableList<InputMethodEditListener> = mutableListOf()

    /**
     * 通知编辑内容改变
     */
    fun editContentChange(text: String) {
        if (listeners.isEmpty()) {
            return
        }
        listeners.forEach { it.editContentChange(text) }
    }

    /**
     * 注册监听
     */
    fun register(listener: InputMethodEditListener) {
        listeners.add(listener)
    }

    /**
     * 移除监听
     */
    fun remove(listener: InputMethodEditListener) {
        listeners.remove(listener)
    }
}
