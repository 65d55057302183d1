package com.ixrivio.base.utils

import android.os.Looper
import android.widget.Toast

/**
 * Short toasts on the application context. Callable from any thread: off the main thread the toast
 * is posted to the main looper. A new toast replaces the one still showing.
 */
object ToastUtils {

    private var current: Toast? = null

    /**
     * Shows [msg] for a short time; a null or empty text shows nothing.
     */
    fun showShort(msg: CharSequence?) {
        if (msg == null || msg.isEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg)
        } else {
            globalHandler.post { show(msg) }
        }
    }

    private fun show(msg: CharSequence) {
        val app = ContextHolder.application ?: return
        current?.cancel()
        current = Toast.makeText(app, msg, Toast.LENGTH_SHORT).also { it.show() }
    }
}
