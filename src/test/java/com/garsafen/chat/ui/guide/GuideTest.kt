/*
 * Drives the onboarding screens end to end under Robolectric: each test builds activities with
 * Robolectric.buildActivity, taps views, then checks the next started intent, toasts, MMKV keys
 * and what standIn.server recorded. setUp pauses the choreographer, stores the agreement key and
 * calls standIn.appOpened before any page exists. tearDown stops standIn and clears
 * GlobalConfig.userBean, so every test starts from an opened app with a guest. Pages are chained
 * by feeding one activity's nextStartedActivity into the next buildActivity, and waitFor and
 * idleFor move the main looper so that delayed posts and frames run. newProcess resets the
 * in-memory guide flags so that a second MainActivity acts like a new run, while the MMKV keys
 * persist.
 */
package com.garsafen.chat.ui.guide

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.chat.R
import com.garsafen.chat.StandIn
import com.garsafen.chat.find
import com.garsafen.chat.tap
import com.garsafen.chat.ui.character.PersonalSettingPageFragment
import com.garsafen.chat.ui.character.custom.CustomCharacterLauncherActivity
import com.garsafen.chat.ui.login.LoginActivity
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.chat.ui.tutorials.TutorialsActivity
import com.garsafen.chat.waitFor
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.swtkb.MainActivity
import com.ixrivio.swtkb.SplashActivity
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.tabChangeLiveData
import com.ixrivio.swtkb.dialog.ManagerKeyboardCharacterDialog
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Onboarding from the launcher on a first run: profile setup, the keyboard-order page, the
 * permission guide and the try-out page, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class GuideTest {

    /**
     * A new instance comes with each test; its server keeps the device ids, profile extras,
     * requests, login codes and keyboard ids that the assertions read.
     */
    private val standIn = StandIn()

    @Before
    fun setUp() {
        // Frames come only as the clock moves: Home's endless auto-scroll would otherwise keep idle() from ending.
        ShadowChoreographer.setPaused(true)
        // This is stored under SplashActivity.KEY_AGREED before any launcher is built, so the
        // launcher in launchFirstRun is expected to start GuideSetInfoActivity directly.
        MMKVUtil.setInformation(SplashActivity.KEY_AGREED, true)
        // Runs the app-start calls before any page is built; GlobalConfig.configBean, which the
        // try-out tests read for their examples, is only present after this.
        standIn.appOpened()
    }

    @After
    fun tearDown() {
        standIn.stop()
        // The user lives on in the process; the tests after these start as a guest.
        GlobalConfig.userBean = null
    }

    /**
     * Advances the main looper's clock by ms and runs everything due by then. With the
     * choreographer paused, this is what delivers frames and delayed posts such as the 700 ms
     * answer.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The launcher on a first run, and the profile setup it opens. */
    private fun launchFirstRun(): GuideSetInfoActivity {
        // setup() runs create through resume; the first activity the launcher started is then read
        // back from its shadow.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(GuideSetInfoActivity::class.java.name, next.component!!.className)
        // Building from the captured intent keeps whatever extras the launcher put on it.
        val setInfo = Robolectric.buildActivity(GuideSetInfoActivity::class.java, next).setup().get()
        // Callers tap the page's views right away, so this waits until the trait list has been
        // inflated.
        waitFor { setInfo.findViewById<View>(R.id.rv_trait) != null }
        return setInfo
    }

    /**
     * single() fails unless exactly one device id is on the server, so reading the guest's extras
     * also checks that no second guest was registered.
     */
    private fun guestExtras() = standIn.server.profileExtras(deviceId = standIn.server.deviceIds().single())

    @Test
    fun nextOnTheLastPageSavesTheProfileThroughTheOrderPageAndOpensThePermissionGuide() {
        // Online: Robolectric's default network lacks the internet capability that the page checks.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val setInfo = launchFirstRun()
        // Page 1 takes the gender. On page 2 the age text fills in later, so next waits for it,
        // and the indicator must then read 3/3.
        tap(setInfo.find<View>(R.id.iv_gender_female))
        tap(setInfo.find<View>(R.id.tv_next))
        val age = setInfo.find<TextView>(R.id.tv_age)
        waitFor { age.text.isNotEmpty() }
        tap(setInfo.find<View>(R.id.tv_next))
        assertEquals("3/3", setInfo.find<TextView>(R.id.tv_indicator).text.toString())

        // No trait yet: refused.
        tap(setInfo.find<View>(R.id.tv_next))
        // The refusal is checked as the latest toast and a null next activity, which also shows
        // that the page stayed open.
        assertEquals("请选择希望展现的特质，以便为您快速生成聊天人设", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(setInfo).nextStartedActivity)

        val traits = setInfo.find<RecyclerView>(R.id.rv_trait)
        // Trait rows arrive after layout; the first child is cast to TextView because its text is
        // what the server must later store as the trait.
        waitFor { traits.childCount > 0 }
        val trait = traits.getChildAt(0) as TextView
        tap(trait)
        tap(setInfo.find<View>(R.id.tv_next))
        // A valid last page leads to the order page and finishes the profile page.
        val order = shadowOf(setInfo).nextStartedActivity
        assertEquals(GuideToUserOrderKeyboardActivity::class.java.name, order.component!!.className)
        assertTrue(setInfo.isFinishing)

        val orderPage = Robolectric.buildActivity(GuideToUserOrderKeyboardActivity::class.java, order).setup().get()
        // The order page's guide dialog must have a view before the server's extras are read and
        // its button is tapped.
        waitFor { orderPage.supportFragmentManager.findFragmentByTag("DialogGuideGenerateToOrderKb")?.view != null }
        val extras = guestExtras()
        assertEquals("女", extras.gender)
        assertEquals(trait.text.toString(), extras.trait)
        // Only bounds are checked, because the age is whatever tv_age showed when next was tapped
        // and no exact value was chosen.
        assertTrue((extras.age ?: 0) > 1 && !extras.birthday.isNullOrEmpty())
        // The main-screen tests set this same completion key by hand to start past onboarding.
        assertTrue(MMKVUtil.getInformation("key_mm_kv_complete_set_info", false))

        val dialog = orderPage.supportFragmentManager.findFragmentByTag("DialogGuideGenerateToOrderKb")!!
        // The dialog's add button, not the page itself, is what starts the permission guide.
        tap(dialog.requireView().find<View>(R.id.tv_add_keyboard))
        assertEquals(GuidePermissionActivity::class.java.name, shadowOf(orderPage).nextStartedActivity.component!!.className)
    }

    @Test
    fun skipSavesWhatWasGivenAndOpensMain() {
        val setInfo = launchFirstRun()
        tap(setInfo.find<View>(R.id.iv_gender_female))
        tap(setInfo.find<View>(R.id.tv_next))
        // Skip is tapped on page 2, so only the gender has been given. It must still be saved, and
        // setup must still be marked complete.
        tap(setInfo.find<View>(R.id.tv_skip))
        // The page does not finish on the tap itself, so the assertions below wait until it does.
        waitFor { setInfo.isFinishing }
        assertEquals("女", guestExtras().gender)
        assertTrue(MMKVUtil.getInformation("key_mm_kv_complete_set_info", false))
        assertEquals(MainActivity::class.java.name, shadowOf(setInfo).nextStartedActivity.component!!.className)
    }

    @Test
    fun theLoginEntryStillWorksAfterACancelAndLogsIn() {
        val setInfo = launchFirstRun()
        val toLogin = setInfo.find<View>(R.id.tv_to_login)
        // A local helper, so the same entry view is tapped for each opening; it returns the
        // dialog's root once that is inflated.
        fun openLoginDialog(): View {
            tap(toLogin)
            waitFor { setInfo.supportFragmentManager.findFragmentByTag("loginDialog")?.view != null }
            return setInfo.supportFragmentManager.findFragmentByTag("loginDialog")!!.requireView()
        }
        tap(openLoginDialog().find<View>(R.id.iv_close))
        // Close must fully remove the fragment; reopening afterwards proves the entry still
        // responds after a cancel.
        waitFor { setInfo.supportFragmentManager.findFragmentByTag("loginDialog") == null }

        tap(openLoginDialog().find<View>(R.id.fl_phone_login))
        // Login is started for result, so it is read from nextStartedActivityForResult, and its
        // result is later handed back by hand.
        val loginIntent = shadowOf(setInfo).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, loginIntent.intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent.intent).setup().get()
        val phone = "13900002222"
        login.find<EditText>(R.id.et_mobile).setText(phone)
        tap(login.find<View>(R.id.tv_get_verify))
        // The code is entered only after the send button is disabled and the server has seen the
        // code request, so loginCodeFor has a code to return.
        waitFor { !login.find<View>(R.id.tv_get_verify).isEnabled && standIn.server.requests().any { it.endsWith("user/login/code") } }
        login.find<EditText>(R.id.et_verify_code).setText(standIn.server.loginCodeFor(phone))
        tap(login.find<View>(R.id.tv_login))
        waitFor { login.isFinishing }

        // Activities built separately are not linked, so receiveResult delivers LoginActivity's
        // result code to the profile page's result handling.
        shadowOf(setInfo).receiveResult(loginIntent.intent, shadowOf(login).resultCode, null)
        // Once it gets the result, the page hides its login entry; the stored token must equal the
        // one the server issued for this phone.
        waitFor { toLogin.visibility == View.GONE }
        assertTrue(GlobalConfig.isLogin)
        assertEquals(standIn.server.tokenOfPhone(phone), MMKVUtil.getInformation(JsonUtils.KEY_USER_TOKEN, ""))
    }

    @Test
    fun thePermissionGuideOpensTheSettingsAndGoesOnOnceTheKeyboardIsInUse() {
        // The page is built without an intent, so its behaviour here depends only on the secure
        // settings.
        val page = Robolectric.buildActivity(GuidePermissionActivity::class.java).setup().get()
        tap(page.find<View>(R.id.rl_first))
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(page).nextStartedActivity.action)
        tap(page.find<View>(R.id.rl_second))
        val overlay = shadowOf(page).nextStartedActivity
        // The overlay request targets this app through a package: URI built from page.packageName.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        assertEquals("package:${page.packageName}", overlay.dataString)

        // While the keyboard is not enabled, "next" opens the keyboard settings again.
        tap(page.find<View>(R.id.tv_next))
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(page).nextStartedActivity.action)

        // The component names the app's InputService. Placing it in both ENABLED_INPUT_METHODS and
        // DEFAULT_INPUT_METHOD is what lets next move on to the try-out page.
        val ime = "${page.packageName}/com.garsafen.chat.service.InputService"
        Settings.Secure.putString(page.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS, ime)
        Settings.Secure.putString(page.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime)
        tap(page.find<View>(R.id.tv_next))
        assertEquals(GuideExperienceActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    /**
     * Stores the overlay-seen key before building, so each test decides whether the overlay shows.
     * from_type is 0 where the tests below treat the caller as onboarding and 101 where they treat
     * it as Home.
     */
    private fun tryOutPage(fromType: Int, guideSeen: Boolean = true): GuideExperienceActivity {
        MMKVUtil.setInformation("key_new_bie_experience_showed", guideSeen)
        val intent = Intent(RuntimeEnvironment.getApplication(), GuideExperienceActivity::class.java)
            .putExtra("from_type", fromType)
        return Robolectric.buildActivity(GuideExperienceActivity::class.java, intent).setup().get()
    }

    /**
     * Collects the text of every shown TextView under view, depth first; isShown drops hidden
     * ones. An EditText is caught by the TextView branch, so its text counts like any label.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTryOutPageShowsTheExamplesCopiesATipAnswersAMessageAndOffersWechatAndTutorials() {
        val page = tryOutPage(0)
        val list = page.find<RecyclerView>(R.id.recycler_view)
        // Every configured example title and tip must be among the visible texts, so the list is
        // first given time to lay out at least three rows.
        waitFor { list.childCount >= 3 }
        val examples = GlobalConfig.configBean!!.quesExample!!
        val shown = texts(list)
        examples.forEach { example ->
            assertTrue(shown.contains(example.title))
            example.tips!!.forEach { assertTrue(shown.contains(it)) }
        }

        val tip = examples[0].tips!![0]
        // Finds the laid-out row whose texts include the tip and taps its copy icon; the
        // clipboard's first item must then equal the tip.
        val tipRow = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(tip) }
        tap(tipRow.find<View>(R.id.iv_copy))
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(tip, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // A sent message shows at once; the answer (the first example) comes 700 ms later.
        val input = page.find<EditText>(R.id.et_bottom)
        input.setText("在吗")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // 100 ms lets the user's message be added and laid out, well before the answer that is due
        // at 700 ms.
        idleFor(100)
        assertTrue(texts(list).contains("在吗"))
        // The item count right after the user's message is the position the answer will take.
        val answerAt = list.adapter!!.itemCount
        idleFor(700)
        // Two items follow that position. For example, with answerAt 5 this waits for 7 items,
        // then scrolls to 6 so that position 5, the answer, is bound and can be read.
        waitFor { list.adapter!!.itemCount == answerAt + 2 }
        list.scrollToPosition(answerAt + 1)
        idleFor(100)
        assertTrue(texts(list.layoutManager!!.findViewByPosition(answerAt)!!).contains(examples[0].title))

        // WeChat: opened when installed.
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        // Registers a launcher activity under that package so the page finds it installed; the
        // last row's button must then start that package.
        shadowOf(page.packageManager).addActivityIfNotPresent(wechat)
        shadowOf(page.packageManager).addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        tap(list.layoutManager!!.findViewByPosition(list.adapter!!.itemCount - 1)!!.find<View>(R.id.tv_go_wx))
        assertEquals("com.tencent.mm", shadowOf(page).nextStartedActivity.component!!.packageName)

        tap(page.find<View>(R.id.tv_look_tutorials))
        assertEquals(TutorialsActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun leavingTheTryOutPageOffersVipToANonVipAndFromOnboardingReturnsToMain() {
        val fromOnboarding = tryOutPage(0)
        tap(fromOnboarding.find<View>(R.id.iv_back))
        // Compared as sets, so the order of the two starts is not checked; started() also drains
        // the queue before the next page is built.
        assertEquals(setOf(MainActivity::class.java.name, SubscribeActivity::class.java.name), started(fromOnboarding).toSet())
        assertTrue(fromOnboarding.isFinishing)

        // With 101, back starts only the subscribe page, and the page still finishes.
        val fromHome = tryOutPage(101)
        tap(fromHome.find<View>(R.id.iv_back))
        assertEquals(listOf(SubscribeActivity::class.java.name), started(fromHome))
        assertTrue(fromHome.isFinishing)
    }

    /**
     * Drains every started intent into class names; generateSequence stops at the first null, so
     * the shadow's queue is empty afterwards.
     */
    private fun started(activity: android.app.Activity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()

    /** The first-run overlay on the activity's window, if one shows. */
    private fun overlayOf(activity: android.app.Activity): View? {
        val decor = activity.window.decorView as ViewGroup
        // The overlay is matched by simple class name among the decor view's direct children only;
        // null means none is attached.
        return (0 until decor.childCount).map { decor.getChildAt(it) }.firstOrNull { it.javaClass.simpleName == "GuideLayout" }
    }

    /** A finger tap on [overlay] over the middle of [target]. */
    private fun tapOverlayOn(overlay: View, target: View) {
        val o = IntArray(2).also { overlay.getLocationOnScreen(it) }
        val t = IntArray(2).also { target.getLocationOnScreen(it) }
        // The target's centre relative to the overlay's own screen origin, which is what
        // dispatchTouchEvent on the overlay expects. For example, an overlay at (0,50) and a
        // 200x80 target at (100,300) give (200,290).
        val x = (t[0] - o[0] + target.width / 2).toFloat()
        val y = (t[1] - o[1] + target.height / 2).toFloat()
        val now = SystemClock.uptimeMillis()
        // A down and an up 50 ms later at the same point make a tap; idle() then runs the handlers
        // it posts.
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What the process remembers besides the stored keys; a new run starts without it. */
    private fun newProcess() {
        // Clears the static guide flags, the dialog's dismissal flag and the selected tab, while
        // the MMKV keys stay, so a second MainActivity sees only what was stored.
        NewbieGuideView.newbieGuideHome = false
        NewbieGuideView.newbieGuideCustomCharacter = false
        NewbieGuideView.newbieGuideExperience = false
        NewbieGuideView.newbieShowing = false
        ManagerKeyboardCharacterDialog.guideDismissed = false
        tabChangeLiveData.value = 0
    }

    private fun myKeyboardGuide(main: MainActivity): ViewGroup {
        tap(main.find<View>(R.id.tv_manager_my_kb))
        waitFor { main.supportFragmentManager.findFragmentByTag("managerKeyboardCharacter")?.view != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("managerKeyboardCharacter")!!
        // 500 ms lets the dialog add its guide steps to fl_guide_container before the container is
        // returned.
        idleFor(500)
        return dialog.requireView().find(R.id.fl_guide_container)
    }

    @Test
    fun theMainScreenOverlaysShowOnceAndAreMarkedShown() {
        // Profile setup is marked done, as onboarding would leave it.
        MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
        newProcess()
        var main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Home: the try-out card is highlighted; tapping it leads on (to the permission guide here).
        val card = main.find<View>(R.id.rl_experience_kb)
        waitFor { overlayOf(main) != null && card.isShown && card.width > 0 }
        // The overlay takes the tap over the card. It must remove itself, start the card's action
        // and store its shown key.
        tapOverlayOn(overlayOf(main)!!, card)
        assertNull(overlayOf(main))
        assertEquals(GuidePermissionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(MMKVUtil.getInformation("key_new_bie_home_showed", false))

        // My keyboard: three steps, drag, delete and save.
        val steps = myKeyboardGuide(main)
        waitFor { steps.childCount > 0 }
        assertTrue(MMKVUtil.getInformation("key_new_bie_my_keyboard_showed", false))
        // Each tap on the first step advances the guide by one, and after the third tap the
        // container must be gone.
        repeat(3) { tap(steps.getChildAt(0)) }
        assertEquals(View.GONE, steps.visibility)
        main.supportFragmentManager.findFragmentByTag("managerKeyboardCharacter")!!.requireView()
            .find<View>(R.id.iv_close).performClick()

        // Market: the custom-character entrance.
        tap(main.find<ViewGroup>(R.id.ll_tab).getChildAt(1))
        val entrance = main.find<View>(R.id.iv_custom_entrance)
        waitFor { overlayOf(main) != null && entrance.isShown && entrance.width > 0 }
        tapOverlayOn(overlayOf(main)!!, entrance)
        assertNull(overlayOf(main))
        assertEquals(CustomCharacterLauncherActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(MMKVUtil.getInformation("key_new_bie_custom_character", false))

        // The next run shows none of them again.
        newProcess()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleFor(500)
        assertNull(overlayOf(main))
        // On the second run the manager dialog adds no steps at all, because the shown key is
        // already stored.
        assertEquals(0, myKeyboardGuide(main).childCount)
        main.supportFragmentManager.findFragmentByTag("managerKeyboardCharacter")!!.requireView()
            .find<View>(R.id.iv_close).performClick()
        tap(main.find<ViewGroup>(R.id.ll_tab).getChildAt(1))
        // Waiting for the first market row and then 500 ms more gives an overlay time to appear if
        // one were going to.
        waitFor { firstMarketRow(main)?.isShown == true }
        idleFor(500)
        assertNull(overlayOf(main))
    }

    @Test
    fun theMarketsAddGuideFollowsTheCustomGuideAndAddsTheFirstCharacterOnce() {
        MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
        // Home's guide is marked seen, so the first overlay here is the market's custom-character
        // guide.
        MMKVUtil.setInformation("key_new_bie_home_showed", true)
        newProcess()
        // 高情商, the first of 推荐, is not on this keyboard.
        standIn.post("user/keyboard/update/v2", "ids" to JSONArray(listOf(102, 103, 105, 107, 108, 109, 110, 112, 116)))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // MainActivity is built from the intent the launcher started, rather than a bare one.
        var main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        tap(main.find<ViewGroup>(R.id.ll_tab).getChildAt(1))
        val entrance = main.find<View>(R.id.iv_custom_entrance)
        waitFor { overlayOf(main) != null && entrance.isShown && entrance.width > 0 }

        // A tap beside the custom-character guide closes it; the add guide follows, over the first row.
        tapOverlayOn(overlayOf(main)!!, main.find(R.id.ll_tab))
        // A width above zero means the follow-up overlay has been laid out over the first row.
        waitFor { (overlayOf(main)?.width ?: 0) > 0 && firstMarketRow(main)?.isShown == true }
        val row = firstMarketRow(main)!!
        assertEquals("高情商", row.find<TextView>(R.id.tv_name).text.toString())
        // Tapping through the overlay onto the row's status icon both removes the overlay and adds
        // the character to the server's keyboard.
        tapOverlayOn(overlayOf(main)!!, row.find(R.id.iv_status))
        assertNull(overlayOf(main))
        waitFor { 101 in standIn.server.keyboardIds() }

        // Never again, also in the next run.
        newProcess()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.find<ViewGroup>(R.id.ll_tab).getChildAt(1))
        waitFor { firstMarketRow(main)?.isShown == true }
        idleFor(500)
        assertNull(overlayOf(main))
    }

    /** The first character of the market's first category, once it is laid out. */
    private fun firstMarketRow(main: MainActivity): View? =
        main.supportFragmentManager.fragments.filterIsInstance<PersonalSettingPageFragment>()
            .firstOrNull { it.arguments?.getInt("index") == 0 }?.view?.find<RecyclerView>(R.id.recycler_view)
            ?.findViewHolderForAdapterPosition(0)?.itemView

    @Test
    fun theTryOutOverlayShowsOnceAndIsMarkedShown() {
        newProcess()
        // The seen key is left false after newProcess, so the overlay must show.
        val page = tryOutPage(0, guideSeen = false)
        waitFor { overlayOf(page) != null }
        // Its tap hands over to the keyboard's own guide steps; a message sent then gets the guide's answer.
        tap(overlayOf(page)!!.find<View>(R.id.fl_guide_container))
        val input = page.find<EditText>(R.id.et_bottom)
        // Sends the first tip of the first example; 800 ms covers the 700 ms answer delay.
        input.setText(GlobalConfig.configBean!!.quesExample!![0].tips!![0])
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        idleFor(800)
        val list = page.find<RecyclerView>(R.id.recycler_view)
        // Scrolling to the last item binds the guide's result tip so that texts() can find it.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { texts(list).contains(page.getString(R.string.str_experience_result_tip)) }
        tap(page.find<View>(R.id.iv_back))
        assertNull(overlayOf(page))
        assertTrue(MMKVUtil.getInformation("key_new_bie_experience_showed", false))

        newProcess()
        // Rebuilt from the same intent so from_type matches; with the seen key now stored, no
        // overlay may appear.
        val again = Robolectric.buildActivity(GuideExperienceActivity::class.java, page.intent).setup().get()
        idleFor(500)
        assertNull(overlayOf(again))
    }
}
