/*
 * Covers the Mine tab and the pages it leads to: the user card and VIP state, settings and logout,
 * feedback, tutorials and their channels, likes and collections, the keyboard preset, and custom
 * characters. setUp pauses the Choreographer, stores the agreement, the profile setup and the
 * first-run overlays as done in MMKV, resets the gender LiveData, and tells the StandIn the app
 * was opened; tearDown stops the server and drops the static user. openMine builds MainActivity
 * and keeps its controller so that returnToMain can replay leaving the screen and coming back, and
 * open taps a view, checks which class was started and builds that activity from the intent.
 * Results are checked against the StandIn server's records of what the app sent.
 */
package com.garsafen.chat.ui.mine

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.chat.R
import com.garsafen.chat.StandIn
import com.garsafen.chat.adapter.NewTutorialsPageAdapter
import com.garsafen.chat.find
import com.garsafen.chat.tap
import com.garsafen.chat.ui.AboutActivity
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.character.custom.CustomCharacterEditActivity
import com.garsafen.chat.ui.character.custom.CustomCharacterLauncherActivity
import com.garsafen.chat.ui.emoji.EmoticonActivity
import com.garsafen.chat.ui.feedback.FeedBackActivity
import com.garsafen.chat.ui.keyboardsetting.KeyboardSettingActivity
import com.garsafen.chat.ui.settings.SettingsActivity
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.chat.ui.tutorials.TutorialsActivity
import com.garsafen.chat.waitFor
import com.garsafen.network.NetworkSetting
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.swtkb.MainActivity
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.ixrivio.swtkb.datasupply.genderChangeLiveData
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.net.URL
import java.time.Duration

/**
 * The Mine tab and the pages it opens, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    private val standIn = StandIn()

    @Before
    fun setUp() {
        // Frames come only as the clock moves: Home's endless auto-scroll would otherwise keep idle() from ending.
        ShadowChoreographer.setPaused(true)
        // The agreement and the info setup are stored as completed before any screen is built.
        MMKVUtil.setInformation("key_mm_kv_agreement_agreed", true)
        MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
        // The first-run overlays belong to the onboarding; here they count as seen.
        // A new process: no gender change is pending from earlier tests.
        genderChangeLiveData = MutableLiveData()
        listOf("key_new_bie_home_showed", "key_new_bie_custom_character", "key_new_bie_my_keyboard_showed")
            .forEach { MMKVUtil.setInformation(it, true) }
        // appOpened runs after the flags are stored and before any activity exists.
        standIn.appOpened()
    }

    @After
    fun tearDown() {
        standIn.stop()
        // The user lives on in the process; the tests after these start as a guest.
        GlobalConfig.userBean = null
    }

    /**
     * Reloads the user from the server into GlobalConfig and blocks until the callback runs, so
     * changes made through standIn.server reach the next screen that is built or resumed; -9 marks
     * the callback as not yet called.
     */
    private fun refreshUser() {
        var code = -9
        UserInfoManage.getUserInfo { code = it }
        waitFor { code != -9 }
    }

    /**
     * Moves the main looper forward by ms of simulated time and runs the delayed tasks that fall
     * due within it.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Set by openMine and read by returnToMain; calling returnToMain first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainController: ActivityController<MainActivity>

    /** The main screen on its Mine tab. */
    private fun openMine(): MainActivity {
        mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        // Child 4 of the tab row is Mine, whose fragment is registered under the tag tab4.
        tap(main.find<ViewGroup>(R.id.ll_tab).getChildAt(4))
        assertTrue(main.supportFragmentManager.findFragmentByTag("tab4") is MineFragment)
        // Pages that Home may have opened on its own do not count.
        while (shadowOf(main).nextStartedActivity != null) Unit
        return main
    }

    /** Back on the main screen from another page. */
    private fun returnToMain() {
        // Replays leaving and returning through the lifecycle so that anything Mine refreshes on
        // restart or resume, such as the notification switch and the user card, is redrawn.
        mainController.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [id] on [from] and opens the page it starts. */
    private inline fun <reified T : Activity> open(from: Activity, id: Int): T {
        tap(from.find<View>(id))
        // Throws if the tap started nothing, and the assertion below fails if it started a
        // different page.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * Collects the text of every shown, non-empty TextView under view in depth-first child order,
     * and other kinds of view add nothing; the order matters to callers that compare against lists
     * such as the tab labels.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun mineShowsTheServersUserAndEachEntryOpensItsPage() {
        val token = standIn.login("13800003333")
        // With type 2 the card shows an expiry and a renewal button, as the assertions below
        // expect.
        standIn.server.setVip(token, 2)
        refreshUser()
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications are turned off before Mine is built, so the switch starts unchecked;
        // turning them on later shows only after the screen resumes.
        shadowOf(notifications).setNotificationsEnabled(false)
        val main = openMine()
        val user = GlobalConfig.userBean!!
        // The server's user must carry both a VIP type and an expiry, because the expected texts
        // below are built from them.
        assertTrue(!user.vipOfType.isNullOrEmpty() && !user.exp.isNullOrEmpty())
        assertEquals(user.nickName, main.find<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("尊贵的${user.vipOfType}", main.find<TextView>(R.id.tv_open_vip_title).text.toString())
        assertEquals("${user.exp}到期", main.find<TextView>(R.id.tv_vip_exp).text.toString())
        assertEquals("去续费", main.find<TextView>(R.id.tv_open_vip).text.toString())
        assertFalse(main.find<CompoundButton>(R.id.switch_notification).isChecked)
        shadowOf(notifications).setNotificationsEnabled(true)
        returnToMain()
        assertTrue(main.find<CompoundButton>(R.id.switch_notification).isChecked)

        val entries = listOf(
            R.id.iv_setting to SettingsActivity::class.java,
            R.id.tv_user_name to SettingsActivity::class.java,
            R.id.tv_open_vip to SubscribeActivity::class.java,
            R.id.iv_privacy_info to KeyboardSettingActivity::class.java,
            R.id.tv_mine_like to LikeAndCollectActivity::class.java,
            R.id.tv_mine_collect to LikeAndCollectActivity::class.java,
            R.id.iv_service to WebViewActivity::class.java,
            R.id.tv_use_tutorial to TutorialsActivity::class.java,
            R.id.tv_feedback to FeedBackActivity::class.java,
            R.id.tv_emoticon to EmoticonActivity::class.java,
            R.id.tv_custom_character to CustomCharacterLauncherActivity::class.java,
            R.id.tv_feedback_refund to WebViewActivity::class.java,
        )
        // Each tap must start exactly the listed page, and popping the intent keeps the next
        // entry's check separate.
        entries.forEach { (id, page) ->
            tap(main.find<View>(id))
            assertEquals(page.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
        tap(main.find<View>(R.id.tv_mine_collect))
        // Like and collect open the same page, and the collect entry tells it apart with type 1.
        assertEquals(1, shadowOf(main).nextStartedActivity.getIntExtra("type", -1))

        // A lifetime VIP is told so instead.
        standIn.server.setVip(token, 8)
        refreshUser()
        // The user is fetched again first, and the lifecycle replay then makes Mine redraw the
        // card from it.
        returnToMain()
        assertEquals("永久有效", main.find<TextView>(R.id.tv_open_vip).text.toString())
        tap(main.find<View>(R.id.tv_open_vip))
        assertEquals("您已开通终身VIP", ShadowToast.getTextOfLatestToast())
        // Tapping the lifetime label starts no page.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun settingsShowsTheAccountAndLogsOut() {
        val token = standIn.login("13800004444")
        standIn.server.setVip(token, 2)
        refreshUser()
        val main = openMine()
        assertEquals("去续费", main.find<TextView>(R.id.tv_open_vip).text.toString())
        val settings = open<SettingsActivity>(main, R.id.iv_setting)
        val user = GlobalConfig.userBean!!
        // The settings page shows the id and the phone from the cached user bean.
        assertEquals(user.userXid, settings.find<TextView>(R.id.tv_user_id_value).text.toString())
        assertEquals(user.phone, settings.find<TextView>(R.id.tv_phone).text.toString())
        tap(settings.find<View>(R.id.rl_about_keyboard))
        assertEquals(AboutActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        // The network goes once the server took the logout (its answer not yet read), so no guest
        // user comes in the user's place.
        assertTrue(settings.find<View>(R.id.tv_logout).performClick())
        // Polls the server's request log for the logout call for at most 10 seconds, sleeping in
        // real time because the request goes over a real socket.
        val end = System.currentTimeMillis() + 10_000
        while (standIn.server.requests().none { it.endsWith("user/logout") }) {
            check(System.currentTimeMillis() < end) { "no logout" }
            Thread.sleep(10)
        }
        // Port 1 on the loopback address is closed, so every request made after this point fails.
        NetworkSetting.hostOverride = "http://127.0.0.1:1"
        waitFor { settings.isFinishing }
        assertFalse(GlobalConfig.isLogin)
        assertNull(GlobalConfig.userBean)
        // Restored so the calls below reach the server again.
        NetworkSetting.hostOverride = standIn.server.baseUrl
        // The server no longer knows the token.
        assertTrue(runCatching { standIn.server.isVip(token) }.isFailure)
        returnToMain()
        assertEquals("游客", main.find<TextView>(R.id.tv_user_name).text.toString())
        // The member's title, expiry and renewal went with the account.
        val mine = main.supportFragmentManager.findFragmentByTag("tab4")!!.requireView()
        assertEquals(listOf("开通会员，解锁特权", "解锁全部专属人设", "立即开通"),
            listOf(R.id.tv_open_vip_title, R.id.tv_vip_exp, R.id.tv_open_vip).map { mine.find<TextView>(it).text.toString() })
    }

    @Test
    fun feedbackReachesTheServerAndAnEmptyTextIsRefused() {
        val feedback = open<FeedBackActivity>(openMine(), R.id.tv_feedback)
        val types = feedback.find<RecyclerView>(R.id.rv_category)
        // Waits for more than one category so that the second one can be picked.
        waitFor { types.childCount > 1 }
        val type = types.getChildAt(1)
        // The second category is chosen, and its shown text is what the server must receive as the
        // category.
        tap(type)

        tap(feedback.find<View>(R.id.tv_submit))
        // Submitting with no content is refused with a toast.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())

        feedback.find<EditText>(R.id.et_feedback_content).setText("键盘有时候弹不出来")
        feedback.find<EditText>(R.id.et_contact).setText("13800005555")
        tap(feedback.find<View>(R.id.tv_submit))
        waitFor { feedback.isFinishing }
        // single() also proves that the refused submit sent nothing.
        val sent = standIn.server.feedbacks().single()
        assertEquals(texts(type).single(), sent.category)
        assertEquals("键盘有时候弹不出来", sent.content)
        assertEquals("13800005555", sent.contact)
    }

    @Test
    fun tutorialsShowChannelsAndItemsAndTheChannelDialogChangesThem() {
        val tutorials = open<TutorialsActivity>(openMine(), R.id.tv_use_tutorial)
        val tabs = tutorials.find<ViewGroup>(R.id.ll_tab)
        val items = tutorials.find<RecyclerView>(R.id.recycle_view)
        waitFor { tabs.childCount > 0 && items.childCount > 0 }
        // The first tab stays fixed, and the rest are the chosen channels in order.
        assertEquals(listOf("热门", "新手入门", "键盘设置", "聊天技巧"), texts(tabs))
        assertTrue(texts(items).contains("开场白怎么发才不尴尬"))

        // Add the recommended channel, drop one of the chosen ones, save.
        tap(tutorials.find<View>(R.id.iv_tab_more))
        val dialog = tutorials.supportFragmentManager.findFragmentByTag("tutorialsChannelDialog")!!.requireView()
        val chosen = dialog.find<RecyclerView>(R.id.recycler_view)
        // Tapping the recommended tag adds it, so the chosen list grows from three to four.
        tap(dialog.find<ViewGroup>(R.id.all_recommend_channel).find<View>(R.id.rl_tag))
        waitFor { chosen.childCount == 4 }
        fun shownChannels() = (0 until chosen.childCount).flatMap { texts(chosen.getChildAt(it)) }
        // Removes the chosen channel whose only shown text matches.
        tap((0 until chosen.childCount).map { chosen.getChildAt(it) }.first { texts(it) == listOf("新手入门") })
        // Gives the removal 100 ms of looper time before the list is read.
        idleFor(100)
        // Only the set is asserted, but the order read here is the order the tabs must show after
        // saving.
        val saved = shownChannels()
        assertEquals(setOf("键盘设置", "聊天技巧", "会员权益"), saved.toSet())
        tap(dialog.find<View>(R.id.tv_save))
        waitFor { texts(tabs) == listOf("热门") + saved }

        // Choosing the new tab must replace the items with that channel's tutorials.
        tap((0 until tabs.childCount).map { tabs.getChildAt(it) }.first { texts(it) == listOf("会员权益") })
        waitFor { texts(items).contains("会员能解锁哪些功能") }
        assertFalse(texts(items).contains("开场白怎么发才不尴尬"))

        // Turned with the dialog open, the page closes the rebuilt dialog, which has no channels to edit.
        val turned = Robolectric.buildActivity(TutorialsActivity::class.java, tutorials.intent).setup()
        waitFor { turned.get().find<ViewGroup>(R.id.ll_tab).childCount > 0 }
        tap(turned.get().find<View>(R.id.iv_tab_more))
        assertNotNull(turned.get().supportFragmentManager.findFragmentByTag("tutorialsChannelDialog"))
        val state = Bundle()
        // The saved state carries the open dialog fragment, which the framework restores into the
        // rebuilt page.
        turned.saveInstanceState(state).pause().stop().destroy()
        val rebuilt = Robolectric.buildActivity(TutorialsActivity::class.java, tutorials.intent).setup(state).get()
        // The restored dialog must be dismissed by the page.
        waitFor { rebuilt.supportFragmentManager.findFragmentByTag("tutorialsChannelDialog") == null }
    }

    @Test
    fun likesAndCollectionsListWhatTheServerHoldsForTheUser() {
        // Posted straight to the server before Mine opens: tutorial 3 is liked and tutorial 5 is
        // collected.
        standIn.post("tutorial/like", "id" to 3)
        standIn.post("tutorial/collect", "id" to 5)
        val main = openMine()
        val liked = open<LikeAndCollectActivity>(main, R.id.tv_mine_like)
        waitFor { liked.find<RecyclerView>(R.id.recycle_view).childCount > 0 }
        assertEquals("我的喜欢", liked.find<TextView>(R.id.tv_title).text.toString())
        assertTrue(texts(liked.find(R.id.recycle_view)).contains("切换九键和全键盘"))
        // Each list holds only its own kind of entry.
        assertFalse(texts(liked.find(R.id.recycle_view)).contains("截图回复的正确用法"))

        val collected = open<LikeAndCollectActivity>(main, R.id.tv_mine_collect)
        waitFor { collected.find<RecyclerView>(R.id.recycle_view).childCount > 0 }
        assertEquals("我的收藏", collected.find<TextView>(R.id.tv_title).text.toString())
        assertTrue(texts(collected.find(R.id.recycle_view)).contains("截图回复的正确用法"))
        assertFalse(texts(collected.find(R.id.recycle_view)).contains("切换九键和全键盘"))
    }

    @Test
    fun tutorialsAreCollectedIntoMyCollectionAndAVideoIsSavedToTheGallery() {
        val main = openMine()
        val tutorials = open<TutorialsActivity>(main, R.id.tv_use_tutorial)
        val items = tutorials.find<RecyclerView>(R.id.recycle_view)
        waitFor { items.childCount > 0 }
        // Both tutorials are collected from the tutorials page, which also marks the tiles.
        tap(tile(items, "截图回复的正确用法").find(R.id.ll_collect))
        tap(tile(items, "切换九键和全键盘").find(R.id.ll_collect))
        // Waits until the second tile shows the collected icon, read back from the drawable's
        // resource id.
        waitFor { shadowOf(tile(items, "切换九键和全键盘").find<ImageView>(R.id.iv_collect).drawable).createdFromResId == R.drawable.icon_collect }
        // The two taps' requests may reach the server in either order.
        waitFor { collectedIds().toSet() == setOf(5, 3) }

        // 我的收藏 lists both; a second tap there takes one back.
        val collected = open<LikeAndCollectActivity>(main, R.id.tv_mine_collect).find<RecyclerView>(R.id.recycle_view)
        waitFor { collected.childCount == 2 }
        // Tapping collect on a tile that is already collected takes it back on the server.
        tap(tile(collected, "切换九键和全键盘").find(R.id.ll_collect))
        waitFor { collectedIds() == listOf(5) }
        // A newly opened page is checked, so the result does not depend on the earlier page
        // updating in place.
        val again = open<LikeAndCollectActivity>(main, R.id.tv_mine_collect).find<RecyclerView>(R.id.recycle_view)
        waitFor { again.childCount == 1 }
        assertTrue(texts(again).contains("截图回复的正确用法") && !texts(again).contains("切换九键和全键盘"))

        // The video tutorial's page saves the video into the gallery behind the loading dialog.
        tap(tile(items, "截图回复的正确用法"))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(tutorials).nextStartedActivity).setup().get()
        val resolver = page.contentResolver
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val gallery = ByteArrayOutputStream()
        // Bytes written to the URI that the first inserted video row is expected to get are
        // captured in gallery.
        shadowOf(resolver).registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        fun loading() = page.supportFragmentManager.findFragmentByTag("DialogLoading")
        // The dialog is up as soon as the tap is taken, before any answer is read.
        fun save() {
            assertTrue(page.find<View>(R.id.downLoad_image).performClick())
            // Commits the pending fragment transaction so the loading dialog can be found right
            // after the click.
            page.supportFragmentManager.executePendingTransactions()
            assertNotNull(loading())
        }
        save()
        waitFor { loading() == null && ShadowToast.getTextOfLatestToast() == "视频保存成功" }
        // Exactly one row was inserted, and its display name is digits followed by .mp4.
        assertTrue(shadowOf(resolver).insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("\\d+\\.mp4")))
        // The saved bytes must match the file as fetched directly by the test through
        // NetworkSetting.resolve.
        assertArrayEquals(URL(NetworkSetting.resolve("https://cdn.example/course/5.mp4")).readBytes(), gallery.toByteArray())

        // A download that fails closes the dialog with the error.
        NetworkSetting.hostOverride = "http://127.0.0.1:1"
        save()
        // Either toast is accepted, because the failure can surface as a download error or as a
        // network error.
        waitFor { loading() == null && ShadowToast.getTextOfLatestToast() in listOf("下载失败", "请检查网络连接") }
        // The failed save adds no second gallery row.
        assertEquals(1, shadowOf(resolver).insertStatements.size)
    }

    /** The tile of the tutorial [title] in [list], scrolled into view. */
    private fun tile(list: RecyclerView, title: String): View {
        // indexOfFirst gives -1 for an unknown title, and the wait below then never finds a
        // holder.
        val position = (list.adapter as NewTutorialsPageAdapter).data.indexOfFirst { it.title == title }
        list.scrollToPosition(position)
        var holder: RecyclerView.ViewHolder? = null
        // Polls until the scroll has laid out and bound a holder at that position.
        waitFor { holder = list.findViewHolderForAdapterPosition(position); holder != null }
        return holder!!.itemView
    }

    /**
     * Asks the server for the user's type 1 list, the same type the collect entry opens, and
     * returns the ids in the server's order; callers compare them as a set when the order of
     * requests is not fixed.
     */
    private fun collectedIds(): List<Int> = JSONObject(standIn.post("tutorial/mine", "type" to 1)).getJSONArray("data")
        .let { list -> (0 until list.length()).map { list.getJSONObject(it).getInt("id") } }

    @Test
    fun theKeyboardPresetSavesGenderAndBirthdayAndTheMarketFollows() {
        val main = openMine()
        // The market has been opened once, so it is there to follow the change.
        tap(main.find<ViewGroup>(R.id.ll_tab).getChildAt(1))
        // Opening tab 1 loads the market, which sends persona/info.
        waitFor { standIn.server.requests().any { it.endsWith("persona/info") } }
        idleFor(500)
        tap(main.find<ViewGroup>(R.id.ll_tab).getChildAt(4))
        // Counting the persona/info requests now lets a later reload be told apart from the first
        // load.
        val marketLoads = standIn.server.requests().count { it.endsWith("persona/info") }

        val preset = open<KeyboardSettingActivity>(main, R.id.iv_privacy_info)
        // Waits until the age is filled in, which shows the preset has loaded, before it is
        // changed.
        waitFor { preset.find<TextView>(R.id.tv_age).text.isNotEmpty() }
        tap(preset.find<View>(R.id.iv_gender_female))
        tap(preset.find<View>(R.id.tv_save))
        waitFor { preset.isFinishing }
        // Only one device is registered, so its id finds the saved extras.
        val extras = standIn.server.profileExtras(deviceId = standIn.server.deviceIds().single())
        assertEquals("女", extras.gender)
        assertTrue(!extras.birthday.isNullOrEmpty() && (extras.age ?: 0) > 0)
        // The gender is also published to genderChangeLiveData, the fresh instance set in setUp.
        assertEquals("女", genderChangeLiveData.value)
        // A persona/info request beyond the earlier count shows the market reloaded after the
        // change.
        waitFor { standIn.server.requests().count { it.endsWith("persona/info") } > marketLoads }
    }

    @Test
    fun aCustomCharacterIsCreatedAndJoinsMyKeyboard() {
        val main = openMine()
        tap(main.find<View>(R.id.tv_custom_character))
        // The controller is kept so the launcher's return can be replayed at the end.
        val launcherController = Robolectric.buildActivity(CustomCharacterLauncherActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val launcher = launcherController.get()
        val edit = open<CustomCharacterEditActivity>(launcher, R.id.rl_start_custom)
        tap(edit.find<View>(R.id.rl_nick_name))
        val dialog = edit.supportFragmentManager.findFragmentByTag("customCharacterEditDialog")!!.requireView()
        dialog.find<EditText>(R.id.et_content).setText("小暖")
        tap(dialog.find<View>(R.id.tv_submit))
        // The name shows on the edit page as soon as the dialog is submitted.
        assertEquals("小暖", edit.find<TextView>(R.id.tv_name).text.toString())
        val relations = edit.find<RecyclerView>(R.id.rv_category)
        val traits = edit.find<RecyclerView>(R.id.rv_trait)
        waitFor { relations.childCount > 0 && traits.childCount > 0 }
        // The first relation and the first trait are picked, and the relation's text is what the
        // server must store.
        tap(relations.getChildAt(0))
        tap(traits.getChildAt(0))
        tap(edit.find<View>(R.id.tv_generate))
        waitFor { edit.isFinishing }

        // The single device owns exactly one custom character.
        val made = standIn.server.customCharacters(deviceId = standIn.server.deviceIds().single()).single()
        assertEquals("小暖", made.name)
        assertEquals(texts(relations.getChildAt(0)).single(), made.relation)
        assertTrue(standIn.server.keyboardIds(deviceId = standIn.server.deviceIds().single()).contains(made.id))
        // The new id reaches GlobalConfig.keyboardInfoList later than the server, and orEmpty
        // covers a list that has not been loaded yet.
        waitFor { GlobalConfig.keyboardInfoList.orEmpty().any { it.id == made.id } }

        // Back on the launcher, it lists the new character.
        launcherController.pause().stop().restart().start().resume()
        // The launcher's history text must name the new character after the return.
        waitFor { launcher.find<TextView>(R.id.tv_history).text.contains("小暖") }
    }
}
