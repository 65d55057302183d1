/*
 * Opens the manage-my-keyboard sheet from MainActivity and drives it with real taps and drags. It
 * covers the grid, the nine-tile floor, what Save sends, how Home and the next opening show it,
 * and the one-time guide. startApp clears static state before appOpened. The helpers open, drag,
 * names and rowNames do the waiting and touch work, and dialog finds the sheet by its fragment
 * tag.
 */
package com.ixrivio.swtkb.dialog

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.chat.R
import com.garsafen.chat.StandIn
import com.garsafen.chat.find
import com.garsafen.chat.tap
import com.garsafen.chat.waitFor
import com.garsafen.network.WZHttp
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.swtkb.MainActivity
import com.ixrivio.swtkb.datasupply.GlobalConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Managing my keyboard from Home, against the stand-in: a fresh guest has the
 * default keyboard of 10 characters and the server keeps at least 9.
 */
@RunWith(RobolectricTestRunner::class)
class ManagerKeyboardCharacterDialogTest {

    private val standIn = StandIn()
    private val server get() = standIn.server
    private lateinit var main: MainActivity

    @Before
    fun startApp() {
        // These are static, so they are cleared before appOpened to keep one test's user and
        // keyboards out of the next.
        GlobalConfig.userBean = null
        GlobalConfig.keyboardInfoList = null
        standIn.appOpened()
        ManagerKeyboardCharacterDialog.guideDismissed = false
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun dragAndDeleteThenSaveSendsTheNewOrderWhichHomeAndTheNextOpeningShow() {
        // Marking the guide as seen lets this test work on the grid alone; the empty guide
        // container checked below shows it stayed away.
        MMKVUtil.setInformation(GUIDE_SHOWED, true)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The Homes of earlier tests reload too: an answer read before the save must not land after it.
        waitFor { WZHttp.client.dispatcher.runningCallsCount() + WZHttp.client.dispatcher.queuedCallsCount() == 0 }
        var grid = open(main.find(R.id.tv_manager_my_kb))
        assertEquals(listOf("高情商", "幽默大师", "暖男", "撒娇萌妹", "毒舌损友", "知心姐姐", "阳光少年", "高冷学霸", "佛系青年", "贴心闺蜜"),
            names(grid))
        assertEquals(0, dialogView().find<ViewGroup>(R.id.fl_guide_container).childCount)

        // Dropping tile 0 on tile 1 swaps the first two names.
        drag(grid, 0, 1)
        waitFor { names(grid).take(2) == listOf("幽默大师", "高情商") }
        // Index 2 is the third tile, 暖男, and deleting it takes the count from 10 to 9.
        tap(grid.getChildAt(2).find(R.id.iv_del))
        waitFor { grid.childCount == 9 }
        // Nine is the least the keyboard keeps.
        tap(grid.getChildAt(0).find(R.id.iv_del))
        assertEquals("最低9个", ShadowToast.getTextOfLatestToast())
        assertEquals(9, grid.adapter!!.itemCount)

        tap(dialogView().find(R.id.tv_save))
        // These are the ids in the grid's order after the swap and the deletion, the same order
        // the names show.
        val saved = listOf(102, 101, 105, 107, 108, 109, 110, 112, 116)
        waitFor { server.keyboardIds() == saved && dialog() == null }
        assertEquals(saved, GlobalConfig.keyboardInfoList!!.map { it.id })
        // Home's row shows the new order, and so does the next opening (from a tile of that row).
        val row = main.find<RecyclerView>(R.id.rv_keyboard)
        // Home's row may lay out fewer than nine tiles, so its names are compared with the
        // same-length start of the expected order.
        waitFor { rowNames(row).isNotEmpty() && rowNames(row) == listOf("幽默大师", "高情商", "撒娇萌妹", "毒舌损友", "知心姐姐", "阳光少年").take(rowNames(row).size) }
        grid = open(row.getChildAt(0))
        assertEquals(listOf("幽默大师", "高情商", "撒娇萌妹", "毒舌损友", "知心姐姐", "阳光少年", "高冷学霸", "佛系青年", "贴心闺蜜"), names(grid))

        // Add goes to the market tab.
        tap(dialogView().find(R.id.tv_add))
        // Add does this by starting MainActivity again; the sheet then closes with tab 1 current.
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        waitFor { main.currentTab == 1 && dialog() == null }
    }

    @Test
    fun theThreeStepGuideShowsOnTheFirstOpeningOnly() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        open(main.find(R.id.tv_manager_my_kb))
        val guide = dialogView().find<ViewGroup>(R.id.fl_guide_container)
        waitFor { guide.childCount == 1 }
        // Drag, delete, save: each step is one overlay, replaced by the next on a tap.
        assertTrue(guide.getChildAt(0).findViewById<View>(R.id.iv_cut) != null)
        repeat(2) {
            val step = guide.getChildAt(0)
            tap(step)
            assertEquals(1, guide.childCount)
            assertTrue(guide.getChildAt(0) !== step)
        }
        // The third tap ends the guide, and the flag it stores is what keeps the guide away on the
        // reopening below.
        tap(guide.getChildAt(0))
        assertEquals(0, guide.childCount)
        assertEquals(View.GONE, guide.visibility)
        assertTrue(MMKVUtil.getInformation(GUIDE_SHOWED, false))

        tap(dialogView().find(R.id.iv_close))
        waitFor { dialog() == null }
        open(main.find(R.id.tv_manager_my_kb))
        assertEquals(View.GONE, dialogView().find<View>(R.id.fl_guide_container).visibility)
        assertEquals(0, dialogView().find<ViewGroup>(R.id.fl_guide_container).childCount)
    }

    /** Taps [entry] and waits for the sheet's grid of my characters. */
    private fun open(entry: View): RecyclerView {
        tap(entry)
        var grid: RecyclerView? = null
        // grid is looked up again on each poll because the sheet may not exist yet. The wait ends
        // once every item has a laid-out child, so names sees them all.
        waitFor {
            grid = dialog()?.view?.find(R.id.recycler_view)
            (grid?.childCount ?: 0) > 0 && grid!!.childCount == grid!!.adapter!!.itemCount
        }
        return grid!!
    }

    /**
     * as? gives null when no sheet is added under that tag, which is how the waits tell that it
     * has closed.
     */
    private fun dialog() =
        main.supportFragmentManager.findFragmentByTag("managerKeyboardCharacter") as? ManagerKeyboardCharacterDialog

    private fun dialogView() = dialog()!!.requireView()

    /**
     * This reads only attached children, in layout order, which is why open waits for all items.
     */
    private fun names(grid: RecyclerView) =
        (0 until grid.childCount).map { grid.getChildAt(it).find<TextView>(R.id.tv_name).text.toString() }

    private fun rowNames(row: RecyclerView) =
        (0 until row.childCount).map { row.getChildAt(it).find<TextView>(R.id.tv_personal_setting).text.toString() }

    /** A long press on tile [from], moved onto tile [to] and let go, as a finger does. */
    private fun drag(grid: RecyclerView, from: Int, to: Int) {
        val start = grid.getChildAt(from)
        val end = grid.getChildAt(to)
        val down = SystemClock.uptimeMillis()
        // The finger ends a little past the target's centre, so the tile overlaps it enough to swap.
        fun send(action: Int, view: View, past: Float = 0f) {
            // Y is the view's vertical centre. past moves x right by that share of the width, so
            // 0.25 lands three quarters across.
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                view.left + view.width * (0.5f + past), view.top + view.height / 2f, 0)
            grid.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, start)
        // A one-second idle outlasts the long-press timeout, so the hold becomes a drag before the
        // finger moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        send(MotionEvent.ACTION_MOVE, start)
        send(MotionEvent.ACTION_MOVE, end, 0.25f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        send(MotionEvent.ACTION_UP, end, 0.25f)
        // Idling after the release lets the drop and any swap animation finish before the caller
        // reads names.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private companion object {
        /**
         * This must match the key the dialog writes once the guide is done, as the first-opening
         * test checks.
         */
        const val GUIDE_SHOWED = "key_new_bie_my_keyboard_showed"
    }
}
