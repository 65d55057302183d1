/*
 * Shows a one-button notice as a dialog fragment. The companion's show fills the private fields on
 * a new instance and then shows it. initView runs once the layout is bound: it copies those fields
 * into the views and wires the button. Every field must therefore be set before show is called,
 * since initView reads each of them only once.
 */
package com.ixrivio.swtkb.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogCommonHintBinding
import com.ixrivio.base.dialog.AbstractFragmentDialog

/**
 * A notice with a title, a text and one button; the button dismisses it and then runs the
 * callback.
 */
class CommonHintDialog : AbstractFragmentDialog<DialogCommonHintBinding>(false, false) {

    override val layoutId: Int get() = R.layout.dialog_common_hint

    /**
     * Empty until show sets it; the title view then shows nothing.
     */
    private var title: String = ""
    private var desc: String = ""
    private var buttonText: String = DEFAULT_BUTTON_TEXT
    private var callback: (() -> Unit)? = null

    override fun initView() {
        val root = mDataBinding?.root ?: return
        root.findViewById<TextView>(R.id.tv_title)?.text = title
        root.findViewById<TextView>(R.id.tv_desc)?.text = desc
        root.findViewById<TextView>(R.id.tv_sure)?.apply {
            text = buttonText
            setOnClickListener {
                // Dismisses before the callback, so a callback that opens another dialog does so
                // with this one already leaving.
                disMissDialog()
                callback?.invoke()
            }
        }
    }

    companion object {
        private const val DEFAULT_BUTTON_TEXT = "确定"

        /**
         * Shows the notice. The button reads [confirmText] (or, under its other name, [okTxt]),
         * else "确定". Nothing is shown for a missing or finishing activity.
         */
        fun show(
            activity: FragmentActivity?,
            title: String,
            desc: String,
            confirmText: String? = null,
            okTxt: String? = null,
            callback: (() -> Unit)? = null
        ): CommonHintDialog? {
            if (activity == null || activity.isFinishing) return null
            val fragmentManager = activity.supportFragmentManager
            // Returns null instead of committing a fragment transaction after the activity's state
            // has been saved.
            if (fragmentManager.isStateSaved) return null
            return CommonHintDialog().apply {
                this.title = title
                this.desc = desc
                // The first non-null value wins: with confirmText null and okTxt "OK" the button
                // reads "OK"; with both given, confirmText is used.
                this.buttonText = confirmText ?: okTxt ?: DEFAULT_BUTTON_TEXT
                this.callback = callback
                show(fragmentManager, "CommonHintDialog")
            }
        }
    }
}
