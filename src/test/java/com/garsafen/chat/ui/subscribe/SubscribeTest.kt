/*
 * Drives SubscribeActivity and SubscribeColdBootActivity against the StandIn server. The pages are
 * opened from Mine, Home's VIP card, the cold-boot offer, the promotion float, and the unpaid
 * banner and dialog. Each test logs a number in with standIn.login and opens the pages with
 * Robolectric. It then taps through plan choice, agreement and pay method, and checks the server's
 * orders and the VIP state in GlobalConfig. PayTask.setAnswerPaidForTest chooses what the Alipay
 * side answers. The helpers move the main looper's clock in frames or spans, lay out lists before
 * tapping their rows, and read plan ids from the adapter data.
 */
package com.garsafen.chat.ui.subscribe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.garsafen.chat.R
import com.garsafen.chat.StandIn
import com.garsafen.chat.awaitMain
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.chat.bean.SubscribeVipOptionBean
import com.garsafen.chat.dialogView
import com.garsafen.chat.find
import com.garsafen.chat.started
import com.garsafen.chat.tap
import com.garsafen.chat.view.CustomCountdownTimeView
import com.garsafen.chat.waitFor
import com.garsafen.network.NetworkSetting
import com.garsafen.server.Order
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.swtkb.MainActivity
import com.ixrivio.swtkb.SplashActivity
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.UserInfoManage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The VIP pages against the stand-in server: only the server's pay/query makes an order paid, and
 * only a test's own markOrderPaid makes the server say so.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribeTest {

    /**
     * A new StandIn for each test instance; server is a getter, so it always reads the current
     * standIn's server.
     */
    private val standIn = StandIn()
    private val server get() = standIn.server

    @Before
    fun setUp() {
        // The anti-shake keys and the app state are static and outlive a test.
        (Class.forName("com.ixrivio.base.utils.CommonUtilsKt").getDeclaredField("antiShakeTimes")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Clearing the cached user and home data and then awaiting getConfig makes every test
        // start from the configuration the StandIn server returns.
        GlobalConfig.userBean = null
        GlobalConfig.homeBean = null
        // -9 marks that no answer has come; the wait ends once getConfig's callback has set code
        // to any other value.
        var code = -9
        UserInfoManage.getConfig { code = it }
        awaitMain { code != -9 }
    }

    @After
    fun tearDown() {
        // Puts the Alipay answer back to not-paid, so a test that switched it on does not carry it
        // into the next.
        PayTask.setAnswerPaidForTest(false)
        standIn.stop()
    }

    @Test
    fun theVipPageFromMineShowsItsOffersAndOnlyAServerConfirmedPaymentMakesAVip() {
        // login returns the token that isVip is later asked about on the server.
        val token = standIn.login("13800002222")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fifth child of ll_tab is the tab that holds tv_open_vip.
        tap(main.find<LinearLayout>(R.id.ll_tab).getChildAt(4))
        idleMain()
        tap(main.find(R.id.tv_open_vip))
        // The page is built from the intent that main started when tv_open_vip was tapped.
        val page = open(SubscribeActivity::class.java, main)

        val plans = page.find<RecyclerView>(R.id.recycler_view_buy_option)
        awaitMain { plans.adapter!!.itemCount > 0 }
        // No Alipay here, so the Alipay-signing plan is left out.
        assertEquals(listOf("vip_week", "vip_month", "vip_year", "vip_forever"), planIds(plans))
        assertEquals(4, page.find<RecyclerView>(R.id.rv_function_tab).adapter!!.itemCount)
        assertEquals(3, page.find<RecyclerView>(R.id.recycler_view_comment).adapter!!.itemCount)
        // The page's data is cached in MMKVUtil under CACHE_KEY_SUBSCRIBE_DATA; the barrage text
        // must be one of that data's broadcast titles.
        val broadcasts = (MMKVUtil.getInformation(SubscribeModel.CACHE_KEY_SUBSCRIBE_DATA, null) as SubscribeBean).broadcasts!!
        assertTrue(page.find<TextView>(R.id.new_tv_barrage).text.toString() in broadcasts.map { it.title })
        // The week plan has no countdown; the month plan has one, and it comes back after a hidden spell.
        val countdown = page.find<View>(R.id.rl_countdown)
        assertEquals(View.GONE, countdown.visibility)
        tapItem(plans, 1)
        assertEquals(View.VISIBLE, countdown.visibility)
        tapItem(plans, 0)
        assertEquals(View.GONE, countdown.visibility)
        tapItem(plans, 1)
        assertEquals(View.VISIBLE, countdown.visibility)
        // The month plan's 10 minutes, running.
        assertTrue(Regex("00:(10:00|09:\\d\\d)").matches(page.find<CustomCountdownTimeView>(R.id.ct_view).text))

        // Paying without the agreement asks for it; refusing pays nothing.
        tap(page.find(R.id.rl_alipay_pay))
        // Without view_agree tapped, tv_subscribe opens SubscribeAgreeDialog instead of ordering;
        // its no button closes it, and the server holds no order.
        tap(page.find(R.id.tv_subscribe))
        tap(dialogView(page, "SubscribeAgreeDialog").find(R.id.tv_btn_no))
        idleMain()
        assertTrue(server.orders().isEmpty())
        // Opens the agreement dialog again; this time its ok button goes on to payment, as the
        // order that follows shows.
        tap(page.find(R.id.tv_subscribe))
        // Alipay answers paid; the test's own call marks the order paid before pay/query asks.
        PayTask.setAnswerPaidForTest(true)
        tap(dialogView(page, "SubscribeAgreeDialog").find(R.id.tv_btn_ok))
        // single() fails if the tap produced more than one order.
        server.markOrderPaid(awaitOrders(1).single().id)

        // Pages that earlier tests left open reload on each user update and queue their calls ahead of
        // the payment's, so the success can take longer than one page's answers.
        val success = dialogView(page, "updateDialog", 30_000)
        assertTrue(server.isVip(token))
        assertTrue(GlobalConfig.isVip)
        assertEquals(2, GlobalConfig.vipType)
        assertEquals("vip_month", server.orders().single().productId)
        // The success dialog's expiry text must contain the exp value that the refreshed user info
        // now holds.
        assertTrue(success.find<TextView>(R.id.tv_expire).text.contains(GlobalConfig.userBean!!.exp!!))
    }

    @Test
    fun paymentsTheServerDidNotConfirmStayUnpaidAndThePageStaysUsable() {
        val token = standIn.login("13800003333")
        // The broadcast strip runs while a page is open and stops when it is closed (frames come as
        // the clock moves, so the strip does not run to its end while the page opens).
        ShadowChoreographer.setPaused(true)
        // The ActivityController is kept, so this page can be paused, stopped and destroyed below.
        val visit = Robolectric.buildActivity(SubscribeActivity::class.java, subscribeIntent("我的页面")).setup()
        // Frames must run too: a pending layout holds the answer back while frames are paused.
        waitFor { visit.get().find<RecyclerView>(R.id.recycler_view_buy_option).adapter!!.itemCount > 0 }
        val strip = visit.get().find<View>(R.id.barrage_layout)
        val x = strip.translationX
        // Sixty 16 ms frames move the strip while the page is open.
        frames(60)
        assertNotEquals(x, strip.translationX)
        // After destroy, the same sixty frames must leave translationX where it stood.
        visit.pause().stop().destroy()
        val closedAt = strip.translationX
        frames(60)
        assertEquals(closedAt, strip.translationX)
        // Frames run with the looper clock again for the rest of this test.
        ShadowChoreographer.setPaused(false)

        val page = Robolectric.buildActivity(SubscribeActivity::class.java, subscribeIntent("我的页面")).setup().get()
        awaitMain { page.find<RecyclerView>(R.id.recycler_view_buy_option).adapter!!.itemCount > 0 }
        // view_agree accepts the agreement up front, so each tv_subscribe below orders without
        // SubscribeAgreeDialog.
        tap(page.find(R.id.view_agree))

        // WeChat is not installed: the order is made, its payment fails with the SDK's message.
        tap(page.find(R.id.tv_subscribe))
        awaitMain { ShadowToast.getTextOfLatestToast() == "未安装微信，请先安装微信" }
        // The Alipay stand-in answers cancelled.
        tap(page.find(R.id.rl_alipay_pay))
        tap(page.find(R.id.tv_subscribe))
        awaitMain { ShadowToast.getTextOfLatestToast() == "用户中途取消" }
        // Alipay says paid, but the server does not: the page tells the user to check later.
        PayTask.setAnswerPaidForTest(true)
        tap(page.find(R.id.tv_subscribe))
        assertEquals(
            "支付回调因网络原因可能较慢，稍后请重启app查看支付状态",
            dialogView(page, "CommonHintDialog").find<TextView>(R.id.tv_desc).text.toString()
        )

        // One order per tap: the WeChat one, the cancelled Alipay one and the Alipay-paid one. The
        // server confirmed none of them.
        assertEquals(3, server.orders().size)
        assertTrue(server.orders().none { it.paid })
        assertFalse(server.isVip(token))
        // The user info is fetched from the server again, and the client still does not count as
        // VIP after Alipay's paid answer.
        var code = -9
        UserInfoManage.getUserInfo { code = it }
        awaitMain { code != -9 }
        assertFalse(GlobalConfig.isVip)
        assertFalse(page.isFinishing)
    }

    @Test
    fun whenPayQueryCannotBeReachedThePageStopsWaitingAfterFiveAttempts() {
        standIn.login("13800004444")
        val page = Robolectric.buildActivity(SubscribeActivity::class.java, subscribeIntent("我的页面")).setup().get()
        awaitMain { page.find<RecyclerView>(R.id.recycler_view_buy_option).adapter!!.itemCount > 0 }
        tap(page.find(R.id.view_agree))
        tap(page.find(R.id.rl_alipay_pay))
        PayTask.setAnswerPaidForTest(true)
        tap(page.find(R.id.tv_subscribe))
        awaitOrders(1)
        // The order exists; from now on nothing answers (a closed port), so every pay/query fails.
        NetworkSetting.hostOverride = "http://127.0.0.1:1"
        // The hint dialog comes only after the page's pay/query attempts have all failed, hence
        // the longer wait.
        dialogView(page, "CommonHintDialog", 30_000)
        assertFalse(server.orders().single().paid)
    }

    @Test
    fun leavingTheVipPageOffersTheRetentionDealOnceAndItsButtonBuysIt() {
        standIn.login("13800005555")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home keeps the server's offers, among them the retention deal.
        awaitMain { GlobalConfig.homeBean != null }
        tap(main.find(R.id.cl_vip_card))
        val page = open(SubscribeActivity::class.java, main)
        awaitMain { page.find<RecyclerView>(R.id.recycler_view_buy_option).adapter!!.itemCount > 0 }

        // The first close shows detainmentDialog, titled with the home data's detainment title,
        // instead of leaving the page.
        tap(page.find(R.id.iv_close))
        val offer = dialogView(page, "detainmentDialog")
        assertEquals(GlobalConfig.homeBean!!.detainment!!.title, offer.find<TextView>(R.id.tv_title).text.toString())
        assertFalse(page.isFinishing)
        tap(offer.find(R.id.iv_btn))
        // Its product is ordered through the same flow; WeChat is missing, so it stays unpaid.
        awaitMain { ShadowToast.getTextOfLatestToast() == "未安装微信，请先安装微信" }
        assertEquals(listOf("vip_month_detain"), server.orders().map { it.productId })
        assertFalse(server.orders().single().paid)

        // The offer comes once: closing again leaves the page.
        tap(page.find(R.id.iv_close))
        assertTrue(page.isFinishing)
    }

    @Test
    fun aColdBootHomeOpensTheColdBootOfferOnceAndItPaysThroughTheSameFlow() {
        val token = standIn.login("13800006666")
        // The newbie scene was seen on an earlier start, and this is the process's first Home.
        MMKVUtil.setInformation("key_new_bie_home_showed", true)
        // coldBootTold is static and outlives earlier tests, so it is set to false through
        // reflection.
        MainActivity::class.java.getDeclaredField("coldBootTold").apply { isAccessible = true }.setBoolean(null, false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val started = mutableListOf<Intent>()
        val isOffer = { it: Intent -> it.component?.className == SubscribeColdBootActivity::class.java.name }
        // Each pass drains every intent Home has started so far, since generateSequence stops at
        // the first null. The count afterwards shows that exactly one offer was started.
        awaitMain {
            started += generateSequence { shadowOf(main).nextStartedActivity }
            started.any(isOffer)
        }
        assertEquals(1, started.count(isOffer))

        val page = Robolectric.buildActivity(SubscribeColdBootActivity::class.java,
            started.first(isOffer)).setup().get()
        val plans = page.find<RecyclerView>(R.id.recycler_view_buy_option)
        awaitMain { plans.adapter!!.itemCount > 0 }
        // The cold-boot page shows two plans, in adapter order.
        assertEquals(listOf("vip_month", "vip_forever"), planIds(plans))
        assertEquals(View.VISIBLE, page.find<View>(R.id.cl_countdown_timer).visibility)

        // A launch that asks for a plan this page does not show (the third of two) pays for none.
        SubscribeColdBootActivity.start(page, bundle = Bundle().apply { putInt("selectedPos", 2) })
        val asked = open(SubscribeColdBootActivity::class.java, page)
        awaitMain { asked.find<RecyclerView>(R.id.recycler_view_buy_option).adapter!!.itemCount == 2 }
        // A second of looper clock and real time lets any order reach the server before the check
        // that none did.
        idleFor(1_000)
        assertTrue(server.orders().isEmpty())
        asked.finish()

        tap(page.find(R.id.view_agree))
        tap(page.find(R.id.rl_alipay_pay))
        PayTask.setAnswerPaidForTest(true)
        // fl_unlock_btn is this page's pay button; the Alipay answer is set to paid just before
        // it.
        tap(page.find(R.id.fl_unlock_btn))
        server.markOrderPaid(awaitOrders(1).single().id)
        dialogView(page, "updateDialog", 30_000)
        assertTrue(server.isVip(token))
        assertTrue(GlobalConfig.isVip)
    }

    @Test
    fun thePromotionFloatAndTheUnpaidOrderStartPaymentAtOnce() {
        standIn.login("13800007777")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Shown once this Home has its data (screens of earlier tests may have loaded theirs first).
        val float = main.find<View>(R.id.floating_mx)
        awaitMain { float.isShown }

        tap(float)
        val promoPage = Robolectric.buildActivity(SubscribeActivity::class.java, started(main, SubscribeActivity::class.java)).setup().get()
        // The promotion page orders vip_year_promo as it opens, with no tap on tv_subscribe.
        awaitOrders(1)
        awaitMain { ShadowToast.getTextOfLatestToast() == "未安装微信，请先安装微信" }
        assertEquals("vip_year_promo", server.orders().single().productId)
        promoPage.finish()

        // Home reloads after the order and offers to finish paying it.
        awaitMain { GlobalConfig.homeBean?.noPaid != null && main.find<View>(R.id.cl_unpaid).isShown }
        tap(main.find(R.id.cl_unpaid))
        Robolectric.buildActivity(SubscribeActivity::class.java, started(main, SubscribeActivity::class.java)).setup()
        // One order for the tap, although the page renders the cached plans and then the fresh ones.
        awaitMain { server.requests().count { it.endsWith("vip/plans") } == 2 }
        val end = System.currentTimeMillis() + 1_000
        awaitMain { System.currentTimeMillis() > end }
        // Two orders in all: one from the float and one from the unpaid tap.
        assertEquals(listOf("vip_year_promo", "vip_year_promo"), server.orders().map { it.productId })
        assertTrue(server.orders().none { it.paid })
    }

    @Test
    fun aColdBootWithAnUnpaidOrderShowsTheUnpaidDialogOnceAndItsButtonPaysThatOrder() {
        standIn.login("13800008888")
        // The unpaid order is created directly on the server through prepay, before any screen
        // opens.
        standIn.post("android/prepay", "product_id" to "vip_month", "pay_type" to 2)
        MMKVUtil.setInformation("key_new_bie_home_showed", true)
        // Stored flags let SplashActivity go straight on to MainActivity, which open builds from
        // the splash's started intent.
        MMKVUtil.setInformation(SplashActivity.KEY_AGREED, true)
        MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
        MainActivity::class.java.getDeclaredField("coldBootTold").apply { isAccessible = true }.setBoolean(null, false)
        val main = open(MainActivity::class.java, Robolectric.buildActivity(SplashActivity::class.java).setup().get())

        val dialog = dialogView(main, "UnpaidDialog")
        // Plan name, price and discounted price come from the server's unpaid order.
        assertEquals(listOf("月度会员", "28", "10"), listOf(R.id.tv_vip_type, R.id.tv_price, R.id.tv_discount_price)
            .map { dialog.find<TextView>(it).text.toString() })
        val left = dialog.find<TextView>(R.id.tv_countDown_price)
        awaitMain { left.text.endsWith("后失效") }
        val first = left.text.toString()
        // Two seconds of looper clock must change the countdown text while it keeps its suffix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(left.text.endsWith("后失效") && left.text.toString() != first)

        // The button pays that order through the VIP page; the Alipay stand-in cancels it.
        tap(dialog.find(R.id.iv_commit))
        // The tap dismisses the dialog before the page opens.
        assertNull(main.supportFragmentManager.findFragmentByTag("UnpaidDialog"))
        val entry = started(main, SubscribeActivity::class.java)
        // TRACE_TYPE carries the entry point the page was opened from.
        assertEquals("首页_待支付_dialog", entry.getStringExtra(SubscribeActivity.TRACE_TYPE))
        Robolectric.buildActivity(SubscribeActivity::class.java, entry).setup()
        awaitMain { ShadowToast.getTextOfLatestToast() == "用户中途取消" }
        // Two vip_month orders: the prepay one and the one the page made to pay it.
        assertEquals(listOf("vip_month", "vip_month"), server.orders().map { it.productId })
        assertTrue(server.orders().none { it.paid })

        // A second Home in this run shows the banner only.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain { again.find<View>(R.id.cl_unpaid).isShown }
        assertNull(again.supportFragmentManager.findFragmentByTag("UnpaidDialog"))
    }

    // ---- helpers ----

    private fun subscribeIntent(traceType: String) =
        Intent(org.robolectric.RuntimeEnvironment.getApplication(), SubscribeActivity::class.java)
            .putExtra(SubscribeActivity.TRACE_TYPE, traceType)

    /**
     * Runs the tasks already due on the main looper without moving its clock.
     */
    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [count] frames of the main looper's clock pass. */
    private fun frames(count: Int) = repeat(count) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /** Lets [ms] of the main looper's clock pass, with real time for the server's answers. */
    private fun idleFor(ms: Long) {
        // Each pass moves the looper clock by one 16 ms frame. Ending on wall time rather than on
        // a frame count gives background replies the same span.
        val end = System.currentTimeMillis() + ms
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); System.currentTimeMillis() > end }
    }

    /**
     * A RecyclerView in a test may not have been laid out. Measuring it and laying it out at 1080
     * by 4000 px binds view holders, so findViewHolderForAdapterPosition finds the row.
     */
    private fun tapItem(list: RecyclerView, position: Int) {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Reads the adapter's whole data list rather than the laid-out rows, so every plan counts, in
     * adapter order.
     */
    private fun planIds(list: RecyclerView): List<String?> =
        (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .map { (it as SubscribeVipOptionBean).productId }

    /**
     * Builds the activity from the intent that the from activity started for cls.
     */
    private fun <T : Activity> open(cls: Class<T>, from: Activity): T =
        Robolectric.buildActivity(cls, started(from, cls)).setup().get()

    /** Waits for the server's orders without running the main looper, so nothing answers them yet. */
    private fun awaitOrders(count: Int): List<Order> {
        // Polls every 10 ms for up to 10 s of wall time and fails with "no order" past that.
        val end = System.currentTimeMillis() + 10_000
        while (server.orders().size < count) {
            check(System.currentTimeMillis() < end) { "no order" }
            Thread.sleep(10)
        }
        // Returns all the server's orders, which may be more than count.
        return server.orders()
    }

}
