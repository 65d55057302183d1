/*
 * Runs the keyboard. It builds its view in onCreateInputView and keeps the panels as nullable
 * fields; showViewType creates them lazily, and they are dropped whenever the view is rebuilt.
 * currentType keeps the chosen tab across rebuilds and restarts. Every start re-runs showViewType,
 * so the login check stays current, and pushes the editor's text to InputMethodEditManager, as
 * every selection change also does. Panels and models call back into this service through
 * replaceContentToEdit, commitText, sendEditContent and showVipView to act on the current input
 * connection, and inputServiceGlobal gives the app's pages the running instance.
 */
package com.garsafen.chat.service

import android.annotation.SuppressLint
import android.inputmethodservice.InputMethodService
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.garsafen.chat.R
import com.garsafen.chat.adapter.SubscribeVipOptionKeyboardAdapter
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.chat.service.view.CandidateBarView
import com.garsafen.chat.service.view.EmptyLoginView
import com.garsafen.chat.service.view.InputMethodEditManager
import com.garsafen.chat.service.view.KbViewType
import com.garsafen.chat.service.view.ReplayView
import com.garsafen.chat.service.view.ScreenShotReplayView
import com.garsafen.chat.ui.guide.NewbieGuideView
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.chat.ui.subscribe.SubscribeModel
import com.garsafen.chat.utils.SchemeUtil
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.keyboard.container.InputViewParent
import com.valmetia.imemodule.singleton.EnvironmentSingleton

/**
 * The keyboard (input method). Its view is the candidate bar over a content area that shows the
 * keys or one panel: the reply helper, the screenshot reply, or the login prompt when the user
 * has to open the app first. The panels are made the first time they are shown. Overlays (more,
 * intimacy, VIP) cover the whole keyboard.
 *
 * The panels type into the target editor through the methods below.
 */
class InputService : InputMethodService() {

    /** The guide of the app's try-out page that the keyboard guide continues; null when none. */
    var mActivityGuideView: NewbieGuideView? = null

    /**
     * These belong to the current InputView and are reset on each onCreateInputView.
     */
    private var inputView: InputView? = null
    private var candidateBarView: CandidateBarView? = null
    private var keyboardView: InputViewParent? = null
    private var replayView: ReplayView? = null
    private var screenShotReplayView: ScreenShotReplayView? = null
    private var loginView: EmptyLoginView? = null
    private var vipView: View? = null
    /**
     * This survives view rebuilds, so a new view opens on the tab last chosen.
     */
    private var currentType = KbViewType.INPUTMETHOD
    /**
     * Chooses the trace label that showVipView sends.
     */
    private var switchVipSourceIsKey = true

    /** The whole text of the target editor; "" when no editor is connected. */
    val editContent: String
        get() {
            // Extracted text gives the whole text in one call. When the editor returns null for
            // it, the text is pieced together from up to MAX_EDIT_LENGTH characters before the
            // cursor, the selection, and up to MAX_EDIT_LENGTH after. Example: "hello" with "ll"
            // selected gives "he" + "ll" + "o".
            val ic = currentInputConnection ?: return ""
            ic.getExtractedText(ExtractedTextRequest(), 0)?.text?.let { return it.toString() }
            val before = ic.getTextBeforeCursor(MAX_EDIT_LENGTH, 0) ?: ""
            val selected = ic.getSelectedText(0) ?: ""
            val after = ic.getTextAfterCursor(MAX_EDIT_LENGTH, 0) ?: ""
            return "$before$selected$after"
        }

    override fun onCreate() {
        super.onCreate()
        // Set as soon as the service exists; onDestroy clears it only while it still points at
        // this instance.
        inputServiceGlobal = this
        EnvironmentSingleton.getInstance().initData(this)
    }

    @SuppressLint("InflateParams")
    override fun onCreateInputView(): View {
        EnvironmentSingleton.getInstance().initData(this)
        // Wrapping the service context in the app theme lets the inflated keyboard and panels
        // resolve the theme's attributes.
        val context = ContextThemeWrapper(this, R.style.Theme_ChatProject)
        val view = LayoutInflater.from(context)
            .inflate(com.valmetia.imemodule.R.layout.sdk_skb_container, null) as InputView
        inputView = view
        // The old panels were children of the previous InputView; clearing them makes showViewType
        // build new ones inside this view.
        replayView = null
        screenShotReplayView = null
        loginView = null
        vipView = null
        keyboardView = view.binding.skbInputKeyboardView.also { it.inputMethodService = this }
        candidateBarView = CandidateBarView(context, inputService = this, kbView = view).also {
            view.binding.candidatesBar.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Restores the tab that was showing before the view was rebuilt.
        showViewType(currentType)
        return view
    }

    override fun onEvaluateFullscreenMode(): Boolean = false

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        keyboardView?.refresh()
        candidateBarView?.intimacyNotify()
        // The login state may have changed in the app since the keyboard was last shown.
        showViewType(currentType)
        // Pushes the new editor's text at once, so listeners do not wait for the first selection
        // change.
        InputMethodEditManager.editContentChange(editContent)
    }

    override fun onUpdateSelection(
        oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int,
        candidatesStart: Int, candidatesEnd: Int
    ) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        // Every cursor or text change re-reads the editor's whole text through editContent.
        InputMethodEditManager.editContentChange(editContent)
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        keyboardView?.finishComposing()
        super.onFinishInputView(finishingInput)
    }

    override fun onDestroy() {
        // The identity check keeps the reference when a newer instance has already replaced this
        // one.
        if (inputServiceGlobal === this) inputServiceGlobal = null
        super.onDestroy()
    }

    /** Shows the view of [type] in the content area (keys for INPUTMETHOD) and selects its tab. */
    fun changeKvViewType(type: KbViewType) {
        // The type is remembered even when the login prompt shows instead, so the chosen panel
        // appears on a later start once login is no longer needed.
        currentType = type
        showViewType(type)
    }

    private fun showViewType(type: KbViewType) {
        val view = inputView ?: return
        // The keys never need a login. Example: HELP_REPLAY with no user info gives needLogin =
        // true and shown = null, so the keys and every panel are hidden and only the login view is
        // shown.
        val needLogin = type != KbViewType.INPUTMETHOD && needLogin()
        // There is no opening-lines panel: that type shows the keys.
        val shown = if (needLogin) null else if (type == KbViewType.HELP_PROLOGUE) KbViewType.INPUTMETHOD else type
        // Everything that does not match is hidden first, then the one needed is shown or created.
        // For INPUTMETHOD no branch of the when runs, so only the keys stay visible.
        keyboardView?.visibility = if (shown == KbViewType.INPUTMETHOD) View.VISIBLE else View.GONE
        if (shown != KbViewType.HELP_REPLAY) replayView?.visibility = View.GONE
        if (shown != KbViewType.SCREEN_SHOT_REPLAY) screenShotReplayView?.visibility = View.GONE
        if (!needLogin) loginView?.visibility = View.GONE
        when {
            needLogin -> (loginView ?: EmptyLoginView(view.context).also { loginView = addPanel(view, it) })
                .visibility = View.VISIBLE
            shown == KbViewType.HELP_REPLAY -> (replayView ?: ReplayView(view.context, this, view).also {
                replayView = addPanel(view, it)
            }).visibility = View.VISIBLE
            shown == KbViewType.SCREEN_SHOT_REPLAY -> (screenShotReplayView
                ?: ScreenShotReplayView(view.context, inputService = this, kbView = view).also {
                    screenShotReplayView = addPanel(view, it)
                }).visibility = View.VISIBLE
        }
        // The tab follows the requested type, not the shown one. So HELP_PROLOGUE keeps its own
        // tab while the keys show, and the tab is selected even behind the login prompt.
        candidateBarView?.selectTab(type)
    }

    private fun <T : View> addPanel(view: InputView, panel: T): T {
        // Panels are stacked in the content container and fill it; visibility alone decides which
        // one shows.
        view.binding.skbContentContainer.addView(
            panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return panel
    }

    /**
     * The helper panels need the app to have been opened (so that there is a user), and a login
     * when the server's config asks for one.
     */
    private fun needLogin(): Boolean =
        GlobalConfig.userInfoIsEmpty() || (GlobalConfig.configBean?.needLoginUseKeyboard == true && !GlobalConfig.isLogin)

    /**
     * Continues the try-out page's guide on the keyboard. Step 1 opens the reply helper and runs
     * its guide (copy a message, tap a character, send); step 0 only keeps the page's guide.
     */
    fun showGuide(guideView: NewbieGuideView?, step: Int) {
        mActivityGuideView = guideView
        // Any step other than 1 only stores the guide view.
        if (step != 1) return
        changeKvViewType(KbViewType.HELP_REPLAY)
        // This is null when there is no input view, or when the login prompt took the panel's
        // place before the panel was ever created; in that case no keyboard guide runs.
        val replay = replayView ?: return
        // post waits until the panel, just made visible, has been laid out before the guide is
        // placed over it.
        replay.post { replay.showGuideView { finishKeyboardGuide() } }
    }

    /** Removes the guide shown over the keyboard. */
    fun hideGuide() {
        // flGuideContainer lives in the InputView, so without a view there is nothing to remove.
        val container = inputView?.flGuideContainer ?: return
        container.removeAllViews()
        container.visibility = View.GONE
    }

    /** Ends the keyboard's part of the try-out guide. */
    fun finishKeyboardGuide() {
        hideGuide()
        mActivityGuideView = null
    }

    /** Records where the VIP panel is opened from: true the keyboard itself, false the "more" panel. */
    fun setSwitchVipSourceIsKey(isKey: Boolean) {
        switchVipSourceIsKey = isKey
    }

    /**
     * Shows the VIP panel over the whole keyboard; its button opens the app's subscribe page.
     */
    fun showVipView() {
        val view = inputView ?: return
        // A previous VIP panel is removed first, so repeated calls leave only one.
        vipView?.let { view.removeView(it) }
        val source = if (switchVipSourceIsKey) "键盘" else "键盘_更多内容页"
        val panel = LayoutInflater.from(view.context).inflate(R.layout.keyboard_view_to_vip, view, false)
        val environment = EnvironmentSingleton.getInstance()
        // The height adds up the keys, the candidate bar and the bottom navigation inset, and the
        // panel is aligned to the bottom, so it covers the whole keyboard.
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            environment.skbHeight + environment.heightForCandidates + environment.systemNavbarWindowsBottom
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        view.addView(panel, params)
        vipView = panel
        // The VIP page's plans, from vip/plans or, offline, from what it cached.
        SubscribeModel().getSubscribeData(GlobalConfig.getInstalledAlipay(this)).observeForever { bean ->
            val plans = bean?.members ?: (MMKVUtil.getInformation(SubscribeModel.CACHE_KEY_SUBSCRIBE_DATA, null) as SubscribeBean?)?.members
            if (plans.isNullOrEmpty() || vipView !== panel) return@observeForever
            panel.findViewById<RecyclerView>(R.id.recycler_view_buy_option)!!.apply {
                adapter = SubscribeVipOptionKeyboardAdapter(plans)
                visibility = View.VISIBLE
            }
        }
        // Taps on the panel's empty space stay on it.
        panel.setOnClickListener { }
        panel.findViewById<View>(R.id.iv_close)!!.setOnClickListener { closeVipView() }
        panel.findViewById<View>(R.id.tv_open_vip)!!.setOnClickListener {
            if (it.id.checkAntiShake()) return@setOnClickListener
            TraceManager.trace("键盘", "键盘_会员页_开通按钮", true, source)
            closeVipView()
            // The keyboard is hidden before the app's subscribe page opens.
            requestHideSelf(0)
            SchemeUtil.goActivity(this, SubscribeActivity::class.java)
        }
        TraceManager.trace("键盘", "键盘_会员页", label = source)
    }

    private fun closeVipView() {
        vipView?.let { inputView?.removeView(it) }
        vipView = null
    }

    /** Empties the target editor. */
    fun cleanEdit() {
        val ic = currentInputConnection ?: return
        keyboardView?.finishComposing()
        // The batch makes the editor apply the deletions as one change.
        ic.beginBatchEdit()
        // Replaces a selection with nothing first, then removes the text on both sides.
        ic.commitText("", 1)
        // Lengths are read after the selection is removed, each side capped at MAX_EDIT_LENGTH.
        // Example: "abc|de" gives before 3 and after 2, so deleteSurroundingText(3, 2).
        val before = ic.getTextBeforeCursor(MAX_EDIT_LENGTH, 0)?.length ?: 0
        val after = ic.getTextAfterCursor(MAX_EDIT_LENGTH, 0)?.length ?: 0
        if (before > 0 || after > 0) ic.deleteSurroundingText(before, after)
        ic.endBatchEdit()
    }

    /**
     * Sends: performs the editor's action (e.g. send) when it has one, else presses enter.
     */
    fun sendEditContent() {
        val ic = currentInputConnection ?: return
        keyboardView?.finishComposing()
        // Example: IME_ACTION_SEND with IME_FLAG_NO_EXTRACT_UI masks down to IME_ACTION_SEND,
        // which performEditorAction runs. NONE or UNSPECIFIED falls back to an enter key press.
        val action = (currentInputEditorInfo?.imeOptions ?: 0) and EditorInfo.IME_MASK_ACTION
        if (action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
            ic.performEditorAction(action)
        } else {
            sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER)
        }
    }

    /** Replaces the whole text of the target editor with [text]. */
    fun replaceContentToEdit(text: String) {
        val ic = currentInputConnection ?: return
        // The outer batch wraps cleanEdit's own batch. Batch edits nest, so the editor sees the
        // clearing and the new text as one change.
        ic.beginBatchEdit()
        cleanEdit()
        // newCursorPosition 1 places the cursor after the inserted text.
        ic.commitText(text, 1)
        ic.endBatchEdit()
    }

    /** Types [text] at the cursor of the target editor. */
    fun commitText(text: String) {
        keyboardView?.finishComposing()
        // With no connected editor, the text is dropped.
        currentInputConnection?.commitText(text, 1)
    }

    companion object {
        /**
         * The per-side character limit passed to getTextBeforeCursor and getTextAfterCursor.
         */
        private const val MAX_EDIT_LENGTH = 100_000

        /** The running keyboard, for the app's pages that drive it (the try-out guide). */
        var inputServiceGlobal: InputService? = null
    }
}
