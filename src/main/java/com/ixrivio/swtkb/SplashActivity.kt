/*
 * Decides where a start goes. When agreement is already stored it moves on at once; otherwise it
 * shows LoginAgreementDialog and waits for one of its buttons. next() reads the profile-setup
 * flag, starts the chosen screen and finishes the splash.
 */
package com.ixrivio.swtkb

import android.content.Intent
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivitySplashBinding
import com.garsafen.chat.ui.guide.GuideSetInfoActivity
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.getAppName
import com.ixrivio.base.viewmodel.BaseViewModel
import com.ixrivio.swtkb.dialog.LoginAgreementDialog

/**
 * The launcher. On the very first start the user agrees to the agreements (refusing leaves the app);
 * then a first run goes to the profile setup, a later one to the main screen.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding, BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView() {
        mDataBinding.tvAppName.text = getAppName()
        if (MMKVUtil.getInformation(KEY_AGREED, false)) {
            next()
            return
        }
        val dialog = LoginAgreementDialog()
        // Agreement is stored before moving on, so later starts skip the dialog.
        dialog.btnSureListener = {
            MMKVUtil.setInformation(KEY_AGREED, true)
            next()
        }
        dialog.btnCancelListener = { finish() }
        dialog.show(supportFragmentManager, "agreement")
    }

    private fun next() {
        // An unset flag reads as false, so a first run or a wiped store goes to the profile setup.
        val setInfoDone = MMKVUtil.getInformation("key_mm_kv_complete_set_info", false)
        val target = if (setInfoDone) MainActivity::class.java else GuideSetInfoActivity::class.java
        startActivity(Intent(this, target))
        // Finished so that Back from the next screen does not come back here.
        finish()
    }

    companion object {
        const val KEY_AGREED = "key_mm_kv_agreement_agreed"
    }
}
