/*
 * Shows a payment-success dialog filled with the VIP description and expiry from
 * GlobalConfig.userBean; its button runs the optional callback given to show and then closes the
 * dialog.
 */
package com.ixrivio.swtkb.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogPaySuccessBinding

class PaySuccessDialog : AbstractFragmentDialog<DialogPaySuccessBinding>(false, false) {

    /**
     * Set only by show before the dialog is added; when it is null, the button just closes the
     * dialog.
     */
    private var submitListener: (() -> Unit)? = null

    override val layoutId: Int get() = R.layout.dialog_pay_success

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mDataBinding?:return

        mDataBinding?.tvSubmit?.setOnClickListener {
            submitListener?.invoke()
            disMissDialog()

        }

        mDataBinding?.tvTitle?.text=GlobalConfig.userBean?.vipDescription
        mDataBinding?.tvExpire?.text="有效期:\n"+GlobalConfig.userBean?.exp

    }

    companion object {
        fun show(
            activity: FragmentActivity?,
            btnListener: (() -> Unit)? = null
        ) {
            // A null or finishing activity, or a fragment manager that has already saved its
            // state, means no dialog appears and the callback never runs.
            if (activity == null || activity.isFinishing) return
            val dialog = PaySuccessDialog().apply {
                submitListener = btnListener
            }
            val fragmentManager = activity.supportFragmentManager
            if (!fragmentManager.isStateSaved) {
                val transaction = fragmentManager.beginTransaction()
                transaction.add(dialog, "updateDialog")
                transaction.commit()

            }
        }
    }
}
