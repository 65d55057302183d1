/*
 * Runs the "mine" tab. It fills a data-bound layout from the user and VIP state in GlobalConfig,
 * swaps images and colors by gender, and sends taps on its entries to other screens. Data goes
 * from GlobalConfig into mDataBinding in refreshMineData, which runs on every onResume, so changes
 * made in other screens show up when the user comes back. Click listeners are attached in
 * onFragmentFirstVisible, and onClick dispatches by view id after a debounce check. While resumed,
 * the page marks itself as the mobile-login entrance and clears that on pause; it also reports
 * notification permission and taps to TraceManager.
 */
package com.garsafen.chat.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixrivio.base.BaseLazyFragment
import com.ixrivio.base.analysis.TrackUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.getPackageName
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.base.viewmodel.BaseViewModel
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.ixrivio.swtkb.datasupply.setMobileLoginEntrance
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.garsafen.chat.R
import com.garsafen.chat.databinding.FragmentMineBinding
import com.garsafen.chat.extend.hasNoticePermission
import com.garsafen.chat.ui.AboutActivity
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.character.custom.CustomCharacterLauncherActivity
import com.garsafen.chat.ui.emoji.EmoticonActivity
import com.garsafen.chat.ui.feedback.FeedBackActivity
import com.garsafen.chat.ui.keyboardsetting.KeyboardSettingActivity
import com.garsafen.chat.ui.settings.SettingsActivity
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.chat.ui.tutorials.TutorialsActivity
import com.garsafen.chat.utils.InputUtil

/**
 * One listener serves most entries, so a registered view whose id has no branch in onClick does
 * nothing when tapped.
 */
class MineFragment : BaseLazyFragment<FragmentMineBinding, BaseViewModel<*>>(), View.OnClickListener {
    companion object {
        /**
         * Each read of instance builds a new fragment, so two reads give two separate pages with
         * their own state.
         */
        val instance: Fragment
            get() = MineFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /** 根据 [GlobalConfig.isMale] 切换我的页面相关资源与颜色。 */
    fun applyGenderTheme() {
        // This also sets the default avatar. refreshMineData calls it before loading the user's
        // remote avatar, so a remote image replaces the default instead of being overwritten by
        // it.
        if (GlobalConfig.isMale) {
            mDataBinding.ivUserAvatar.setImageResource(R.mipmap.icon_mine_male_avatar)
            mDataBinding.ivVipBg.setImageResource(R.mipmap.icon_mine_vip_card_male)
            mDataBinding.tvOpenVip.setBackgroundResource(R.drawable.shape_mine_open_vip_btn_male)
            mDataBinding.tvOpenVip.setTextColor(Color.BLACK)
            mDataBinding.tvOpenVipTitle.setTextColor(Color.parseColor("#FF68F8F8"))
            mDataBinding.tvVipExp.setGradientColor(
                Color.parseColor("#FFE2E2E2"),
                endColor = Color.parseColor("#FF149494")
            )
        } else {
            mDataBinding.ivUserAvatar.setImageResource(R.mipmap.icon_mine_female_avatar)
            mDataBinding.ivVipBg.setImageResource(R.mipmap.icon_mine_vip_card_female)
            mDataBinding.tvOpenVip.setBackgroundResource(R.drawable.shape_mine_open_vip_btn_female)
            mDataBinding.tvOpenVip.setTextColor(Color.parseColor("#FF333333"))
            mDataBinding.tvOpenVipTitle.setTextColor(Color.WHITE)
            mDataBinding.tvVipExp.setGradientColor(
                Color.parseColor("#FFFFFFFF"),
                endColor = Color.parseColor("#FFFFF0AF")
            )
        }
    }

    fun updateNotificationSwitch() {
        // The permission state is read live on each call, so the switch reflects changes made in
        // system settings. It is called from onViewCreated and from every refreshMineData.
        mDataBinding.switchNotification.isChecked = hasNoticePermission(context)
    }

    fun openNotificationSettings() {
        try {
            val intent = Intent().apply {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // On Android 8.0 (O) and above, the package goes under the provider extra key;
                // older versions get app_package. app_uid is added in both cases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    putExtra("android.provider.extra.APP_PACKAGE", getPackageName())
                    putExtra("android.provider.extra.CHANNEL_ID", context?.applicationInfo?.uid)
                } else {
                    putExtra("app_package", getPackageName())
                }
                putExtra("app_uid", context?.applicationInfo?.uid)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // If context is null, nothing opens and nothing is thrown, so the fallback below does
            // not run either.
            context?.startActivity(intent)
        } catch (e: Exception) {
            // 打不开通知设置时退回到应用详情页
            val intent = Intent().apply {
                // This runs when building or starting the first intent throws, for example when no
                // activity handles the action. It opens the app's details page instead; an
                // exception thrown here is not caught.
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                data = Uri.fromParts("package", getPackageName(), null)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context?.startActivity(intent)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onFragmentFirstVisible() {
        TraceManager.trace("我的页面")
        // These flags are read only on first visibility, so later changes to them in GlobalConfig
        // do not reach the layout until the fragment is recreated.
        mDataBinding.showVipEntrance = GlobalConfig.showSubscribeBtn()
        // Listeners are attached only here, once, rather than again on every resume.
        setClickListeners()
        mDataBinding.showCourse = GlobalConfig.showCourse
        // The exposure trace fires only when huaWeiCheck is false, which matches onResume showing
        // rlBecomeVip only in that same case.
        if(!GlobalConfig.huaWeiCheck()) {
            TraceManager.trace("我的页面","权益banner立即开通+续费按钮")
        }
    }

    override fun onPause() {
        // The entrance is cleared before super.onPause, so the "mine" value set in onResume holds
        // only while this page is resumed.
        setMobileLoginEntrance("")
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 系统通知权限可能在系统设置被修改；进入我的 tab 时主动刷新
        updateNotificationSwitch()
    }

    override fun onResume() {
        super.onResume()
        setMobileLoginEntrance("mine")

        // This runs on every resume, so edits from the settings, login or subscribe screens appear
        // on return without reloading the fragment.
        refreshMineData()
        mDataBinding.showFeedbackRefund = GlobalConfig.isShowFeedbackRefund()
        if (GlobalConfig.showCharacter) {
            mDataBinding.showCharacter = true
        } else {
            mDataBinding.showCharacter = false
        }
        if (GlobalConfig.huaWeiCheck()) {
            // INVISIBLE hides the banner but keeps its space in the layout, unlike GONE, so the
            // rows below do not shift.
            mDataBinding.rlBecomeVip.visibility = View.INVISIBLE
        } else {
            mDataBinding.rlBecomeVip.visibility = View.VISIBLE
        }
    }

    private fun refreshMineData() {
        mDataBinding.showTutorial = GlobalConfig.isShowTutorial()
        updateNotificationSwitch()
        traceNoticePermission()

        // 根据用户性别切换我的页面资源
        applyGenderTheme()

        val pageName = "wode"
        TrackUtil.onEvent(pageName, "wode_page")
        // A null userBean gives the guest label. The avatar stays at the gender default set just
        // above.
        mDataBinding.tvUserName.text = GlobalConfig.userBean?.nickName ?: "游客"
        val userBean = GlobalConfig.userBean
        // With no userBean the name falls back to "游客", and the VIP title, button text and
        // expiry text show the non-member state.
        if (userBean != null) {
            val avatar = userBean.avatar
            // Only a non-blank avatar URL is loaded; a null or blank one leaves the gender default
            // in place.
            if (!avatar.isNullOrBlank())
                GlideUtils.loadImageView(requireContext(), avatar, mDataBinding.ivUserAvatar)
        }

        val vipTitle: String
        val vipButtonText: String
        // Three outcomes: a non-member gets the unlock title, a fixed expiry line and the open-now
        // button; a member of type 8 gets the permanent text on both; any other member gets exp
        // followed by the expiry suffix and the renew button.
        if (GlobalConfig.isVip) {
            vipTitle = "尊贵的${GlobalConfig.userBean?.vipOfType}"
            // VIP type 8 is handled as lifetime here and in onClick, where it shows the lifetime
            // toast instead of opening the subscribe page.
            if (GlobalConfig.getVipType() == 8) {
                mDataBinding.tvVipExp.text = "会员永久有效"
                vipButtonText = "永久有效"
            } else {
                mDataBinding.tvVipExp.text = GlobalConfig.userBean?.exp + "到期"
                vipButtonText = "去续费"
            }
        } else {
            vipTitle = "开通会员，解锁特权"
            mDataBinding.tvVipExp.text = "解锁全部专属人设"
            vipButtonText = "立即开通"
        }
        mDataBinding.tvOpenVipTitle.text = vipTitle
        mDataBinding.tvOpenVip.text = vipButtonText
    }

    private fun traceNoticePermission() {
        TraceManager.trace(
            "消息通知",
            "系统消息权限弹窗",
            true,
            new_status = if (hasNoticePermission(context)) 1f else 0f
        )
    }

    private fun setClickListeners() {
        mDataBinding.ivSetting.setOnClickListener(this)
        mDataBinding.tvOpenVip.setOnClickListener(this)
        mDataBinding.ivPrivacyInfo.setOnClickListener(this)
        mDataBinding.tvUseTutorial.setOnClickListener(this)
        mDataBinding.ivService.setOnClickListener(this)
        mDataBinding.tvFeedback.setOnClickListener(this)
        mDataBinding.tvMineLike.setOnClickListener(this)
        mDataBinding.tvMineCollect.setOnClickListener(this)
        mDataBinding.tvEmoticon.setOnClickListener(this)
        mDataBinding.ivUserAvatar.setOnClickListener(this)
        mDataBinding.tvUserName.setOnClickListener(this)
        mDataBinding.rlBecomeVip.setOnClickListener(this)
        mDataBinding.tvCustomCharacter.setOnClickListener(this)
        mDataBinding.tvFeedbackRefund.setOnClickListener(this)
        // The notification row uses its own lambda, so it skips onClick and its checkAntiShake
        // debounce.
        mDataBinding.vwNotification.setOnClickListener {
            openNotificationSettings()
        }
    }

    override fun onClick(v: View) {
        // Every id except rl_about_keyboard goes through checkAntiShake first; when that returns
        // true, the tap is dropped before any branch runs.
        if (v.id != R.id.rl_about_keyboard) {
            if (checkAntiShake(v.id)) {
                return
            }
        }
        when (v.id) {
            // 创建自定义人设
            R.id.tv_custom_character -> {
                CustomCharacterLauncherActivity.start(context)
            }
            // 打开专属表情
            R.id.tv_emoticon -> {
                EmoticonActivity.start(context)
            }
            // 头像或昵称：已登录进入设置，否则弹出登录
            R.id.iv_user_avatar, R.id.tv_user_name -> {
                TraceManager.trace("我的页面", "头像昵称", true)
                // A logged-in user goes straight to settings; a guest gets the login dialog
                // instead.
                if (GlobalConfig.isLogin) {
                    SettingsActivity.start(requireActivity())
                } else {
                    // When the dialog reports back, the page reloads no matter what argument the
                    // callback gets, so name, avatar and VIP state update without leaving the tab.
                    UserInfoManage.showLoginDialog(requireActivity()) { _ ->
                        refreshMineData()
                    }
                }
            }
            // 打开设置页面
            R.id.iv_setting -> {
                TraceManager.trace("我的页面", "设置按钮", true)
                SettingsActivity.start(requireActivity())
            }
            // 打开开通页面
            R.id.rl_become_vip, R.id.tv_open_vip -> {
                // 终身会员直接提示，已经开通终身会员
                if (GlobalConfig.getVipType() == 8) {
                    ToastUtils.showShort("您已开通终身VIP")
                } else {
                    // 打开开通会员页面
                    TrackUtil.onEventSC(true, "我的页面", "我的页面订阅banner")
                    TrackUtil.onEvent("vip_homepage", "wdvip_button")
                    SubscribeActivity.start(context, "我的页面")
                }
                // This trace sits outside the if, so it fires for lifetime members as well as for
                // those sent to subscribe.
                TraceManager.trace("我的页面","权益banner立即开通+续费按钮", true)


            }
            // 打开键盘预设页面
            R.id.iv_privacy_info -> {
                TraceManager.trace("我的页面", "键盘预设入口", true)
                KeyboardSettingActivity.start(requireActivity())
            }
            // 都是打开喜欢和收藏的信息 0 表示喜欢 1 表示收藏
            R.id.tv_mine_like -> {
                LikeAndCollectActivity.start(context, 0)
            }

            R.id.tv_mine_collect -> {
                LikeAndCollectActivity.start(context, 1)
            }
            // 客服
            R.id.iv_service -> {
                TraceManager.trace("我的页面", "在线客服入口", true)
                val intentUrl = GlobalConfig.serviceUrl()
                // When InputUtil.isSelectedInputMethod is true for the tapped view's context, the
                // URL opens in an outside activity on a new task; otherwise it loads inside
                // WebViewActivity with the online-service title.
                if (InputUtil.isSelectedInputMethod(v.context)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    v.context.startActivity(intent)
                } else {
                    WebViewActivity.start(requireActivity(), "在线客服", intentUrl)
                }
            }
            // 使用教程
            R.id.tv_use_tutorial -> {
                TraceManager.trace("使用教程", "入口按钮", true, "我的页面icon")
                TraceManager.trace("使用教程", "主页面", eventProperties = "我的页面icon")
                // The two traces above mark the entry tap and the page view, both tagged with the
                // same source label.
                TutorialsActivity.start(requireActivity())
            }
            // 反馈意见
            R.id.tv_feedback -> {
                TraceManager.trace("我的页面", "反馈投诉入口", true)
                FeedBackActivity.start(requireActivity())
            }
            // 关于键盘
            R.id.rl_about_keyboard -> {
                AboutActivity.start(context)
            }
            // 打开隐私协议页面
            R.id.rl_privacy_agreement -> {
                WebViewActivity.start(
                    context, "隐私政策", GlobalConfig.privacyAgreement
                )
            }
            // 退款问题界面
            R.id.tv_feedback_refund -> {
                // The refund page opens with a single space as its title, so the WebView header
                // looks empty.
                WebViewActivity.start(context, " ", "https://refund.app-service.example/order-refund")
            }
        }
    }
}
