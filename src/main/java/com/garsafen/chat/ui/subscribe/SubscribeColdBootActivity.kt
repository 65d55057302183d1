/*
 * Shows a membership purchase screen. It fetches subscribe data through the view model, lists at
 * most two plans, and lets the user pick a plan and a pay mode before paying through
 * PaymentManager. Choosing a plan drives the rest of the screen: changeOption sets selectedOption
 * and mPosition, restarts the discount countdown, decides whether the WeChat row shows, and
 * refreshes the tip and agreement text. startPay reads selectedOption and payMode. Its result
 * callback either fetches user info and chains the success, login and mentor dialogs, or reports
 * the failure. Leaving by the back key, the close button or destruction stores the running
 * countdown first, and the first two also open the input method guide when it is needed.
 */
package com.garsafen.chat.ui.subscribe

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrivio.base.BaseActivity
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.formatSeconds
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.PaymentManager
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.ixrivio.swtkb.datasupply.setRefreshPersonal
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.ixrivio.swtkb.dialog.CommonHintDialog
import com.ixrivio.swtkb.dialog.PaySuccessDialog
import com.ixrivio.swtkb.dialog.PaySuccessMentorDialog
import com.ixrivio.swtkb.dialog.SubscribeAgreeDialog
import com.feo.kpler.FKerVideoProgressListener
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.chat.R
import com.garsafen.chat.adapter.SubscribeVipOptionColdBootAdapter
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.chat.bean.SubscribeVipOptionBean
import com.garsafen.chat.controller.SubscribeDiscountCountdownController
import com.garsafen.chat.databinding.ActivitySubscribeColdBootBinding
import com.garsafen.chat.extend.urlToDrawable
import com.garsafen.chat.ui.guide.GuidePermissionActivity
import com.garsafen.chat.utils.AnimUtil
import com.garsafen.chat.utils.InputUtil
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 会员订阅页面（冷启动）
 *
 * 返回键与关闭按钮都会保存倒计时，并在输入法未启用时跳转引导页
 */
class SubscribeColdBootActivity : BaseActivity<ActivitySubscribeColdBootBinding, SubscribeViewModel>() {

    // ========== 状态管理 ==========
    private var isPaying = false

    /** 当前选中的会员方案 */
    private var selectedOption: SubscribeVipOptionBean? = null

    /** 会员方案适配器的初始数据 */
    private var optionList: MutableList<SubscribeVipOptionBean> = mutableListOf()

    /** 会员方案列表适配器 */
    val optionAdapter by lazy {
        // Starts from the empty optionList. The plans shown later are those passed to
        // setNewInstance in updateData, and changeOption reads them back through
        // optionAdapter.data.
        SubscribeVipOptionColdBootAdapter(optionList)
    }

    /** 当前支付模式，默认支付宝 */
    private var payMode = PayMode.ALIPAY

    /** 使用场景埋点名称 */
    var mUseSceneTxt = "会员活动页面"
    /**
     * Plan index taken from the launch bundle's selectedPos. It stays -1 when there is no bundle
     * or no key, and updateData then keeps the first plan selected without paying.
     */
    private var mInitialOptionPosition = -1

    /**
     * 为 true 时网络恢复后重新拉取订阅数据
     */
    private var needTryingUpdateData = false

    /** 背景音乐声音是否开启 */
    private var soundOn = true

    // ========== 优惠倒计时 ==========
    /** 当前选中方案索引，-1 表示尚未选择 */
    private var mPosition = -1

    // ========== 优惠倒计时控制器 ==========
    private val countdownController by lazy {
        // Shared by the plan logic: startDiscountCountdown starts it, saveCountdown stores its
        // remaining time, and onDestroy releases it.
        SubscribeDiscountCountdownController()
    }

    // ========== 支付管理器 ==========
    private val paymentManager by lazy {
        // initView calls initTrace on it with the intent scene name, and again when a bundle
        // overrides that name.
        PaymentManager()
    }

    override fun getLayoutId(): Int {
        // Besides returning the layout, this sets a dark status bar font and hides the navigation
        // bar as a side effect.
        ImmersionBar.with(this).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        return R.layout.activity_subscribe_cold_boot
    }

    /**
     * 初始化入口：埋点、方案列表、订阅数据、点击事件及启动参数
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // The page trace always uses the fixed name. Only the scene name given to paymentManager
        // follows the intent extra, and it falls back to that same name when the extra is absent.
        TraceManager.trace("会员活动页面")
        mUseSceneTxt = intent.getStringExtra(TRACE_TYPE) ?: "会员活动页面"
        paymentManager.initTrace(mUseSceneTxt)
        mDataBinding.let {
            it.recyclerViewBuyOption.run {
                layoutManager = LinearLayoutManager(this@SubscribeColdBootActivity, LinearLayoutManager.VERTICAL, false)
                adapter = optionAdapter
            }
            it.cbAgree.isChecked = GlobalConfig.checkAgreementSubscribe()
        }
        // Starts the fetch. The empty view's retry click and network recovery reuse this same
        // call.
        loadDataPackage()

        updateAgreementUI()

        // The WeChat default chosen next is replaced once data loads: changeOption picks Alipay
        // when the WeChat row is hidden.
        bindClickListeners()

        // 默认选中微信支付
        selectPayMode(true)

        // The bundle overrides the scene name. A missing or 0 sourceIsKey gives
        // "switch_vip_keyboard_free_0", and any other value gives "我的页面". paymentManager.initTrace
        // is given the new value.
        intent.getBundleExtra(EXTRA_BUNDLE)?.also { bundle ->
            mUseSceneTxt = if (bundle.getInt("sourceIsKey", 0) == 0) {
                "switch_vip_keyboard_free_0"
            } else {
                "我的页面"
            }
            paymentManager.initTrace(mUseSceneTxt)
            // Consumed by updateData, which selects this index and starts payment only if the
            // index lies within the shown list.
            mInitialOptionPosition =  bundle.getInt("selectedPos",-1)
        }

        mDataBinding.cbAgree.isChecked = GlobalConfig.checkAgreementSubscribe()
        AnimUtil.breathAnim(mDataBinding.flUnlockBtn)

    }

    /**
     * 绑定所有点击监听器
     */
    private fun bindClickListeners() {
        mDataBinding.emptyView.registerOnClickListener {
            loadDataPackage()
        }

        // Flips the checkbox through a wider hit area and persists the new state through
        // GlobalConfig.
        mDataBinding.viewAgree.setOnClickListener {
            mDataBinding.cbAgree.isChecked = !mDataBinding.cbAgree.isChecked
            GlobalConfig.saveCheckSubscribeLogin(mDataBinding.cbAgree.isChecked)
        }

        // 关闭按钮 -> 保存倒计时 + 输入法引导 -> 关闭页面
        mDataBinding.ivClose.setOnClickListener {
            onBackPressSave()
        }

        // 支付宝支付选择
        mDataBinding.inPayModelLayout.rlAlipayPay.setOnClickListener {
            selectPayMode(false)
        }

        // 微信支付选择
        mDataBinding.inPayModelLayout.rlWxPay.setOnClickListener {
            selectPayMode(true)
        }

        // Taps on the plan that is already selected are ignored, so its countdown is not stored
        // and restarted for nothing.
        optionAdapter.setOnItemClickListener { _, _, position ->
            if (!optionAdapter.getItem(position).selected) {
                changeOption(position)
            }
        }

        // A true result from checkAntiShake drops rapid repeat taps. Without agreement, only the
        // dialog's confirm callback ticks the box, saves it and pays.
        mDataBinding.flUnlockBtn.setOnClickListener { view: View ->
            if (checkAntiShake(view.id)) return@setOnClickListener
            if (!mDataBinding.cbAgree.isChecked) {
                SubscribeAgreeDialog.show(this, getVipAgreement()) {
                    mDataBinding.cbAgree.isChecked = true
                    GlobalConfig.saveCheckSubscribeLogin(true)
                    startPay()
                }
            } else {
                startPay()
            }
        }
    }

    /**
     * 切换会员方案：更新选中状态、刷新适配器、保存旧方案倒计时、重启新方案倒计时、更新 UI
     *
     * 倒计时处理逻辑：
     * 1. 若切换前已选中方案（mPosition != -1）且目标索引不同，先调用 storeCountdownTime() 保存旧方案的剩余时间
     * 2. 首次选中第 0 项或索引变化时调用 startDiscountCountdown() 启动新方案的优惠倒计时
     * 3. 更新 mPosition 为当前索引
     *
     * @param position 要选中的方案在列表中的索引
     */
    private fun changeOption(position: Int) {
        // Stores the countdown only when switching away from an earlier real choice. For example,
        // going from mPosition 0 to position 1 stores plan 0's remaining time, while the first
        // call (mPosition -1) has nothing to store.
        if(selectedOption!=null && mPosition != position && mPosition!=-1){
            saveCountdown()
        }
        // Exactly one item ends with selected true. Each row is notified on its own, so both the
        // old and the new selection redraw.
        optionAdapter.data.forEachIndexed { index, option ->
            if (index == position) {
                selectedOption = option
            }
            option.selected = index == position
            optionAdapter.notifyItemChanged(index)
        }

        // This is also true when the previous index was 0 and 0 is chosen again, as when a reload
        // calls changeOption(0). A plan without discountCountdown passes 0, which hides the timer.
        if(mPosition==0 || mPosition!=position){
            startDiscountCountdown(selectedOption?.discountCountdown?:0)
        }

        mPosition = position

        // In this branch the plan is never an Alipay renewal, so selectedOptionRenewSupport is
        // false and WeChat gets selected. Otherwise Alipay is forced.
        if (shouldShowWxPay()) {
            mDataBinding.inPayModelLayout.rlWxPay.visibility = View.VISIBLE
            selectPayMode(!selectedOptionRenewSupport())
        } else {
            mDataBinding.inPayModelLayout.rlWxPay.visibility = View.GONE
            selectPayMode(false)
        }

        // The tip depends on the payMode just set. Only Alipay shows the plan's
        // discountDescription, and INVISIBLE rather than GONE keeps the tip's space in the layout.
        if(optionAdapter.data.isNotEmpty()){
            // Shadows the field but points to the same item that the loop above picked.
            val selectedOption = optionAdapter.data[position]
            if(payMode == PayMode.ALIPAY){
                val discountDescription = selectedOption.discountDescription
                if(discountDescription.isNullOrEmpty()){
                    mDataBinding.tvPriceOptionTip.visibility = View.INVISIBLE
                }else{
                    mDataBinding.tvPriceOptionTip.visibility = View.VISIBLE
                    mDataBinding.tvPriceOptionTip.setText(selectedOption.discountDescription)
                }
            }else{
                mDataBinding.tvPriceOptionTip.visibility = View.INVISIBLE
            }

        }

        updateAgreementUI()
    }

    /**
     * 启动选中方案的优惠倒计时，时长不大于 0 时隐藏倒计时视图
     * @param discountCountDown 优惠倒计时时长
     */
    private fun startDiscountCountdown(discountCountDown: Int) {
        // For example, 0 or -5 hides the timer and returns, leaving the controller as it was. A
        // value of 30 shows the timer and starts a 30-unit countdown.
        if (discountCountDown <= 0) {
            mDataBinding.clCountdownTimer.visibility = View.GONE
            return
        }
        // Does nothing if selectedOption is null. On each start, the tick callback is registered
        // after startCountdown and writes the formatted remaining seconds into tvCountdown.
        mDataBinding.clCountdownTimer.visibility = View.VISIBLE
        selectedOption?.let { option ->
            countdownController.startCountdown(discountCountDown, option.price)
            countdownController.registerCountdownTimeCallback { seconds ->
                mDataBinding.tvCountdown.text = formatSeconds(seconds, 10)
            }
        }
    }

    /**
     * 更新会员协议展示文字（含续费/连续订阅差异化文案）
     */
    private fun updateAgreementUI() {
        // Renewal plans get the renew-service wording. Every other plan, or no plan at all, gets
        // the plain service wording.
        if (selectedOptionRenewSupport()) {
            mViewModel.setDealSpan(mDataBinding.tvVipAgreement, getString(R.string.str_subscribe_pay_vip_renew_service))
        } else {
            mViewModel.setDealSpan(mDataBinding.tvVipAgreement, getString(R.string.str_subscribe_pay_vip_service))
        }
    }

    /**
     * 选中方案是否为支付宝续费方案
     */
    private fun selectedOptionRenewSupport() = (selectedOption?.isAliPayRenew == true)

    /**
     * 判断是否显示微信支付按钮
     * - 配置项 configBean.showWXPayEntrance=false：不显示微信
     * - 续费方案（selectedOption.isAliPayRenew=true）：不显示微信
     */
    private fun shouldShowWxPay(): Boolean {
        // A missing configBean or a missing flag counts as false, so WeChat stays hidden unless
        // the config turns it on.
        val showWXPayEntrance = GlobalConfig.configBean?.showWXPayEntrance == true
        if (!showWXPayEntrance) return false
        return selectedOption?.isAliPayRenew != true
    }


    /** 保存当前方案剩余倒计时时间 */
    private fun saveCountdown(){
        countdownController.storeCountdownTime()
    }

    /**
     * 页面返回处理：保存倒计时剩余时间 + 输入法引导（未启用时跳转引导页）
     * 覆盖关闭按钮点击和物理返回键（[onKeyDown]）两种场景
     */
    private fun onBackPressSave() {
        // The null check skips storing before any plan has loaded.
        if(selectedOption!=null){
            saveCountdown()
        }
        // The guide opens when the keyboard is not enabled or is not the current input method.
        // finish runs in both cases.
        if (!InputUtil.isIMSAdded(this) || !InputUtil.isSelectedInputMethod(this)) {
            GuidePermissionActivity.start(this)
        }
        finish()
    }

    override fun onDestroy() {
        // The time is stored before the controller is released. A back press therefore stores
        // twice: once in onBackPressSave and again here when the activity is destroyed.
        if (selectedOption != null) {
            saveCountdown()
        }
        countdownController.onDestroy()
        super.onDestroy()
    }

    /**
     * 返回键：交给 [onBackPressSave] 处理
     *
     * @return true 表示事件已消费，false 交给系统处理
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is consumed. Returning true skips the default back handling, so the
        // countdown and guide steps run instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressSave()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 请求订阅数据：有会员方案时展示并加载活动资源，否则提示出错并关闭页面
     */
    private fun loadDataPackage() {
        // The Alipay-installed flag goes into the request, and the observer is bound to this
        // activity's lifecycle.
        mViewModel.getSubscribeData(GlobalConfig.getInstalledAlipay(this)).observe(this) { resultData: SubscribeBean? ->
            mDataBinding.emptyView.dismissLoading()
            mDataBinding.emptyView.setNoDataHint("加载失败")
            // Either list having items counts as success. A null result, or both lists null or
            // empty, shows a toast and closes the page.
            if (resultData != null && (!resultData.skipMembers.isNullOrEmpty() || !resultData.members.isNullOrEmpty())) {
                updateData(resultData)
                loadActivityResources()
            } else {
                ToastUtils.showShort("数据出错啦！")
                finish()
            }
        }
    }

    /**
     * 网络状态变化监听：网络恢复时按需重新请求数据
     * @param isAvailable 当前网络是否可用
     */
    override fun networkStatusMonitor(isAvailable: Boolean) {
        super.networkStatusMonitor(isAvailable)
        // The reload runs only while needTryingUpdateData is true. updateData clears it.
        if (isAvailable && needTryingUpdateData) {
            loadDataPackage()
        }
    }


    /**
     * 更新会员数据
     *
     * 数据更新流程：
     * 1. 隐藏空态视图
     * 2. 优先使用 skipMembers，若为空回退到 members
     * 3. 默认选中第一个方案并设置展示样式，列表最多展示前 2 个方案
     * 4. 若启动参数指定了待选中的位置：选中该方案、勾选协议并直接调起支付
     *
     * @param subscribeBean 订阅数据包装类
     */
    private fun updateData(subscribeBean: SubscribeBean) {
        mDataBinding.emptyView.visibility = View.GONE

        // Cleared on every successful load, so a reconnection after this point does not fetch
        // again.
        needTryingUpdateData = false

        // Falls back to members when skipMembers is null or empty.
        val newOptions = subscribeBean.skipMembers?.takeIf { it.isNotEmpty() }
            ?: subscribeBean.members

        newOptions?.let { options ->
            options.forEachIndexed { index, option ->
                if (index == 0) {
                    // Only index 0 is marked here. changeOption(0) below rewrites every shown
                    // item's flag anyway.
                    option.selected = true
                    selectedOption = option
                }
                // 无优惠标签的方案显示日常成本，有优惠标签的显示价格
                option.layoutType = if (option.headerTag.isNullOrEmpty()) {
                    SubscribeVipOptionBean.ITEM_TYPE_DAILY_COST
                } else {
                    SubscribeVipOptionBean.ITEM_TYPE_PRICE
                }
                option.layoutType = 0
            }
        }
        // Only the first two plans reach the adapter. For example, four plans give subList(0, 2),
        // so indexes 2 and 3 can never be selected.
        if ((newOptions?.size?:0) > 2){
            optionAdapter.setNewInstance(newOptions?.subList(0,2))
        } else {
            optionAdapter.setNewInstance(newOptions)
        }

        // newOptions always has items here, because loadDataPackage calls updateData only when one
        // of the lists is non-empty. Index 0 therefore exists.
        changeOption(0)

        // -1 means no preselected position was passed, so the default first option stays selected
        // and no payment starts. A position past the shown list (at most 2) is not offered here,
        // so it starts no payment either.
        if(mInitialOptionPosition == -1 || mInitialOptionPosition >= optionAdapter.data.size)return

        // A second changeOption pass. For example, selectedPos 1 stores plan 0's countdown and
        // starts plan 1's, while selectedPos 0 restarts plan 0's countdown.
        changeOption(mInitialOptionPosition)

        // 勾选协议
        mDataBinding.cbAgree.isChecked = true

        // 直接进入支付流程
        startPay()
    }

    /**
     * 加载活动资源：PAG 动画、背景图、按钮背景图、背景音乐
     */
    fun loadActivityResources() {
        // The receiver may be null. Each block checks it, so a missing config skips all three
        // resources, and blank URLs are skipped one by one.
        with(GlobalConfig.configBean?.activitiesBean) {
            // PAG 动画
            this?.pagUrl?.takeIf { it.isNotBlank() }?.let { pagUrl ->
                val pagView = mDataBinding.pagView
                // Loaded asynchronously. playPag runs in the callback with the view captured
                // beforehand.
                PAGFile.LoadAsync(pagUrl) { pagFile -> playPag(pagView, pagFile) }
            }
            // 活动背景图
            this?.bgUrl?.takeIf { it.isNotBlank() }?.let { bgUrl ->
                urlToDrawable(this@SubscribeColdBootActivity, bgUrl) { drawable ->
                   setRootBackground(this@SubscribeColdBootActivity,drawable)
                }
            }
            // 按钮背景图
            this?.buttonBg?.takeIf { it.isNotBlank() }?.let { buttonBgUrl ->
                urlToDrawable(this@SubscribeColdBootActivity, buttonBgUrl) { drawable ->
                    setButtonBackground(this@SubscribeColdBootActivity, drawable)
                }
            }
        }
        // Music plays even without config: a null activitiesBean or a null musicUrl falls back to
        // BG_MUSIC_URL.
        val audioUrl = GlobalConfig.configBean?.activitiesBean?.musicUrl?: BG_MUSIC_URL

        mDataBinding.fvPlayer.setUseCache(false)

        // 隐藏控制条
        mDataBinding.fvPlayer.showController(false)

        // 开始播放
        mDataBinding.fvPlayer.start(audioUrl)

        mDataBinding.fvPlayer.registerProgressListener(object : FKerVideoProgressListener {
            override fun start() {
            }

            override fun onProgress(position: Int, duration: Int) {
            }

            // Replaying on completion turns the one-shot track into a loop.
            override fun complete() {
                // 播放完成后循环播放
                mDataBinding.fvPlayer.replay()
            }
        })

        // soundOn starts true, so the first tap mutes. Both the player call and the icon follow
        // the flipped value, and any exception is caught and printed.
        mDataBinding.ivSoundSwitch.setOnClickListener {
            try {
                soundOn = !soundOn
                if(soundOn){
                    mDataBinding.fvPlayer.soundOn()
                }else{
                    mDataBinding.fvPlayer.soundOff()
                }

                if(soundOn){
                    mDataBinding.ivSoundSwitch.setImageResource(R.mipmap.icon_sound_on)
                }else{
                    mDataBinding.ivSoundSwitch.setImageResource(R.mipmap.icon_sound_off)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    private fun setRootBackground(activity: SubscribeColdBootActivity, drawable: Drawable?) {
        mDataBinding.rlBootContainer.background = drawable
    }

    private fun setButtonBackground(activity: SubscribeColdBootActivity, drawable: Drawable?) {
        mDataBinding.flUnlockBtn.background = drawable
    }

    /**
     * 播放 PAG 动画的通用方法：设同一 PAGFile 给 pagView
     *
     * @param pagView PAG播放视图
     * @param pagFile 已加载的 PAGFile 实例
     */
    private fun playPag(pagView: PAGView, pagFile: PAGFile) {
        pagView.setComposition(pagFile)
        pagView.setScaleMode(3)
        pagView.setRepeatCount(-1)  // 无限循环
        pagView.play()
    }

    /**
     * 登录结果回调：登录后显示导师引导弹窗
     * @param code 登录结果码
     */
    private fun afterLoginCallback(code: Int) {
        // Ignores the result code and shows the mentor dialog whatever the login outcome.
        showMentorDialog()
    }

    /**
     * 显示支付成功后的导师选择弹窗，弹窗回调中关闭页面
     */
    private fun showMentorDialog() {
        PaySuccessMentorDialog.show(this) {
            finish()
        }
    }

    /**
     * 拉取用户信息后展示支付成功弹窗并上报会员类型
     * @param code 用户信息请求结果码
     */
    private fun afterUserInfo(code: Int) {
        val userBean = GlobalConfig.userBean
        // With no cached user, neither the success dialog nor the vip_sort event happens.
        if (userBean == null) return
        showPaySuccessDialog()

        TrackUtil.onEvent("vip_sort", "type_" + userBean.vipType)

    }


    /**
     * 显示支付成功弹窗，关闭后已登录则显示导师弹窗，否则先弹出登录
     */
    private fun showPaySuccessDialog() {
        try {
            setRefreshPersonal(true)
            PaySuccessDialog.show(this) {
                // Dismissal always leads to the mentor dialog, either directly or after the login
                // dialog reports back. The mentor dialog's callback then finishes the activity.
                if (GlobalConfig.isLogin) {
                    showMentorDialog()
                } else {
                    UserInfoManage.showLoginDialog(this) { afterLoginCallback(it) }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // ========== 价格/优惠文案计算 ==========

    /**
     * 获取选中方案的会员协议文案（含续费/连续订阅差异化）
     */
    private fun getVipAgreement(): String {
        return if (selectedOptionRenewSupport()) {
            getString(R.string.str_subscribe_pay_vip_renew_service)
        } else {
            getString(R.string.str_subscribe_pay_vip_service)
        }
    }

    /**
     * 执行支付流程：校验支付状态 -> 读取当前方案 -> 调用 paymentManager.pay() 发起支付
     * 支付结果通过 callback 回调处理
     */
    private fun startPay() {
        // Nothing happens without a selected plan. isPaying rejects a second tap with a toast and
        // is reset only in onPayFailure.
        val currentOption = selectedOption ?: return
        if (isPaying) {
            ToastUtils.showShort("支付中...")
            return
        }
        isPaying = true

        // A null productId is sent as an empty string. The first callback shows the loading state
        // and, for WeChat, sets payEnabled. The second clears both and sends code 0 to
        // loadAfterPaySuccess and any other code to onPayFailure.
        paymentManager.pay(
            this,
            payMode,
            currentOption.productId ?: "",
            currentOption.price,
            currentOption.signType,
            {
                mDataBinding.showPayLoading = true
                if (payMode == PayMode.WECHAT) {
                    payEnabled = true
                }
            },
            { code, msg ->
                payEnabled = false
                mDataBinding.showPayLoading = false

                if (code == 0) {
                    loadAfterPaySuccess()
                } else {
                    onPayFailure(code, msg)
                }
            }
        )
    }

    /**
     * 支付失败处理
     * 错误码 -100 时显示温馨提示对话框，其他错误码展示 Toast
     */
    private fun onPayFailure(code: Int, msg: String?) {
        // 重置支付状态
        isPaying = false
        // 更新支付按钮状态
        mDataBinding.showPayLoading = isPaying

        if (code == -100) {
            CommonHintDialog.show(
                this,
                title = "温馨提示",
                desc = "支付回调因网络原因可能较慢，稍后请重启app查看支付状态",
                okTxt = "我知道了"
            ) { }
        } else {
            // Falls back to a generic retry message when msg is null.
            ToastUtils.showShort(msg ?: "支付失败，请重试!")
        }
    }

    /** 微信支付发起时置为 true，收到支付结果后置为 false */
    var payEnabled = true

    companion object {
        const val TRACE_TYPE = "trace_type"

        const val EXTRA_BUNDLE = "extra_bundle"

        fun start(context: Context?, traceType: String? = null, bundle: Bundle? = null){
            // Nothing opens when the context is null or when huaWeiCheck returns true.
            context ?: return

            if(GlobalConfig.huaWeiCheck()){
                return
            }

            // VIP users never see this page. They only get the input method guide, and only when
            // the keyboard is not enabled or not selected.
            if (GlobalConfig.isVip) {
                if(!InputUtil.isIMSAdded(context) || !InputUtil.isSelectedInputMethod(context)){
                    GuidePermissionActivity.start(context)
                }
                return
            }
            context.startActivity(Intent(context, SubscribeColdBootActivity::class.java).also {
                // traceType may be null, in which case initView falls back to the default scene
                // name.
                it.putExtra(TRACE_TYPE,traceType)
                if(bundle != null){
                    it.putExtra(EXTRA_BUNDLE, bundle)
                }
            })
        }

        // ========== 背景音乐默认地址 ==========
        const val BG_MUSIC_URL = "https://cdn.example/vip/bg_music.mp3"
    }

    /**
     * 切换支付方式：更新微信勾选状态、支付模式并重新展示对应协议文案
     * @param wxSelected true=微信，false=支付宝
     */
    private fun selectPayMode(wxSelected: Boolean) {
        // The binding flag drives the radio state of both pay rows, and payMode below keeps the
        // value that startPay sends.
        mDataBinding.wxSelected = wxSelected

        payMode = if(wxSelected) PayMode.WECHAT else PayMode.ALIPAY

        // Re-applied here because changeOption and the pay-row clicks both go through this method.
        updateAgreementUI()
    }

    /**
     * 拉取支付成功后的用户信息
     */
    private fun loadAfterPaySuccess() {
        mDataBinding.tvSubscribe.isEnabled = true
        UserInfoManage.getUserInfo {
            afterUserInfo(it)
        }
    }

}
