/*
 * Shows a consent dialog whose body text holds two clickable spans that open the user agreement
 * and the privacy policy in WebViewActivity. Each link target is read from MMKVUtil through a
 * getter on every click, falling back to a fixed address when the stored value is null or empty.
 * The confirm and cancel buttons dismiss first and then run their callbacks, which the companion
 * show assigns before showing.
 */
package com.ixrivio.swtkb.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.isNullOrEmpty
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogLoginAgreementBinding
import com.garsafen.chat.ui.WebViewActivity

/**
 * 用户须知/隐私政策协议弹窗
 */
class LoginAgreementDialog : AbstractFragmentDialog<DialogLoginAgreementBinding>(false, false) {

    override val layoutId: Int = R.layout.dialog_login_agreement

    /**
     * Non-null with an empty default, so the confirm button can always invoke it; the cancel
     * callback is optional instead.
     */
    var btnSureListener: () -> Unit = { }

    var btnCancelListener: (() -> Unit)? = null

    /**
     * A getter, not a cached value: each access reads storage again, so a URL saved while the
     * dialog is open is used on the next click.
     */
    private val userAgreementUrl: String
        get() = MMKVUtil.getInformation("key_mm_kv_user_agreement", "").run {
            if (isNullOrEmpty()) {
                "https://app.example/agree/"
            } else {
                // The value is non-empty here, so the elvis branch only satisfies the nullable
                // type.
                this ?: ""
            }
        }

    private val privacyAgreementUrl: String
        get() = MMKVUtil.getInformation("key_mm_kv_privacy_agreement", "").run {
            if (isNullOrEmpty()) {
                "https://app.example/mprivacy/"
            } else {
                this ?: ""
            }
        }

    override fun initView() {
        mDataBinding?.run {
            tvDeal.text = buildAgreementText()
            // LinkMovementMethod lets the ClickableSpans receive taps; without it the links would
            // be drawn styled but do nothing.
            tvDeal.movementMethod = LinkMovementMethod.getInstance()

            tvBtn.setOnClickListener {
                // The dialog is dismissed before the callback runs, so the callback always runs
                // while the dialog is already closing.
                disMissDialog()
                btnSureListener()
            }
            tvBtnNo.setOnClickListener {
                disMissDialog()
                btnCancelListener?.invoke()
            }
        }
    }

    fun buildAgreementText(): SpannableString {
        val agreementText = getString(R.string.str_login_dialog_agree_content)
        val userAgreementText = "《用户协议》"
        val privacyText = "《隐私协议》"

        val spannableString = SpannableString(agreementText)

        // 用户协议
        val startIndexUser = agreementText.indexOf(userAgreementText)
        // The span covers the whole marker, book-title marks included. Each marker is 6
        // characters, so a marker found at index 10 spans 10 until 16.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 跳转
                WebViewActivity.start(activity, "用户协议", userAgreementUrl)
                // Clearing the highlight colour after a tap removes the tint TextView paints over
                // the pressed span.
                mDataBinding?.tvDeal?.highlightColor = Color.TRANSPARENT
            }

            override fun updateDrawState(ds: TextPaint) {
                // Both spans use the same colour, bold and no underline; updateDrawState applies
                // them whenever the span is drawn.
                ds.color = resources.getColor(R.color.user_agreement_color)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false //去掉下划线
            }
        }, startIndexUser, startIndexUser + userAgreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 隐私政策
        val startIndexPrivacy = agreementText.indexOf(privacyText)
        // Same setup as the user agreement span, for the privacy marker; the title passed to
        // WebViewActivity differs from the marker text.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 跳转
                WebViewActivity.start(activity, "隐私政策", privacyAgreementUrl)
                mDataBinding?.tvDeal?.highlightColor = Color.TRANSPARENT
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.user_agreement_color)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false //去掉下划线
            }
        }, startIndexPrivacy, startIndexPrivacy + privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    companion object {
         fun show(
            activity: FragmentActivity?,
            cancelListener: (() -> Unit)? = null,
            btnSureListener: () -> Unit,
        ) {
            // With a null or finishing activity neither callback is stored and nothing is shown.
            if (activity != null && !activity.isFinishing) {
                val dialog = LoginAgreementDialog()
                dialog.btnSureListener = btnSureListener
                dialog.btnCancelListener = cancelListener
                dialog.show(activity.supportFragmentManager, "LoginAgreementDialog")
            }
        }
    }
}
