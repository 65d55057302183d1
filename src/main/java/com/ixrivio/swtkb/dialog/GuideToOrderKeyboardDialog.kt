/*
 * Shows a guide dialog whose add-keyboard button runs the optional sureListener and then
 * dismisses. The companion show creates it, attaches the callback and shows it through the
 * activity's fragment manager.
 */
package com.ixrivio.swtkb.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogGuideGenerateToOrderKbBinding

/**
 * 添加键盘指引弹窗
 */
class GuideToOrderKeyboardDialog : AbstractFragmentDialog<DialogGuideGenerateToOrderKbBinding>(false, false) {

    override val layoutId: Int
        get() = R.layout.dialog_guide_generate_to_order_kb

    var sureListener: (() -> Unit)? = null

    override fun initView() {
        mDataBinding?.run {
            // tvAddKeyboard is null-safe here; if it is null, the dialog has no button action.
            tvAddKeyboard?.setOnClickListener(::onAddKeyboardClick)
        }
    }

    private fun onAddKeyboardClick(view: View) {
        sureListener?.invoke()
        disMissDialog()
    }

    companion object {
        fun show(
            activity: FragmentActivity?,
            sureListener: (() -> Unit)? = null
        ) {
            // With a null or finishing activity nothing happens and sureListener is dropped.
            if (activity != null && !activity.isFinishing) {
                val dialog = GuideToOrderKeyboardDialog()
                dialog.sureListener = sureListener
                dialog.show(activity.supportFragmentManager, "DialogGuideGenerateToOrderKb")
            }
        }
    }
}
