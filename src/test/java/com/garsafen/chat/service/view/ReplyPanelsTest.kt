/*
 * Drives the keyboard service through KeyboardHost under Robolectric to check the reply helper,
 * the screenshot-reply panel with its character grid, the login gate, the delete key's hold and
 * cancel handling, and the guides. Each test starts from freshProcess and a new StandIn, opens the
 * app or logs in through StandIn, shows the keyboard and switches tabs by their visible label. It
 * then reads the panel's views, the editor and the server's counters. Time only moves when idle or
 * awaitMain runs the main looper, so network answers and delayed views are polled for. Expected
 * names and replies come from the bundled server-data.json.
 */
package com.garsafen.chat.service.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.chat.R
import com.garsafen.chat.StandIn
import com.garsafen.chat.adapter.GuideTryOutAdapter
import com.garsafen.chat.awaitMain
import com.garsafen.chat.bean.QuesExampleBean
import com.garsafen.chat.service.KeyboardHost
import com.garsafen.chat.service.KeyboardHost.Companion.click
import com.garsafen.chat.service.KeyboardHost.Companion.freshProcess
import com.garsafen.chat.service.KeyboardHost.Companion.idle
import com.garsafen.chat.service.KeyboardHost.Companion.rowTexts
import com.garsafen.chat.service.KeyboardHost.Companion.tapRow
import com.garsafen.chat.service.screen.MediaProjectionActivity
import com.garsafen.chat.service.screen.MediaProjectionService
import com.garsafen.chat.ui.character.PersonalSettingActivity
import com.garsafen.chat.ui.guide.GuideExperienceActivity
import com.google.gson.JsonParser
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.UserInfoManage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The keyboard's reply helper, screenshot reply and guides, from the service's start with
 * another app's editor connected, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class ReplyPanelsTest {

    /**
     * Created in setUp after freshProcess and stopped last in tearDown, so each test's server
     * holds only that test's logins and counts.
     */
    private lateinit var standIn: StandIn
    /**
     * Read on each access, because Robolectric supplies a new application for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // freshProcess runs before StandIn starts and again in tearDown, so each test both starts
        // and ends from the same process state.
        freshProcess()
        standIn = StandIn()
    }

    @After
    fun tearDown() {
        // tearDown undoes setUp in reverse: shown keyboards first, then process state, then the
        // server.
        KeyboardHost.stopAll()
        freshProcess()
        standIn.stop()
    }

    @Test
    fun theReplyHelperRepliesToTheCopiedTextAsTheTappedCharacterOpensTheMarketAndSends() {
        standIn.appOpened()
        // The token is what the server keys this user's keyboard characters and free-use counts
        // by; keyboardIds(token) gives the order the panels list characters in.
        val token = standIn.login("13800003333")
        val kb = KeyboardHost().show()
        kb.tab("帮你回")
        // shown returns null when no panel of that type is showing, so the !! fails right here if
        // the tab did not open the ReplayView.
        val panel = kb.shown<ReplayView>()!!
        // The chat app's message is copied: the preview follows the clipboard.
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText("", "今天好累啊"))
        val preview = panel.findViewById<TextView>(R.id.tv_parse_content)!!
        assertEquals("今天好累啊", preview.text.toString())

        val list = panel.findViewById<RecyclerView>(R.id.rv_reply)!!
        // The reply rows load from the server after the panel opens, so the loop keeps idling the
        // main looper until a row is laid out.
        awaitMain { idle(); list.childCount > 0 }
        val first = standIn.server.keyboardIds(token)[0]
        // Row 0 is the user's first keyboard character in the server's order, with its name looked
        // up in server-data.json.
        assertEquals(characterName(first), list.rowTexts(R.id.tv_key_name)[0])
        list.tapRow(0)
        awaitMain { kb.editor.text.isNotEmpty() }
        // Which reply gets typed is not fixed, so only membership in that character's reply list
        // is checked.
        assertTrue(kb.editor.text.toString() in repliesOf(first))

        panel.findViewById<View>(R.id.tv_send)!!.click()
        // Send reaches the connected editor as exactly one IME_ACTION_SEND editor action.
        assertEquals(listOf(EditorInfo.IME_ACTION_SEND), kb.editorActions)

        // A delete press the panel loses (cancelled, not released) deletes nothing, however long after.
        kb.editor.setText("abc")
        // The cursor sits after the last character, so any delete that fired would shorten "abc".
        kb.editor.setSelection(3)
        // cancelledPress waits long past the long-press timeout, so a repeat left running by the
        // cancelled press would have time to remove characters.
        cancelledPress(panel.findViewById(R.id.iv_delete)!!)
        assertEquals("abc", kb.editor.text.toString())

        // "+" (the last row) hides the keyboard and opens the market.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        // Scrolling and idling first lets the last row be laid out before it is tapped.
        list.tapRow(list.adapter!!.itemCount - 1)
        // Exactly one hide request is made, with the HIDE_NOT_ALWAYS flag.
        assertEquals(listOf(InputMethodManager.HIDE_NOT_ALWAYS), kb.hideRequests)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse("kk_vpd_kb://${app.packageName}/store"), opened.data)
        // The started intent carries the store deep link, and the manifest resolves that link to
        // PersonalSettingActivity, so the market opens from the keyboard.
        assertEquals(PersonalSettingActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)

        // Out of the keyboard's window the panel no longer follows the clipboard; back in, it does.
        val parent = panel.parent as ViewGroup
        // The index is kept so the panel goes back into the same place among its siblings.
        val index = parent.indexOfChild(panel)
        parent.removeView(panel)
        clipboard.setPrimaryClip(ClipData.newPlainText("", "换个话题"))
        assertEquals("今天好累啊", preview.text.toString())
        parent.addView(panel, index)
        clipboard.setPrimaryClip(ClipData.newPlainText("", "在吗"))
        // Once reattached, the panel takes the newest clip, not the one set while it was detached.
        assertEquals("在吗", preview.text.toString())
    }

    @Test
    fun theScreenshotReplyAnalysesTheCaptureWhileFreeUsesLastThenOffersVip() {
        // screenshotPanel has already logged in, marked the screenshot guide as seen and waited
        // for the category row, so a capture can start at once.
        val (kb, token, panel) = screenshotPanel("13800004444")
        val categories = panel.findViewById<RecyclerView>(R.id.rv_category)!!
        val ids = standIn.server.keyboardIds(token)
        assertEquals(characterName(ids[0]), categories.rowTexts(R.id.tv_name)[0])

        capture(panel)
        val replies = panel.findViewById<RecyclerView>(R.id.rv_screen_shot_replay)!!
        // The analysis answer arrives after the capture, so the wait runs until the first reply
        // has been typed.
        awaitMain { idle(); kb.editor.text.isNotEmpty() }
        // The keyboard asked to be shown at least once during the capture.
        assertTrue(kb.showRequests.isNotEmpty())
        // Each analysis spends one free use on the server: 2 after this capture, 1 after the
        // refresh, 0 after the other character.
        assertEquals(2, standIn.server.screenShotFree(token))
        // The first reply is typed on its own; tapping another row then replaces the editor's text
        // with that row's reply.
        assertEquals(replies.rowTexts(R.id.tv_content)[0], kb.editor.text.toString())
        assertTrue(kb.editor.text.toString() in repliesOf(ids[0]))
        replies.tapRow(1)
        assertEquals(replies.rowTexts(R.id.tv_content)[1], kb.editor.text.toString())

        // Refresh analyses the same image again; another character analyses it as that one.
        panel.findViewById<View>(R.id.rl_refresh)!!.click()
        // Refresh spends another free use (2 to 1) and types the new first reply.
        awaitMain { idle(); standIn.server.screenShotFree(token) == 1 && kb.editor.text.toString() == replies.rowTexts(R.id.tv_content)[0] }
        categories.tapRow(1)
        // After a capture, choosing another character reanalyses as that character and spends the
        // last use (1 to 0).
        awaitMain { idle(); standIn.server.screenShotFree(token) == 0 && kb.editor.text.toString() in repliesOf(ids[1]) }
        // The client's copy of the user also reads 0, and the next tap is refused without starting
        // any activity.
        assertEquals(0, GlobalConfig.getUserBean()!!.screenShotFree)

        // The free uses are spent: a toast, then the VIP panel.
        idle(600)
        panel.findViewById<View>(R.id.tv_screen_shot)!!.click()
        assertEquals("您的免费次数已用完", kb.toast)
        assertNull(shadowOf(app).nextStartedActivity)
        // The VIP panel is only checked after two seconds of looper time, and it appears inside
        // the keyboard's own input view, not as a started activity.
        idle(2_000)
        assertNotNull(kb.inputView.findViewById<View>(R.id.tv_open_vip))

        // A VIP captures without free uses.
        standIn.server.setVip(token, 8)
        // -9 marks that the callback has not run yet; the wait ends once it has set any other
        // code.
        var code = -9
        UserInfoManage.getUserInfo { code = it }
        awaitMain { code != -9 }
        idle(600)
        panel.findViewById<View>(R.id.tv_screen_shot)!!.click()
        // With VIP the tap starts the consent page even though the free uses are 0.
        assertEquals(MediaProjectionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun allOpensTheCharacterGridWhoseTileAnalysesAsThatCharacterAndCloses() {
        val (kb, token, panel) = screenshotPanel("13800006666")
        val categories = panel.findViewById<RecyclerView>(R.id.rv_category)!!
        // Before a capture a tap only chooses: the row chosen before is plain again.
        categories.tapRow(1)
        categories.tapRow(0)
        idle(100)
        // Row 1 then row 0 was tapped, so only row 0 is bold: [true, false] reads as row 0 bold,
        // row 1 plain.
        assertEquals(listOf(true, false), (0..1).map { categories.getChildAt(it).findViewById<TextView>(R.id.tv_name)!!.typeface === Typeface.DEFAULT_BOLD })
        capture(panel)
        awaitMain { idle(); kb.editor.text.isNotEmpty() }
        val all = panel.findViewById<View>(R.id.tv_all)!!

        // Back closes the grid without analysing; a tile analyses as its character and closes it.
        all.click()
        // The grid's back button closes it without an analysis, after which shown finds no grid.
        kb.shown<KbScreenShotCategoryView>()!!.findViewById<View>(R.id.iv_back)!!.click()
        assertNull(kb.shown<KbScreenShotCategoryView>())
        all.click()
        val grid = kb.shown<KbScreenShotCategoryView>()!!.findViewById<RecyclerView>(R.id.rv_tab)!!
        idle()
        val ids = standIn.server.keyboardIds(token)
        // The grid lists every keyboard character in server order followed by a "+" tile, so it
        // has ids.size + 1 tiles and "+" sits at index ids.size.
        assertEquals(ids.map { characterName(it) } + "+", grid.rowTexts(R.id.tv_name))
        grid.tapRow(2)
        assertNull(kb.shown<KbScreenShotCategoryView>())
        // Tile 2 is the third character: the grid closes at once, and the analysis spends a use (2
        // to 1) and types one of that character's replies.
        awaitMain { idle(); standIn.server.screenShotFree(token) == 1 && kb.editor.text.toString() in repliesOf(ids[2]) }

        // "+" opens the market.
        all.click()
        // Index ids.size is the "+" tile.
        kb.shown<KbScreenShotCategoryView>()!!.findViewById<RecyclerView>(R.id.rv_tab)!!.tapRow(ids.size)
        assertEquals(Uri.parse("kk_vpd_kb://${app.packageName}/store"), shadowOf(app).nextStartedActivity.data)

        // Shown again after the keyboard's characters changed, the grid lists them anew and a tile
        // analyses as the character it shows.
        all.click()
        val again = kb.shown<KbScreenShotCategoryView>()!!
        // Character 115 is added on the server and the client's category list reloaded; the wait
        // ends when the client's list holds it.
        standIn.post("user/keyboard/add", "id" to 115)
        UserInfoManage.loadScreenShotCategory()
        awaitMain { GlobalConfig.getScreenShotCategoryList().any { it.id == 115 } }
        again.visibility = View.GONE
        // Hiding and showing the grid makes it read the category list anew; 115 now sits at index
        // ids.size, where "+" was.
        again.visibility = View.VISIBLE
        idle()
        again.findViewById<RecyclerView>(R.id.rv_tab)!!.tapRow(ids.size)
        // This analysis spends the last free use (1 to 0) and types one of 115's replies.
        awaitMain { idle(); standIn.server.screenShotFree(token) == 0 && kb.editor.text.toString() in repliesOf(115) }
    }

    @Test
    fun aLoggedOutUserIsSentToLoginInsteadOfCapturing() {
        standIn.appOpened()
        val kb = KeyboardHost().show()
        // Marks the screenshot guide as shown so it does not cover the panel.
        MMKVUtil.setInformation("key_guide_screen_shot_showed", true)
        kb.tab("截图回复")
        kb.shown<ScreenShotReplayView>()!!.findViewById<View>(R.id.tv_screen_shot)!!.click()
        // Without a login the tap only shows a toast built from the app's label: no capture page
        // starts and, unlike the spent-uses case, no VIP panel follows.
        assertEquals("请先打开${app.applicationInfo.loadLabel(app.packageManager)}登录", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        idle(2_000)
        assertNull(kb.inputView.findViewById<View>(R.id.tv_open_vip))
    }

    @Test
    fun holdingDeleteInTheScreenshotPanelDeletesByRepeatOnlyNotOnceMoreOnRelease() {
        standIn.appOpened()
        MMKVUtil.setInformation("key_guide_screen_shot_showed", true)
        val kb = KeyboardHost().show()
        kb.editor.setText("abcdefgh")
        kb.editor.setSelection(8)
        kb.tab("截图回复")
        val delete = kb.shown<ScreenShotReplayView>()!!.findViewById<View>(R.id.iv_delete)!!
        // Both the wall clock (sleep) and the looper's clock (idle) are moved past this timeout,
        // so the key sees a long hold.
        val timeout = ViewConfiguration.getLongPressTimeout().toLong()
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        Thread.sleep(timeout + 150)
        idle(timeout + 100 + 45)
        val held = kb.editor.text.toString()
        // The repeat must have removed at least two characters from the end, leaving a prefix of
        // at most six.
        assertTrue(held, held.length <= 6 && "abcdefgh".startsWith(held))
        // The release is stamped at the hold's end; the text must not change after it, so
        // releasing does not delete once more.
        delete.dispatchTouchEvent(MotionEvent.obtain(0, timeout + 150, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
        assertEquals(held, kb.editor.text.toString())
        // A cancelled press afterwards deletes nothing either.
        cancelledPress(delete)
        assertEquals(held, kb.editor.text.toString())
    }

    /** A finger down on [delete] whose gesture a parent takes, then the time a held key repeats in. */
    private fun cancelledPress(delete: View) {
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // ACTION_CANCEL at 10 ms, with no ACTION_UP, is what the view gets when a parent takes the
        // gesture.
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))
        // The long-press timeout plus one second, so a repeat started by the down would have had
        // time to delete.
        idle(ViewConfiguration.getLongPressTimeout() + 1_000L)
    }

    @Test
    fun theGuidesRunWhenTheTryOutPageAsksAndWhenTheScreenshotPanelIsFirstShown() {
        standIn.appOpened()
        var code = -9
        // Keyboard info is fetched and awaited before the keyboard is created; -9 again marks a
        // callback that has not run.
        UserInfoManage.getKeyboardInfo { code = it }
        awaitMain { code != -9 }
        // create() without show(), so the try-out page's editor can be attached before the
        // keyboard shows.
        val kb = KeyboardHost().create()
        // The try-out page shows its guide and hands it to the keyboard (step 0).
        val page = Robolectric.buildActivity(GuideExperienceActivity::class.java).setup().get()
        kb.editor = page.findViewById<EditText>(R.id.et_bottom)!!
        kb.show()
        // The wait ends once the service holds the page's guide in mActivityGuideView; the reply
        // helper has not opened yet.
        awaitMain { idle(); kb.service.mActivityGuideView != null }
        assertNull(kb.shown<ReplayView>())

        // Its first tap asks for step 1: the reply helper copies the guide's message, points at
        // a reply row, types that reply and points at send, which the page receives.
        page.window.decorView.findViewById<View>(R.id.fl_guide_container)!!.click()
        assertNotNull(kb.shown<ReplayView>())
        idle(100)
        // guideAutoReply[0] is the message put on the clipboard and [1] the reply typed and sent.
        val guide = GlobalConfig.configBean!!.guideAutoReply!!
        assertEquals(guide[0], app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        val container = kb.inputView.flGuideContainer
        // The overlay's one child moves the guide on with each tap: the first types the reply, the
        // second sends and hides the overlay.
        container.getChildAt(0).click()
        assertEquals(guide[1], kb.editor.text.toString())
        container.getChildAt(0).click()
        assertEquals(View.GONE, container.visibility)
        assertNull(kb.service.mActivityGuideView)
        val sent = (page.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as GuideTryOutAdapter).data
        // The send lands in the page's own list as a right-side message whose title is the guide's
        // reply.
        assertTrue(sent.any { it.messageType == QuesExampleBean.RIGHT_ONE_MESSAGE && it.title == guide[1] })

        // The screenshot panel's guide, the first time it shows: categories, the capture button,
        // a demo reply (typed) and send.
        kb.destroy()
        // A new keyboard is shown after the first is destroyed, so the screenshot guide appears on
        // the panel's first showing.
        val shot = KeyboardHost().show()
        shot.tab("截图回复")
        val box = shot.inputView.flGuideContainer
        awaitMain { idle(100); box.visibility == View.VISIBLE }
        box.getChildAt(0).click()
        box.getChildAt(0).click()
        // Two taps move past the categories and the capture button; after idling, the demo replies
        // are listed.
        idle(100)
        val demo = shot.shown<ScreenShotReplayView>()!!.findViewById<RecyclerView>(R.id.rv_screen_shot_replay)!!.rowTexts(R.id.tv_content)
        box.getChildAt(0).click()
        // The third tap types the third demo reply and the fourth sends it.
        assertEquals(demo[2], shot.editor.text.toString())
        box.getChildAt(0).click()
        assertEquals(listOf(EditorInfo.IME_ACTION_SEND), shot.editorActions)
        assertEquals(View.GONE, box.visibility)
        // Not again.
        shot.tab("输入法")
        shot.tab("截图回复")
        idle(500)
        // After switching away and back, the guide stays hidden, as the first showing has been
        // recorded.
        assertEquals(View.GONE, box.visibility)
    }

    /** The keyboard of [phone], logged in with the guide seen, on the screenshot panel with its characters listed. */
    private fun screenshotPanel(phone: String): Triple<KeyboardHost, String, ScreenShotReplayView> {
        standIn.appOpened()
        val token = standIn.login(phone)
        // Without this flag the panel's first showing would start the guide over the panel.
        MMKVUtil.setInformation("key_guide_screen_shot_showed", true)
        val kb = KeyboardHost().show()
        kb.tab("截图回复")
        val panel = kb.shown<ScreenShotReplayView>()!!
        // Waits until the character row is laid out, so callers can read and tap it at once.
        awaitMain { idle(); panel.findViewById<RecyclerView>(R.id.rv_category)!!.childCount > 0 }
        return Triple(kb, token, panel)
    }

    /** The system's consent and the capture service, as far as Robolectric has a screen. */
    private fun capture(panel: ScreenShotReplayView) {
        panel.findViewById<View>(R.id.tv_screen_shot)!!.click()
        val page = shadowOf(app).nextStartedActivity
        // The tap starts MediaProjectionActivity; built from that intent, it asks for consent with
        // startActivityForResult and finishes once the result is OK.
        assertEquals(MediaProjectionActivity::class.java.name, page.component!!.className)
        val consentPage = Robolectric.buildActivity(MediaProjectionActivity::class.java, page).setup()
        val consent = shadowOf(consentPage.get()).nextStartedActivityForResult
        shadowOf(consentPage.get()).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        assertTrue(consentPage.get().isFinishing)
        consentPage.pause().stop().destroy()
        // Cleared so later nextStartedActivity checks see only activities started after the
        // capture.
        shadowOf(app).clearNextStartedActivities()
        val service = shadowOf(app).nextStartedService
        assertEquals(MediaProjectionService::class.java.name, service.component!!.className)
        // The consent result started MediaProjectionService, which is created and started here
        // with that same intent.
        Robolectric.buildService(MediaProjectionService::class.java, service).create().startCommand(0, 1)
        idle()
        // Robolectric mirrors no screen: the frame the service saves is put in its place here.
        val file = File(app.cacheDir, "screen_shot/screen_shot_1.jpg").apply { parentFile!!.mkdirs() }
        // A blank 48×48 bitmap saved as a JPEG at quality 80 is enough for an image file at the
        // path the service uses.
        file.outputStream().use { Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        // deliver hands the saved path on, after which the panel requests the analysis that spends
        // a free use.
        MediaProjectionService.deliver(file.absolutePath)
        idle()
    }

    private val characters by lazy {
        // Parsed once per test instance from the test resource server-data.json; its "characters"
        // array holds each character's id, name and replies.
        JsonParser.parseString(javaClass.getResource("/server-data.json")!!.readText()).asJsonObject["characters"].asJsonArray
            .map { it.asJsonObject }
    }

    /**
     * first throws for an id not in the file, which fails the test.
     */
    private fun characterName(id: Int) = characters.first { it["id"].asInt == id }["name"].asString

    private fun repliesOf(id: Int) = characters.first { it["id"].asInt == id }["replies"].asJsonArray.map { it.asString }
}
