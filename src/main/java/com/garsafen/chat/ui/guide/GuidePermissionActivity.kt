/*
 * Guides the user through enabling the keyboard and the overlay permission. updateSteps reads
 * three system states: whether the keyboard is enabled, whether it is the current input method,
 * and whether overlays are allowed. From these it relabels both steps and the next button, and it
 * runs at start, on every resume and whenever the window regains focus. goOn is guarded by
 * continued, so the try-out page opens only once, whichever check reaches it first. Back and the
 * back key both go through leave.
 */
package com.garsafen.chat.ui.guide

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityGuidePermissionBinding
import com.garsafen.chat.service.FloatActionButtonService
import com.garsafen.chat.utils.InputUtil
import com.gyf.immersionbar.ImmersionBar
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.swtkb.MainActivity
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.trace.TraceManager

/**
 * 开启权限引导：step 1 enables this app's keyboard in the system settings and switches to it, step 2
 * allows the floating button over other apps. Once the keyboard is enabled and in use, "next" opens
 * the try-out page; with the overlay allowed as well the page goes on by itself when the user comes
 * back from the settings.
 */
class GuidePermissionActivity : BaseActivity<ActivityGuidePermissionBinding, GuideViewModel>() {

    /**
     * Set by the first goOn. onResume and onWindowFocusChanged can both fire on return from the
     * settings, and without this flag the next page would start twice.
     */
    private var continued = false

    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_guide_permission
    }

    override fun initView() {
        TraceManager.trace("开启权限引导页面")
        mDataBinding.ivBack.setOnClickListener { leave() }
        mDataBinding.rlFirst.setOnClickListener { view ->
            if (checkAntiShake(view.id)) return@setOnClickListener
            openKeyboardStep()
        }
        mDataBinding.rlSecond.setOnClickListener { view ->
            if (checkAntiShake(view.id)) return@setOnClickListener
            openOverlaySettings()
        }
        mDataBinding.tvNext.setOnClickListener { view ->
            if (checkAntiShake(view.id)) return@setOnClickListener
            // A ready keyboard goes on even without the overlay permission; otherwise the tap
            // opens whichever keyboard step is still missing.
            if (keyboardReady()) goOn() else openKeyboardStep()
        }
        updateSteps()
    }

    override fun onResume() {
        super.onResume()
        updateSteps()
        // The page moves on by itself only when both steps are done; with only the keyboard ready,
        // the user has to press next.
        if (keyboardReady() && GlobalConfig.canOverlays(this)) {
            goOn()
        }
    }

    /**
     * Picking the keyboard in the system's picker does not pause this page, it only takes the
     * focus away for a while, so the steps are checked again when the focus comes back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) return
        updateSteps()
        if (keyboardReady() && GlobalConfig.canOverlays(this)) {
            goOn()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the default back handling does not run in
            // addition to leave.
            leave()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /** Back: to the page below, or to the main screen when this page is all that is left (onboarding). */
    private fun leave() {
        // Only when no page is below this one: finishing alone would leave the app with no screen,
        // so the main screen is started first.
        if (isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /**
     * Both conditions must hold: enabled in the system list and chosen as the current input
     * method.
     */
    private fun keyboardReady(): Boolean = InputUtil.isIMSAdded(this) && InputUtil.isSelectedInputMethod(this)

    private fun updateSteps() {
        val added = InputUtil.isIMSAdded(this)
        // A keyboard that is not enabled cannot be selected, so selection is only checked after
        // added.
        val selected = added && InputUtil.isSelectedInputMethod(this)
        val overlays = GlobalConfig.canOverlays(this)
        mDataBinding.tvFirst.text = when {
            !added -> "去启用"
            !selected -> "去切换"
            else -> "已开启"
        }
        mDataBinding.ivFirstToPermission.setImageResource(if (selected) R.mipmap.icon_ok else R.mipmap.ic_next)
        mDataBinding.tvSecond.text = if (overlays) "已开启" else "去开启"
        mDataBinding.ivSecondToPermission.setImageResource(if (overlays) R.mipmap.icon_ok else R.mipmap.ic_next)
        // For example, enabled but not selected shows 切换键盘 on the next button and 去切换 on step 1.
        mDataBinding.tvNext.text = if (selected) "去体验" else if (added) "切换键盘" else "启用键盘"
    }

    /** Not enabled yet: the system's keyboard list; enabled: the picker to switch to it. */
    private fun openKeyboardStep() {
        if (!InputUtil.isIMSAdded(this)) {
            TraceManager.trace("开启权限引导页面", "启用键盘按钮", true)
            startSettings(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        } else if (!InputUtil.isSelectedInputMethod(this)) {
            TraceManager.trace("开启权限引导页面", "切换键盘按钮", true)
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The picker is a system dialog over this page; its outcome is picked up in
            // onWindowFocusChanged.
            imm.showInputMethodPicker()
        }
    }

    private fun openOverlaySettings() {
        // Nothing to open if overlays are already allowed, or below Android M, where this settings
        // action does not exist.
        if (GlobalConfig.canOverlays(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        TraceManager.trace("开启权限引导页面", "悬浮窗权限按钮", true)
        startSettings(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
        )
    }

    private fun startSettings(intent: Intent) {
        // If no activity handles the intent, startActivity throws; the toast then asks the user to
        // open the settings by hand.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort("请在系统设置中开启")
        }
    }

    /** The try-out page; the floating button too when overlays are allowed. */
    private fun goOn() {
        if (continued) return
        continued = true
        // The floating button service is started only when overlays are allowed; the try-out page
        // opens either way.
        if (GlobalConfig.canOverlays(this)) {
            FloatActionButtonService.start(this)
        }
        GuideExperienceActivity.start(this)
        // Finished so that back from the try-out page does not return here.
        finish()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, GuidePermissionActivity::class.java)
            context.startActivity(intent)
        }
    }
}
