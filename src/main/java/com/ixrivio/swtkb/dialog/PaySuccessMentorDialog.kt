/*
 * Offers the configured mentor picture after a payment and lets the caller continue through
 * onClose. onClose runs either from the close button or at once when the picture is skipped. The
 * URL is read from GlobalConfig twice: show checks that it is not blank, and initView hands it to
 * GlideUtils for the background image.
 */
package com.ixrivio.swtkb.dialog

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogPaySuccessMentorBinding
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.swtkb.datasupply.GlobalConfig

/**
 * Shown after a purchase: the config's mentor picture (vip_paid_mentor_img_url, e.g. how to reach
 * the emotional mentor). Closing it runs the callback.
 */
class PaySuccessMentorDialog : AbstractFragmentDialog<DialogPaySuccessMentorBinding>(false, false) {

    override val layoutId: Int get() = R.layout.dialog_pay_success_mentor

    /**
     * Set only by show; when null, the close button only dismisses.
     */
    private var onClose: (() -> Unit)? = null

    override fun initView() {
        val root = mDataBinding?.root ?: return
        root.findViewById<ImageView>(R.id.iv_bg)?.let {
            GlideUtils.loadImageView(context, GlobalConfig.configBean?.mentorBgUrl, it)
        }
        root.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            disMissDialog()
            onClose?.invoke()
        }
    }

    companion object {
        /**
         * Shows the mentor picture. Without one in the config (or when it cannot be shown) nothing
         * is shown and [onClose] runs at once, so the caller's flow goes on.
         */
        fun show(activity: FragmentActivity?, onClose: (() -> Unit)? = null) {
            // A null or finishing activity returns here without running onClose.
            if (activity == null || activity.isFinishing) return
            val fragmentManager = activity.supportFragmentManager
            // A blank or missing URL, or a saved fragment state, skips the dialog but still calls
            // onClose.
            if (GlobalConfig.configBean?.mentorBgUrl.isNullOrBlank() || fragmentManager.isStateSaved) {
                onClose?.invoke()
                return
            }
            PaySuccessMentorDialog().apply {
                this.onClose = onClose
                show(fragmentManager, "PaySuccessMentorDialog")
            }
        }
    }
}
