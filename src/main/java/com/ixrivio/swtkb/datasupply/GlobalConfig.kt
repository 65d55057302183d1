/*
 * Keeps the server config and the user in memory, loading each lazily from MMKV on first read and
 * writing it back on every set. The home data, keyboard list, characters and screenshot categories
 * live in memory only and are empty after a process restart. Every flag below is worked out again
 * on each read from those two beans, the stored token and the stored checkbox choices, with a
 * default for when there is no config.
 */
package com.ixrivio.swtkb.datasupply

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.GlobalConfigBean
import com.garsafen.chat.bean.HomeBean
import com.garsafen.chat.bean.KeyboardInfoBean
import com.garsafen.chat.bean.ScreenShotCategoryBean
import com.garsafen.chat.bean.UserBean
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.glide.GlideUtils

/**
 * What the app knows of the server's config and of the user. VIP and login come only from the
 * server's user bean and the stored token; the config and the user are cached, so a start without
 * network still has them.
 *
 * Several members are read both as a property and as a call; the property getters carry other JVM
 * names so the two forms can stand side by side.
 */
object GlobalConfig {

    private const val KEY_CONFIG = "key_mm_kv_config_bean"
    private const val KEY_USER = "key_mm_kv_user_bean"
    private const val KEY_AGREEMENT_SUBSCRIBE = "key_mm_kv_check_agreement_subscribe"
    private const val KEY_AGREEMENT_LOGIN = "key_mm_kv_check_agreement_login"
    private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

    /**
     * A read that finds the field empty loads the stored bean and keeps it; while nothing is
     * stored, every read asks MMKV again.
     */
    @get:JvmName("configBeanValue")
    @set:JvmName("configBeanValue")
    var configBean: GlobalConfigBean? = null
        get() = field ?: (MMKVUtil.getInformation(KEY_CONFIG, null) as? GlobalConfigBean)?.also { field = it }
        set(value) {
            field = value
            // Written through, so the next cold start has a config before the network answers.
            MMKVUtil.setInformation(KEY_CONFIG, value)
        }

    fun getConfigBean(): GlobalConfigBean? = configBean

    /**
     * Same lazy load and write-through as configBean; UserInfoManage.cacheUserInfo sets it after
     * every user answer.
     */
    @get:JvmName("userBeanValue")
    @set:JvmName("userBeanValue")
    var userBean: UserBean? = null
        get() = field ?: (MMKVUtil.getInformation(KEY_USER, null) as? UserBean)?.also { field = it }
        set(value) {
            field = value
            MMKVUtil.setInformation(KEY_USER, value)
        }

    /** The live user object: changes made to it stay until the next refresh. */
    fun getUserBean(): UserBean? = userBean

    /**
     * Not persisted: null after a restart until something sets it again.
     */
    @get:JvmName("homeBeanValue")
    @set:JvmName("homeBeanValue")
    var homeBean: HomeBean? = null

    fun getHomeBean(): HomeBean? = homeBean

    /**
     * Filled by UserInfoManage.getKeyboardInfo, possibly with null, and not persisted, so readers
     * must handle null as well as an empty list.
     */
    var keyboardInfoList: List<KeyboardInfoBean>? = null

    var characters: MutableList<CategoryBean>? = null

    /**
     * Read-only and replaced as a whole by UserInfoManage.loadScreenShotCategory.
     */
    @get:JvmName("screenShotCategoryListValue")
    var screenShotCategoryList: List<ScreenShotCategoryBean> = emptyList()

    /** A copy, so that a caller may add its own tiles. */
    fun getScreenShotCategoryList(): MutableList<ScreenShotCategoryBean> = screenShotCategoryList.toMutableList()

    @get:JvmName("isVipValue")
    val isVip: Boolean
        get() = userBean?.vip == true

    fun isVip(): Boolean = isVip

    /**
     * With vip not true the result is 0 whatever vipType holds; vip true with a null vipType also
     * gives 0.
     */
    @get:JvmName("vipTypeValue")
    val vipType: Int
        get() = if (isVip) userBean?.vipType ?: 0 else 0

    fun getVipType(): Int = vipType

    /**
     * Both must hold: a non-blank stored token and a user who is not a guest. A token with no
     * cached user still counts as logged in, because a null guest is not true.
     */
    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() = MMKVUtil.getInformation(JsonUtils.KEY_USER_TOKEN, "").isNotBlank() && userBean?.guest != true

    fun isLogin(): Boolean = isLogin

    /**
     * A missing or empty gender reads as "男", so isMale is true by default.
     */
    val gender: String
        get() = userBean?.extra?.gender?.takeIf { it.isNotEmpty() } ?: "男"

    @get:JvmName("isMaleValue")
    val isMale: Boolean
        get() = gender == "男"

    fun isMale(): Boolean = isMale

    /**
     * The user's own value comes first, then the config's defaultIntimacy, then 0.
     */
    val userIntimacy: Int
        get() = userBean?.intimacy ?: configBean?.defaultIntimacy ?: 0

    /** The character market tab is among the main tabs (all are, when the config names none). */
    val showCharacter: Boolean
        get() = configBean?.mainTabs?.contains(1) ?: true

    /**
     * With no config the tutorial shows.
     */
    @get:JvmName("isShowTutorialValue")
    val isShowTutorial: Boolean
        get() = configBean?.showTutorial ?: true

    fun isShowTutorial(): Boolean = isShowTutorial

    /**
     * Same value as isShowTutorial under another name.
     */
    val showCourse: Boolean
        get() = isShowTutorial

    val privacyAgreement: String?
        get() = configBean?.privacyAgreement

    /** The review-channel switch: purchases and custom characters hide while it is on. */
    fun huaWeiCheck(): Boolean = configBean?.huaWeiCheck == true

    /**
     * Always the opposite of huaWeiCheck; with no config the button shows.
     */
    fun showSubscribeBtn(): Boolean = !huaWeiCheck()

    /**
     * This switch and the three below are true when there is no config or the field is null.
     */
    fun showWXLogin(): Boolean = configBean?.showWXLogin ?: true

    fun showKeyboardReplay(): Boolean = configBean?.showKeyboardReplay ?: true

    fun isShowFeedbackRefund(): Boolean = configBean?.showFeedbackRefund ?: true

    fun payLoginIntercept(): Boolean = configBean?.payLoginIntercept ?: true

    /**
     * Empty string, not null, when unset.
     */
    fun serviceUrl(): String = configBean?.onlineService.orEmpty()

    fun userInfoIsEmpty(): Boolean = userBean == null

    /** The user has set the profile that onboarding asks for. */
    fun checkHasFeature(): Boolean = userBean?.extra?.let { !it.gender.isNullOrEmpty() && !it.birthday.isNullOrEmpty() } == true

    /**
     * A stored choice wins. Until the user has ticked or unticked, the config's checkAgreement is
     * the default, and false with no config.
     */
    fun checkAgreementSubscribe(): Boolean =
        MMKVUtil.getInformation(KEY_AGREEMENT_SUBSCRIBE, configBean?.checkAgreement ?: false)

    /**
     * Writes the same key that checkAgreementSubscribe reads.
     */
    fun saveCheckSubscribeLogin(checked: Boolean) = MMKVUtil.setInformation(KEY_AGREEMENT_SUBSCRIBE, checked)

    /**
     * The login checkbox starts unticked and has no config default.
     */
    fun checkAgreementLogin(): Boolean = MMKVUtil.getInformation(KEY_AGREEMENT_LOGIN, false)

    fun saveCheckAgreementLogin(checked: Boolean) = MMKVUtil.setInformation(KEY_AGREEMENT_LOGIN, checked)

    /** 1 when Alipay is installed, else 0. */
    fun getInstalledAlipay(context: Context?): Int = try {
        // Only whether this throws matters: getPackageInfo throws NameNotFoundException for a
        // missing package, and the catch turns that into 0.
        context?.packageManager?.getPackageInfo(ALIPAY_PACKAGE, 0)
        // A null context skips the lookup and gives 0.
        if (context == null) 0 else 1
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    fun canOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * True when the user has not logged in, for what needs a login (the screenshot reply, the
     * market from the keyboard); a toast asks to log in in the app.
     */
    fun checkLoginIntercept(context: Context): Boolean {
        // A logged-in user passes straight through, with no toast.
        if (isLogin) return false
        // The toast names the app by its label.
        ToastUtils.showShort("请先打开${context.applicationInfo.loadLabel(context.packageManager)}登录")
        return true
    }

    /**
     * The banner URL is read from the config at call time, so the call means something only after
     * a config has been cached.
     */
    fun preLoadAdHomeBanner() = GlideUtils.downLoadUrl(configBean?.adHomeBannerImgUrl)
}
