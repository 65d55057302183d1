/*
 * Shows the account fields from GlobalConfig, the version name from the package manager, and links
 * to the about page and to the privacy policy in WebViewActivity. showAccount runs on every
 * onResume, so the page follows login changes made elsewhere. Logout goes through
 * SettingsViewModel. On code 0 it asks UserInfoManage for the keyboard and user info, and the page
 * closes only when getUserInfo calls back.
 */
package com.garsafen.chat.ui.settings

import android.content.Context
import android.content.Intent
import android.view.View
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivitySettingsBinding
import com.garsafen.chat.ui.AboutActivity
import com.garsafen.chat.ui.WebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.UserInfoManage

/**
 * 设置: the account (user id, phone), the app version, the about page and the privacy policy, and
 * logging out. After logging out the guest's user is fetched again, so Mine shows the guest.
 */
class SettingsActivity : BaseActivity<ActivitySettingsBinding, SettingsViewModel>() {

    /**
     * Stops a second logout request while one is still running; it is cleared as soon as any code
     * arrives.
     */
    private var loggingOut = false

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_settings
    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.tvVersionValue.text = versionName()
        mDataBinding.rlAboutKeyboard.setOnClickListener { AboutActivity.start(this) }
        mDataBinding.rlPrivacyAgreement.setOnClickListener {
            WebViewActivity.start(this, "隐私政策", GlobalConfig.privacyAgreement)
        }
        mDataBinding.tvLogout.setOnClickListener { logout() }
    }

    override fun onResume() {
        super.onResume()
        showAccount()
    }

    private fun showAccount() {
        val user = GlobalConfig.userBean
        if (GlobalConfig.isLogin) {
            mDataBinding.tvUserIdValue.text = user?.userXid.orEmpty()
            // A null or blank phone shows the not-bound text instead of an empty field.
            mDataBinding.tvPhone.text = user?.phone?.takeIf { it.isNotBlank() } ?: "未绑定"
            mDataBinding.tvLogout.visibility = View.VISIBLE
        } else {
            mDataBinding.tvUserIdValue.text = "未登录"
            mDataBinding.tvPhone.text = "未登录"
            mDataBinding.tvLogout.visibility = View.GONE
        }
    }

    private fun logout() {
        if (loggingOut) return
        loggingOut = true
        mViewModel.logout().observe(this) { code ->
            loggingOut = false
            // Any nonzero code, which the model emits only for a network error, keeps the page
            // open with logout still visible; the model has already shown its toast.
            if (code == 0) {
                ToastUtils.showShort("已退出登录")
                // The guest's user and keyboard take the place of the user's; the page closes once
                // the guest is known, so Mine shows it on its return.
                UserInfoManage.getKeyboardInfo()
                UserInfoManage.getUserInfo { finish() }
            }
        }
    }

    /**
     * Gives an empty string if the package lookup throws; orEmpty covers a null versionName.
     */
    private fun versionName(): String = try {
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
    } catch (e: Exception) {
        ""
    }
}
