/*
 * Opens the app's character market under Robolectric against StandIn and checks its category tabs,
 * the per-category grids, the add-to-keyboard dialog, the ranking, the search and the store deep
 * link. Each test reaches the market fragment from MainActivity or from the link, acts on it, then
 * waits with waitFor on views or on the keyboard ids the server has recorded. The helpers find the
 * shown category grid through the fragment manager, scroll rows into view before reading them and
 * tell an added character by the resource its status image was drawn from. startApp clears the
 * client's cached user, keyboard and character lists so each test fetches them again.
 */
package com.garsafen.chat.ui.character

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garsafen.chat.R
import com.garsafen.chat.StandIn
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.find
import com.garsafen.chat.tap
import com.garsafen.chat.ui.subscribe.SubscribeActivity
import com.garsafen.chat.waitFor
import com.garsafen.network.WZHttp
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.google.gson.Gson
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.swtkb.MainActivity
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.dialog.AddToKeyboardDialog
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
import org.robolectric.shadows.ShadowToast

/**
 * The character market: the market tab, the ranking and the search, each
 * from its entry, against the stand-in. A fresh guest (not VIP) starts with the default keyboard.
 */
@RunWith(RobolectricTestRunner::class)
class CharacterMarketTest {

    /**
     * JUnit builds a new instance for every test, so each test gets its own StandIn.
     */
    private val standIn = StandIn()
    private val server get() = standIn.server

    @Before
    fun startApp() {
        // What the Application fetches at start, from the stand-in (it starts before the stand-in).
        GlobalConfig.userBean = null
        GlobalConfig.keyboardInfoList = null
        GlobalConfig.characters = null
        standIn.appOpened()
        // A guest account is not VIP, which the VIP-only character test relies on.
        assertFalse(GlobalConfig.isVip)
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun theMarketTabShowsEachCategoryAndAnAddShowsAddedInEveryCategory() {
        val (_, market) = openMarket()
        assertEquals(listOf("推荐", "恋爱", "搞笑", "治愈", "新上架"), tabNames(market))
        // "推荐" is ranked by use.
        val recommended = page(market, 0)
        // The recommended page holds 8 characters, the first three checked by name.
        assertEquals(8, recommended.adapter!!.itemCount)
        assertEquals(listOf("高情商", "幽默大师", "暖男"), names(recommended).take(3))
        // The first recommended character is already on the default keyboard.
        assertTrue(isAdded(recommended, 0))

        tap(tab(market, 2))
        val funny = page(market, 2)
        assertEquals(listOf("幽默大师", "毒舌损友", "戏精本精", "佛系青年"), names(funny))
        // The third character of category 2 is not on the keyboard yet; tapping its cell opens the
        // add dialog.
        assertFalse(isAdded(funny, 2))
        tap(cell(funny, 2))
        val dialog = addDialog(market.requireActivity())
        assertEquals("戏精本精", dialog.find<TextView>(R.id.tv_name).text.toString())
        assertEquals("添加到键盘", dialog.find<TextView>(R.id.tv_add_to_keyboard).text.toString())
        tap(dialog.find(R.id.ll_add_to_keyboard))

        // Both the server's list and the client's cached keyboardInfoList must hold 115 before the
        // grid is expected to mark it.
        waitFor { 115 in server.keyboardIds() && GlobalConfig.keyboardInfoList.orEmpty().any { it.id == 115 } }
        waitFor { isAdded(funny, 2) }
        // The same character in another category is marked too.
        tap(tab(market, 4))
        val newest = page(market, 4)
        assertEquals("戏精本精", names(newest)[2])
        assertTrue(isAdded(newest, 2))

        // A reload that answers other categories (fewer, in another order) gets their tabs and pages.
        val answer = JSONObject(standIn.post("persona/info")).getJSONArray("data").toString()
        // The reload takes the server's own categories, reverses them and drops the first, so 5
        // categories become 4 in reverse order.
        val reloaded = Gson().fromJson(answer, Array<CategoryBean>::class.java).reversed().drop(1)
        market.setupCategories(reloaded.toMutableList())
        waitFor { tabNames(market) == reloaded.map { it.category } }
        // The pager's page count follows the new list as well.
        assertEquals(reloaded.size, market.requireView().find<ViewPager2>(R.id.view_page).adapter!!.itemCount)
    }

    @Test
    fun aVipCharacterSendsANonVipToTheVipPageAndAddsNothing() {
        val (main, market) = openMarket()
        tap(tab(market, 1))
        val love = page(market, 1)
        assertEquals("恋爱军师", names(love)[0])
        // The first character in this category carries the VIP label.
        assertEquals(View.VISIBLE, cell(love, 0).find<View>(R.id.iv_vip_label).visibility)
        tap(cell(love, 0))
        val dialog = addDialog(main)
        assertEquals("开通会员后添加", dialog.find<TextView>(R.id.tv_add_to_keyboard).text.toString())
        // For a non-VIP the dialog's button reads differently and shows the unlock hint.
        assertEquals(View.VISIBLE, dialog.find<View>(R.id.iv_unlock_hint).visibility)
        tap(dialog.find(R.id.ll_add_to_keyboard))

        assertEquals(SubscribeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(server.requests().any { it.endsWith("user/keyboard/add") })
        // The button only starts SubscribeActivity: no add request reached the server and 111 is
        // not on the keyboard.
        assertFalse(111 in server.keyboardIds())
    }

    @Test
    fun anAddTheServerRefusesLeavesTheCharacterUnaddedWithTheServersMessage() {
        val (_, market) = openMarket()
        tap(tab(market, 4))
        val newest = page(market, 4)
        assertEquals("社交达人", names(newest)[1])
        // Meanwhile the character reached the keyboard another way, so the server refuses the add.
        var done = false
        // Character 113 is added straight through WZHttp with the common params, outside the
        // market's views, so the grid still shows it as not added.
        WZHttp.post("https://api.example/keyboard/user/keyboard/add")
            .upJson(JsonUtils.getCommonParamJSONObject().put("id", 113).toString())
            .execute(object : HttpCallBack<Int>() {
                override fun onError(e: HttpResponseException) { done = true }
                override fun onSuccess(bean: Int?) { done = true }
            })
        // Either answer ends the wait; what matters is that the server now holds 113.
        waitFor { done }

        // The cell's status icon sends the add; the server refuses the duplicate and its message
        // shows as a toast while the cell stays unmarked.
        tap(cell(newest, 1).find(R.id.iv_status))
        waitFor { ShadowToast.getTextOfLatestToast() == "该人设已在我的键盘中" }
        assertFalse(isAdded(newest, 1))
    }

    @Test
    fun theRankingShowsTheTopThreeOnThePodiumAndAddsFromTheList() {
        val (main, market) = openMarket()
        tap(market.requireView().find(R.id.iv_ct_rank))
        val next = shadowOf(main).nextStartedActivity
        // CharacterRankActivity is built from the intent MainActivity started when the rank icon
        // was tapped.
        val rank = Robolectric.buildActivity(CharacterRankActivity::class.java, next).setup().get()
        val podium = rank.find<ViewGroup>(R.id.ll_top)
        waitFor { podium.childCount == 3 }
        // Second place on the left, first in the middle, third on the right.
        assertEquals(listOf("幽默大师", "高情商", "暖男"),
            (0 until 3).map { podium.getChildAt(it).find<TextView>(R.id.tv_title).text.toString() })
        val list = rank.find<RecyclerView>(R.id.rv_rank)
        // The list holds 13 characters and its first row is numbered 4, since places 1 to 3 are on
        // the podium.
        assertEquals(13, list.adapter!!.itemCount)
        waitFor { list.childCount > 0 }
        assertEquals("4", list.getChildAt(0).find<TextView>(R.id.tv_num).text.toString())
        assertEquals("霸道总裁", list.getChildAt(0).find<TextView>(R.id.tv_name).text.toString())

        // Position 10 is therefore place 14.
        val row = cell(list, 10)
        assertEquals("社交达人", row.find<TextView>(R.id.tv_name).text.toString())
        tap(row)
        tap(addDialog(rank).find(R.id.ll_add_to_keyboard))
        waitFor { 113 in server.keyboardIds() }
        // Rank rows show being added through iv_add_status, not iv_status as in the market grids.
        waitFor { resOf(cell(list, 10).find(R.id.iv_add_status)) == R.mipmap.icon_character_item_added }
    }

    @Test
    fun searchShowsHotWordsAndHotListRefusesAnEmptyQueryAndAddsAMatch() {
        val (main, market) = openMarket()
        tap(market.requireView().find(R.id.tv_search_bg))
        val next = shadowOf(main).nextStartedActivity
        val search = Robolectric.buildActivity(CharacterSearchActivity::class.java, next).setup().get()
        val words = search.find<ViewGroup>(R.id.auto_wrap_recommend)
        waitFor { words.childCount > 0 }
        assertEquals(listOf("高情商", "幽默", "暖男", "恋爱", "霸道总裁", "闺蜜"),
            (0 until words.childCount).map { (words.getChildAt(it) as TextView).text.toString() })
        val hot = search.find<RecyclerView>(R.id.rv_hot)
        assertEquals(5, hot.adapter!!.itemCount)
        waitFor { hot.childCount > 0 }
        assertEquals("高情商", hot.getChildAt(0).find<TextView>(R.id.tv_name).text.toString())

        val results = search.find<View>(R.id.fl_search_result_container)
        tap(search.find(R.id.tv_search))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(server.requests().any { it.endsWith("persona/search") })
        // Searching with the box empty sends no search request and keeps the results hidden; the
        // looper is idled once so any request would already have been made.
        assertEquals(View.GONE, results.visibility)

        search.find<EditText>(R.id.et_search).setText("社交")
        tap(search.find(R.id.tv_search))
        waitFor { results.visibility == View.VISIBLE }
        val grid = results.find<RecyclerView>(R.id.recycler_view)
        // Only one character matches the query.
        waitFor { grid.childCount == 1 }
        assertEquals(listOf("社交达人"), names(grid))
        tap(cell(grid, 0))
        tap(addDialog(search).find(R.id.ll_add_to_keyboard))
        waitFor { 113 in server.keyboardIds() }
        // The search result's cell is marked once the server holds 113.
        waitFor { isAdded(grid, 0) }
    }

    @Test
    fun theKeyboardsStoreLinkOpensTheMarketOnItsOwnPage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("kk_vpd_kb://com.garsafen.chat/store"))
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        // The manifest resolves the keyboard's store link to PersonalSettingActivity.
        assertEquals(PersonalSettingActivity::class.java.name, target!!.activityInfo.name)
        val page = Robolectric.buildActivity(PersonalSettingActivity::class.java, link).setup().get()
        // Opened from the link, the activity holds the market fragment under its own tag, not
        // under MainActivity's "tab1".
        val market = page.supportFragmentManager.findFragmentByTag("PersonalSettingFragment") as PersonalSettingFragment
        waitFor { market.categoryNames.size == 5 }
        assertEquals(listOf("推荐", "恋爱", "搞笑", "治愈", "新上架"), tabNames(market))
        tap(page.find(R.id.iv_back))
        // The back button finishes the activity.
        assertTrue(page.isFinishing)
    }

    /** Starts the app's main screen and taps the market tab. */
    private fun openMarket(): Pair<MainActivity, PersonalSettingFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 1 of the bottom tab row is the market tab, whose fragment MainActivity tags
        // "tab1".
        tap(main.find<ViewGroup>(R.id.ll_tab).getChildAt(1))
        val market = main.supportFragmentManager.findFragmentByTag("tab1") as PersonalSettingFragment
        // Waits for all five categories and a laid-out first page, so callers can read them at
        // once.
        waitFor { market.categoryNames.size == 5 && page(market, 0).childCount > 0 }
        return main to market
    }

    /**
     * The tabs are the children of the first child of the horizontal scroll layout.
     */
    private fun tabs(market: PersonalSettingFragment) =
        market.requireView().find<ViewGroup>(R.id.hsw_auto_layout).getChildAt(0) as ViewGroup

    private fun tab(market: PersonalSettingFragment, index: Int): View = tabs(market).getChildAt(index)

    private fun tabNames(market: PersonalSettingFragment) =
        (0 until tabs(market).childCount).map { tab(market, it).find<TextView>(R.id.tv_name).text.toString() }

    /** The grid of category [index], once its page is shown. */
    private fun page(market: PersonalSettingFragment, index: Int): RecyclerView {
        var grid: RecyclerView? = null
        waitFor {
            // Pages are PersonalSettingPageFragment instances in the activity's fragment manager,
            // told apart by their "index" argument; only a resumed one is taken, i.e. the page on
            // screen.
            grid = market.requireActivity().supportFragmentManager.fragments
                .filterIsInstance<PersonalSettingPageFragment>()
                .firstOrNull { it.arguments?.getInt("index") == index && it.isResumed }
                ?.view?.find<RecyclerView>(R.id.recycler_view)
            // A page whose list has no adapter yet keeps the wait going.
            grid?.adapter != null
        }
        return grid!!
    }

    /**
     * Lists only the rows laid out, not every item in the adapter.
     */
    private fun names(grid: RecyclerView) =
        (0 until grid.childCount).map { grid.getChildAt(it).find<TextView>(R.id.tv_name).text.toString() }

    /** The laid-out view of row [position], scrolled into view. */
    private fun cell(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        var holder: RecyclerView.ViewHolder? = null
        // findViewHolderForAdapterPosition stays null until the scroll's layout pass has run,
        // hence the wait.
        waitFor { holder = list.findViewHolderForAdapterPosition(position); holder != null }
        return holder!!.itemView
    }

    /**
     * A cell counts as added when its status image was created from icon_character_item_added.
     */
    private fun isAdded(grid: RecyclerView, position: Int) =
        resOf(cell(grid, position).find(R.id.iv_status)) == R.mipmap.icon_character_item_added

    /**
     * Robolectric's drawable shadow records the resource id the drawable was created from.
     */
    private fun resOf(image: ImageView) = shadowOf(image.drawable).createdFromResId

    /**
     * The dialog is a fragment tagged "AddToKeyboardDialog" in the given activity; the wait ends
     * once its view exists.
     */
    private fun addDialog(activity: FragmentActivity): View {
        var view: View? = null
        waitFor {
            view = (activity.supportFragmentManager.findFragmentByTag("AddToKeyboardDialog") as? AddToKeyboardDialog)?.view
            view != null
        }
        return view!!
    }
}
