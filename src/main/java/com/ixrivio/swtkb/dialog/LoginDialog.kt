/*
 * Shows a login dialog that slides in from the bottom and offers two login options, one of which
 * requires the user to accept an agreement first. The companion show method adds the dialog
 * through a fragment transaction. initView then registers an activity-result launcher, picks which
 * options are visible, fills in the texts and wires the click handlers. The caller gets the
 * outcome through btnSureListener, which receives 0 for the flWxLogin path or LoginActivity's
 * result code for the phone path. Closing with the button or the back key also deletes the stored
 * start-page params from MMKV.
 */
package com.ixrivio.swtkb.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.dialog.AbstractFragmentDialog
import com.ixrivio.base.dialog.FragmentDialogAnimType
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.getAppName
import com.ixrivio.base.utils.isNullOrEmpty
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogLoginBinding
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.login.LoginActivity

class LoginDialog : AbstractFragmentDialog<DialogLoginBinding>(false, false) {

    companion object {

        fun show(
            activity: FragmentActivity?,
            title:String? = null,
            btnCancelListener: (() -> Unit)? = null,
            btnSureListener: ((Int) -> Unit)
        ): LoginDialog? {
            // If the activity is missing or finishing, nothing is shown and null is returned, so
            // callers must handle a null dialog.
            if (activity == null || activity.isFinishing) {
                return null
            }
            val dialog = LoginDialog()
            dialog.title = title
            dialog.btnSureListener = btnSureListener
            dialog.btnCancelListener = btnCancelListener
            val fragmentManager = activity.supportFragmentManager
            // Committing after the state is saved would throw IllegalStateException, so the new
            // dialog is dropped and null is returned.
            if (fragmentManager.isStateSaved) {
                return null
            }
            fragmentManager.beginTransaction().add(dialog, "loginDialog").commit()
            return dialog
        }
    }

    override val layoutId: Int = R.layout.dialog_login
    private var title: String? = null
    /**
     * The default is a no-op lambda; show always replaces it with the caller's handler.
     */
    var btnSureListener: ((Int) -> Unit) = {}
    var btnCancelListener: (() -> Unit)? = null
    override var animType: FragmentDialogAnimType = FragmentDialogAnimType.BOTTOM_IN
    private var loginLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * initView resets this to false, so the box starts unticked every time the view is built,
     * whatever value was saved before.
     */
    private var agreementChecked = false

    override fun initView() {
        TraceManager.trace("账户登录弹窗")
        // The launcher is registered during view setup rather than in the click handler, because
        // the activity-result API rejects registration once the fragment is started.
        registerLoginLauncher()

        GlobalConfig.checkAgreementLogin()
        agreementChecked = false
        TrackUtil.onEvent("agreement_dialog", "agreement_dialog_show")

        mDataBinding?.apply {
            //初始化微信登录UI
            val showWXLogin = GlobalConfig.showWXLogin()
            setShowWXLogin(showWXLogin)
            val showPhoneLogin = GlobalConfig.configBean?.showPhoneLogin ?: true
            setShowPhoneLogin(showPhoneLogin)
            // If the config hides both options, the flWxLogin option is forced visible so the
            // dialog never shows zero options.
            if (!showWXLogin && !showPhoneLogin) {
                setShowWXLogin(true)
            }
            tvTitle.text = title ?: getString(R.string.str_login_dialog_title, getAppName())
            // This runs after the title is set, so for VIP users its fixed text replaces even a
            // title the caller passed in.
            applyVipTexts(this)
            ivClose.setOnClickListener(::onCloseClick)

            flWxLogin.setOnClickListener(::onWechatLoginClick)

            flPhoneLogin.setOnClickListener(::onPhoneLoginClick)

            setChecked(agreementChecked)
            vwDeal.setOnClickListener { onAgreementToggle(this, it) }
            tvDeal.text = buildDealText()
            tvDeal.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    private fun registerLoginLauncher() {
        loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onLoginResult(it)
        }
    }

    private fun onLoginResult(result: ActivityResult) {
        // The caller only hears about codes other than RESULT_NOT_LOGGED_IN; on that code the
        // dialog stays open so the user can pick again.
        if (result.resultCode != LoginActivity.RESULT_NOT_LOGGED_IN) {
            btnSureListener(result.resultCode)
            disMissDialog()
        }
    }

    private fun onCloseClick(view: View) {
        // The dialog is dismissed before the cancel callback runs and before the MMKV key is
        // removed.
        disMissDialog()
        btnCancelListener?.invoke()
        clearStartPageParams()
    }

    private fun onWechatLoginClick(view: View) {
        // When checkAntiShake returns true for this view id, the click is dropped before anything
        // else happens.
        if (checkAntiShake(view.id)) return
        TrackUtil.onEvent("sign_in", "wechat_button")
        // The tracking event fires before this check, so taps refused for a missing agreement are
        // still counted.
        if (!agreementChecked) {
            ToastUtils.showShort("请先查看并同意协议")
            return
        }
        btnSureListener(0)
        disMissDialog()
    }

    private fun onPhoneLoginClick(view: View) {
        if (checkAntiShake(view.id)) return
        TraceManager.trace("账户登录弹窗","手机号按钮",true)
        // Unlike the flWxLogin path, this path does not check agreementChecked. Its result comes
        // back through onLoginResult.
        loginLauncher?.launch(Intent(requireContext(), LoginActivity::class.java))
    }

    private fun onAgreementToggle(binding: DialogLoginBinding, view: View) {
        // Each tap flips the flag, updates the bound checkbox state and saves the new value.
        agreementChecked = !agreementChecked
        binding.setChecked(agreementChecked)
        GlobalConfig.saveCheckAgreementLogin(agreementChecked)
    }

    private fun getPrivacyUrl(): String {
        val privacyUrl = MMKVUtil.getInformation("key_mm_kv_privacy_agreement", "")
        // A null or empty stored value falls back to the hard-coded address; the `?: ""` in the
        // else branch only satisfies nullability.
        return if (privacyUrl.isNullOrEmpty()) {
            "https://app.example/mprivacy/"
        } else {
            privacyUrl ?: ""
        }
    }

    private fun getUserAgreementUrl(): String {
        val userAgreementUrl = MMKVUtil.getInformation("key_mm_kv_user_agreement", "")
        return if (userAgreementUrl.isNullOrEmpty()) {
            "https://app.example/agree/"
        } else {
            userAgreementUrl ?: ""
        }
    }

    private fun buildDealText(): SpannableString {
        val text = getString(R.string.str_login_dialog_deal)
        val AGREEMENT = "《用户协议》"
        val PRIVACY = "《隐私政策》"
        // The search is case-sensitive and returns -1 when the marker is absent, and in that case
        // the span below is skipped. For example, in the text 阅读《用户协议》 the start is 2 and the end
        // is 2 + 6 = 8.
        val agreementStart = text.indexOf(AGREEMENT, 0, false)
        val agreementEnd = agreementStart + AGREEMENT.length
        val privacyStart = text.indexOf(PRIVACY, 0, false)
        val privacyEnd = privacyStart + PRIVACY.length
        val spannableString = SpannableString(text)
        if (agreementStart != -1) {
            spannableString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // Each span draws its text in black and bold with no underline, so the links
                    // look different from the rest of the text without the default styling.
                    ds.color = resources.getColor(R.color.black)
                    ds.isFakeBoldText = true
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    WebViewActivity.start(context, "用户协议", getUserAgreementUrl())
                    // The highlight is set to transparent after a click so the pressed-link
                    // background does not stay visible.
                    mDataBinding?.tvDeal?.setHighlightColor(Color.TRANSPARENT)
                }
            }, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (privacyStart != -1) {
            spannableString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.black)
                    ds.isFakeBoldText = true
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    WebViewActivity.start(context, "隐私政策", getPrivacyUrl())
                    mDataBinding?.tvDeal?.setHighlightColor(Color.TRANSPARENT)
                }
            }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    private fun clearStartPageParams() {
        // Both the close button and the back key call this, so the stored start-page params never
        // outlive a dismissed dialog.
        MMKVUtil.remove("key_start_page_params")
    }

    private fun applyVipTexts(binding: DialogLoginBinding) {
        val vipEntity = GlobalConfig.isVip()
        // Only VIP users get the replacement title and button labels; everyone else keeps the
        // texts set earlier in initView.
        if (vipEntity) {
            binding.tvTitle.text = "为了账户安全\n建议您绑定账户"
            binding.tvWx.text = "微信绑定"
            binding.tvPhoneLogin.text = "手机绑定"
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key clears the params. The parent onKey still decides whether the event is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearStartPageParams()
        }
        return super.onKey(dialog, keyCode, event)
    }
}
