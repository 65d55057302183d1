/*
 * Drives the home screen. It fills three horizontal lists (the user's keyboard entries, hot
 * characters and a prologue strip that scrolls by itself), loads home data through HomeViewModel
 * and shows it as a VIP card, a promotion float, an unpaid-order banner with a countdown and a
 * mentor banner. Results come back as LiveData observed with the fragment as owner, and each one
 * is stored in homeBean and GlobalConfig. The update methods then read both to set binding flags.
 * onFragmentFirstVisible wires the lists and listeners, onResume reloads missing data and
 * refreshes user state, and onPause stops the scroll loop. Listeners registered with app-wide
 * managers are kept in fields so onDestroyView can remove them.
 */
package com.garsafen.chat.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.appName
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.floatDecimalTwo
import com.ixrivio.base.utils.formatSeconds
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.swtkb.datasupply.CharacterNotifyChangeListener
import com.ixrivio.swtkb.datasupply.CharacterNotifyChangeManger
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.PaymentManager
import com.ixrivio.swtkb.datasupply.TabChangeListener
import com.ixrivio.swtkb.datasupply.TabChangeManager
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.ixrivio.swtkb.datasupply.UserUpdateListener
import com.ixrivio.swtkb.datasupply.mobileLoginEntrance
import com.ixrivio.swtkb.datasupply.skipMainLiveData
import com.ixrivio.swtkb.datasupply.tabChangeLiveData
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.ixrivio.swtkb.datasupply.unPaidCountDownLiveData
import com.ixrivio.swtkb.dialog.AddToKeyboardDialog
import com.ixrivio.swtkb.dialog.ManagerKeyboardCharacterDialog
import com.ixrivio.swtkb.dialog.UnpaidDialog
import com.garsafen.chat.R
import com.garsafen.chat.adapter.HomeHotCharacterAdapter
import com.garsafen.chat.adapter.HomeMineKeyboardAdapter
import com.garsafen.chat.adapter.PrologueHotAdapter
import com.garsafen.chat.bean.CategoryInfoBean
import com.garsafen.chat.bean.HomeBean
import com.garsafen.chat.bean.KeyboardInfoBean
import com.garsafen.chat.controller.SubscribeDiscountCountdownController
import com.garsafen.chat.databinding.FragmentHomeBinding
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.guide.GuideExperienceActivity
import com.garsafen.chat.ui.guide.GuidePermissionActivity
import com.garsafen.chat.ui.guide.NewbieGuideView
import com.garsafen.chat.ui.intimacy.IntimacySettingActivity
import com.garsafen.chat.ui.prologue.PrologueDetailActivity
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.chat.ui.subscribe.SubscribeColdBootActivity
import com.garsafen.chat.ui.tutorials.TutorialsActivity
import com.garsafen.chat.utils.InputUtil
import com.garsafen.chat.view.floatview.FloatingViewMagnet

/**
 * mDataBinding and mViewModel, used throughout, come from BaseLazyFragment.
 */
class HomeFragment : BaseLazyFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Set by refreshUserState; it is true only when the IME is both added and selected. The
     * experience-keyboard click uses it to choose between the experience screen and the permission
     * guide.
     */
    private var inputMethodSelected = false

    /**
     * Public so the host can set it. updateUnpaidState clears it after opening either the unpaid
     * dialog or the cold-boot subscribe page, so each true setting leads to at most one of them.
     */
    var isColdBoot = false

    /**
     * Follows onResume and onPause. The prologue handler posts its next scroll step only while
     * this is true, so pausing ends the loop after at most one more step.
     */
    private var isResumed = false


    /**
     * Used only by releaseCountdown in this class.
     */
    private val countdownController by lazy {
        SubscribeDiscountCountdownController()
    }

    /**
     * Gets the home module name through initTrace in onFragmentFirstVisible.
     */
    private val paymentManager by lazy {
        PaymentManager()
    }

    /**
     * Holds the last non-null home response and stays null until one arrives; onResume treats null
     * as the signal to fetch. The promotion, unpaid and click handlers all read it.
     */
    private var homeBean: HomeBean? = null
    /**
     * True while the promotion float is shown; releaseCountdown returns early in that case.
     */
    private var isFloatShowing = false
    /**
     * The three Traced flags make each exposure trace fire once per continuous showing. A flag is
     * set when its item appears and reset when the item is hidden, so the item traces again the
     * next time it reappears.
     */
    private var promotionTraced = false
    private var unpaidTraced = false
    private var mentorBannerTraced = false

    /**
     * Recreated on every onResume and removed when the tab listener reports any position other
     * than 1.
     */
    private var newbieGuideView: NewbieGuideView? = null
    /** What bindListeners gives the app-wide managers, taken back with the view. */
    private var userUpdateListener: UserUpdateListener? = null
    private var characterChangeListener: CharacterNotifyChangeListener? = null
    private var tabChangeListener: TabChangeListener? = null
    /**
     * Cancelled in updateUnpaidState before a replacement starts, and in onDestroy.
     */
    private var unpaidCountdownTimer: CountDownTimer? = null
    /**
     * Remaining milliseconds. It is seeded from expire seconds, updated on each tick and reseeded
     * from countdown seconds when a round finishes.
     */
    private var unpaidCountdownMillis = 0L

    // 待支付弹窗实例
    private var unpaidDialog: UnpaidDialog? = null

    companion object {
        /**
         * The getter runs on each access, so two reads give two distinct fragments, each with an
         * empty arguments bundle.
         */
        val instance: Fragment
            get() {
                val args = Bundle()
                val fragment: Fragment = HomeFragment()
                fragment.arguments = args
                return fragment
            }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Seeding gender from GlobalConfig here means refreshUserState reloads hot characters only
     * when the gender changes later.
     */
    @SuppressLint("SetTextI18n")
    override fun onFragmentFirstVisible() {
        gender = GlobalConfig.gender
        mDataBinding.showCharacter = GlobalConfig.showCharacter
        updateTopKeyboardImage()
        TraceManager.trace(module = "首页")
        TraceManager.trace(module = "首页", action = "亲密度按钮")
        mDataBinding.tvExperienceKeyboard.text = "立即体验"
        mDataBinding.tvExperienceKeyboardHint.text = "体验$appName"
        paymentManager.initTrace("首页")

        // The banner stays hidden until updateUnpaidState finds an order with a product id.
        mDataBinding.isShowUnpaid = false

        // Action 1 asks the user to log in and refreshes user state after the dialog returns;
        // action 3 reloads home data; other values are ignored.
        skipMainLiveData.observe(this) { action ->
            when (action) {
                1 -> {
                    UserInfoManage.showLoginDialog(requireActivity(), content = "为获取您的账户信息，请先进行登录") { _: Int ->
                        refreshUserState()
                    }
                }

                3 -> {
                    loadHomeData()
                }
            }
        }
        setupRecyclerViews()
        bindListeners()
        // vipType 8 hides the VIP entrance in refreshUserState, so the exposure trace for the top
        // button is skipped for it as well.
        if (GlobalConfig.vipType != 8 && GlobalConfig.showSubscribeBtn()) {
            TraceManager.trace(module = "首页", action = "顶部开通会员按钮")
        }
        // Also called from onResume; the empty check inside stops a second fetch once the strip
        // has data.
        loadPrologueIfEmpty()
    }

    /**
     * Each step moves the strip 1 px, so at one step per 16 ms it scrolls about 62 px per second.
     */
    private val scrollDelayMillis = 16L

    @SuppressLint("HandlerLeak")
    private val prologueHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mDataBinding.rvPrologue.scrollBy(1, 0)
            if (isResumed) {
                sendEmptyMessageDelayed(0, scrollDelayMillis)
            }
        }
    }

    /**
     * The listeners are removed before the base class tears the view down, using the exact objects
     * stored in bindListeners.
     */
    override fun onDestroyView() {
        userUpdateListener?.let { UserInfoManage.removeUserUpdateListener(it) }
        characterChangeListener?.let { CharacterNotifyChangeManger.removeListener(it) }
        tabChangeListener?.let { TabChangeManager.removeListener(it) }
        super.onDestroyView()
    }

    /**
     * Cancelling and nulling the timer stops further ticks and the onFinish restart.
     */
    override fun onDestroy() {
        unpaidCountdownTimer?.let {
            it.cancel()
            unpaidCountdownTimer = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        mobileLoginEntrance = "home"
        // Each resume builds a new guide view anchored on the experience-keyboard button and asks
        // it to show the home guide.
        val guideView = NewbieGuideView(requireActivity(), mDataBinding.rlExperienceKb)
        newbieGuideView = guideView
        guideView.showHomeGuide()

        // Fetches only while no home data has arrived. Later refreshes come from the user-update
        // and home-info listeners or from skipMainLiveData action 3.
        if (homeBean == null) {
            loadHomeData()
        }
        refreshUserState()
        // Shows whatever keyboard list GlobalConfig already holds, before any network result.
        updateMineKeyboard(keyboardInfoList = GlobalConfig.keyboardInfoList)
        if (gender != GlobalConfig.gender) {
            gender = GlobalConfig.gender
        }
        // Runs once per fragment instance: 120 ms after the first resume the page scrolls back to
        // the top, and scrollPosted keeps later resumes from repeating it.
        if (!scrollPosted) {
            mDataBinding.nestedScroll.postDelayed(
                {
                    mDataBinding.nestedScroll.scrollTo(0, 0)
                }, 120L
            )
            scrollPosted = true
        }
        // If prologue data is already present, scrolling starts here; otherwise the load callback
        // starts it.
        loadPrologueIfEmpty()
        startPrologueScroll()
    }

    /**
     * 确保 rvPrologue 有数据后再启动滚动动画
     */
    private fun startPrologueScroll() {
        try {
            if (prologueAdapter.data.isNotEmpty() && isResumed) {
                if (prologueHandler.hasMessages(0)) {
                    prologueHandler.removeMessages(0)
                }
                prologueHandler.sendEmptyMessage(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止滚动
     */
    private fun stopPrologueScroll() {
        if (prologueHandler.hasMessages(0)) {
            prologueHandler.removeMessages(0)
        }
    }

    private fun loadPrologueIfEmpty() {
        // rvPrologue 初始数据为空时，异步加载序章列表
        if (prologueAdapter.data.isEmpty()) {
            // Each call made while the list is empty observes a new LiveData. A non-empty result
            // fills the strip and starts scrolling; an empty one clears both the adapter data and
            // any views left in the RecyclerView.
            mViewModel.prologueHome().observe(this) { data ->
                if (data == null) return@observe
                val hotScreens = data.hotScreens
                if (!hotScreens.isNullOrEmpty()) {
                    prologueAdapter.setNewInstance(hotScreens.toMutableList())
                    startPrologueScroll()
                } else {
                    prologueAdapter.setNewInstance(null)
                    mDataBinding.rvPrologue.removeAllViews()
                }
            }
        }
    }

    /**
     * Guards the one-time scroll to the top in onResume.
     */
    private var scrollPosted = false

    override fun onPause() {
        super.onPause()
        // 清除登录上报的原始入口
        mobileLoginEntrance = ""
        isResumed = false
        // Unless the promotion float is showing, this stores and releases the discount countdown
        // before the scroll loop stops.
        releaseCountdown()
        stopPrologueScroll()
    }

    /**
     * When both the character and tutorial entries are hidden, the top image spans the full width
     * with a 15 dp right margin and uses the big picture. Otherwise it keeps its current layout
     * and uses the small picture.
     */
    private fun updateTopKeyboardImage() {
        mDataBinding.showCharacter = GlobalConfig.showCharacter
        mDataBinding.showTutorial = GlobalConfig.isShowTutorial
        if (!GlobalConfig.showCharacter && !GlobalConfig.isShowTutorial) {
            val lp = mDataBinding.ivTopKb.layoutParams as ConstraintLayout.LayoutParams
            lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            lp.rightMargin = dp2px(15)
            mDataBinding.ivTopKb.layoutParams = lp
            mDataBinding.ivTopKb.setImageResource(R.mipmap.icon_home_top_experience_kb_big)
        } else {
            mDataBinding.ivTopKb.setImageResource(R.mipmap.icon_home_top_experience_kb)
        }
    }

    private fun refreshUserState() {
        // Selection is checked only after the IME is found to be added; if it is not added, the
        // result is false without asking.
        inputMethodSelected = if (InputUtil.isIMSAdded(requireActivity())) {
            InputUtil.isSelectedInputMethod(requireActivity())
        } else {
            false
        }
        // vipType 8 always hides the VIP entrance; for any other type,
        // GlobalConfig.showSubscribeBtn decides.
        if (GlobalConfig.vipType == 8) {
            mDataBinding.showVipEntrance = false
        } else {
            mDataBinding.showVipEntrance = GlobalConfig.showSubscribeBtn()
        }
        // Hot characters depend on gender, so they reload only when it has changed since the last
        // check, and then the new value is stored.
        if (gender != GlobalConfig.gender) {
            loadHotCharacters()
            gender = GlobalConfig.gender
        }
        updateMentorBanner()
        if (!GlobalConfig.keyboardInfoList.isNullOrEmpty()) {
            updateMineKeyboard(keyboardInfoList = GlobalConfig.keyboardInfoList)
        }
        updateFloatPromotion()
        updateUnpaidState()
        updateVipCard()
    }

    /**
     * When the GlobalConfig check on the next line returns true, the card is hidden. Otherwise,
     * with a known user bean, VIP users get the type title plus an expiry line (or the permanent
     * text for vipType 8), and other users get the join prompt. Without a user bean nothing
     * changes.
     */
    private fun updateVipCard() {
        if (!GlobalConfig.huaWeiCheck()) {
            val userBean = GlobalConfig.userBean
            if (userBean != null) {
                val title: String
                if (GlobalConfig.isVip) {
                    title = "尊贵的" + GlobalConfig.userBean?.vipOfType
                    if (GlobalConfig.vipType == 8) {
                        mDataBinding.tvVipExp.text = "会员永久有效"
                    } else {
                        mDataBinding.tvVipExp.text = GlobalConfig.userBean?.exp + "到期"
                    }

                } else {
                    title = "开通会员，解锁特权"
                    mDataBinding.tvVipExp.text = "解锁全部专属人设"
                }
                mDataBinding.tvOpenVipTitle.text = title
                // The arrow is hidden for vipType 8, matching the card click handler, which does
                // nothing for that type.
                mDataBinding.ivVipNext.visibility = if (userBean.vipType != 8) View.VISIBLE else View.GONE
            }
        } else {
            mDataBinding.clVipCard.visibility = View.GONE
        }
    }

    /**
     * 更新待支付状态
     */
    private fun updateUnpaidState() {
        // VIP 用户不显示
        if (GlobalConfig.isVip) {
            // VIP users get no banner. Any open dialog is dismissed and the trace flag is reset,
            // so the banner traces again if VIP status ends.
            mDataBinding.isShowUnpaid = false
            unpaidDialog?.disMissDialog()
            unpaidTraced = false
            return
        }

        // Both cold-boot paths below wait until this stored flag is true.
        val isSceneShown = MMKVUtil.getInformation("key_new_bie_home_showed", false)
        val noPaid = homeBean?.noPaid
        if (noPaid != null) {
            // An order without a product id counts as no banner; isColdBoot is left unchanged on
            // this path.
            if (noPaid.productId.isNullOrBlank()) {
                mDataBinding.isShowUnpaid = false
                unpaidTraced = false
                return
            }
            if (!unpaidTraced) {
                TraceManager.trace(module = "首页", action = "待支付banner")
                unpaidTraced = true
            }
            mDataBinding.tvUnpaidPrice.text = "立减${noPaid.couponValue.floatDecimalTwo()}元"
            // A running timer is replaced, so each time home data is applied a fresh countdown
            // starts from expire seconds. For example, expire 300 gives 300000 ms.
            unpaidCountdownTimer?.cancel()
            unpaidCountdownTimer = null
            unpaidCountdownMillis = noPaid.expire * 1_000L
            startUnpaidCountdown(noPaid)
            mDataBinding.isShowUnpaid = true
            // With a pending order, the same cold-boot moment shows the unpaid dialog instead.
            if (isColdBoot && isSceneShown) {
                isColdBoot = false
                unpaidDialog = UnpaidDialog.show(requireActivity(), noPaid,
                    btnSureListener = { openSubscribePage(entrance = "首页_待支付_dialog") },
                    countDownFinishListener = { unpaidDialog?.disMissDialog() })
            }
            return
        } else {
            mDataBinding.isShowUnpaid = false
            // While this GlobalConfig check is true, no cold-boot page is opened at all.
            if (GlobalConfig.huaWeiCheck()) {
                return
            }
            // Without a pending order, a cold boot opens the cold-boot subscribe page, but only
            // after the home newbie scene has been shown.
            // Decided once, when the home data is known: later updates and resumes do not reopen it.
            if (isColdBoot && homeBean != null) {
                // isColdBoot stays true here, so a later call can still open the page once the
                // scene flag is set.
                if (!isSceneShown) {
                    return
                }
                isColdBoot = false
                SubscribeColdBootActivity.start(requireActivity())
            }
        }
    }

    private fun startUnpaidCountdown(noPaid: HomeBean.NoPaid) {
        // Runs a timer with one-second ticks over the current remaining time.
        unpaidCountdownTimer = object : CountDownTimer(unpaidCountdownMillis, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                unpaidCountdownMillis = millisUntilFinished
                // Example: 125400 ms left gives 125 whole seconds, which formatSeconds(10) turns
                // into the text for the LiveData and the banner.
                val totalSeconds = unpaidCountdownMillis / 1_000
                val time = totalSeconds.formatSeconds(10)
                unPaidCountDownLiveData.postValue(time)
                mDataBinding.tvUnpaidCountdown.text = time
            }

            // When a round ends, the dialog's stored finish listener runs (as wired in
            // updateUnpaidState, it dismisses the dialog). A new round then starts from countdown
            // seconds, and a countdown of 0 or less ends the cycle.
            override fun onFinish() {
                cancel()
                unpaidCountdownTimer = null
                unpaidDialog?.countDownFinishListener?.invoke()
                unpaidCountdownMillis = (noPaid.countdown) * 1_000L
                if (unpaidCountdownMillis > 0) startUnpaidCountdown(noPaid = noPaid)
            }
        }.start()
    }

    /**
     * Every subscribe entry on this screen goes through here, with a label naming the spot that
     * was tapped.
     */
    private fun openSubscribePage(entrance: String) {
        SubscribeActivity.start(context, entrance)
    }

    /**
     * 更新 mentorBanner 图片，仅限VIP用户有入口
     */
    private fun updateMentorBanner() {
        // The banner is hidden first and shown again only for VIP users with a non-blank image
        // URL. The trace flag resets whenever the banner stays hidden.
        mDataBinding.ivMentorBanner.visibility = View.GONE
        if (GlobalConfig.isVip) {
            val bannerImgUrl = GlobalConfig.configBean?.adHomeBannerImgUrl
            if (bannerImgUrl.isNullOrBlank()) {
                mentorBannerTraced = false
                return
            }
            mDataBinding.ivMentorBanner.visibility = View.VISIBLE
            if (!mentorBannerTraced) {
                TraceManager.trace(module = "情感导师入口", label = "首页情感导师banner")
                mentorBannerTraced = true
            }
            GlideUtils.loadImageView(context, bannerImgUrl, mDataBinding.ivMentorBanner)
        } else {
            mentorBannerTraced = false
        }
    }

    /**
     * The last gender applied. It is compared with GlobalConfig.gender to detect changes, and
     * stays empty until onFragmentFirstVisible copies the global value.
     */
    private var gender: String? = ""

    /**
     * 初始化各列表的布局与适配器
     */
    private fun setupRecyclerViews() {
        val rvKeyboard = mDataBinding.rvKeyboard
        rvKeyboard.layoutManager = LinearLayoutManager(rvKeyboard.context, LinearLayoutManager.HORIZONTAL, false)
        rvKeyboard.adapter = mineKeyboardAdapter
        val rvHotCharacter = mDataBinding.rvHotCharacter
        rvHotCharacter.layoutManager = LinearLayoutManager(rvHotCharacter.context, LinearLayoutManager.HORIZONTAL, false)
        rvHotCharacter.adapter = hotCharacterAdapter
        val rvPrologue = mDataBinding.rvPrologue
        // Two rows scrolling horizontally; the handler loop moves this list pixel by pixel.
        rvPrologue.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        rvPrologue.adapter = prologueAdapter
    }

    /**
     * 绑定点击事件与数据变化监听
     */
    private fun bindListeners() {
        // Both the home-info callback and the user-update listener trigger a full home reload.
        UserInfoManage.setHomeInfoListener {
            loadHomeData()
        }
        UserInfoManage.registerUserUpdateListener(object : UserUpdateListener {
            override fun update() {
                loadHomeData()
            }
        }.also { userUpdateListener = it })
        // 情感导师 banner
        mDataBinding.ivMentorBanner.setOnClickListener {
            // A blank link still records the click trace but opens nothing.
            val linkUrl = GlobalConfig.configBean?.adHomeBannerLinkUrl ?: ""
            TraceManager.trace(
                module = "情感导师入口",
                action = "点击banner弹窗按钮",
                withOnce = true,
                label = "首页情感导师banner"
            )
            if (linkUrl.isNotBlank()) {
                WebViewActivity.start(context, "情感导师", linkUrl, "首页情感导师banner")
            }
        }
        // 新使用教程
        mDataBinding.ivTopCourse.setOnClickListener { view ->
            if (view.id.checkAntiShake()) {
                return@setOnClickListener
            }
            TraceManager.trace(module = "使用教程", action = "入口按钮", withOnce = true, label = "首页小banner")
            TraceManager.trace(module = "使用教程", action = "主页面", label = "首页小banner")
            TutorialsActivity.start(requireActivity())
        }
        // 待支付 banner 点击
        mDataBinding.clUnpaid.setOnClickListener {
            // The click trace fires even with no order; the subscribe page opens only when
            // homeBean has a noPaid entry.
            TraceManager.trace(module = "首页", action = "待支付banner", withOnce = true)
            val noPaid = homeBean?.noPaid
            if (noPaid != null) {
                openSubscribePage(entrance = "首页_待支付_dialog")
            }
        }
        // 特惠浮标点击
        mDataBinding.floatingMx.setMagnetViewListener(object : FloatingViewMagnet.MagnetViewListener {
            override fun onClick(view: View) {
                val promotion = homeBean?.promotion
                // Re-checks the VIP and promotion conditions that updateFloatPromotion used, at
                // the moment of the click.
                if (!GlobalConfig.isVip && promotion != null) {
                    val productId = promotion.productId
                    if (!productId.isNullOrBlank()) {
                        TraceManager.trace(module = "首页", action = "特惠图标", withOnce = true)
                        openSubscribePage("首页_特惠弹窗")
                    }
                }
            }

            override fun onRemove(view: View) {}
        })

        // 体验键盘按钮点击
        mDataBinding.rlExperienceKb.setOnClickListener {
            TraceManager.trace(module = "首页", action = "首页体验键盘按钮", withOnce = true)
            // With the IME selected, the experience screen opens with request code 101; otherwise
            // the permission guide opens.
            if (inputMethodSelected) {
                GuideExperienceActivity.start(requireActivity(), 101)
            } else {
                val intent = Intent(requireActivity(), GuidePermissionActivity::class.java)
                startActivity(intent)
            }
        }
        // 顶部 VIP 入口
        mDataBinding.clVipCard.setOnClickListener { view ->
            if (view.id.checkAntiShake()) {
                return@setOnClickListener
            }
            TraceManager.trace(module = "首页", action = "顶部开通会员按钮", withOnce = true)

            val userBean = GlobalConfig.userBean
            // A null user counts as vipType 0 and opens the subscribe page; vipType 8 gets only
            // the trace.
            if ((userBean?.vipType ?: 0) == 8) {
                return@setOnClickListener
            } else {
                openSubscribePage("首页")
            }
        }
        // 亲密度设置
        mDataBinding.tvIntimacy.setOnClickListener { view ->
            if (view.id.checkAntiShake()) {
                return@setOnClickListener
            }
            TraceManager.trace(module = "首页", action = "亲密度按钮")
            IntimacySettingActivity.start(context)
        }
        // 人设市场 banner
        mDataBinding.ivTopCharacter.setOnClickListener {
            TraceManager.trace(module = "首页", action = "人设市场banner", withOnce = true)
            TraceManager.trace(
                module = "首页",
                action = "人设市场banner进人设市场主页面"
            )
            // Hands tab index 1 to tabChangeLiveData; the switch happens wherever that LiveData is
            // observed.
            tabChangeLiveData.postValue(1)
        }
        // 管理键盘按钮点击
        mDataBinding.tvManagerMyKb.setOnClickListener { view ->
            if (view.id.checkAntiShake()) {
                return@setOnClickListener
            }
            TraceManager.trace(module = "首页", action = "【去修改键盘】按钮", withOnce = true)
            openKeyboardManager()
        }
        mineKeyboardAdapter.setOnItemClickListener { _, _, _ ->
            if (mineKeyboardAdapter.hashCode().checkAntiShake()) {
                return@setOnItemClickListener
            }
            TrackUtil.onEvent("shouye", "sy_xiugaijp")
            openKeyboardManager()
        }
        CharacterNotifyChangeManger.registerListener(object : CharacterNotifyChangeListener {
            override fun update(updateBean: CategoryInfoBean?) {
                // A null update reloads hot characters. Every update then refetches keyboard info
                // and refreshes the row when the code is 0 and the list is non-empty.
                if (updateBean == null) {
                    loadHotCharacters()
                }
                UserInfoManage.getKeyboardInfo { code ->
                    if (code == 0) {
                        if (!GlobalConfig.keyboardInfoList.isNullOrEmpty()) {
                            updateMineKeyboard(keyboardInfoList = GlobalConfig.keyboardInfoList)
                        }
                    }
                }
            }
        }.also { characterChangeListener = it })
        // 离开首页时移除新手引导
        TabChangeManager.registerListener(object : TabChangeListener {
            override fun onChange(position: Int) {
                // Any position other than 1 removes the guide overlay.
                if (position != 1) {
                    newbieGuideView?.remove()
                }
            }
        }.also { tabChangeListener = it })
        hotCharacterAdapter.setOnItemClickListener { _, view, position ->
            if (view.id.checkAntiShake()) {
                return@setOnItemClickListener
            }
            val item = hotCharacterAdapter.data[position]
            // The lock is shown only when item.isVip is 0 and the user is not VIP. For example, a
            // VIP user always gets false, so the add goes through directly.
            val isVip = item.isVip == 0 && !GlobalConfig.isVip
            TraceManager.trace(
                module = "人设市场各分类页面",
                action = "人设市场主页面添加按钮",
                withOnce = true,
                label = item.name
            )
            showAddToKeyboardDialog(item, isVip, position)
        }
        prologueAdapter.setOnItemClickListener { _, view, position ->
            if (view.id.checkAntiShake(500)) {
                return@setOnItemClickListener
            }
            try {
                val data = prologueAdapter.data
                // The position is wrapped by the list size, so position 7 on a 5-item list opens
                // item 2. An empty list throws here, and the catch absorbs it.
                val item = (data[position % data.size])
                PrologueDetailActivity.start(context, item.category, item.name)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun openKeyboardManager() {
        ManagerKeyboardCharacterDialog.show(activity)
    }

    private val hotCharacterAdapter by lazy { HomeHotCharacterAdapter() }

    private fun loadHomeData() {
        // Each call observes a new LiveData from getHomeData. Hot characters reload on every call,
        // whatever the home result.
        val context = context
        if (isAdded || context != null) {
            mViewModel.getHomeData(GlobalConfig.getInstalledAlipay(context))
                .observe(this) { data ->
                    if (data != null) {
                        homeBean = data
                        // The bean is marked fresh before it is published to GlobalConfig.
                        data.needRefresh = false
                        GlobalConfig.homeBean = homeBean
                        // home/info answers the user's keyboard: the row shows it from the first load.
                        if (!data.keyboards.isNullOrEmpty()) {
                            GlobalConfig.keyboardInfoList = data.keyboards
                            updateMineKeyboard(keyboardInfoList = data.keyboards)
                        }
                        // Reset so that updateFloatPromotion sets it again from the new promotion.
                        isFloatShowing = false
                        updateFloatPromotion()
                        updateUnpaidState()
                    }
                }
            loadHotCharacters()
        }
    }

    /**
     * 加载热门人设
     */
    private fun loadHotCharacters() {
        // Does nothing while character display is off; a null or empty result keeps the previous
        // list.
        if (!GlobalConfig.showCharacter) {
            return
        }
        mViewModel.characterHotList()
            .observe(this) { data ->
                if (!data.isNullOrEmpty()) {
                    hotCharacterAdapter.setNewInstance(data.toMutableList())
                }
            }
    }

    /**
     * 弹出添加到键盘的人设详情弹窗
     */
    private fun showAddToKeyboardDialog(item: CategoryInfoBean, isShowVipLock: Boolean, position: Int) {
        // The dialog's confirm callback runs addCharacterToKeyboard with the same lock flag and
        // list position.
        val name = item.name
        AddToKeyboardDialog.show(
            requireActivity(),
            name,
            item.prompt,
            item.avatar,
            item.question,
            item.answer,
            isShowVipLock,
            item.isExist
        ) {
            addCharacterToKeyboard(item, isShowVipLock, position)
        }
    }

    /**
     * 添加人设到我的键盘
     */
    private fun addCharacterToKeyboard(
        character: CategoryInfoBean,
        isVipCharacter: Boolean, position: Int,
    ) {
        // Debounced by character id.
        if (character.id.checkAntiShake()) {
            return
        }
        // isExist 0 is the value this class writes after a successful add, so a second tap is
        // refused with a toast.
        if (character.isExist == 0) {
            ToastUtils.showShort("已添加到我的键盘，请勿重复操作")
            return
        }
        // Locked characters open the subscribe page instead of being added.
        if (isVipCharacter) {
            TrackUtil.onEvent("vip_homepage", "mkrsvip_button")
            SubscribeActivity.start(requireActivity(), "ct_item_dialog_add")
        } else {
            TrackUtil.onEventSC(true, "会员人设详情弹窗", "会员人设详情弹窗添加按钮")
            mViewModel.addToKeyboard(character.id)
                .observe(this) { error ->
                    if (error == 0) {
                        TrackUtil.onEvent("persona_market", "mkrstj_${character.name}")
                        character.isExist = 0
                        hotCharacterAdapter.notifyItemChanged(position)
                        //更新主页列表我的键盘
                        CharacterNotifyChangeManger.postValue(character)
                        addKeyboardItem(character)
                    }
                }
        }
    }

    /**
     * 将新添加的人设追加到我的键盘列表
     */
    private fun addKeyboardItem(character: CategoryInfoBean) {
        try {
            // Only name and emoji are copied, so the appended entry shows just these fields until
            // updateMineKeyboard replaces the list.
            val keyboardInfo = KeyboardInfoBean()
            keyboardInfo.name = character.name
            keyboardInfo.emoji = character.emoji
            mineKeyboardAdapter.addData(keyboardInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 更新特惠浮标显示 */
    private fun updateFloatPromotion() {
        val homeBean = this.homeBean
        val promotion = homeBean?.promotion
        // The float stays hidden and its trace resets for a VIP user, a missing promotion or the
        // GlobalConfig check, and below also for a blank product id.
        if (GlobalConfig.isVip || promotion == null || GlobalConfig.huaWeiCheck()) {
            isFloatShowing = false
            mDataBinding.isShowFloat = isFloatShowing
            promotionTraced = false
            return
        }
        val productId = promotion.productId
        if (productId.isNullOrBlank()) {
            isFloatShowing = false
            mDataBinding.isShowFloat = isFloatShowing
            promotionTraced = false
            return
        }
        isFloatShowing = true
        mDataBinding.isShowFloat = isFloatShowing

        if (!promotionTraced) {
            TraceManager.trace(module = "首页", action = "特惠图标")
            promotionTraced = true
        }

        val floatIcon = promotion.floatIcon
        // Without an icon URL, the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(floatIcon)) {
            GlideUtils.loadImageView(requireContext(), floatIcon, mDataBinding.ivGift)
        }
    }

    /**
     * 清理倒计时（仅当浮标未显示时）
     */
    private fun releaseCountdown() {
        // Skipped while the float is showing; otherwise the countdown time is stored before the
        // controller is torn down.
        if (isFloatShowing) {
            return
        }
        countdownController.storeCountdownTime()
        countdownController.onDestroy()
    }

    private val mineKeyboardAdapter by lazy { HomeMineKeyboardAdapter() }

    /**
     * 更新我的键盘
     */
    private fun updateMineKeyboard(keyboardInfoList: List<KeyboardInfoBean>?) {
        // Null leaves the row unchanged; otherwise at most the first 6 entries are shown, so 9
        // keyboards display entries 0 to 5.
        if (keyboardInfoList != null) {
            mineKeyboardAdapter.setNewInstance(
                keyboardInfoList
                    .take(6)
                    .toMutableList()
            )
        }
    }

    /**
     * Like the other lazy adapters, it is created on first access from setupRecyclerViews or
     * loadPrologueIfEmpty, whichever runs first.
     */
    private val prologueAdapter by lazy { PrologueHotAdapter() }

}
