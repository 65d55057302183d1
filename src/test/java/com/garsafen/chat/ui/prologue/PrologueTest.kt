/*
 * Checks the opening-lines tab and its detail screen under Robolectric against the StandIn server:
 * what the tab lists, which detail a tap opens, how a failed load is retried, and how generated
 * lines are kept per category in MMKVUtil. Each test reaches its screen in one of two ways:
 * through MainActivity via openTab, or by starting PrologueDetailActivity directly via openDetail.
 * It then waits with awaitMain until data has arrived, and idles so layout frames bind the rows.
 * The names and lines helpers read only the RecyclerView children that are laid out, so every
 * assertion sees visible rows, never the whole adapter.
 */
package com.garsafen.chat.ui.prologue

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.chat.R
import com.garsafen.chat.StandIn
import com.garsafen.chat.awaitMain
import com.garsafen.chat.bean.PrologueBean
import com.garsafen.chat.find
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.network.NetworkSetting
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.swtkb.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PrologueTest {

    /**
     * JUnit 4 builds a new instance of the class for each test method, so every test gets its own
     * StandIn, and tearDown stops that one.
     */
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    /**
     * Lets tests look up views on PrologueDetailActivity as they do on views; the !! fails at once
     * with a NullPointerException when the id is not in the activity's layout.
     */
    private fun <T : View> PrologueDetailActivity.find(id: Int): T = findViewById<T>(id)!!

    /** Runs the main looper, letting [ms] of clock pass (layout frames and delayed posts). */
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the launcher's main screen and taps the opening-lines tab. */
    private fun openTab(): Pair<MainActivity, View> {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // tab bar exists and can be clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The third child of ll_tab is the opening-lines tab; the idle after the click lets the
        // fragment transaction commit, so the fragment tagged tab2 has a view.
        main.findViewById<ViewGroup>(R.id.ll_tab)!!.getChildAt(2).performClick()
        idle()
        // requireView throws if that fragment has no view yet, so a tab switch that did not happen
        // fails here rather than later.
        return main to main.supportFragmentManager.findFragmentByTag("tab2")!!.requireView()
    }

    /**
     * Only the children currently attached to the RecyclerView are read, in screen order, so
     * callers compare a prefix of this list.
     */
    private fun names(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).find<TextView>(R.id.tv_name).text.toString() }

    /**
     * Content counts as loaded once empty_view is GONE; the extra idle lets the lists lay out and
     * bind their rows before they are read.
     */
    private fun awaitShown(emptyView: View) {
        awaitMain { emptyView.visibility == View.GONE }
        idle()
    }

    @Test
    fun theTabShowsHeadHotAndCategoriesAndATapOpensThatDetail() {
        val (main, tab) = openTab()
        val emptyView = tab.find<View>(R.id.empty_view)
        awaitShown(emptyView)

        // The top cards keep their PrologueBean.InfoBean in the view's tag, so they are checked by
        // that bean's name rather than by any text on screen.
        assertEquals("初次搭讪", (tab.find<View>(R.id.iv_top1).tag as PrologueBean.InfoBean).name)
        assertEquals("朋友圈评论", (tab.find<View>(R.id.iv_top5).tag as PrologueBean.InfoBean).name)
        assertEquals(listOf("初次搭讪", "约会邀请"), names(tab.find(R.id.rv_hot)).take(2))
        val tail = tab.find<RecyclerView>(R.id.rv_tail)
        assertEquals(listOf("恋爱搭讪", "初次搭讪", "朋友圈评论", "约会邀请", "早安晚安"), names(tail).take(5))

        // The fourth row of rv_tail is the fourth name asserted above; its click starts
        // PrologueDetailActivity with that row's category and name as extras, which
        // nextStartedActivity takes off the shadow's queue.
        tail.getChildAt(3).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(PrologueDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("恋爱搭讪", detail.getStringExtra("category"))
        assertEquals("约会邀请", detail.getStringExtra("name"))

        // The previous nextStartedActivity consumed the first intent, so this call reads the one
        // started by the iv_top3 tap.
        tab.find<View>(R.id.iv_top3).performClick()
        assertEquals("兴趣爱好", shadowOf(main).nextStartedActivity.getStringExtra("name"))
    }

    @Test
    fun afterAFailedLoadTheEmptyViewRetries() {
        // hostOverride points the client at a port where nothing listens, so the tab's first load
        // fails and the empty view shows its rl_empty state.
        NetworkSetting.hostOverride = "http://127.0.0.1:1"
        val (_, tab) = openTab()
        val emptyView = tab.find<View>(R.id.empty_view)
        awaitMain { emptyView.find<View>(R.id.rl_empty).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, emptyView.visibility)

        // The host is switched back to the StandIn's base URL before the click, so the retry the
        // empty view starts reaches the server.
        NetworkSetting.hostOverride = standIn.server.baseUrl
        emptyView.performClick()
        awaitShown(emptyView)
        assertEquals("恋爱搭讪", names(tab.find(R.id.rv_tail)).first())
    }

    /**
     * Builds the same extras the tab sends. Name may be null, as when a category is reopened on
     * its own. The wait ends once rv_speech holds a row; even a category with no history shows its
     * greeting row.
     */
    private fun openDetail(category: String, name: String?): PrologueDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PrologueDetailActivity::class.java)
            .putExtra("category", category).putExtra("name", name)
        val activity = Robolectric.buildActivity(PrologueDetailActivity::class.java, intent).setup().get()
        awaitMain { activity.find<View>(R.id.rv_speech).let { (it as RecyclerView).adapter!!.itemCount > 0 } }
        idle()
        return activity
    }

    private fun lines(activity: PrologueDetailActivity): List<String> {
        val list = activity.find<RecyclerView>(R.id.rv_speech)
        return (0 until list.childCount).map { list.getChildAt(it).find<TextView>(R.id.tv_content).text.toString() }
    }

    /**
     * The row count is taken before the click, and the wait ends only when the count has risen
     * past it, so the call returns after one generated line has been appended.
     */
    private fun generate(activity: PrologueDetailActivity) {
        val count = activity.find<RecyclerView>(R.id.rv_speech).adapter!!.itemCount
        activity.find<View>(R.id.tv_submit).performClick()
        awaitMain { activity.find<RecyclerView>(R.id.rv_speech).adapter!!.itemCount > count }
        idle()
    }

    @Test
    fun generateAddsTheSelectedTabsLineWhichIsKeptCopiedAndCleared() {
        var page = openDetail("恋爱搭讪", "约会邀请")
        assertEquals("恋爱搭讪", page.find<TextView>(R.id.tv_title).text.toString())
        val greet = "想和TA聊起来？选个场景，一键生成开场白～"
        assertEquals(listOf(greet), lines(page))

        generate(page)
        // Another tab, tapped: its line comes next.
        val tabs = page.find<ViewGroup>(R.id.hsw_auto_layout).getChildAt(0) as ViewGroup
        assertEquals(listOf("初次搭讪", "朋友圈评论", "约会邀请"), (0 until tabs.childCount).map {
            tabs.getChildAt(it).find<TextView>(R.id.tv_name).text.toString()
        })
        tabs.getChildAt(0).performClick()
        generate(page)
        // In generation order: first the intent's scene line, then the tapped first tab's line.
        val history = listOf("周末新开了一家甜品店，要不要一起去尝尝？", "你好呀，刚刚看到你的头像，感觉我们一定聊得来。")
        assertEquals(listOf(greet) + history, lines(page))

        // Kept for this category only, across reopening.
        page.finish()
        // A different category shows only its greeting, so the kept lines are stored per category.
        assertEquals(1, lines(openDetail("早安晚安", null)).size)
        page = openDetail("恋爱搭讪", null)
        assertEquals(listOf(greet) + history, lines(page))

        val rows = page.find<RecyclerView>(R.id.rv_speech)
        // Row 0 is the greeting, so row 2 is the second generated line; its iv_copy puts that line
        // on the clipboard.
        rows.getChildAt(2).find<View>(R.id.iv_copy).performClick()
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(history[1], clipboard.primaryClip!!.getItemAt(0).text.toString())

        // iv_del clears this category's lines on screen and in storage, as the freshly reopened
        // page below shows.
        page.find<View>(R.id.iv_del).performClick()
        idle()
        assertEquals(listOf(greet), lines(page))
        assertEquals(listOf(greet), lines(openDetail("恋爱搭讪", null)))
    }

    @Test
    fun theHistoryKeepsThe30NewestAndSpentFreeUsesOpenTheVipPage() {
        // Fills the stored history for the category key with 30 lines, so each of the three
        // generations below pushes the oldest line out.
        val old = (1..30).map { "第${it}句" }
        MMKVUtil.setInformation("破冰话题", old)
        val page = openDetail("破冰话题", "美食话题")
        repeat(3) { generate(page) }
        @Suppress("UNCHECKED_CAST")
        val kept = MMKVUtil.getInformation("破冰话题", null) as List<String>
        // Three added and three dropped: 30 - 3 + 3 = 30 lines kept, with the newest last.
        assertEquals(old.drop(3) + listOf("你是火锅派还是烧烤派？", "附近有什么好吃的店推荐吗？", "如果只能选一种美食吃一辈子，你选什么？"), kept)

        val rows = page.find<RecyclerView>(R.id.rv_speech).adapter!!
        val shown = rows.itemCount
        // A fourth click is refused because the free uses are spent: it starts SubscribeActivity
        // and shows a toast instead of adding a row.
        page.find<View>(R.id.tv_submit).performClick()
        // peekNextStartedActivity leaves the intent in the queue, so nextStartedActivity can check
        // its class below.
        awaitMain { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(SubscribeActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertEquals("今日免费次数已用完，登录并开通会员可继续使用", ShadowToast.getTextOfLatestToast())
        // The adapter's count is unchanged, so the refused click added no line.
        assertEquals(shown, rows.itemCount)
    }
}
