/*
 * Checks kaomoji packs under Robolectric: the pack list reached from the mine tab and from the
 * main screen's emoji tab, a pack's detail page, and the manage page that removes packs. Packs are
 * read through EmoticonDataManager, whose two static lists are cleared by reflection before each
 * test. A chosen pack is recorded in MMKV under the hash code of its name. Each activity is built
 * from the intent the previous screen started, and rows are scrolled into view before they are
 * read or tapped.
 */
package com.garsafen.chat.ui.emoji

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garsafen.chat.R
import com.garsafen.chat.StandIn
import com.garsafen.chat.find
import com.garsafen.chat.tap
import com.garsafen.chat.waitFor
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.swtkb.MainActivity
import com.ixrivio.swtkb.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Kaomoji packs: the packs come from the app's emoticon.json and my packs are
 * kept on the device.
 */
@RunWith(RobolectricTestRunner::class)
class EmoticonTest {

    private val standIn = StandIn()

    @Before
    fun freshProcess() {
        // The packs are cached for the process; a new test starts as a new process would.
        listOf("allEmoticons", "selectedEmoticons").forEach {
            // getDeclaredField with get(null) reads a static field; a missing name throws and
            // fails the setup. Only these in-memory lists are cleared, not the MMKV entries.
            val field = EmoticonDataManager::class.java.getDeclaredField(it)
            field.isAccessible = true
            (field.get(null) as MutableList<*>).clear()
        }
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun minesEntryShowsThePacksWhichTheListAndTheDetailAddAndTheManagePageDeletes() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("kk_vpd_kb://com.garsafen.chat/emoticon"))
        val linked = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        // The manifest resolves the emoticon link to EmoticonActivity.
        assertEquals(EmoticonActivity::class.java.name, linked!!.activityInfo.name)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 4, the last tab, opens the mine page, whose emoticon entry starts
        // EmoticonActivity.
        tap(main.findViewById<ViewGroup>(R.id.ll_tab)!!.getChildAt(4))
        tap(main.find(R.id.tv_emoticon))
        val packsPage = Robolectric.buildActivity(EmoticonActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val packs = packsPage.get()
        val list = packs.find<RecyclerView>(R.id.rv_emoticon)
        // Six packs in all; the wait also needs a second row laid out, since the first two are
        // read.
        waitFor { list.adapter!!.itemCount == 6 && list.childCount > 1 }
        // Only laid-out rows are compared, hence take(childCount).
        assertEquals(listOf("开心", "难过", "生气", "害羞", "卖萌", "惊讶").take(list.childCount), texts(list, R.id.tv_name))
        // Each pack has its cover among the app's assets.
        assertTrue(packs.assets.list("emoticon")!!.toList().containsAll(texts(list, R.id.tv_name).map { "$it.webp" }))
        // The first pack is mine from the start; the list's add button adds another.
        assertEquals(listOf("已添加", "添加"), texts(list, R.id.tv_add).take(2))
        tap(cell(list, 1).find(R.id.tv_add))
        assertEquals("已添加", cell(list, 1).find<TextView>(R.id.tv_add).text.toString())
        // The add is stored in MMKV as true under the pack name's hashCode string.
        assertTrue(MMKVUtil.getInformation("难过".hashCode().toString(), false))

        tap(cell(list, 2))
        val detail = Robolectric.buildActivity(EmoticonDetailActivity::class.java, shadowOf(packs).nextStartedActivity).setup().get()
        assertEquals("生气", detail.find<TextView>(R.id.tv_name).text.toString())
        // The detail lists the 8 kaomoji of this pack.
        assertEquals(8, detail.find<RecyclerView>(R.id.rv_emoticon).adapter!!.itemCount)
        val add = detail.find<TextView>(R.id.tv_add)
        assertEquals("免费添加", add.text.toString())
        tap(add)
        assertEquals("已添加", add.text.toString())
        // The chosen list is newest first: the pack added last leads and the default pack comes
        // last.
        assertEquals(listOf("生气", "难过", "开心"), EmoticonDataManager.getEmotionSelectList().map { it.name })

        tap(packs.find(R.id.tv_manager))
        val manage = Robolectric.buildActivity(EmoticonDelActivity::class.java, shadowOf(packs).nextStartedActivity).setup().get()
        val mine = manage.find<RecyclerView>(R.id.rv_emoticon)
        waitFor { mine.childCount == 3 }
        // The manage page lists the same packs oldest first.
        assertEquals(listOf("开心", "难过", "生气"), texts(mine, R.id.tv_name))
        tap(cell(mine, 0))
        tap(cell(mine, 0))
        // Two taps on row 0 remove the first pack, then the one that moved up into row 0, leaving
        // one pack.
        waitFor { texts(mine, R.id.tv_name) == listOf("生气") }
        // One pack always stays.
        tap(cell(mine, 0))
        assertEquals("至少需要保留一组颜文字", ShadowToast.getTextOfLatestToast())
        waitFor { texts(mine, R.id.tv_name) == listOf("生气") }
        // True is passed as the default, so reading false shows the entry was written as false
        // rather than missing.
        assertEquals(false, MMKVUtil.getInformation("开心".hashCode().toString(), true))
        assertEquals(listOf("生气"), EmoticonDataManager.getEmotionSelectList().map { it.name })

        // Turned, the page keeps one list: the one it had.
        packsPage.recreate()
        // recreate rebuilds the activity from saved state, so a fragment restored by the fragment
        // manager would be counted alongside any new one.
        assertEquals(1, packsPage.get().supportFragmentManager.fragments.count { it is EmoticonFragment })
    }

    @Test
    fun theMainScreensEmojiTabAddsAPackAndSwitchesBetweenKaomojiAndGifs() {
        MMKVUtil.setInformation(SplashActivity.KEY_AGREED, true)
        // Both MMKV flags are set before the splash starts; MainActivity is then built from the
        // intent the splash started.
        MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // The tab bar's own row: the emoji tab has a row of the same id.
        val bar = main.find<View>(R.id.fl_tab).find<ViewGroup>(R.id.ll_tab)
        assertEquals(listOf("首页", "人设", "开场白", "表情", "我的"), (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() })
        tap(bar.getChildAt(3))
        // "tab3" is the fragment of the fourth tab, the emoji tab.
        val tab = main.supportFragmentManager.findFragmentByTag("tab3")!!.requireView()
        val list = tab.find<RecyclerView>(R.id.rv_emoticon)
        waitFor { list.adapter!!.itemCount == 6 && list.childCount > 1 }
        assertEquals(listOf("已添加", "添加"), texts(list, R.id.tv_add).take(2))
        tap(cell(list, 1).find(R.id.tv_add))
        assertEquals("已添加", cell(list, 1).find<TextView>(R.id.tv_add).text.toString())
        // Only the default pack was chosen at the start, so the new pack now comes first.
        assertEquals(listOf("难过", "开心"), EmoticonDataManager.getEmotionSelectList().map { it.name })

        val pager = tab.find<ViewPager2>(R.id.vp_emoji)
        val emoticon = tab.find<TextView>(R.id.tv_emoticon)
        val gif = tab.find<TextView>(R.id.tv_dou_gif)
        tap(gif)
        waitFor { pager.currentItem == 1 }
        assertEquals(Color.BLACK, gif.currentTextColor)
        // The chosen label turns black and the other takes the grey #FF7D7D7D.
        assertEquals(Color.parseColor("#FF7D7D7D"), emoticon.currentTextColor)
        tap(emoticon)
        waitFor { pager.currentItem == 0 }
        // Switching back swaps the colours again.
        assertEquals(Color.BLACK, emoticon.currentTextColor)
    }

    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).find<TextView>(id).text.toString() }

    private fun cell(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        var holder: RecyclerView.ViewHolder? = null
        // findViewHolderForAdapterPosition stays null until the scroll's layout pass has run,
        // hence the wait.
        waitFor { holder = list.findViewHolderForAdapterPosition(position); holder != null }
        return holder!!.itemView
    }
}
