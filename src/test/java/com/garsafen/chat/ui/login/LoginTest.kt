/*
 * Exercises login and the agreements through the screens that open them: the login dialog on the
 * Mine tab, the subscribe page's pay button, and the splash screen's consent dialog. Each test
 * builds activities with Robolectric, taps views, and passes started intents and activity results
 * along by hand, because Robolectric launches nothing by itself. setUp clears the static
 * anti-shake map and the cached user and home beans, then reloads the config so every test starts
 * as a guest; tearDown stops the StandIn server. The helpers click a ClickableSpan by its label
 * and pull the next for-result intent that targets a given class.
 */
package com.garsafen.chat.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.garsafen.chat.R
import com.garsafen.chat.StandIn
import com.garsafen.chat.awaitMain
import com.garsafen.chat.dialogView
import com.garsafen.chat.find
import com.garsafen.chat.started
import com.garsafen.chat.tap
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.guide.GuideSetInfoActivity
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.ixrivio.swtkb.MainActivity
import com.ixrivio.swtkb.SplashActivity
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.UserInfoManage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * Login and agreements, from the screens that open them, against the stand-in server (whose login
 * code is the phone's last 4 digits).
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val standIn = StandIn()

    @Before
    fun setUp() {
        // The anti-shake keys and the app state are static and outlive a test.
        (Class.forName("com.ixrivio.base.utils.CommonUtilsKt").getDeclaredField("antiShakeTimes")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Both beans are static, and clearing them turns the app back into a guest.
        GlobalConfig.userBean = null
        GlobalConfig.homeBean = null
        // -9 marks that getConfig's callback has not run yet.
        var code = -9
        UserInfoManage.getConfig { code = it }
        // Waits for any code at all, so a failed config load does not stop setUp here.
        awaitMain { code != -9 }
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun aLoggedOutUserLogsInByPhoneFromMinesAvatar() {
        val phone = "13900001234"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child index 4 of the tab row is Mine, which holds the user name and the avatar.
        tap(main.find<LinearLayout>(R.id.ll_tab).getChildAt(4))
        val name = main.find<TextView>(R.id.tv_user_name)
        assertFalse(GlobalConfig.isLogin)
        tap(main.find(R.id.iv_user_avatar))
        tap(dialogView(main, "loginDialog").find(R.id.fl_phone_login))
        // The dialog starts LoginActivity for a result, and the intent is kept so that result can
        // later be routed back to the same request.
        val forResult = startedForResult(main, LoginActivity::class.java)
        val login = Robolectric.buildActivity(LoginActivity::class.java, forResult).setup().get()

        // An empty number and a wrong code are refused with the server's message.
        tap(login.find(R.id.tv_get_verify))
        awaitMain { ShadowToast.getTextOfLatestToast() == "请输入正确的手机号" }
        login.find<EditText>(R.id.et_mobile).setText(phone)
        tap(login.find(R.id.tv_get_verify))
        // The countdown text on the button shows that the code request was accepted for the typed
        // number.
        awaitMain { login.find<TextView>(R.id.tv_get_verify).text.endsWith("s后重新获取") }
        // 0000 is not the phone's last four digits, so the server rejects it.
        login.find<EditText>(R.id.et_verify_code).setText("0000")
        tap(login.find(R.id.tv_login))
        awaitMain { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A rejected code leaves the login screen open.
        assertFalse(login.isFinishing)

        login.find<EditText>(R.id.et_verify_code).setText(standIn.server.loginCodeFor(phone))
        tap(login.find(R.id.tv_login))
        awaitMain { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The result is handed to main explicitly, and this is what lets the login dialog learn of
        // the success.
        shadowOf(main).receiveResult(forResult, shadowOf(login).resultCode, shadowOf(login).resultIntent)

        // The dialog hands the success on: the user is fetched and Mine shows its name.
        awaitMain { name.text.toString() == "用户1234" }
        assertTrue(GlobalConfig.isLogin)
        // The server now holds a token for that phone.
        assertTrue(standIn.server.tokenOfPhone(phone) != null)
        // The dialog is removed once the login succeeds.
        assertNull(main.supportFragmentManager.findFragmentByTag("loginDialog"))
    }

    @Test
    fun closingTheLoginDialogInThePayFlowCancelsThePayment() {
        val page = Robolectric.buildActivity(
            SubscribeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SubscribeActivity::class.java).putExtra(SubscribeActivity.TRACE_TYPE, "我的页面")
        ).setup().get()
        // Waits until the options list has at least one item before the agreement is ticked and
        // the pay button is tapped.
        awaitMain { page.find<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_buy_option).adapter!!.itemCount > 0 }
        tap(page.find(R.id.view_agree))
        tap(page.find(R.id.tv_subscribe))

        // Paying needs a login; leaving the phone screen without one keeps the dialog open.
        val dialog = dialogView(page, "loginDialog")
        tap(dialog.find(R.id.fl_phone_login))
        val forResult = startedForResult(page, LoginActivity::class.java)
        val login = Robolectric.buildActivity(LoginActivity::class.java, forResult).setup().get()
        // Backing out finishes LoginActivity without a successful login.
        tap(login.find(R.id.iv_back))
        assertTrue(login.isFinishing)
        // The result is still delivered, so the page handles the cancel exactly as it would
        // outside Robolectric.
        shadowOf(page).receiveResult(forResult, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        // Idling lets any fragment transactions triggered by the result run before the dialog is
        // checked.
        idleMain()
        assertTrue(page.supportFragmentManager.findFragmentByTag("loginDialog")!!.isAdded)

        // Closing it cancels the payment: no order, and the page takes the next tap.
        tap(dialog.find(R.id.iv_close))
        awaitMain { ShadowToast.getTextOfLatestToast() == "取消登录" }
        // No order reaches the server when the login is cancelled.
        assertTrue(standIn.server.orders().isEmpty())
        assertFalse(page.isFinishing)
        idleMain()
        // A second tap on pay must bring the dialog back, which shows the cancel left the page
        // ready for another attempt.
        tap(page.find(R.id.tv_subscribe))
        dialogView(page, "loginDialog")
    }

    @Test
    fun weChatLoginNeedsTheAgreementAndSaysWeChatIsMissing() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.find<LinearLayout>(R.id.ll_tab).getChildAt(4))
        tap(main.find(R.id.iv_user_avatar))
        val dialog = dialogView(main, "loginDialog")

        // With the agreement not yet ticked, WeChat login only shows a toast, and the dialog
        // stays.
        tap(dialog.find(R.id.fl_wx_login))
        assertEquals("请先查看并同意协议", ShadowToast.getTextOfLatestToast())
        idleMain()
        assertTrue(main.supportFragmentManager.findFragmentByTag("loginDialog")!!.isAdded)

        // Tapping vw_deal ticks the agreement.
        tap(dialog.find(R.id.vw_deal))
        tap(dialog.find(R.id.fl_wx_login))
        // With the agreement ticked, the dialog moves on to the WeChat check, which fails because
        // no WeChat app is installed in the Robolectric environment; the dialog then closes and
        // the user stays a guest.
        assertEquals("未安装微信，请先安装微信", ShadowToast.getTextOfLatestToast())
        idleMain()
        assertNull(main.supportFragmentManager.findFragmentByTag("loginDialog"))
        assertFalse(GlobalConfig.isLogin)
        assertEquals("游客", main.find<TextView>(R.id.tv_user_name).text.toString())
    }

    @Test
    fun theAgreementLinksOpenTheWebPageAndTheConsentDialogDecidesTheStart() {
        // The login dialog's link opens the agreement under its title.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.find<LinearLayout>(R.id.ll_tab).getChildAt(4))
        tap(main.find(R.id.iv_user_avatar))
        val deal = dialogView(main, "loginDialog").find<TextView>(R.id.tv_deal)
        // The span that covers the label is clicked directly.
        clickLink(deal, "《用户协议》")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, started(main, WebViewActivity::class.java)).setup().get()
        assertEquals("用户协议", web.find<TextView>(R.id.tv_title).text.toString())
        // The agreement page loads a path on the StandIn server, so the expected URL is built from
        // its base URL.
        assertEquals(standIn.server.baseUrl + "/agree/", shadowOf(web.find<WebView>(R.id.webView)).lastLoadedUrl)

        // The first start's consent: its privacy link opens the page, refusing leaves the app.
        val refused = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val consent = dialogView(refused, "agreement")
        clickLink(consent.find(R.id.tv_deal), "《隐私协议》")
        val privacy = started(refused, WebViewActivity::class.java)
        assertEquals("隐私政策", privacy.getStringExtra("title"))
        // Unlike the user agreement, this URL is fixed and is not built from the server's base
        // URL.
        assertEquals("https://app.example/mprivacy/", privacy.getStringExtra("url"))
        tap(consent.find(R.id.tv_btn_no))
        assertTrue(refused.isFinishing)
        // Refusing finishes the splash without starting any other screen.
        assertNull(shadowOf(refused).nextStartedActivity)

        // Agreeing is kept and goes on to the first-run setup.
        val agreed = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        tap(dialogView(agreed, "agreement").find(R.id.tv_btn))
        // Agreeing moves on to GuideSetInfoActivity and closes the splash.
        assertEquals(GuideSetInfoActivity::class.java.name, shadowOf(agreed).nextStartedActivity.component!!.className)
        assertTrue(agreed.isFinishing)
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A third splash shows no consent dialog, so the agreement was stored beyond the activity
        // that took it.
        assertNull(again.supportFragmentManager.findFragmentByTag("agreement"))
    }

    // ---- helpers ----

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks the one ClickableSpan over the first occurrence of label by calling its onClick with
     * the view; single() fails the test if no span, or more than one, covers that range.
     */
    private fun clickLink(text: TextView, label: String) {
        val spanned = text.text as Spanned
        val start = spanned.toString().indexOf(label)
        val span = spanned.getSpans(start, start + label.length, ClickableSpan::class.java).single()
        span.onClick(text)
    }

    /**
     * Drains the activity's queue of for-result starts, skipping any that target another class,
     * until one targets cls; running out of entries fails with an AssertionError.
     */
    private fun startedForResult(from: Activity, cls: Class<*>): Intent {
        while (true) {
            // Each call pops an entry, so the skipped starts are consumed and cannot be read
            // again.
            val next = shadowOf(from).nextStartedActivityForResult ?: throw AssertionError("${cls.simpleName} not started")
            if (next.intent.component?.className == cls.name) return next.intent
        }
    }
}
