/*
 * Adapts a plain function into a LiveData Observer, passing each emitted value straight to it.
 */
package com.garsafen.chat.ui.intimacy

import androidx.lifecycle.Observer

/**
 * 通用观察者类
 * 将函数包装为LiveData的观察者
 */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(data: T) {
        function(data)
    }
}
