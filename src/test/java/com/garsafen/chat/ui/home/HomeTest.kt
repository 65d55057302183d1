/*
 * Exercises the Home tab of MainActivity. Each test calls start(), which opens the app on standIn,
 * sets up MainActivity and waits for Home's three lists to bind, then clicks views and reads back
 * started intents, toasts, GlobalConfig and standIn.server. Because setUp pauses the
 * choreographer, settle() must move the clock for frames and delayed posts. tearDown stops standIn
 * and clears the user, keyboard list and home data held in GlobalConfig, so the next test loads
 * them afresh. clearStarted empties the started-intent queue before a checked click, so an older
 * start cannot be read in its place.
 */
package com.garsafen.chat.ui.home

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.chat.R
import com.garsafen.chat.StandIn
import com.garsafen.chat.adapter.HomeHotCharacterAdapter
import com.garsafen.chat.adapter.HomeMineKeyboardAdapter
import com.garsafen.chat.find
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.guide.GuideExperienceActivity
import com.garsafen.chat.ui.guide.GuidePermissionActivity
import com.garsafen.chat.ui.intimacy.IntimacySettingActivity
import com.garsafen.chat.ui.prologue.PrologueDetailActivity
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.chat.ui.subscribe.SubscribeColdBootActivity
import com.garsafen.chat.ui.tutorials.TutorialsActivity
import com.garsafen.chat.view.CustomCountdownTimeView
import com.garsafen.chat.waitFor
import com.garsafen.network.NetworkSetting
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.swtkb.MainActivity
import com.ixrivio.swtkb.datasupply.CharacterNotifyChangeManger
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.TabChangeManager
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val standIn = StandIn()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Frames come only as the clock moves: the strip's endless auto-scroll would otherwise keep idle() from ending.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        // These GlobalConfig values outlive a test; clearing them makes the next start() load them
        // from its own server.
        standIn.stop()
        GlobalConfig.userBean = null
        GlobalConfig.keyboardInfoList = null
        GlobalConfig.homeBean = null
    }

    /** Runs the main looper with the clock moving (layout frames, delayed posts) until [done]. */
    private fun settle(done: () -> Boolean = { true }) {
        // Always moves the clock by 100 ms first and then polls done; the default done returns at
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitFor(done)
    }

    /** What the app does at its start (config and user), then the launcher's main screen, Home shown. */
    private fun start(): Pair<ActivityController<MainActivity>, View> {
        // Called before MainActivity exists, so the main screen loads the config and user from
        // this server during setup.
        standIn.appOpened()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Home is the fragment tagged tab0; settle waits until the keyboard row, the hot
        // characters and the prologue strip each have bound children.
        val home = controller.get().supportFragmentManager.findFragmentByTag("tab0")!!.requireView()
        settle { listOf(R.id.rv_keyboard, R.id.rv_hot_character, R.id.rv_prologue).all { home.find<RecyclerView>(it).childCount > 0 } }
        return controller to home
    }

    /**
     * Reads only the laid-out children, so rows scrolled out of view are missing from the list.
     */
    private fun names(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).find<TextView>(id).text.toString() }

    private fun text(home: View, id: Int) = home.find<TextView>(id).text.toString()

    private fun nextStarted(main: MainActivity): Intent? = shadowOf(main).nextStartedActivity

    private fun clearStarted(main: MainActivity) {
        // Polls until nextStarted returns null, discarding every queued start.
        while (nextStarted(main) != null) Unit
    }

    @Test
    fun homeShowsKeyboardCharactersLinesAndTheOffersOfAGuestUserThenOfAVip() {
        // Home's requests pass through a recorder on their way to the stand-in.
        val bodies = ConcurrentHashMap<String, String>()
        // Port 0 lets the system pick a free loopback port. Each request body is stored by path
        // and then replayed against standIn.server.baseUrl with the same method, and its status
        // and body are returned.
        val recorder = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = exchange.requestBody.readBytes()
                bodies[exchange.requestURI.path] = String(body)
                val connection = URL(standIn.server.baseUrl + exchange.requestURI).openConnection() as HttpURLConnection
                connection.requestMethod = exchange.requestMethod
                if (body.isNotEmpty()) connection.apply { doOutput = true }.outputStream.use { it.write(body) }
                // HttpURLConnection throws from inputStream for codes of 400 and above, so those
                // responses are read from errorStream.
                val answer = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).readBytes()
                // -1 tells HttpServer that no body follows; otherwise the exact length is sent.
                exchange.sendResponseHeaders(connection.responseCode, if (answer.isEmpty()) -1 else answer.size.toLong())
                exchange.responseBody.use { it.write(answer) }
            }
            start()
        }
        // Points the app's requests at the recorder, so Home's calls are captured before they are
        // forwarded.
        NetworkSetting.hostOverride = "http://127.0.0.1:${recorder.address.port}"
        // An installed package of this name is what makes the home info request report
        // is_install_alipay as 1.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        // The user logs in, sets a gender and places a prepay before Home starts, so Home shows
        // that gender's data and an unpaid order.
        val token = standIn.login("13800002222")
        standIn.post("user/extras/modify", "gender" to "女")
        standIn.post("android/prepay", "product_id" to "vip_month", "pay_type" to 1)

        val (controller, home) = start()
        // Read from the body the recorder kept for that path, so it shows what Home actually sent.
        val info = JSONObject(bodies.getValue("/keyboard/home/info"))
        assertEquals("女", info.getString("gender"))
        assertEquals(1, info.getInt("is_install_alipay"))
        val row = home.find<RecyclerView>(R.id.rv_keyboard)
        assertEquals(listOf("高情商", "幽默大师", "暖男", "撒娇萌妹", "毒舌损友", "知心姐姐"),
            (row.adapter as HomeMineKeyboardAdapter).data.map { it.name })
        assertEquals("高情商", names(row, R.id.tv_personal_setting).first())
        assertEquals(listOf("高情商", "幽默大师", "暖男"), names(home.find(R.id.rv_hot_character), R.id.tv_ct_name).take(3))
        assertTrue(names(home.find(R.id.rv_prologue), R.id.tv_name).containsAll(listOf("初次搭讪", "约会邀请")))
        assertEquals("开通会员，解锁特权", text(home, R.id.tv_open_vip_title))
        assertEquals(View.GONE, home.find<View>(R.id.iv_mentor_banner).visibility)
        assertEquals(View.VISIBLE, home.find<View>(R.id.cl_unpaid).visibility)
        assertEquals("立减10元", text(home, R.id.tv_unpaid_price))
        val countdown = home.find<CustomCountdownTimeView>(R.id.tv_unpaid_countdown).text
        // Only 00:29:ss or 00:30:ss pass, so the remaining time must lie in that window.
        assertTrue(countdown, countdown.matches(Regex("00:(29|30):\\d\\d")))
        assertEquals(View.VISIBLE, home.find<View>(R.id.floating_mx).visibility)
        // Drained first, so the next start that is read comes from the unpaid card.
        clearStarted(controller.get())
        home.find<View>(R.id.cl_unpaid).performClick()
        assertEquals("首页_待支付_dialog", nextStarted(controller.get())!!.getStringExtra("trace_type"))

        // Made a lifetime VIP by the server; Home shows it once the user is back.
        standIn.server.setVip(token, 8)
        // Refetches the user; settle waits until GlobalConfig reports VIP and the home data no
        // longer holds an unpaid order.
        UserInfoManage.getUserInfo()
        settle { GlobalConfig.isVip && GlobalConfig.homeBean?.noPaid == null }
        // Pause and resume make Home rebind from the updated GlobalConfig.
        controller.pause().resume()
        settle()
        assertEquals("尊贵的终身会员", text(home, R.id.tv_open_vip_title))
        assertEquals("会员永久有效", text(home, R.id.tv_vip_exp))
        assertEquals(View.GONE, home.find<View>(R.id.iv_vip_next).visibility)
        assertEquals(View.GONE, home.find<View>(R.id.cl_unpaid).visibility)
        assertEquals(View.GONE, home.find<View>(R.id.floating_mx).visibility)
        assertEquals(View.VISIBLE, home.find<View>(R.id.iv_mentor_banner).visibility)
        home.find<View>(R.id.iv_mentor_banner).performClick()
        val web = nextStarted(controller.get())!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        recorder.stop(0)
    }

    @Test
    fun tryTheKeyboardOpensThePermissionGuideUntilTheKeyboardIsEnabledAndSelected() {
        val (controller, home) = start()
        val main = controller.get()
        clearStarted(main)
        // The keyboard is not yet enabled and default, so the card leads to the permission guide.
        home.find<View>(R.id.rl_experience_kb).performClick()
        assertEquals(GuidePermissionActivity::class.java.name, nextStarted(main)!!.component!!.className)

        val keyboard = "${app.packageName}/com.garsafen.chat.service.InputService"
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS, keyboard)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, keyboard)
        // Pause and resume make Home check the settings again, after which the same card opens the
        // try-out page.
        controller.pause().resume()
        home.find<View>(R.id.rl_experience_kb).performClick()
        assertEquals(GuideExperienceActivity::class.java.name, nextStarted(main)!!.component!!.className)
    }

    /** Taps the hot character [name] (scrolled to) and then the button of its dialog. */
    private fun addHotCharacter(main: MainActivity, home: View, name: String) {
        val list = home.find<RecyclerView>(R.id.rv_hot_character)
        // Scrolls to the adapter index of name so its view is laid out, then clicks the laid-out
        // child that shows that name.
        list.scrollToPosition((list.adapter as HomeHotCharacterAdapter).data.indexOfFirst { it.name == name })
        settle()
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.find<TextView>(R.id.tv_ct_name).text.toString() == name }.performClick()
        settle { main.supportFragmentManager.findFragmentByTag("AddToKeyboardDialog")?.view != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("AddToKeyboardDialog")!!.requireView()
        dialog.find<View>(R.id.ll_add_to_keyboard).performClick()
        // Waits for the dialog, taps its add button and waits until the fragment is removed.
        settle { main.supportFragmentManager.findFragmentByTag("AddToKeyboardDialog") == null }
    }

    private fun marketStatusOf(main: MainActivity, name: String, position: Int): Int {
        val grid = main.supportFragmentManager.findFragmentByTag("tab1")!!.requireView().find<RecyclerView>(R.id.recycler_view)
        grid.scrollToPosition(position)
        settle()
        val item = (0 until grid.childCount).map { grid.getChildAt(it) }.first { it.find<TextView>(R.id.tv_name).text.toString() == name }
        // Returns the resource id the status icon was created from, which is how the add and added
        // icons are told apart.
        return shadowOf(item.find<ImageView>(R.id.iv_status).drawable).createdFromResId
    }

    @Test
    fun aHotCharacterIsAddedToTheKeyboardAndTheMarketOrALockedOneOpensTheVipPage() {
        // Counted before any Home exists, so the final equality shows that Home and the market
        // removed every listener they added.
        val listenersBefore = managerListeners()
        val (controller, home) = start()
        val main = controller.get()
        val tabs = main.findViewById<ViewGroup>(R.id.ll_tab)!!
        tabs.getChildAt(1).performClick()
        settle { main.supportFragmentManager.findFragmentByTag("tab1")?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0 > 0 }
        // Before the add, the character at position 7 shows the add icon.
        assertEquals(R.mipmap.icon_character_item_add, marketStatusOf(main, "社交达人", 7))
        tabs.getChildAt(0).performClick()
        settle()

        addHotCharacter(main, home, "社交达人")
        // Appended to the row at once, then the row is reloaded from the server's keyboard (its first six).
        val row = home.find<RecyclerView>(R.id.rv_keyboard)
        // Waits until the global keyboard list holds the new character and the row has been
        // reloaded back to 6 items.
        settle { GlobalConfig.keyboardInfoList?.any { it.name == "社交达人" } == true && row.adapter!!.itemCount == 6 }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        assertTrue(113 in standIn.server.keyboardIds())
        tabs.getChildAt(1).performClick()
        assertEquals(R.mipmap.icon_character_item_added, marketStatusOf(main, "社交达人", 7))

        tabs.getChildAt(0).performClick()
        settle()
        // Drained first, so the subscribe start read next comes from this add. The server must not
        // gain 104, so the locked character stays off the keyboard.
        clearStarted(main)
        addHotCharacter(main, home, "霸道总裁")
        val subscribe = nextStarted(main)!!
        assertEquals(SubscribeActivity::class.java.name, subscribe.component!!.className)
        assertEquals("ct_item_dialog_add", subscribe.getStringExtra("trace_type"))
        assertFalse(104 in standIn.server.keyboardIds())

        // Closed, Home and the market leave no listener with the app-wide managers.
        controller.pause().stop().destroy()
        assertEquals(listenersBefore, managerListeners())
    }

    /** How many listeners the app-wide managers hold. */
    private fun managerListeners() = listOf(
        CharacterNotifyChangeManger to "listeners", TabChangeManager to "listeners", UserInfoManage to "userUpdateListeners",
    ).map { (manager, field) -> (manager.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(manager) as List<*>).size }

    @Test
    fun theRowOpensTheManagerAndTheBannersAndStripOpenTheirPages() {
        val (controller, home) = start()
        val main = controller.get()
        // A lambda, so each call looks the fragment up again, since closing removes it and opening
        // adds a new one.
        val manager = { main.supportFragmentManager.findFragmentByTag("managerKeyboardCharacter") }
        home.find<View>(R.id.tv_manager_my_kb).performClick()
        settle { manager()?.view != null }
        manager()!!.requireView().find<View>(R.id.iv_close).performClick()
        settle { manager() == null }
        // The row's first item opens the same manager dialog as the header link.
        home.find<RecyclerView>(R.id.rv_keyboard).getChildAt(0).performClick()
        settle { manager()?.view != null }
        manager()!!.requireView().find<View>(R.id.iv_close).performClick()
        settle { manager() == null }

        clearStarted(main)
        home.find<View>(R.id.tv_intimacy).performClick()
        assertEquals(IntimacySettingActivity::class.java.name, nextStarted(main)!!.component!!.className)
        home.find<View>(R.id.iv_top_course).performClick()
        assertEquals(TutorialsActivity::class.java.name, nextStarted(main)!!.component!!.className)
        val strip = home.find<RecyclerView>(R.id.rv_prologue).getChildAt(0)
        strip.performClick()
        val detail = nextStarted(main)!!
        assertEquals(PrologueDetailActivity::class.java.name, detail.component!!.className)
        // The detail intent carries the tapped strip's name as its name extra.
        assertEquals(strip.find<TextView>(R.id.tv_name).text.toString(), detail.getStringExtra("name"))

        home.find<View>(R.id.iv_top_character).performClick()
        // The top character banner switches MainActivity to tab 1.
        settle { main.currentTab == 1 }
    }

    @Test
    fun theColdBootOfferOpensOnceAfterTheNewbieGuideWasSeen() {
        // The home guide is marked seen before Home starts, so the offer is free to open.
        MMKVUtil.setInformation("key_new_bie_home_showed", true)
        standIn.appOpened()
        // Only create() runs here, so isColdBoot is set on the fragment before it starts and
        // resumes.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // This Home is the first of the process.
        (controller.get().supportFragmentManager.findFragmentByTag("tab0") as HomeFragment).isColdBoot = true
        controller.start().postCreate(null).resume().visible()
        val started = mutableListOf<String>()
        // Drains starts into the started list each time it runs; settle runs it inside its
        // condition, so starts made during the wait are kept.
        val collect = { generateSequence { nextStarted(controller.get()) }.forEach { started += it.component!!.className } }
        settle { collect(); SubscribeColdBootActivity::class.java.name in started }
        // Back on Home: no second offer.
        controller.pause().resume()
        settle()
        collect()
        // After a pause and resume and a fresh drain, exactly one cold-boot offer may have been
        // started.
        assertEquals(1, started.count { it == SubscribeColdBootActivity::class.java.name })
    }
}
