/*
 * Shows a one-field text input dialog. The companion show builds the fragment, puts the title,
 * hint and old value into its arguments Bundle, and sets the submit callback straight on the
 * instance. It then adds the fragment in a transaction. initView reads the arguments back, fills
 * the views, wires both buttons and opens the soft keyboard. Submit hands non-blank text to the
 * callback before dismissing, and onDestroyView hides the keyboard again.
 */
package com.ixrivio.swtkb.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.utils.ToastUtils
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogCustomCharacterEditBinding
import com.garsafen.chat.extend.hideKeyBoard
import com.garsafen.chat.extend.showKeyboard

/**
 * 自定义字符编辑弹窗
 */
class CustomCharacterEditDialog() : AbstractFragmentDialog<DialogCustomCharacterEditBinding>(false, false) {

    override val layoutId = R.layout.dialog_custom_character_edit

    /**
     * Called with the entered text once submit passes the blank check; show sets it on the
     * instance rather than through the arguments Bundle.
     */
    var submitListener: ((String) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val title = arguments?.getString("title")
        val inputHint = arguments?.getString("inputHint")
        val etOldVal = arguments?.getString("etOldVal")
        mDataBinding?.run {
            if (!title.isNullOrBlank()) {
                tvTitle.text = title
                try {
                    // 标题含“自定义”或“名字”时限制最大长度
                    if (title.contains("自定义") || title.contains("名字")) {
                        // The filter is set before the old value is written, so it also trims
                        // etOldVal: for example, "abcdefg" is shown as "abcde".
                        etContent.filters = arrayOf(InputFilter.LengthFilter(5))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!etOldVal.isNullOrBlank()) {
                etContent.setText(etOldVal)
            }
            if (!inputHint.isNullOrBlank()) {
                etContent.hint = inputHint
            }
            ivClose.setOnClickListener(onCloseClick())
            tvSubmit.setOnClickListener(onSubmitClick(this))

            etContent.requestFocus()
            // Focus is requested first; the keyboard call is posted to the view's queue and runs
            // 200 ms later.
            etContent.postDelayed({
                context?.showKeyboard(etContent)
            }, 200)
        }
    }

    private fun onCloseClick(): View.OnClickListener = View.OnClickListener {
        disMissDialog()
    }

    private fun onSubmitClick(binding: DialogCustomCharacterEditBinding) = View.OnClickListener {
        // Whitespace-only input counts as empty: a toast is shown and the dialog stays open.
        // Otherwise the untrimmed text goes to the listener.
        if (binding.etContent.text.toString().isBlank()) {
            ToastUtils.showShort("输入内容不能为空!")
            return@OnClickListener
        }
        submitListener?.invoke(binding.etContent.text.toString())
        disMissDialog()
    }

    override fun onDestroyView() {
        try {
            // Any exception from hiding the keyboard is only printed, so super.onDestroyView still
            // runs.
            context?.hideKeyBoard(mDataBinding?.etContent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    companion object {

        /**
         * @param [activity] 目标Activity
         * @param [title] 标题
         * @param [btnListener] 提交时回调输入内容
         */
        fun show(
            activity: FragmentActivity?,
            title: String? = null,
            inputHint: String? = null,
            etOldVal: String? = null,
            btnListener: ((String) -> Unit)? = null
        ) {
            // With a null or finishing activity nothing is shown and btnListener is never called.
            if (activity == null || activity.isFinishing)return
            val fragment = CustomCharacterEditDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("etOldVal", etOldVal)
                    putString("inputHint", inputHint)
                }
                submitListener = btnListener
            }
            val fragmentManager = activity.supportFragmentManager
            // Committing after the state is saved would throw, so in that case the dialog is
            // quietly not shown.
            if (!fragmentManager.isStateSaved) {
                fragmentManager.beginTransaction().add(fragment, "customCharacterEditDialog").commit()
            }
        }
    }
}
