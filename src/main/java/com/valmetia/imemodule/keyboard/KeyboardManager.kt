/*
 * Keeps the nine-key or 26-key choice in MMKVUtil storage and tells the attached key view to
 * rebuild when the choice changes. The key view attaches itself when it is constructed, and a
 * later attach replaces the earlier one. change also works with no view attached; it then only
 * stores the choice.
 */
package com.valmetia.imemodule.keyboard

import com.ixrivio.base.utils.MMKVUtil
import com.valmetia.imemodule.keyboard.container.InputViewParent
import java.lang.ref.WeakReference

/**
 * Which key layout the keyboard shows: the nine-key pad or the 26-key (full) layout. The choice
 * is stored, so the next start of the keyboard shows the same layout.
 */
class KeyboardManager private constructor() {

    /**
     * Weak so the process-wide manager does not keep a detached key view alive; once that view is
     * collected, refresh is skipped.
     */
    private var keyboardParent: WeakReference<InputViewParent>? = null

    /** True for the nine-key pad, false for the 26-key layout (the default). */
    val isNineKey: Boolean
        get() = MMKVUtil.getInformation(KEY_NINE_KEY, false)

    /** Switches to the nine-key pad, stores the choice and redraws the keys. */
    fun changeNineKey() = change(true)

    /** Switches to the 26-key layout, stores the choice and redraws the keys. */
    fun changeTwentySixKey() = change(false)

    /** The key view that shows the layout now; it is redrawn when the layout changes. */
    internal fun attach(parent: InputViewParent) {
        keyboardParent = WeakReference(parent)
    }

    private fun change(nineKey: Boolean) {
        // Stored before refresh because refresh reads isNineKey back from storage to pick the
        // rows.
        MMKVUtil.setInformation(KEY_NINE_KEY, nineKey)
        keyboardParent?.get()?.refresh()
    }

    companion object {
        private const val KEY_NINE_KEY = "key_keyboard_is_nine_key"

        /**
         * Created on first use; Kotlin's lazy synchronises that creation by default.
         */
        private val manager by lazy { KeyboardManager() }

        @JvmStatic
        fun getInstance(): KeyboardManager = manager
    }
}
