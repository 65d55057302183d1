/*
 * Drives InputService end to end. Each test begins from freshProcess and a new StandIn, then
 * builds a KeyboardHost with an EditText connected. Keys, candidate-bar tabs and setting rows are
 * found by their visible labels or ids. The tests check the editor text, the recorded editor
 * actions, the started intents, values saved on the server and how often the system picker was
 * asked for. tearDown destroys any keyboard still running and resets process state again before
 * stopping StandIn, so nothing static carries into the next test. PickerRecorder shadows
 * InputMethodManager so picker requests can be counted.
 */
package com.garsafen.chat.service

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.chat.R
import com.garsafen.chat.StandIn
import com.garsafen.chat.awaitMain
import com.garsafen.chat.service.KeyboardHost.Companion.click
import com.garsafen.chat.service.KeyboardHost.Companion.find
import com.garsafen.chat.service.KeyboardHost.Companion.freshProcess
import com.garsafen.chat.service.KeyboardHost.Companion.idle
import com.garsafen.chat.service.KeyboardHost.Companion.rowTexts
import com.garsafen.chat.service.KeyboardHost.Companion.textView
import com.garsafen.chat.service.KeyboardHost.Companion.touch
import com.garsafen.chat.service.view.EmoticonView
import com.garsafen.chat.service.view.EmptyLoginView
import com.garsafen.chat.service.view.KbIntimacyView
import com.garsafen.chat.service.view.KbSettingView
import com.garsafen.chat.service.view.ReplayView
import com.garsafen.chat.service.view.ScreenShotReplayView
import com.garsafen.chat.ui.emoji.EmoticonActivity
import com.garsafen.chat.ui.emoji.EmoticonDataManager
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.network.NetworkSetting
import com.garsafen.chat.view.IntimacyShapeCircleView
import com.ixrivio.swtkb.SplashActivity
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.valmetia.imemodule.keyboard.container.InputViewParent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager

/**
 * The keyboard: InputService started as the system starts it, with another app's
 * editor connected, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InputServiceTest.PickerRecorder::class])
class InputServiceTest {

    /**
     * Created in setUp after freshProcess, and stopped last in tearDown.
     */
    private lateinit var standIn: StandIn
    /**
     * A getter, so every use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        freshProcess()
        standIn = StandIn()
    }

    @After
    fun tearDown() {
        KeyboardHost.stopAll()
        freshProcess()
        standIn.stop()
    }

    @Test
    fun typingOnTheKeysEditsTheEditorAndEnterPerformsItsAction() {
        val kb = KeyboardHost().show()
        // Each label is tapped through click. The expected "hey yo" shows that 空格 enters the
        // single space between the two words.
        listOf("h", "e", "y", "空格", "y", "o").forEach { kb.key(it) }
        assertEquals("hey yo", kb.editor.text.toString())
        // The 删除 key is driven with touch, a down and an up event, rather than with click. One
        // press removes one character: "hey yo" becomes "hey y".
        textView(kb.inputView, "删除")!!.touch()
        assertEquals("hey y", kb.editor.text.toString())
        // The enter key names and performs the editor's action (send).
        kb.key("发送")
        assertEquals(listOf(EditorInfo.IME_ACTION_SEND), kb.editorActions)
    }

    @Test
    fun theBarSwitchesBetweenKeysAndPanelsAndMoreOpensTheSettingsItsConfigAllows() {
        // appOpened loads config and user first. Without a user, the panels show EmptyLoginView
        // instead, as the last test checks.
        standIn.appOpened()
        val kb = KeyboardHost().show()
        kb.tab("截图回复")
        assertNotNull(kb.shown<ScreenShotReplayView>())
        assertNull(kb.shown<InputViewParent>())
        // The active tab is marked by its title TextView being selected.
        assertTrue(textView(kb.inputView, "截图回复")!!.isSelected)
        kb.tab("帮你回")
        assertNotNull(kb.shown<ReplayView>())
        assertNull(kb.shown<ScreenShotReplayView>())
        kb.tab("输入法")
        assertNotNull(kb.shown<InputViewParent>())
        assertNull(kb.shown<ReplayView>())

        // iv_tab_more opens KbSettingView. Its rows follow the server's config, so the whole list
        // is compared in order.
        kb.inputView.findViewById<View>(R.id.iv_tab_more)!!.click()
        val settings = kb.shown<KbSettingView>()!!
        // The server's config shows the tutorial, the market (main tab 1) and the VIP entry.
        assertEquals(
            listOf("使用教程", "人设市场", "成为会员", "定制人设", "颜文字", "切换输入法"),
            settings.findViewById<RecyclerView>(R.id.rv_kb_setting)!!.rowTexts(R.id.tv_name)
        )
        settings.findViewById<View>(R.id.iv_back)!!.click()
        assertNull(kb.shown<KbSettingView>())
    }

    @Test
    fun theLayoutChoiceSwitchesToNineKeysKeptForTheNextStartAndOpensTheSystemPicker() {
        standIn.appOpened()
        val kb = KeyboardHost().show()
        openSetting(kb, "切换输入法")
        kb.inputView.findViewById<View>(R.id.cl_nine_kb)!!.click()
        assertNull(kb.shown<KbSettingView>())
        // On the nine-key layout ABC is a single key. Two taps in a row give "b", so repeated taps
        // step through its letters.
        kb.key("ABC")
        kb.key("ABC")
        assertEquals("b", kb.editor.text.toString())
        // A second KeyboardHost in the same test starts the service again without resetting
        // anything. It must open with the nine-key layout, recognised by its WXYZ key, and with
        // that choice marked in the settings.
        kb.destroy()

        val next = KeyboardHost().show()
        assertNotNull(textView(next.inputView, "WXYZ"))
        openSetting(next, "切换输入法")
        assertTrue(next.inputView.findViewById<View>(R.id.iv_nine_select)!!.isShown)
        // Choosing cl_twenty_six_kb brings back the full layout, recognised by its q key.
        next.inputView.findViewById<View>(R.id.cl_twenty_six_kb)!!.click()
        assertNotNull(textView(next.inputView, "q"))

        // The system lists this keyboard; the switch button opens its picker.
        val imm = app.getSystemService(InputMethodManager::class.java)
        shadowOf(imm).setInputMethodInfoList(
            listOf(InputMethodInfo(app.packageName, InputService::class.java.name, "键盘", null))
        )
        // The counter is static in the companion, so it is reset right before the click and counts
        // only that one request.
        PickerRecorder.shown = 0
        openSetting(next, "切换输入法")
        next.inputView.findViewById<View>(R.id.iv_switch_input_method)!!.click()
        assertEquals(1, PickerRecorder.shown)
    }

    @Test
    fun theKaomojiPanelShowsMyPacksAndTypesDeletesClearsSendsAndOpensTheAppsPage() {
        standIn.appOpened()
        // The cover list arrives through a callback; awaitMain waits until the callback has set
        // all.
        var all: List<com.garsafen.chat.bean.EmoticonBean>? = null
        EmoticonDataManager.getEmoticonCoverList(app) { all = it }
        awaitMain { all != null }
        // As the app's pack page adds a pack.
        EmoticonDataManager.updateBeanStatus(all!![1].apply { isAdded = true })
        val kb = KeyboardHost().show()
        // The "a" typed here must be gone after the kaomoji tap, since the editor is then expected
        // to hold exactly the kaomoji.
        kb.key("a")
        openSetting(kb, "颜文字")
        val panel = kb.shown<EmoticonView>()!!
        val tabs = panel.findViewById<RecyclerView>(R.id.rv_tab_emoticon)!!
        awaitMain { tabs.childCount > 0 }
        // The tab order must match getEmotionSelectList exactly.
        assertEquals(EmoticonDataManager.getEmotionSelectList().map { it.name }, tabs.rowTexts(R.id.tv_content))
        assertTrue(tabs.rowTexts(R.id.tv_content).containsAll(listOf(all!![0].name, all!![1].name)))

        val first = EmoticonDataManager.getEmotionSelectList()[0].emoticonList!![0].content
        // Kaomoji views are found by their tag, which holds the content they type.
        find(panel) { it.tag == first }!!.click()
        assertEquals(first, kb.editor.text.toString())
        panel.findViewById<View>(R.id.iv_delete)!!.touch()
        // One delete press removes the last code point, not the last char. offsetByCodePoints
        // steps back over a surrogate pair as a whole. For content ending in a two-char emoji, the
        // first length minus 2 chars are kept.
        assertEquals(first.substring(0, first.offsetByCodePoints(first.length, -1)), kb.editor.text.toString())
        // A press the panel loses (cancelled, not released) deletes nothing, however long after.
        val typed = kb.editor.text.toString()
        // The press is cancelled rather than released.
        panel.findViewById<View>(R.id.iv_delete)!!.run {
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))
        }
        // Advances the looper clock past the long-press timeout plus a second, so anything the
        // down event scheduled for a long press would have run.
        idle(ViewConfiguration.getLongPressTimeout() + 1_000L)
        assertEquals(typed, kb.editor.text.toString())
        panel.findViewById<View>(R.id.tv_clear)!!.click()
        assertEquals("", kb.editor.text.toString())
        panel.findViewById<View>(R.id.tv_send)!!.click()
        assertEquals(listOf(EditorInfo.IME_ACTION_SEND), kb.editorActions)

        // No page of the app is open: the link opens the app's kaomoji page.
        panel.findViewById<View>(R.id.tv_emoticon_more)!!.click()
        // With no page of the app open, the panel starts an intent for this URI. Resolving it
        // through the package manager checks that it reaches EmoticonActivity.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse("kk_vpd_kb://${app.packageName}/emoticon"), opened.data)
        assertEquals(EmoticonActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }

    @Test
    fun theIntimacyPanelShowsAndSavesTheValueLikeTheAppsPage() {
        standIn.appOpened()
        val kb = KeyboardHost().show()
        val barValue = kb.inputView.findViewById<TextView>(R.id.tv_intimacy)!!
        // The bar shows 60 before the panel opens, and the panel's circle must start from the same
        // value.
        assertEquals("60", barValue.text.toString())
        kb.inputView.findViewById<View>(R.id.fl_kb_intimacy)!!.click()
        val panel = kb.shown<KbIntimacyView>()!!
        val circle = panel.findViewById<IntimacyShapeCircleView>(R.id.intimacy_circle)!!
        // The description is set once the panel has its value, so waiting on it waits for the
        // load.
        awaitMain { circle.textDescription == "相互表白确定关系" }
        assertEquals(60, circle.progress)

        // Drags the block to the right end.
        val block = panel.findViewById<View>(R.id.iv_scale_block)!!
        // An x of 5000 lies far past the block's track, so the drag ends clamped at the maximum of
        // 100.
        block.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10f, 5f, 0))
        block.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 5, android.view.MotionEvent.ACTION_MOVE, 5000f, 5f, 0))
        block.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 5000f, 5f, 0))
        assertEquals(100, circle.progress)
        assertEquals("热恋中", circle.textDescription)

        // Saving closes the panel and must update three places: the server,
        // GlobalConfig.userIntimacy and the bar value, then show a toast.
        panel.findViewById<View>(R.id.tv_save)!!.click()
        awaitMain { kb.shown<KbIntimacyView>() == null }
        assertEquals(100, standIn.server.intimacy())
        assertEquals(100, GlobalConfig.userIntimacy)
        assertEquals("100", barValue.text.toString())
        assertEquals("修改成功", kb.toast)
    }

    @Test
    fun theVipPanelListsThePlansOfTheVipPageAndItsButtonOpensIt() {
        standIn.appOpened()
        standIn.login("13800005555")
        // Offline: the panel still opens, without plans.
        NetworkSetting.hostOverride = "http://127.0.0.1:1"
        val kb = KeyboardHost().show()
        openSetting(kb, "成为会员")
        // Lets the panel and its failed request settle on the looper before the list's visibility
        // is read.
        idle(600)
        assertEquals(View.GONE, kb.inputView.findViewById<View>(R.id.recycler_view_buy_option)!!.visibility)
        kb.inputView.findViewById<View>(R.id.tv_open_vip)!!.click()
        assertEquals(SubscribeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        NetworkSetting.hostOverride = standIn.server.baseUrl
        openSetting(kb, "成为会员")
        val plans = kb.inputView.findViewById<RecyclerView>(R.id.recycler_view_buy_option)!!
        // Each check runs the looper first, so responses posted to the main thread are handled
        // while waiting for four rows.
        awaitMain { idle(); plans.childCount == 4 }
        assertEquals(listOf("￥12", "￥28", "￥128", "￥198"), plans.rowTexts(R.id.tv_price))
        assertEquals(listOf("￥1.71/天", "￥0.93/天", "￥0.35/天", ""), plans.rowTexts(R.id.tv_daily_cost))
        kb.inputView.findViewById<View>(R.id.tv_open_vip)!!.click()
        assertEquals(SubscribeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Once the button has opened SubscribeActivity, the VIP panel is gone from the input view,
        // so tv_open_vip is no longer found.
        assertNull(kb.inputView.findViewById<View>(R.id.tv_open_vip))
    }

    @Test
    fun withoutAUserThePanelsShowTheLoginPromptWhichOpensTheApp() {
        val kb = KeyboardHost().show()
        kb.tab("帮你回")
        // There is no appOpened here, so there is no user, and EmptyLoginView takes the place of
        // ReplayView.
        val prompt = kb.shown<EmptyLoginView>()!!
        assertNull(kb.shown<ReplayView>())
        // The prompt text embeds the app's own label, read from its ApplicationInfo.
        assertNotNull(textView(prompt, "登录${app.applicationInfo.loadLabel(app.packageManager)}，体验完整功能"))
        prompt.findViewById<View>(R.id.tv_login)!!.click()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        // A service has no activity task of its own, so starting an activity from it requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The keys need no user.
        kb.tab("输入法")
        assertNotNull(kb.shown<InputViewParent>())
    }

    /**
     * Opens the settings list and clicks the row showing name. The idle calls let the bar and the
     * list load first. From the label it climbs parents to the list's direct child, so the whole
     * row is clicked and not just its text.
     */
    private fun openSetting(kb: KeyboardHost, name: String) {
        idle(600)
        kb.inputView.findViewById<View>(R.id.iv_tab_more)!!.click()
        val list = kb.shown<KbSettingView>()!!.findViewById<RecyclerView>(R.id.rv_kb_setting)!!
        idle(600)
        (textView(list, name)!!.parent as View).let { row ->
            generateSequence(row) { it.parent as? View }.first { it.parent === list }.click()
        }
    }

    /** The system's input method picker: counts how often it is asked to show. */
    @Implements(InputMethodManager::class)
    class PickerRecorder : ShadowInputMethodManager() {
        /**
         * Replaces the real picker call and only counts it.
         */
        @Implementation
        fun showInputMethodPicker() {
            shown++
        }

        companion object {
            var shown = 0
        }
    }
}
