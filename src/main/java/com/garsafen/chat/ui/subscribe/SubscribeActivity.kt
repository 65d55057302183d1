/*
 * Runs a subscription purchase screen: it lists purchase options, user comments, a scrolling
 * broadcast strip and a feature banner, lets the user choose a pay mode, and starts a payment.
 * initView reads the entry trace and bundle, renders any cached SubscribeBean at once and then
 * requests fresh data. renderSubscribeData fills the adapters and, on its first run only, may
 * start a purchase picked by the entry trace. selectVipOption keeps the selection flags, discount
 * countdown, pay-mode row and agreement text in step. Payments go through startPayment, guarded by
 * payInProgress. The close button and back key both route through showDetainmentOrFinish, which
 * can show a retention offer once.
 */
package com.garsafen.chat.ui.subscribe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.formatSeconds
import com.ixrivio.base.utils.logE
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.PaymentManager
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.ixrivio.swtkb.datasupply.setRefreshPersonal
import com.ixrivio.swtkb.dialog.CommonHintDialog
import com.ixrivio.swtkb.dialog.PaySuccessDialog
import com.ixrivio.swtkb.dialog.PaySuccessMentorDialog
import com.ixrivio.swtkb.dialog.SubscribeAgreeDialog
import com.ixrivio.swtkb.dialog.SubscribeDetainmentDialog
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.chat.R
import com.garsafen.chat.adapter.SubscribeCommentAdapter
import com.garsafen.chat.adapter.SubscribeFeatureAdapter
import com.garsafen.chat.adapter.SubscribeFeatureTabAdapter
import com.garsafen.chat.adapter.SubscribeVipOptionAdapter
import com.garsafen.chat.bean.HomeBean
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.chat.bean.SubscribeBroadcastBean
import com.garsafen.chat.bean.SubscribeFeatureBean
import com.garsafen.chat.bean.SubscribeVipOptionBean
import com.garsafen.chat.controller.SubscribeDiscountCountdownController
import com.garsafen.chat.databinding.ActivitySubscribeBinding
import com.garsafen.chat.utils.AnimUtil
import com.youth.banner.listener.OnPageChangeListener

class SubscribeActivity :
    BaseActivity<ActivitySubscribeBinding, SubscribeViewModel>() {

    companion object {
        const val TRACE_TYPE = "trace_type"
        const val EXTRA_BUNDLE = "extra_bundle"

        /**
         * Returns without doing anything when context is null. The optional bundle can carry
         * sourceIsKey, selectedPos, productId, price, signType and payType, which initView and
         * applyPendingPurchase read later.
         */
        fun start(context: Context?, traceType: String? = null, bundle: Bundle? = null) {
            context ?: return
            val intent = Intent(context, SubscribeActivity::class.java)
            intent.putExtra(TRACE_TYPE, traceType)
            bundle?.let {
                intent.putExtra(EXTRA_BUNDLE, it)
            }
            context.startActivity(intent)
        }
    }

    /** 是否已显示挽留弹窗 */
    private var detainmentShown = false

    /** 支付中, 防止点击多次 */
    private var payInProgress = false

    /** 挽留弹窗 */
    private var detainmentDialog: SubscribeDetainmentDialog? = null

    /** 网络恢复时是否需要重新加载数据 */
    private var isDataLoading = false

    /** 正在播放的弹幕动画 */
    private var barrageAnimator: ObjectAnimator? = null

    /** 当前选中的vip订阅项 */
    private var selectedOption: SubscribeVipOptionBean? = null

    /** vip订阅项列表 */
    private var vipOptions = mutableListOf<SubscribeVipOptionBean>()

    /** vip订阅项adapter */
    private val vipOptionAdapter by lazy {
        // Built over the same vipOptions list object; renderSubscribeData later swaps in the
        // bean's member list through setNewInstance.
        SubscribeVipOptionAdapter(vipOptions)
    }

    /** 评论列表adapter */
    private val commentAdapter by lazy {
        SubscribeCommentAdapter()
    }

    /** 支付方式 */
    private var payMode: PayMode = PayMode.WECHAT

    /**参数 - 订阅入口页面路径*/
    private var traceType: String = "首页"

    /** 外部传入的选中订阅项索引 */
    private var selectedPos = -1

    /** 上一次选中的订阅项索引 */
    private var lastSelectedPos = -1

    /** 入口指定的支付是否已发起 */
    private var entryPayStarted = false

    /**
     * Configures the system bars as a side effect: dark status bar text and a hidden navigation
     * bar, then returns the layout id.
     */
    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        return R.layout.activity_subscribe
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // A missing extra replaces the "首页" default with an empty string. PaymentManager gets this
        // first value right away, and later startPayment calls re-send whatever traceType holds by
        // then.
        traceType = intent.getStringExtra(TRACE_TYPE) ?: ""
        paymentManager.initTrace(traceType)
        intent.getBundleExtra(EXTRA_BUNDLE)?.also {
            // For the two notification traces the bundle is left for applyPendingPurchase. For any
            // other trace, a bundle rewrites traceType: sourceIsKey 0 or absent gives
            // "switch_vip_keyboard_free_0", and any other value gives "键盘会员弹窗".
            if (traceType != "消息通知_待支付弹窗进订阅" && traceType != "消息通知_没有待支付订单进订阅") {
                traceType = if (it.getInt("sourceIsKey", 0) == 0) {
                    "switch_vip_keyboard_free_0"
                } else {
                    "键盘会员弹窗"
                }
                // Stays -1 when the key is absent, which means no option is picked and paid
                // automatically after the first render.
                selectedPos = it.getInt("selectedPos", -1)
            }
        }
        mDataBinding.recyclerViewBuyOption.apply {
            layoutManager = LinearLayoutManager(this@SubscribeActivity, RecyclerView.VERTICAL, false)
            adapter = vipOptionAdapter
        }
        mDataBinding.recyclerViewComment.apply {
            layoutManager = LinearLayoutManager(this@SubscribeActivity, RecyclerView.HORIZONTAL, false)
            adapter = commentAdapter
        }
        AnimUtil.breathAnim(mDataBinding.rlBtn)
        // Restores the saved agreement choice, so a user who agreed before is not asked again in
        // onSubscribeClicked.
        mDataBinding.cbAgree.isChecked = GlobalConfig.checkAgreementSubscribe()
        // Only the male theme changes the button text colour and the countdown text colour; the
        // female branch swaps backgrounds only.
        if (GlobalConfig.isMale()) {
            mDataBinding.tvSubscribe.setBackgroundResource(R.drawable.shape_subscribe_btn_male)
            mDataBinding.tvSubscribe.setTextColor(Color.parseColor("#FF14151A"))
            mDataBinding.rlCountdown.setBackgroundResource(R.mipmap.icon_subscribe_countdown_bg_male)
            mDataBinding.tvCountdownFont.setTextColor(Color.WHITE)
        } else {
            mDataBinding.tvSubscribe.setBackgroundResource(R.drawable.shape_subscribe_btn_female)
            mDataBinding.rlCountdown.setBackgroundResource(R.mipmap.icon_subscribe_countdown_bg_female)
        }

        //加载缓存的数据
        loadCachedSubscribeData()
        //加载最新的会员信息
        loadSubscribeData()
        //刷新支付协议文本
        updateAgreementText()
        //绑定点击事件
        bindClickListeners()
        //默认选中微信支付
        setWxSelected2(true)
    }

    /**
     * Reloads after connectivity returns only while isDataLoading is true. renderSubscribeData
     * resets it to false once any data has been shown.
     */
    override fun networkStatusMonitor(available: Boolean) {
        super.networkStatusMonitor(available)
        if (available && isDataLoading) {
            loadSubscribeData()
        }
    }

    /** 绑定各组件点击事件 */
    private fun bindClickListeners() {
        mDataBinding.emptyView.registerOnClickListener { onRetryClicked() }
        mDataBinding.viewAgree.setOnClickListener { onAgreeClicked(it) }
        mDataBinding.ivClose.setOnClickListener { onCloseClicked(it) }
        mDataBinding.inPayModel.rlAlipayPay.setOnClickListener { onAlipayClicked(it) }
        mDataBinding.inPayModel.rlWxPay.setOnClickListener { onWxPayClicked(it) }
        // Taps on the option list go through onVipOptionClicked, which ignores taps on the item
        // that is already selected.
        vipOptionAdapter.setOnItemClickListener { adapter, view, position ->
            onVipOptionClicked(adapter, view, position)
        }
        mDataBinding.tvSubscribe.setOnClickListener { onSubscribeClicked(it) }
    }

    // ---- 点击回调 ----
    private fun onRetryClicked() {
        loadSubscribeData()
    }

    private fun onAgreeClicked(v: View) {
        // Flips the checkbox and saves the new state, so the choice carries over to later visits.
        mDataBinding.cbAgree.isChecked = !mDataBinding.cbAgree.isChecked
        GlobalConfig.saveCheckSubscribeLogin(mDataBinding.cbAgree.isChecked)
    }

    private fun onSubscribeClicked(v: View) {
        // Returns early when checkAntiShake reports a repeated click on this view id, so a quick
        // double tap does not run the checks twice.
        if (checkAntiShake(v.id)) {
            return
        }
        // Without agreement, the agreement dialog is shown instead. Its confirm callback checks
        // the box, saves it and pays, so one confirm completes the purchase.
        if (!mDataBinding.cbAgree.isChecked) {
            SubscribeAgreeDialog.show(this, getAgreementText()) {
                onAgreeConfirmed()
            }
            return
        }
        payCurrentOption()
    }

    private fun onAgreeConfirmed() {
        mDataBinding.cbAgree.isChecked = true
        GlobalConfig.saveCheckSubscribeLogin(true)
        payCurrentOption()
    }

    private fun onCloseClicked(v: View) {
        showDetainmentOrFinish()
    }

    /**
     * resultCode is ignored; the mentor dialog follows the login dialog whatever the outcome.
     */
    private fun onLoginResult(resultCode: Int) {
        showPaySuccessMentorDialog()
    }

    /** 已登录则直接展示引导弹窗, 否则先登录 */
    private fun ensureLoginThenShowSuccess() {
        // Part of the success chain: success dialog, then login if needed, then mentor dialog, and
        // that dialog's callback finishes the activity.
        if (GlobalConfig.isLogin()) {
            showPaySuccessMentorDialog()
        } else {
            UserInfoManage.showLoginDialog(this) {
                onLoginResult(it)
            }
        }
    }

    /** 挽留弹窗的结果: 0 表示退出页面, 其余为购买挽留优惠 */
    private fun onDetainmentResult(bean: HomeBean.Promotion, resultType: Int) {
        // resultType 0 closes the page. Any other value pays for the home bean's detainment
        // product with the fixed trace "会员主页面退出后弹窗". The mode is ALIPAY only when payType equals
        // PayMode.ALIPAY.value; every other value, including unknown ones, gives WECHAT.
        if (resultType == 0) {
            finish()
        } else {
            val detainment = GlobalConfig.getHomeBean()?.detainment
            if (detainment != null) {
                if (!bean.productId.isNullOrBlank()) {
                    val mode = if (detainment.payType != PayMode.ALIPAY.value) PayMode.WECHAT else PayMode.ALIPAY
                    startPayment(mode, detainment.productId ?: "", detainment.price, detainment.signType, "会员主页面退出后弹窗")
                }
            }
        }
    }

    private fun onVipOptionClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Re-tapping the selected item returns early, so its discount countdown is not saved and
        // restarted.
        if (vipOptionAdapter.getItem(position).selected) {
            return
        }
        selectVipOption(position)
    }

    private fun finishActivity() {
        finish()
    }

    private fun onAlipayClicked(v: View) {
        setWxSelected2(false)
    }

    private fun onWxPayClicked(v: View) {
        setWxSelected2(true)
    }

    private val countdownController: SubscribeDiscountCountdownController by lazy {
        SubscribeDiscountCountdownController()
    }

    //------ 流程 ------

    /** 加载缓存中的会员信息 */
    private fun loadCachedSubscribeData() {
        try {
            // Shows cached data before the network reply arrives. A stored value of another type
            // throws on the cast, and the catch only logs it, leaving the page to the network
            // load.
            val cached = MMKVUtil.getInformation("cache_key_subscribe_data", null) as SubscribeBean?
            cached ?: return
            renderSubscribeData(cached)
        } catch (e: Exception) {
            logE(e)
        }
    }

    /** 加载最新会员信息列表 */
    private fun loadSubscribeData() {
        val alipayInstalled = GlobalConfig.getInstalledAlipay(this)
        // The ViewModel returns an observable source, and the result is delivered to
        // onSubscribeDataLoaded while this activity's lifecycle is active.
        val value = mViewModel.getSubscribeData(alipayInstalled)
        value.observe(this) { onSubscribeDataLoaded(it) }
    }

    /** 获取到会员信息列表的回调 */
    private fun onSubscribeDataLoaded(result: SubscribeBean?) {
        // The failure hint is set on every reply. Emptiness is only caught for a null reply or an
        // empty member list, and in that case the page shows a toast and closes instead of
        // rendering with no options.
        mDataBinding.emptyView.dismissLoading()
        mDataBinding.emptyView.setNoDataHint("加载失败")
        if (result?.members.isNullOrEmpty()) {
            ToastUtils.showShort("数据出错啦！")
            finish()
            return
        }
        // result is non-null here because a null result makes isNullOrEmpty return true above.
        renderSubscribeData(result!!)
    }

    /** 刷新会员信息 */
    private fun renderSubscribeData(bean: SubscribeBean) {
        // Hiding the empty view and clearing isDataLoading stops networkStatusMonitor from
        // reloading again.
        mDataBinding.emptyView.visibility = View.GONE
        isDataLoading = false

        // Missing config counts as 0. Only type 1 uses the daily-cost layout; 0, 2 or any other
        // value uses the price layout.
        val priceShowType = GlobalConfig.configBean?.vipPriceExchangeType ?: 0
        // 初始化部分信息
        bean.members?.forEachIndexed { i, option ->
            if (i == 0) {
                // The first option is preselected before the list reaches the adapter, so
                // selectedOption is never null while a non-empty list is shown.
                option.selected = true
                selectedOption = option
            }
            option.layoutType = when (priceShowType) {
                1 -> SubscribeVipOptionBean.ITEM_TYPE_DAILY_COST
                else -> SubscribeVipOptionBean.ITEM_TYPE_PRICE
            }
        }
        // The adapter gets the bean's list before selectVipOption(0) reads vipOptionAdapter.data.
        // With a cached bean whose members are empty, that call finds no items and skips the tip
        // lookup through its isNotEmpty check.
        vipOptionAdapter.setNewInstance(bean.members)
        selectVipOption(0)
        // The showComment binding flag controls whether the comment section is visible; the
        // adapter is filled only when comments exist.
        if (bean.comments.isNullOrEmpty()) {
            mDataBinding.showComment = false
        } else {
            mDataBinding.showComment = true
            commentAdapter.setNewInstance(bean.comments)
        }
        showBroadcasts(bean.broadcasts)
        // The feature banner is only built for a non-empty list, so setupFeatureBanner can always
        // preselect tab 0.
        bean.features?.apply {
            if (isNotEmpty()) setupFeatureBanner(this)
        }

        // Pending purchases run only after the new list is in the adapter, because they look up
        // items by productId. The cached and the fresh data both render: the entry pays once.
        if (entryPayStarted) return
        entryPayStarted = true
        applyPendingPurchase()
        // 外部指定了订阅项时, 选中并直接发起支付
        if (selectedPos == -1) {
            return
        }
        selectVipOption(selectedPos)
        autoAgreeAndPay()
    }

    // ---- 支付错误提示回调 ----
    private fun showPayError(code: Int, msg: String?) {
        // Clearing payInProgress here lets the user try again after a failed payment.
        resetPayLoading()
        // Code -100 gets a dialog saying the payment callback may be slow and that the status can
        // be checked after restarting; any other failure shows the given message, or a default
        // retry text.
        if (code == -100) {
            CommonHintDialog.show(
                this,
                "温馨提示",
                "支付回调因网络原因可能较慢，稍后请重启app查看支付状态",
                confirmText = "我知道了"
            ) {}
        } else {
            ToastUtils.showShort(msg ?: "支付失败，请重试!")
        }
    }

    // ---- 支付流程 ----

    /** 支付操作 */
    private fun payCurrentOption() {
        // Does nothing when no option is selected. A null productId is sent as an empty string.
        val selected = selectedOption ?: return
        startPayment(payMode, selected.productId ?: "", selected.price, selected.signType)
    }

    private val paymentManager: PaymentManager by lazy { PaymentManager() }

    private var wechatPayPending = true

    private fun onPayStarted(mode: PayMode) {
        mDataBinding.showPayLoading = true
        if (mode == PayMode.WECHAT) {
            wechatPayPending = true
        }
    }

    /**
     * 发起订阅支付操作.
     */
    private fun startPayment(
        mode: PayMode,
        productId: String,
        price: Float,
        signType: Int,
        trace: String = traceType,
    ) {
        // The flag is set before the payment manager is called, so a second tap or an auto-pay
        // racing a manual tap is dropped until resetPayLoading clears it.
        if (payInProgress) return
        payInProgress = true
        // The trace is set again for each payment, because retention payments pass their own trace
        // instead of traceType.
        paymentManager.initTrace(trace)
        // The first callback fires when the payment starts and turns on the loading overlay. The
        // second reports the result code, with 0 meaning success.
        paymentManager.pay(
            this,
            mode,
            productId,
            price,
            signType,
            {
                onPayStarted(mode)
            },
            { code, msg ->
                onPayResult(code, msg)
            }
        )
    }

    private fun onPayResult(code: Int, msg: String?) {
        wechatPayPending = false
        mDataBinding.showPayLoading = false
        // Any code other than 0 goes to showPayError, which also clears payInProgress.
        if (code == 0) {
            refreshUserInfoAfterPay()
        } else {
            showPayError(code, msg)
        }
    }

    private fun resetPayLoading() {
        payInProgress = false
        mDataBinding.showPayLoading = payInProgress
    }

    /** 支付成功后, 获取用户信息 */
    private fun refreshUserInfoAfterPay() {
        // On success the user info is fetched again, and the success dialog only appears once the
        // refreshed user bean exists.
        mDataBinding.tvSubscribe.isEnabled = true
        GlobalConfig.preLoadAdHomeBanner()
        UserInfoManage.getUserInfo {
            val userBean = GlobalConfig.getUserBean()
            if (userBean != null) {
                showPaySuccessDialog()
                // Reports the new VIP type, for example "type_2" when vipType is 2.
                TrackUtil.onEvent("vip_sort", "type_${userBean.vipType}")
            }
        }
    }

    private fun showPaySuccessDialog() {
        try {
            // Sets the personal refresh flag before the success dialog. Closing the dialog
            // continues to login and then the mentor dialog.
            setRefreshPersonal(true)
            PaySuccessDialog.show(this) {
                ensureLoginThenShowSuccess()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun showPaySuccessMentorDialog() {
        PaySuccessMentorDialog.show(this) {
            finishActivity()
        }
    }

    // ---- 挽留弹窗 ----

    /** 显示挽留弹窗 */
    private fun showDetainmentOrFinish() {
        // While the retention dialog is visible, further back presses or close taps do nothing.
        detainmentDialog?.takeIf { it.isVisible }?.let { return }
        TrackUtil.onEvent("vip_homepage", "wanliupop_zs")
        TrackUtil.onEventSC(false, "订阅挽留弹窗")

        // The countdown is stored on every exit attempt that gets this far, even when the page
        // then stays open for the retention dialog.
        if (selectedOption != null) {
            saveCountdownTime()
        }

        // Checked in order: already offered once, user already VIP, no detainment promotion. Each
        // of these closes the page at once.
        if (detainmentShown) { finish(); return }

        if (GlobalConfig.isVip()) { finish(); return }

        val promotion = GlobalConfig.getHomeBean()?.detainment
        if (promotion == null) {
            finish()
            return
        }

        // Set before the dialog shows, so the next close or back press finishes directly.
        detainmentShown = true
        detainmentDialog = SubscribeDetainmentDialog.show(this) {
            onDetainmentResult(promotion, it)
        }
    }

    // --------------------------------------------------------------------------------------------

    /** 同意协议 */
    private fun autoAgreeAndPay() {
        // Checks the box without saving it, unlike onAgreeConfirmed, so the stored agreement state
        // is unchanged.
        mDataBinding.cbAgree.isChecked = true
        payCurrentOption()
    }

    /** 触发选中订阅项 */
    private fun selectVipOption(position: Int) {
        // Saves the running countdown only when switching from one chosen item to a different one:
        // not on the first selection (-1) and not when the same index is chosen again.
        if (selectedOption != null && lastSelectedPos != position && lastSelectedPos != -1) {
            saveCountdownTime()
        }
        val list = vipOptionAdapter.data
        // Sets exactly one selected flag and refreshes each row; selectedOption is left unchanged
        // if position is outside the list.
        list.forEachIndexed { index, item ->
            if (index == position) {
                selectedOption = item
            }
            item.selected = index == position
            vipOptionAdapter.notifyItemChanged(index)
        }
        // Restarts when the position changes or when the previous position was 0. Example: -1 to 0
        // starts it, 2 to 2 does not, and 0 to 0 does, so a second render of fresh data restarts
        // the first item's countdown.
        if (lastSelectedPos == 0 || lastSelectedPos != position) {
            startDiscountCountdown(selectedOption?.discountCountdown ?: 0)
        }
        lastSelectedPos = position

        // The WeChat row is shown only when config allows it and the item is not an Alipay
        // renewal. In this branch isAlipayRenew() is false, so WeChat becomes the selected mode.
        if (shouldShowWxPay()) {
            mDataBinding.inPayModel.rlWxPay.visibility = View.VISIBLE
            setWxSelected2(!isAlipayRenew())
        } else {
            mDataBinding.inPayModel.rlWxPay.visibility = View.GONE
            setWxSelected2(false)
        }

        // The discount tip shows only in ALIPAY mode with a non-blank description; WeChat mode
        // always hides it.
        if (list.isNotEmpty()) {
            val priceOptionTip = list[position].discountDescription
            if (payMode == PayMode.ALIPAY) {
                if (!priceOptionTip.isNullOrBlank()) {
                    mDataBinding.tvPriceOptionTip.visibility = View.VISIBLE
                    mDataBinding.tvPriceOptionTip.setText(priceOptionTip)
                } else {
                    mDataBinding.tvPriceOptionTip.visibility = View.GONE
                }
            } else {
                mDataBinding.tvPriceOptionTip.visibility = View.GONE
            }
        }
        updateAgreementText()
    }

    /** 获取协议文案 */
    private fun getAgreementText(): String {
        // A renewal option needs the renewal service text, both in this dialog and in the
        // agreement line below the button.
        val resId = if (isAlipayRenew()) R.string.str_subscribe_pay_vip_renew_service else R.string.str_subscribe_pay_vip_service
        return getString(resId)
    }

    /** 更新协议文案 */
    private fun updateAgreementText() {
        // Called after every selection and pay-mode change, so the agreement line always matches
        // the current option.
        if (isAlipayRenew()) {
            mViewModel.setDealSpan(
                mDataBinding.tvVipAgreement,
                getString(R.string.str_subscribe_pay_vip_renew_service)
            )
        } else {
            mViewModel.setDealSpan(
                mDataBinding.tvVipAgreement,
                getString(R.string.str_subscribe_pay_vip_service)
            )
        }
    }

    /** 存储倒计时 */
    private fun saveCountdownTime() {
        // Delegates to the controller, which keeps its own countdown state.
        countdownController.storeCountdownTime()
    }

    /** 初始化订阅功能项 */
    private fun setupFeatureBanner(features: MutableList<SubscribeFeatureBean>) {
        // The tab strip and the banner share the same feature list, so tab index and page index
        // refer to the same item.
        val tabAdapter = SubscribeFeatureTabAdapter()
        mDataBinding.banner.apply {
            // Pages advance every 3000 ms, and the banner is tied to this activity's lifecycle.
            setLoopTime(3000)
            isAutoLoop(true)
            addBannerLifecycleObserver(this@SubscribeActivity)
            setAdapter(SubscribeFeatureAdapter(features), true)
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {}

                // Each page change updates the tab highlight and scrolls the tab strip.
                override fun onPageSelected(position: Int) {
                    selectFeatureTab(tabAdapter, position)
                }

                override fun onPageScrollStateChanged(state: Int) { }
            })
        }
        mDataBinding.rvFunctionTab.apply {
            layoutManager = LinearLayoutManager(this@SubscribeActivity, RecyclerView.HORIZONTAL, false)
            adapter = tabAdapter
            // The tabs are filled before the first tab is highlighted, so selectFeatureTab has
            // data to mark.
            tabAdapter.setNewInstance(features)
            selectFeatureTab(tabAdapter, 0) //默认选中第一项
        }
        tabAdapter.setOnItemClickListener { adapter, view, position -> onFeatureTabClicked(features, adapter, view, position) }
    }

    /** 点击功能项, 轮播到指定项 */
    private fun onFeatureTabClicked(features: List<SubscribeFeatureBean>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        try {
            // Moves to the page after the tapped index and wraps to 0 at the end. Example: 3
            // features, tap on tab 2 gives nextPos 3, which is not less than 3, so 0 is used.
            val nextPos = position + 1
            mDataBinding.banner.setCurrentItem(
                if (nextPos >= features.size) { 0 } else { nextPos },
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 选中订阅功能项 */
    private fun selectFeatureTab(tabAdapter: SubscribeFeatureTabAdapter, index: Int) {
        try {
            // Exactly one tab is marked selected, then the whole list is redrawn.
            tabAdapter.data.forEachIndexed { i, item ->
                item.isSelected = i == index
            }
            tabAdapter.notifyDataSetChanged()
            scrollTabToPosition(index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 功能项recyclerView移动到指定位置 */
    private fun scrollTabToPosition(position: Int) {
        try {
            // getChildAt indexes the child views that are currently laid out. A missing child
            // makes the next call throw, and the catch only logs it.
            val target = mDataBinding.rvFunctionTab.getChildAt(position)
            val location = IntArray(2)
            target.getLocationOnScreen(location)
            // 获取屏幕宽度
            val screenWidth = resources.displayMetrics.widthPixels
            // 判断位置在屏幕左半还是右半
            val layoutManager = mDataBinding.rvFunctionTab.layoutManager as LinearLayoutManager
            if (location[0] < screenWidth / 2) {
                // Scrolls the target into view, offset from the left edge by its own measured
                // width.
                layoutManager.scrollToPositionWithOffset(position, target.measuredWidth)
            } else {
                layoutManager.scrollToPositionWithOffset(position, target.measuredWidth)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //------ 从其他入口进入时, 选中指定订阅项并发起支付 start ------

    private fun applyPendingPurchase() {
        // This notification trace pays from the launch bundle. A missing bundle or productId does
        // nothing; an absent price, signType or payType reads as 0.
        if (traceType == "消息通知_没有待支付订单进订阅") {
            val bundle = intent.getBundleExtra(EXTRA_BUNDLE) ?: return
            val productId = bundle.getString("productId") ?: return
            val price = bundle.getFloat("price")
            val signType = bundle.getInt("signType")
            selectProductAndPay(productId, bundle.getInt("payType"), price, signType)
            return
        }
        // 检查是否需要从弹窗继续支付
        if (traceType == "首页_特惠弹窗") {
            val promotion = GlobalConfig.getHomeBean()?.promotion
            promotion?.apply {
                selectProductAndPay(productId, payType, price, signType)
            }
        } else if (traceType == "首页_待支付_dialog") {
            val noPaid = GlobalConfig.getHomeBean()?.noPaid
            noPaid?.apply {
                selectProductAndPay(productId, payType, price, signType)
            }
        }
    }

    /** 从指定弹窗打开后, 选中订阅项 */
    private fun selectProductAndPay(productId: String?, payType: Int, price: Float, signType: Int) {
        // Every option whose productId matches is selected in turn, so the last match wins. With
        // no match the current option stays selected, but the given productId is still paid for.
        vipOptionAdapter.data.forEachIndexed { index, item ->
            if (item.productId == productId) {
                selectVipOption(index)
            }
        }
        // The pay type picks the mode first; resolvePayMode may then move it to ALIPAY.
        setWxSelected2(payType == PayMode.WECHAT.value)
        mDataBinding.cbAgree.setChecked(true)
        val mode = resolvePayMode(payType)
        startPayment(mode, productId ?: "", price, signType)
    }

    /** 根据支付类型解析支付方式 */
    private fun resolvePayMode(payType: Int): PayMode {
        // Example: payType equals the WECHAT value but the WeChat row is GONE (renewal item or
        // config off), so the mode becomes ALIPAY and the UI switches to match.
        var mode = if (payType == PayMode.ALIPAY.value) PayMode.ALIPAY else PayMode.WECHAT
        val needCloseWXPay = mDataBinding.inPayModel.rlWxPay.visibility == View.GONE
        if (needCloseWXPay) {
            setWxSelected2(false)
            mode = PayMode.ALIPAY
        }
        return mode
    }
    //------ 从其他入口进入时, 选中指定订阅项并发起支付 end ------

    /** show广播消息 */
    private fun showBroadcasts(list: List<SubscribeBroadcastBean>?) {
        // A null or empty list leaves the broadcast strip still.
        if (list.isNullOrEmpty()) {
            return
        }
        startBarrageAnimation(list)
    }

    private fun setWxSelected2(wxSelected: Boolean) {
        // The binding flag, payMode and agreement text change together, so the UI and the mode
        // sent to startPayment stay the same.
        mDataBinding.wxSelected = wxSelected
        payMode = if (wxSelected) PayMode.WECHAT else PayMode.ALIPAY
        updateAgreementText()
    }

    /** 开始优惠倒计时 */
    private fun startDiscountCountdown(discountCountdownTime: Int) {
        // A value of zero or less hides the countdown row. A positive value starts the controller
        // with the option's price and sends each tick to the text view.
        if (discountCountdownTime <= 0) {
            mDataBinding.rlCountdown.visibility = View.GONE
            return
        }
        mDataBinding.rlCountdown.visibility = View.VISIBLE
        selectedOption?.price?.also {
            countdownController.startCountdown(discountCountdownTime, it)
            countdownController.registerCountdownTimeCallback { timeStr ->
                onCountdownTick(timeStr)
            }
        }
    }

    private fun onCountdownTick(timeStr: Long) {
        // Each tick value passes through formatSeconds before it is shown.
        mDataBinding.ctView.text = formatSeconds(timeStr, 10)
    }

    /** 当前项是否是支付宝续订 */
    private fun isAlipayRenew(): Boolean {
        // No selection counts as not a renewal, so WeChat stays allowed.
        return selectedOption?.isAliPayRenew() ?: false
    }

    /** 展示弹幕动画 */
    private fun startBarrageAnimation(notifyList: List<SubscribeBroadcastBean>) {
        if (notifyList.isEmpty()) {
            return
        }
        var index = 0
        val screenWidth = ScreenUtils.getScreenWidth()

        if (index >= notifyList.size) {
            index = 0
        }
        if (index < notifyList.size) {
            mDataBinding.bean = notifyList[index]
        }

        // Slides the strip from 0 to minus (screen width + 220 dp) over 7000 ms, linearly and
        // without end.
        val barrageAnimator = ObjectAnimator.ofFloat(
            mDataBinding.barrageLayout,
            "translationX",
            0f,
            -(screenWidth + (dp2px(220))).toFloat()
        ).apply {
            duration = 7000L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        barrageAnimator.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    // Each repeat shows the next broadcast and wraps at the end; with 3 items the
                    // strip shows 0, 1, 2, 0, and so on.
                    index++
                    if (index >= notifyList.size) {
                        index = 0
                    }
                    if (index < notifyList.size) {
                        mDataBinding.bean = notifyList[index]
                    }
                }
            }
        )
        // A second render replaces the running strip, and onDestroy stops it.
        this.barrageAnimator?.cancel()
        this.barrageAnimator = barrageAnimator
        barrageAnimator.start()
    }

    override fun onDestroy() {
        // On the way out the countdown is stored, and the payment manager, countdown, animator and
        // pay flag are all released before the base teardown.
        if (selectedOption != null) {
            saveCountdownTime() //退出页面
        }
        paymentManager.release()
        countdownController.onDestroy()
        barrageAnimator?.cancel()
        resetPayLoading()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed and sent through the retention flow, so the system never closes
        // the page directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDetainmentOrFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun shouldShowWxPay(): Boolean {
        // Missing config counts as false, which hides the WeChat row and moves selection to ALIPAY
        // in selectVipOption.
        val showWXPayEntrance = GlobalConfig.configBean?.showWXPayEntrance ?: false
        if (!showWXPayEntrance) {
            return false
        }

        // 支付宝续订项不展示微信支付
        return !isAlipayRenew()
    }
}
