/*
 * Runs a three-page onboarding wizard (gender, birthday, trait) in a ViewPager whose touch input
 * is swallowed, so pages move only through Next, Back, the back key or Skip. advanceStep copies
 * each page's values into this activity's fields as the user leaves it and validates them. The
 * last page hands everything to GuideToUserOrderKeyboardActivity, while Skip submits whatever has
 * been gathered through the view model and opens MainActivity on a zero result. A login shortcut
 * can also jump to MainActivity, and a notification permission prompt is attempted at most once
 * per day at startup.
 */
package com.garsafen.chat.ui.guide

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.isSameDay
import com.ixrivio.base.utils.isNetworkAvailable
import com.ixrivio.swtkb.MainActivity
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.ixrivio.swtkb.sdk.JGHelper
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.chat.R
import com.garsafen.chat.adapter.GuideSetInfoPageAdapter
import com.garsafen.chat.databinding.ActivityGuideSetInfoBinding
import com.garsafen.chat.extend.hasNoticePermission
import com.garsafen.chat.service.FloatActionButtonService
import com.garsafen.chat.utils.InputUtil

/**
 * 引导设置用户信息：性别、年龄、特质
 */
class GuideSetInfoActivity : BaseActivity<ActivityGuideSetInfoBinding, GuideViewModel>() {
    /**
     * Sets dark status-bar text as a side effect before returning the layout id.
     */
    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_guide_set_info
    }

    companion object {
        fun start(context: Context?) {
            if (context != null) {
                val starter = Intent(context, GuideSetInfoActivity::class.java)
                context.startActivity(starter)
            }
        }
    }

    /**
     * The add order in initView fixes page indices 0, 1 and 2, which advanceStep casts against and
     * the Skip traces name; reordering makes those casts fail.
     */
    private val pageFragments = arrayListOf<Fragment>()
    /**
     * Index of the shown page, kept in step by onPageSelected; advanceStep can push it to
     * pageFragments.size after the last page.
     */
    private var currentPage = 0
    /**
     * These values are copied out of the pages only on Next, so Skip from an early page submits
     * nulls and an age of 0 for the unvisited ones.
     */
    private var birthdayDate: String? = null
    private var matchingAge = 0
    private var matchingZodiac: String? = null
    private var gender: String? = null
    private var traitStr: String? = null
    private var traitIds: IntArray? = null
    private var submitting = false


    override fun initView() {
        // JGHelper.preLogin runs 120 ms later, posted on tvToLogin's message queue.
        mDataBinding.tvToLogin.postDelayed({
            JGHelper.preLogin(this)
        }, 120)
        mDataBinding.ivBack.visibility = View.INVISIBLE
        mDataBinding.tvToLogin.visibility=View.VISIBLE
        pageFragments.add(GuideSetGenderFragment.getInstance(null))
        pageFragments.add(GuideSetBirthdayFragment.getInstance())
        pageFragments.add(GuideSetTraitFragment.getInstance())
        updateIndicator()
        bindListeners()
        val adapter = GuideSetInfoPageAdapter(supportFragmentManager, 1, pageFragments)
        mDataBinding.viewpager.setAdapter(adapter)
        mDataBinding.viewpager.setCurrentItem(currentPage)
        // The limit equals the page count (3), so no page is torn down when off screen and its
        // selections survive moving back and forth.
        mDataBinding.viewpager.setOffscreenPageLimit(pageFragments.size)
        // Pages change only through Next/Back, which read each page's values; a swipe would skip that.
        mDataBinding.viewpager.setOnTouchListener { _, _ -> true }
        requestNotificationPermission()
    }

    /** 登录弹窗是否已打开 */
    private var isOpenLogin: Boolean = false
    private fun bindListeners() {
        // Next uses a 300 ms anti-shake window; the other buttons use checkAntiShake's default.
        mDataBinding.tvNext.setOnClickListener { view: View ->
            if (checkAntiShake(view.id, 300)) {
                return@setOnClickListener
            }
            advanceStep()
        }
        mDataBinding.tvSkip.setOnClickListener { view: View ->
            if (checkAntiShake(view.id)) {
                return@setOnClickListener
            }
            // These branches only trace; Skip submits from any page with the values collected so
            // far.
            if (currentPage == 0) {
                TraceManager.trace("键盘基础预设性别选择页面", "性别跳过按钮", true)
            } else if (currentPage == 1) {
                TraceManager.trace("键盘基础预设年龄选择页面", "年龄跳过按钮", true)
            } else if (currentPage == 2) {
                TraceManager.trace("键盘基础预设特质选择页面", "特质跳过按钮", true)
            }
            submitSetInfo()
        }
        // Only the index changes here; ivBack visibility and the indicator follow from
        // onPageSelected.
        mDataBinding.ivBack.setOnClickListener { view: View ->
            if (currentPage > 0) {
                currentPage--
                mDataBinding.viewpager.setCurrentItem(currentPage)

            }
        }
        mDataBinding.tvToLogin.setOnClickListener { view: View ->
            if (checkAntiShake(view.id)) {
                return@setOnClickListener
            }
            // isOpenLogin blocks a second dialog and is cleared in the callback whatever the
            // result.
            if (isOpenLogin) {
                return@setOnClickListener
            }
            TraceManager.trace(
                "键盘基础预设流程",
                "已有账户直接登录按钮",
                true,
            )
            isOpenLogin = true
            UserInfoManage.showLoginDialog(this) {
                isOpenLogin = false
                if (it == UserInfoManage.LOGIN_SUCCESS) {
                    mDataBinding.tvToLogin.visibility=View.GONE
                    // Login success alone hides the button; leaving for MainActivity also needs a
                    // user with checkHasFeature() true, otherwise the wizard stays open.
                    if (GlobalConfig.userBean != null && GlobalConfig.checkHasFeature()) {
                        // Same completion flag that submitSetInfo writes.
                        MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
                        // Both branches open MainActivity; the floating button service starts only
                        // when the input method is added and overlays are allowed.
                        if (InputUtil.isIMSAdded(this) && GlobalConfig.canOverlays(this)) {
                            FloatActionButtonService.start(this)
                            startActivity(Intent(this, MainActivity::class.java))
                        } else {
                            startActivity(Intent(this, MainActivity::class.java))
                        }
                        finish()
                    }

                }
            }
        }

        mDataBinding.viewpager.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Every page change from Next, Back or the back key ends here, which keeps
            // currentPage, ivBack and the indicator in sync.
            override fun onPageSelected(position: Int) {
                currentPage = position
                mDataBinding.ivBack.visibility = if (currentPage > 0) View.VISIBLE else View.INVISIBLE
                currentPage = position
                updateIndicator()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // onResume later sets this visibility again from the login state.
        if (requestCode == 1000 && resultCode == 10001) {
            mDataBinding.tvToLogin.visibility=View.GONE
        }
    }

    /**
     * For example currentPage 1 with three pages shows "2/3".
     */
    fun updateIndicator() {
        mDataBinding.tvIndicator.text = (currentPage + 1).toString() + "/" + pageFragments.size
    }

    fun advanceStep() {
        try {
            if (currentPage == 0) {
                val genderSelectedFragment = pageFragments.get(currentPage) as GuideSetGenderFragment
                gender = genderSelectedFragment.getSelectGender()
                TraceManager.trace("键盘基础预设性别选择页面", "性别下一步按钮", true, gender)
            } else if (currentPage == 1) {
                val guideSetBirthdayFragment = pageFragments.get(currentPage) as GuideSetBirthdayFragment
                birthdayDate = guideSetBirthdayFragment.getBirthdayDate()
                matchingAge = guideSetBirthdayFragment.getMatchingAge()
                matchingZodiac = guideSetBirthdayFragment.getMatchingZodiac()
                // Ages 0 and 1 keep the user on this page; 2 passes.
                if (matchingAge <= 1) {
                    ToastUtils.showShort("年龄必须大于1")
                    return
                }
                TraceManager.trace("键盘基础预设年龄选择页面", "年龄下一步按钮", true, matchingAge = matchingAge.toFloat())
            } else if (currentPage == 2) {
                // The trace fires before the blank check, so an attempt with no trait selected is
                // traced too.
                TraceManager.trace("键盘基础预设特质选择页面", "生成专属人设按钮", true, traitStr.toString())
                if (traitStr.isNullOrBlank()) {
                    ToastUtils.showShort("请选择希望展现的特质，以便为您快速生成聊天人设")
                    return
                }

                // On the last page the increment below moves currentPage past the pages, so no
                // page switch is made.
                startOrderKeyboardGuide()
            }
            currentPage++
            if (currentPage < pageFragments.size) {
                mDataBinding.viewpager.setCurrentItem(currentPage)
            }
        } catch (e: Exception) {
            // A failed cast or page error is printed and the step is abandoned without moving on.
            e.printStackTrace()
        }
    }

    fun startOrderKeyboardGuide() {
        // The flag is cleared again before the launch on both paths, so it only spans the network
        // check.
        if (submitting) return
        submitting = true

        if (!isNetworkAvailable()) {
            ToastUtils.showShort("网络不可用,请检查网络连接！")
            submitting = false
            return
        }
        submitting = false
        // Nulls become "" and an empty IntArray, and finish removes the wizard from the back
        // stack.
        GuideToUserOrderKeyboardActivity.start(
            this, gender ?: "", birthdayDate ?: "", matchingAge, matchingZodiac ?: "", traitStr ?: "", traitIds
                ?: IntArray(0)
        )
        finish()
    }

    private var blockKeyEvents = false
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While set, key presses return false without reaching the default handling.
        if (blockKeyEvents) return false
        // Back on a later page steps back one page and always resets the trait page, the last
        // entry in pageFragments, whichever page is left; on page 0 the default back handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && currentPage > 0) {
            mDataBinding.viewpager.setCurrentItem(currentPage - 1)
            val fragment: Fragment = pageFragments.get(pageFragments.size - 1)
            if (fragment is GuideSetTraitFragment) {
                fragment.resetData()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Login button visibility is recomputed from GlobalConfig.isLogin() on every resume, for
     * example after logging in elsewhere.
     */
    override fun onResume() {
        super.onResume()
        if (!GlobalConfig.isLogin()) {
            mDataBinding.tvToLogin.visibility = View.VISIBLE
        } else {
            mDataBinding.tvToLogin.visibility = View.GONE
        }
    }

    /**
     * Stores the trait text and ids that advanceStep's last-page check and submitSetInfo read.
     */
    fun setTrait(traitStr: String, ids: IntArray) {
        this.traitStr = traitStr
        traitIds = ids
    }
    /**
     * Falls back to "男" while gender has not yet been captured through Next.
     */
    fun getGender():String{
        return gender ?: "男"
    }
    fun submitSetInfo() {
        mDataBinding.frameLoading.visibility = View.VISIBLE
        // The loading overlay hides on any result, but only a non-null 0 marks setup complete and
        // leaves; any other value keeps the user on the current page.
        mViewModel.skipSetInfo(
            gender, matchingAge, matchingZodiac, birthdayDate, traitStr, traitIds
        ).observe(this) { result: Int? ->
            mDataBinding.frameLoading.visibility = View.GONE
            if (result != null && result == 0) {
                MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
                if (InputUtil.isIMSAdded(this) && GlobalConfig.canOverlays(this)) {
                    FloatActionButtonService.start(this)
                    startActivity(Intent(this, MainActivity::class.java))
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                }
                finish()
            }
        }
    }

    fun requestNotificationPermission() {
        // The last prompt time is stored in milliseconds with 0L as default, so on the first run
        // the same-day check does not stop the prompt.
        val lastPromptTime = MMKVUtil.getInformation("key_mm_kv_r_p_notice", 0L)
        val currentTimeMillis = System.currentTimeMillis()
        if (isSameDay(lastPromptTime, currentTimeMillis)) {
            return
        }
        try {
            val permissions = ArrayList<String>()
            // The timestamp is written whenever permission is missing, even below Android 13 where
            // nothing is requested, which limits this path to once per day.
            if (!hasNoticePermission(this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.POST_NOTIFICATIONS)
                }
                if (permissions.size > 0) {
                    requestPermissions(permissions.toTypedArray(), 100)
                }
                MMKVUtil.setInformation("key_mm_kv_r_p_notice", System.currentTimeMillis())
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


}
