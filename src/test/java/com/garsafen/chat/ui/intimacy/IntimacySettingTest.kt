/*
 * Drives the intimacy page end to end under Robolectric: it seeds the user's intimacy through
 * UserInfoManage, opens the page from the main screen's entry, drags the scale block to both ends
 * and to the middle, saves, and reopens the page to check that the saved value comes back. The
 * drag helper sends one down, move and up gesture straight to the block and then idles the main
 * looper, so each assertion after it sees the settled progress and label. The StandIn server holds
 * the saved value and is stopped after each test.
 */
package com.garsafen.chat.ui.intimacy

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.garsafen.chat.R
import com.garsafen.chat.StandIn
import com.garsafen.chat.tap
import com.garsafen.chat.view.IntimacyShapeCircleView
import com.garsafen.chat.waitFor
import com.ixrivio.swtkb.MainActivity
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.UserInfoManage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The intimacy setting from Home's entry, against the stand-in, whose relations
 * are 0-20 刚刚认识, 20-40 普通朋友, 40-60 暧昧期, 60-80 相互表白确定关系 and 80-101 热恋中.
 */
@RunWith(RobolectricTestRunner::class)
class IntimacySettingTest {

    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun theDialShowsTheUsersIntimacyADragChangesItAndSaveKeepsItForNextTime() {
        // The cached user is static and can survive from an earlier test in the same process, so
        // it is cleared before the value is seeded.
        GlobalConfig.userBean = null
        // -9 only marks that the callback has not run yet; waitFor polls until the callback
        // replaces it with the result code, whatever that code is.
        var code = -9
        UserInfoManage.modifyIntimacy(30) { code = it }
        waitFor { code != -9 }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.findViewById(R.id.tv_intimacy)!!)
        // Robolectric records the started intent but launches nothing, so the intent is taken here
        // and reused below to build the page with the same extras.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(IntimacySettingActivity::class.java.name, next.component!!.className)

        var page = Robolectric.buildActivity(IntimacySettingActivity::class.java, next).setup().get()
        var dial = page.findViewById<IntimacyShapeCircleView>(R.id.intimacy_circle)!!
        // The progress is asserted at once, while the label is polled, so the label is allowed to
        // arrive after the value.
        assertEquals(30, dial.progress)
        waitFor { dial.textDescription == "普通朋友" }

        // The block runs along the scale: its ends are 100 and 0, its middle 50.
        val block = page.findViewById<View>(R.id.iv_scale_block)!!
        // A push far beyond the track clamps at the end: 10 000 px to the right must give 100, and
        // the same distance to the left must give 0.
        drag(block, 10_000f)
        assertEquals(100 to "热恋中", dial.progress to dial.textDescription)
        // The block's x at the right end is kept so the midpoint comes from the measured track
        // rather than from a fixed width.
        val right = block.x
        drag(block, -10_000f)
        assertEquals(0 to "刚刚认识", dial.progress to dial.textDescription)
        // Moves half the span plus one pixel; for example, with the right end at x=201 and the
        // left end at x=1 the move is 101, so the block lands at 102, just past the exact middle
        // at 101.
        drag(block, (right - block.x) / 2 + 1)
        assertEquals(50 to "暧昧期", dial.progress to dial.textDescription)

        tap(page.findViewById(R.id.tv_save)!!)
        // Save finishes the page, and only after that is the server's stored value read.
        waitFor { page.isFinishing }
        assertEquals(50, standIn.server.intimacy())
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())

        // A fresh page built from the same intent must show 50, the saved value, rather than the
        // 30 seeded at the start.
        page = Robolectric.buildActivity(IntimacySettingActivity::class.java, next).setup().get()
        dial = page.findViewById(R.id.intimacy_circle)!!
        assertEquals(50, dial.progress)
        waitFor { dial.textDescription == "暧昧期" }
    }

    /** A finger put on [block] and moved sideways by [dx] pixels. */
    private fun drag(block: View, dx: Float) {
        // All three events share one down time, so the view receives them as a single gesture.
        val down = SystemClock.uptimeMillis()
        val x = block.x
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + dx,
                MotionEvent.ACTION_UP to x + dx)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at, 0f, 0)
            block.dispatchTouchEvent(event)
            event.recycle()
        }
        // Idling the main looper lets anything the gesture posted run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
