/*
 * Puts an agreement prompt in front of a payment. show stores the text and the agree action on a
 * fresh instance. initView runs once the layout is bound: it formats the text with
 * setVipAgreementText and wires the two buttons. Only the agree button reaches onAgree.
 */
package com.ixrivio.swtkb.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogSubscribeAgreeBinding
import com.garsafen.chat.ui.subscribe.setVipAgreementText
import com.ixrivio.base.dialog.AbstractFragmentDialog

/**
 * Asks for the VIP agreement before paying: "同意并支付" dismisses and runs the callback, "不同意"
 * only dismisses.
 */
class SubscribeAgreeDialog : AbstractFragmentDialog<DialogSubscribeAgreeBinding>(false, true) {

    override val layoutId: Int get() = R.layout.dialog_subscribe_agree

    /**
     * Filled by show before the dialog is shown; initView reads it once.
     */
    private var agreementText: String = ""
    private var onAgree: (() -> Unit)? = null

    override fun initView() {
        val root = mDataBinding?.root ?: return
        root.findViewById<TextView>(R.id.tv_content)?.let { setVipAgreementText(it, agreementText) }
        root.findViewById<TextView>(R.id.tv_btn_ok)?.setOnClickListener {
            disMissDialog()
            onAgree?.invoke()
        }
        root.findViewById<TextView>(R.id.tv_btn_no)?.setOnClickListener {
            disMissDialog()
        }
    }

    companion object {
        /**
         * Shows [agreementText] (its 《…》 titles linked). Nothing is shown for a finishing activity.
         */
        fun show(activity: FragmentActivity, agreementText: String, onAgree: () -> Unit): SubscribeAgreeDialog? {
            // The activity parameter is non-null, so only a finishing activity or a saved fragment
            // state stops the dialog, and both return null.
            if (activity.isFinishing) return null
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager.isStateSaved) return null
            return SubscribeAgreeDialog().apply {
                this.agreementText = agreementText
                this.onAgree = onAgree
                show(fragmentManager, "SubscribeAgreeDialog")
            }
        }
    }
}
