/*
 * Receives the onboarding answers as intent extras, submits them at once through
 * GuideViewModel.skipSetInfo and animates a progress bar while waiting. Two flags drive the
 * screen: submitting blocks a second request and Back while one is out, and completed switches the
 * button and Back from retrying to re-showing the add-keyboard dialog. On success the setup is
 * flagged done in MMKV, the keyboard list is fetched for display, and the dialog leads to
 * GuidePermissionActivity and closes this screen. The extras must be set through start(), whose
 * keys initView reads.
 */
package com.garsafen.chat.ui.guide

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityGuideToUserOrderKbBinding
import com.gyf.immersionbar.ImmersionBar
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.ixrivio.swtkb.dialog.GuideToOrderKeyboardDialog

/**
 * 生成专属键盘：saves the profile collected by the setup pages, marks the setup complete, shows the
 * user's keyboard, and leads on to the permission guide through the "add keyboard" dialog. A failed
 * save can be retried; Back before success returns to the setup pages.
 */
class GuideToUserOrderKeyboardActivity : BaseActivity<ActivityGuideToUserOrderKbBinding, GuideViewModel>() {

    private var gender = ""
    private var birthday = ""
    private var age = 0
    private var zodiac = ""
    private var trait = ""
    private var traitIds = IntArray(0)

    /**
     * True from submit() until its result arrives; keeps saves from overlapping.
     */
    private var submitting = false
    /**
     * Set once the save returned 0 and never reset, so later taps and Back only re-show the
     * dialog.
     */
    private var completed = false
    private var progressAnimator: ValueAnimator? = null

    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_guide_to_user_order_kb
    }

    override fun initView() {
        // Missing extras fall back to empty strings, 0 and an empty array, which profileSummary
        // then leaves out.
        gender = intent.getStringExtra(EXTRA_GENDER).orEmpty()
        birthday = intent.getStringExtra(EXTRA_BIRTHDAY).orEmpty()
        age = intent.getIntExtra(EXTRA_AGE, 0)
        zodiac = intent.getStringExtra(EXTRA_ZODIAC).orEmpty()
        trait = intent.getStringExtra(EXTRA_TRAIT).orEmpty()
        traitIds = intent.getIntArrayExtra(EXTRA_TRAIT_IDS) ?: IntArray(0)

        TraceManager.trace("键盘基础预设流程", "生成专属人设页面")
        mDataBinding.tvDesc.text = profileSummary()
        // One button serves both states: retry before success, next step after.
        mDataBinding.tvGoOn.setOnClickListener { view ->
            if (checkAntiShake(view.id)) return@setOnClickListener
            if (completed) {
                showAddKeyboardDialog()
            } else {
                submit()
            }
        }
        // The save starts as soon as the screen opens, and the button stays hidden until it fails
        // or succeeds.
        submit()
    }

    /**
     * Joins only the filled parts with " · ". For example, a set gender, age 20, a blank zodiac
     * and trait "A、B" give the gender, then "20岁", then "A、B". An all-empty profile gives an empty
     * string.
     */
    private fun profileSummary(): String = listOfNotNull(
        gender.takeIf { it.isNotBlank() },
        age.takeIf { it > 0 }?.let { "${it}岁" },
        zodiac.takeIf { it.isNotBlank() },
        trait.takeIf { it.isNotBlank() }
    ).joinToString(" · ")

    private fun submit() {
        if (submitting) return
        submitting = true
        mDataBinding.tvTitle.text = "正在为你生成专属聊天人设…"
        mDataBinding.tvGoOn.visibility = View.INVISIBLE
        startProgress()
        // Any code other than 0, null included, is handled as a failure.
        mViewModel.skipSetInfo(gender, age, zodiac, birthday, trait, traitIds).observe(this) { code: Int? ->
            if (code == 0) {
                onSaved()
            } else {
                submitting = false
                // Stops the progress run and resets the bar, so a retry starts again from zero.
                progressAnimator?.cancel()
                mDataBinding.progressBar.progress = 0
                mDataBinding.tvTitle.text = "生成失败，请重试"
                mDataBinding.tvGoOn.text = "重试"
                mDataBinding.tvGoOn.visibility = View.VISIBLE
            }
        }
    }

    private fun onSaved() {
        completed = true
        // Persisted, so the finished flag outlives this screen.
        MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
        // The keyboard list is shown when it comes; the way on does not wait for it.
        UserInfoManage.getKeyboardInfo { showKeyboard() }
        submitting = false
        progressAnimator?.cancel()
        // Jumps to full, completing the run that stopped at 90%.
        mDataBinding.progressBar.progress = mDataBinding.progressBar.max
        mDataBinding.tvTitle.text = "你的专属聊天人设已生成"
        mDataBinding.tvGoOn.text = getString(R.string.str_next_step)
        mDataBinding.tvGoOn.visibility = View.VISIBLE
        showAddKeyboardDialog()
    }

    @SuppressLint("SetTextI18n")
    private fun showKeyboard() {
        // The callback may arrive after the screen began closing; then nothing is drawn.
        if (isFinishing) return
        // Null or blank names are dropped; with none left, tvContent keeps its earlier text and
        // visibility.
        val names = GlobalConfig.keyboardInfoList.orEmpty().mapNotNull { it.name?.takeIf { name -> name.isNotBlank() } }
        if (names.isNotEmpty()) {
            mDataBinding.tvContent.text = "已为你的键盘加入：${names.joinToString("、")}"
            mDataBinding.tvContent.visibility = View.VISIBLE
        }
    }

    private fun showAddKeyboardDialog() {
        // A dialog cannot be added once the state is saved; the button shows it again later.
        if (supportFragmentManager.isStateSaved) return
        GuideToOrderKeyboardDialog.show(this) {
            TraceManager.trace("键盘基础预设流程", "添加键盘按钮", true)
            // finish() takes this screen off the back stack, so Back from the permission guide
            // does not return here.
            GuidePermissionActivity.start(this)
            finish()
        }
    }

    private fun startProgress() {
        progressAnimator?.cancel()
        val max = mDataBinding.progressBar.max
        // Runs up to 90% while the request is out; success fills the rest.
        progressAnimator = ValueAnimator.ofInt(0, max * 9 / 10).apply {
            duration = 1500L
            // The animated value is boxed, hence the cast.
            addUpdateListener { mDataBinding.progressBar.progress = it.animatedValue as Int }
            start()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when {
                // Back is swallowed while the save runs.
                submitting -> Unit
                completed -> showAddKeyboardDialog()
                else -> {
                    GuideSetInfoActivity.start(this)
                    finish()
                }
            }
            // Back is always consumed here, so the default finish never runs for it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Keeps the update listener from touching the binding after destroy.
        progressAnimator?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_GENDER = "gender"
        private const val EXTRA_BIRTHDAY = "birthday"
        private const val EXTRA_AGE = "age"
        private const val EXTRA_ZODIAC = "zodiac"
        private const val EXTRA_TRAIT = "trait"
        private const val EXTRA_TRAIT_IDS = "trait_ids"

        /**
         * The only place the extras are filled; the keys must match those initView reads.
         */
        fun start(
            context: Context,
            gender: String,
            birthday: String,
            age: Int,
            zodiac: String,
            trait: String,
            traitIds: IntArray
        ) {
            val intent = Intent(context, GuideToUserOrderKeyboardActivity::class.java)
            intent.putExtra(EXTRA_GENDER, gender)
            intent.putExtra(EXTRA_BIRTHDAY, birthday)
            intent.putExtra(EXTRA_AGE, age)
            intent.putExtra(EXTRA_ZODIAC, zodiac)
            intent.putExtra(EXTRA_TRAIT, trait)
            intent.putExtra(EXTRA_TRAIT_IDS, traitIds)
            context.startActivity(intent)
        }
    }
}
