/*
 * Maps a global configuration JSON onto mutable properties, each tied to its JSON key by Gson's
 * @SerializedName, so Kotlin names often differ from the keys (qr_url becomes
 * adHomeBannerLinkUrl). The class has an implicit no-argument constructor, so Gson runs the
 * property initializers first and then overwrites only the keys present in the JSON. Absent
 * booleans therefore keep false or true as declared, counts keep 0, and traceIntervalTime keeps
 * 10000 (1000 × 10). HomeExampleBean nests one example question and answer with a name and two
 * avatar URLs.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Extends BaseBean and also implements Serializable, so the whole object can pass through Java
 * serialization. That succeeds only if the values held in activitiesBean, quesExample and
 * vipPermissionDescList are serializable at run time too.
 */
class GlobalConfigBean : BaseBean(), Serializable {
    /**
     * 活动页配置
     */
    @SerializedName("activity_page")
    var activitiesBean: SubscribeActivitiesBean? = null

    /**
     * 主页底部banner图地址
     */
    @SerializedName("home_mentor_img_url")
    var adHomeBannerImgUrl: String? = null

    /**
     * 主页底部banner扫码购买页面图地址
     */
    @SerializedName("qr_url")
    var adHomeBannerLinkUrl: String? = null

    /**
     * 是否同意协议
     */
    @SerializedName("check_agreement")
    var checkAgreement = false

    /**
     * 设置默认生日
     */
    @SerializedName("default_birthday")
    var defaultBirthday: String? = null

    /**
     * 默认亲密度配置
     */
    @SerializedName("default_intimacy")
    var defaultIntimacy = 0

    /**
     * 活动结束时间
     */
    @SerializedName("end_date")
    var endDate: String? = null

    /**
     * 引导问题
     */
    @SerializedName("keyboard_guide")
    var guideAutoReply: List<String>? = null

    /**
     * 是否是审核通道
     */
    @SerializedName("hua_wei_check")
    var huaWeiCheck = false

    /**
     * 自动回复开关
     */
    @SerializedName("intellect_replay_check")
    var intellectReplayCheck = false

    /**
     * 底部tab配置
     */
    @SerializedName("main_tabs")
    var mainTabs: List<Int>? = null

    /**
     * 会员中心背景图片
     */
    @SerializedName("vip_paid_mentor_img_url")
    var mentorBgUrl: String? = null

    /**
     * 是否登陆后使用键盘
     */
    @SerializedName("need_login_use_keyboard")
    var needLoginUseKeyboard = false

    /**
     * 在线客服链接
     */
    @SerializedName("qa_url")
    var onlineService: String? = null

    /**
     * 是否开启活动开始倒计时弹窗
     */
    @SerializedName("open_dialog_countdown")
    var openDialogCountdown = false

    /**
     * 获取每天润色默认免费次数
     */
    @SerializedName("polish_free")
    var polishFreeTimes = 0

    /**
     * 隐私协议
     */
    @SerializedName("privacy_agreement")
    var privacyAgreement: String? = null

    /**
     * 获取开场白默认每日免费次数
     */
    @SerializedName("prologue_free")
    var prologueFreeTimes = 0

    /**
     * 推广信息
     */
    @SerializedName("promotion")
    var promotion: String? = null

    /**
     * 键盘展示示例问题
     */
    @SerializedName("keyboard_experience_example")
    var quesExample: List<QuesExampleBean>? = null

    /**
     * 获取语音转文字默认每日免费次数
     */
    @SerializedName("speech_free")
    var speechFreeTimes = 0

    /**
     * 活动起始时间
     */
    @SerializedName("start_date")
    var startDate: String? = null

    /**
     * 用户协议
     */
    @SerializedName("user_agreement")
    var userAgreement: String? = null

    /**
     * 会员规则协议url
     */
    @SerializedName("vipExplainUrl")
    var vipExplainUrl: String? = null

    /**
     * 开通会员可享受权益
     */
    @SerializedName("vip_permission_shop")
    var vipPermissionDescList: List<SubscribeDiscountDescBean>? = null

    /**
     * vip价格兑换类型
     */
    @SerializedName("vip_price_exchange")
    var vipPriceExchangeType = 0

    /**
     * 自动续费规则协议url
     */
    @SerializedName("vipRenewExplainUrl")
    var vipRenewExplainUrl: String? = null

    /**
     * Unlike most keys, this one is camelCase, so Gson matches showWXPayEntrance exactly, as with
     * vipExplainUrl and vipRenewExplainUrl. A snake_case spelling in the JSON would be ignored and
     * the default true kept.
     */
    @SerializedName("showWXPayEntrance")
    var showWXPayEntrance = true


    /**
     * 追踪轮询间隔
     */
    @SerializedName("trace_interval")
    var traceIntervalTime: Long = 1000 * 10


    /**
     * 显示支持手机登录
     */
    @SerializedName("show_phone_login")
    var showPhoneLogin = true

    /**
     * 显示支持微信登录
     */
    @SerializedName("show_wx_login")
    var showWXLogin = true

    /**
     * Bound to cold_boot_subscribe_switch rather than a key matching the property name; it
     * defaults to true, so a config without this key keeps the switch on.
     */
    @SerializedName("cold_boot_subscribe_switch")
    var coldBootSubscribe = true

    /**
     * Int bound to video_vip_lock_second; it defaults to 5 when the key is missing, and because
     * Gson leaves a primitive field untouched on a JSON null, an explicit null also keeps 5.
     */
    @SerializedName("video_vip_lock_second")
    var vipLockSecond = 5


    /**
     * 支付前是否需要登录
     */
    @SerializedName("pay_login_intercept")
    var payLoginIntercept = true


    /**
     * 是否展示键盘问答详情
     */
    @SerializedName("show_keyboard_replay")
    var showKeyboardReplay = true


    /**
     * 是否展示键盘反馈退款
     */
    @SerializedName("show_feedback_refund")
    var showFeedbackRefund = true


    /**
     * 是否展示键盘使用教程以及其他
     */
    @SerializedName("show_tutorial")
    var showTutorial = true



    /**
     * 首页示例问答
     */
    data class HomeExampleBean(
        @SerializedName("example_q")
        var question: String,
        @SerializedName("example_a")
        var answer: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("male_avatar")
        var maleAvatar: String,
        @SerializedName("female_avatar")
        var femaleAvatar: String
    ) : BaseBean(), Serializable
}
