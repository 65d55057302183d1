/*
 * Drives the two-step phone login through LoginViewModel. The code and login buttons each disable
 * themselves, start a request and react to the posted value. A null result re-enables the button
 * for another try. A code result starts a CountDownTimer that keeps the code button disabled, and
 * a user result is cached before the activity finishes with RESULT_OK.
 */
package com.garsafen.chat.ui.login

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityLoginBinding
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.swtkb.datasupply.UserInfoManage

/**
 * Phone login: the user asks for a code, enters it and logs in. The result is [Activity.RESULT_OK]
 * once logged in, else [RESULT_NOT_LOGGED_IN] (back or close), on which the login dialog stays open.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    companion object {
        /** The result of leaving without logging in; the login dialog stays open on it. */
        const val RESULT_NOT_LOGGED_IN = 902
    }

    /**
     * Only one timer runs at a time; it is cancelled before a new one starts and on destroy.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initView() {
        // Every way out that does not log in answers 902, also a finish by the system.
        setResult(RESULT_NOT_LOGGED_IN)
        mDataBinding.run {
            ivBack.setOnClickListener { finish() }
            tvGetVerify.setOnClickListener(::onGetCodeClick)
            tvLogin.setOnClickListener(::onLoginClick)
        }
    }

    private fun onGetCodeClick(view: View) {
        if (checkAntiShake(view.id)) return
        // The number is sent trimmed as typed; its validity is left to the server.
        val phone = mDataBinding.etMobile.text.toString().trim()
        // Disabled while the request runs, then for the server's resend interval.
        mDataBinding.tvGetVerify.isEnabled = false
        mViewModel.sendLoginCode(phone).observe(this) { interval ->
            if (interval == null) {
                mDataBinding.tvGetVerify.isEnabled = true
            } else {
                mDataBinding.etVerifyCode.requestFocus()
                // For example, an interval of 60 counts the button down from 60s to 1s before it
                // is enabled again.
                startCountdown(interval)
            }
        }
    }

    private fun onLoginClick(view: View) {
        if (checkAntiShake(view.id)) return
        val phone = mDataBinding.etMobile.text.toString().trim()
        val code = mDataBinding.etVerifyCode.text.toString().trim()
        // Disabled so a second login cannot start while one is out.
        mDataBinding.tvLogin.isEnabled = false
        mViewModel.loginByPhone(phone, code).observe(this) { user ->
            if (user == null) {
                // The server's message was shown; the user may correct the input.
                mDataBinding.tvLogin.isEnabled = true
                return@observe
            }
            // Stores the token, so the following requests are made as this user.
            UserInfoManage.cacheUserInfo(user)
            // Replaces the RESULT_NOT_LOGGED_IN set in initView.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Shows the seconds left on the code button, which stays disabled until they run out.
     */
    private fun startCountdown(seconds: Int) {
        countDownTimer?.cancel()
        // A zero or negative interval enables the button at once instead of starting a timer.
        if (seconds <= 0) {
            resetCodeButton()
            return
        }
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 59,400 ms left shows 60s rather than 59s, and the last partial
                // second shows 1s instead of 0s.
                mDataBinding.tvGetVerify.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
            }

            override fun onFinish() {
                resetCodeButton()
            }
        }.start()
    }

    private fun resetCodeButton() {
        mDataBinding.tvGetVerify.isEnabled = true
        mDataBinding.tvGetVerify.setText(R.string.str_get_verify_code)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        // Cancelling also keeps onTick and onFinish from touching the binding after destroy.
        countDownTimer = null
        super.onDestroy()
    }
}
