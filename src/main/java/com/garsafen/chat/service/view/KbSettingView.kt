/*
 * Shows a full-height options panel over the keyboard and routes each tapped option to a sub-view,
 * the VIP view, an activity or a scheme link. The panel attaches itself to kbView during
 * construction, builds its option list from GlobalConfig flags and hands that list to the adapter.
 * Input-method choice and emoticons open as child views stacked inside this panel, and each
 * receives the panel as settingView. Every other exit path detaches the panel from kbView.
 */
package com.garsafen.chat.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixrivio.base.ActivityManager
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.getPackageName
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.garsafen.chat.R
import com.garsafen.chat.adapter.KvKeyBoardSettingAdapter
import com.garsafen.chat.bean.KVSettingBean
import com.garsafen.chat.bean.SettingTypeEnum
import com.garsafen.chat.service.InputService
import com.garsafen.chat.ui.character.PersonalSettingActivity
import com.garsafen.chat.ui.character.custom.CustomCharacterEditActivity
import com.garsafen.chat.ui.tutorials.TutorialsActivity
import com.garsafen.chat.utils.SchemeUtil
import com.garsafen.chat.view.SpaceItemDecoration
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.keyboard.KeyboardManager
import com.valmetia.imemodule.singleton.EnvironmentSingleton

/**
 * Kotlin callers must pass inputService, kbView and candidateBarView by name, because they follow
 * parameters that have defaults.
 */
@SuppressLint("ViewConstructor")
class KbSettingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val inputService: InputService,
    private val kbView: InputView,
    val candidateBarView: CandidateBarView
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * This same list instance is cleared and refilled by loadSettings and then handed to the
     * adapter.
     */
    private val settingItems = mutableListOf<KVSettingBean>()
    private var settingAdapter: KvKeyBoardSettingAdapter
    private var backButton: ImageView
    private var recyclerView: RecyclerView

    /**
     * Order matters here. The view is added to kbView before layoutParams is read, because the
     * params only exist once it has a parent. The adapter is created before setListeners attaches
     * its click listener. recyclerView is bound before loadSettings fills it.
     */
    init {
        inflate(context, R.layout.keyboard_view_setting, this)
        kbView.addView(this)
        // This cast assumes kbView hands out RelativeLayout params, which ALIGN_PARENT_BOTTOM also
        // needs.
        val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
        layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // Covers the keys, the candidate bar and the navigation-bar inset together. For
            // example, 600 + 120 + 48 gives a 768 px panel.
            height =
                EnvironmentSingleton.getInstance().skbHeight + EnvironmentSingleton.getInstance().heightForCandidates + EnvironmentSingleton.getInstance().systemNavbarWindowsBottom
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
        this.layoutParams = layoutParams

        // The adapter starts empty and receives settingItems later through bindAdapter.
        settingAdapter = KvKeyBoardSettingAdapter(mutableListOf())
        backButton = findViewById(R.id.iv_back)!!
        recyclerView = findViewById(R.id.rv_kb_setting)!!
        // 10 dp is converted to pixels for both outer spacings, while the middle argument 4 is
        // passed unconverted.
        val marginSpace = 10.dp2px()
        recyclerView.addItemDecoration(SpaceItemDecoration(marginSpace, 4, marginSpace))
        setListeners()
        // The opaque background keeps the keyboard underneath from showing through.
        setBackgroundColor(Color.parseColor("#FFD0D3D9"))
        loadSettings()
    }

    /**
     * Only detaches the panel and leaves the candidate bar's mode unchanged.
     */
    fun emotionBack() {
        kbView.removeView(this)
    }

    /**
     * With onlyBack true the panel stays attached. Otherwise the candidate bar switches to
     * INPUTMETHOD before the panel is removed.
     */
    fun inputMethodChoiceBack(onlyBack: Boolean) {
        if (onlyBack) return
        candidateBarView.noticeChangeViewType(KbViewType.INPUTMETHOD)
        kbView.removeView(this)
    }

    private fun traceCustomCharacter() {
        TraceManager.trace("键盘", "键盘_定制人设入口", true)
        TraceManager.trace("键盘", "键盘_定制人设入口进填写定制人设信息页")
    }

    private fun traceUseCourse() {
        TraceManager.trace("使用教程", "入口按钮", true, "主键盘页面")
        TraceManager.trace("使用教程", "主页面", similarLabel = "主键盘页面")
    }

    private fun traceCharacterMarket() {
        TraceManager.trace("键盘", "键盘_人设市场入口", true, "键盘_更多内容页")
        TraceManager.trace("键盘", "键盘_人设市场入口进人设市场主页", similarLabel = "键盘_更多内容页")
    }

    /**
     * Item order is fixed by the add calls. CHANGE_KEYBOARD is always added, always last. With
     * every flag off the list holds one item; with all on it holds six.
     */
    private fun loadSettings() {
        if (settingItems.isNotEmpty()) {
            settingItems.clear()
        }

        TraceManager.trace("键盘", "键盘_更多内容页面")

        // Decides both the icon and the subtitle of the last item.
        val isNineKey = KeyboardManager.getInstance().isNineKey
        with(settingItems) {
            if (GlobalConfig.isShowTutorial) {
                add(
                    KVSettingBean(
                        "使用教程",
                        R.mipmap.icon_keyboard_setting_use_course,
                        SettingTypeEnum.USE_COURSE,
                        ""
                    )
                )
            }
            if (GlobalConfig.showCharacter) {
                add(
                    KVSettingBean(
                        "人设市场",
                        R.mipmap.icon_keyboard_setting_character_market,
                        SettingTypeEnum.CHARACTER_MARKET,
                        ""
                    )
                )
            }
            if (GlobalConfig.showSubscribeBtn()) {
                add(
                    KVSettingBean(
                        "成为会员",
                        R.mipmap.icon_keyboard_setting_vip,
                        SettingTypeEnum.BECOME_VIP,
                        ""
                    )
                )
            }
            if (GlobalConfig.showCharacter) {
                add(
                    KVSettingBean(
                        "定制人设",
                        R.mipmap.icon_keyboard_setting_coustom_character,
                        SettingTypeEnum.CUSTOM_CHARACTER,
                        ""
                    )
                )
            }
            if (GlobalConfig.showCharacter) {
                add(
                    KVSettingBean(
                        "颜文字",
                        R.mipmap.icon_keyboard_setting_keyboard_emoticon,
                        SettingTypeEnum.EMOTICON,
                        ""
                    )
                )
            }
            add(
                KVSettingBean(
                    "切换输入法",
                    if (isNineKey) R.mipmap.icon_keyboard_setting_nine_key else R.mipmap.icon_keyboard_setting_twenty_six_key,
                    SettingTypeEnum.CHANGE_KEYBOARD,
                    if (isNineKey) "九宫格键盘" else "全拼键盘"
                )
            )
        }

        bindAdapter()
    }

    /**
     * Attaches the adapter to the list, then gives it the current settingItems.
     */
    private fun bindAdapter() {
        recyclerView.adapter = settingAdapter
        settingAdapter.setNewInstance(settingItems)
    }

    private fun setListeners() {
        setOnClickListener {  /*拦截点击，避免穿透到下层键盘*/ }
        backButton.setOnClickListener {
            kbView.removeView(this)
        }

        // When checkAntiShake reports true for this adapter's hash, the tap is dropped.
        settingAdapter.setOnItemClickListener { _, _, position ->
            if(checkAntiShake(settingAdapter.hashCode())) return@setOnItemClickListener
            handleSettingClick(settingAdapter.getItem(position).type)
        }
    }

    /**
     * CHANGE_KEYBOARD, EMOTICON and BECOME_VIP are handled here and return early. Every other type
     * leaves the keyboard, either through an activity or through a scheme URL.
     */
    private fun handleSettingClick(type: SettingTypeEnum) {
        when (type) {
            SettingTypeEnum.BECOME_VIP -> {
                // With no user info, the app is launched instead and the panel stays open.
                if (GlobalConfig.userInfoIsEmpty()) {
                    SchemeUtil.launcherApp(context)
                    return
                }
                // Switches the input service to its VIP view, then removes this panel.
                inputService.setSwitchVipSourceIsKey(false)
                inputService.showVipView()
                kbView.removeView(this)
                TraceManager.trace("键盘", "键盘_成为会员入口", true)
                return
            }

            // The child fills this panel, so the panel stays attached underneath it. Its
            // layoutParams are read only after addView, because the FrameLayout supplies them on
            // adding.
            SettingTypeEnum.CHANGE_KEYBOARD -> {
                val inputMethodChoiceView =
                    KbInputMethodChoiceView(context, inputService = inputService, kbView = kbView, settingView = this)
                this.addView(inputMethodChoiceView)
                val layoutParams = inputMethodChoiceView.layoutParams
                layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                inputMethodChoiceView.layoutParams = layoutParams
                return
            }
            // Same stacking as CHANGE_KEYBOARD, using the emoticon view.
            SettingTypeEnum.EMOTICON->{
                val emoticonView = EmoticonView(context, inputService = inputService, kbView = kbView, settingView = this)
                this.addView(emoticonView)
                val layoutParams = emoticonView.layoutParams
                layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                emoticonView.layoutParams = layoutParams
                return
            }
            else -> {}
        }

        // When ActivityManager reports an activity, the keyboard is hidden and dispatchSettingType
        // runs 50 ms later on the RecyclerView's handler. That delayed call starts the activity
        // and removes the panel.
        if (ActivityManager.hasActivity()) {
            inputService.requestHideSelf(InputMethodManager.HIDE_NOT_ALWAYS)
            recyclerView.postDelayed({
                dispatchSettingType(type, this)
            }, 50)
            return
        }

        // Otherwise each of the three types hides the keyboard, records its trace events and picks
        // a scheme path under this package.
        val url = when (type) {
            SettingTypeEnum.USE_COURSE -> {
                inputService.requestHideSelf(InputMethodManager.HIDE_NOT_ALWAYS)
                traceUseCourse()
                "kk_vpd_kb://${getPackageName()}/course"
            }

            SettingTypeEnum.CHARACTER_MARKET -> {
                inputService.requestHideSelf(InputMethodManager.HIDE_NOT_ALWAYS)
                traceCharacterMarket()
                "kk_vpd_kb://${getPackageName()}/store"
            }

            // Only this branch also switches the candidate bar back to INPUTMETHOD.
            SettingTypeEnum.CUSTOM_CHARACTER -> {
                inputService.requestHideSelf(InputMethodManager.HIDE_NOT_ALWAYS)
                traceCustomCharacter()
                candidateBarView.noticeChangeViewType(KbViewType.INPUTMETHOD)
                "kk_vpd_kb://${getPackageName()}/exclusive"
            }

            else -> ""
        }
        // The panel is removed before the URL is opened.
        kbView.removeView(this)
        SchemeUtil.skipStart(url, context)
    }

    /**
     * Works on the instance passed in rather than on this. It mirrors the URL branches above but
     * starts the activity classes directly, and it removes the panel for every type.
     */
    private fun dispatchSettingType(
        type: SettingTypeEnum,
        kbSettingView: KbSettingView
    ) {
        when (type) {
            SettingTypeEnum.USE_COURSE -> {
                kbSettingView.traceUseCourse()
                SchemeUtil.goActivity(kbSettingView.context, TutorialsActivity::class.java)
            }

            SettingTypeEnum.CHARACTER_MARKET -> {
                kbSettingView.traceCharacterMarket()
                SchemeUtil.goActivity(kbSettingView.context, PersonalSettingActivity::class.java)
            }

            SettingTypeEnum.CUSTOM_CHARACTER -> {
                kbSettingView.traceCustomCharacter()
                SchemeUtil.goActivity(kbSettingView.context, CustomCharacterEditActivity::class.java)
                // The candidate bar is switched after the activity start is requested.
                kbSettingView.candidateBarView.noticeChangeViewType(KbViewType.INPUTMETHOD)
            }

            else -> {}
        }
        kbSettingView.kbView.removeView(kbSettingView)
    }
}
