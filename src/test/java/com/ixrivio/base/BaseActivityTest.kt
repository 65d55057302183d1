/*
 * Starts PrologueDetailActivity with a category extra. It checks that the base class sets up
 * mDataBinding and a PrologueViewModel, and that the extra reaches the title.
 */
package com.ixrivio.base

import android.content.Intent
import com.garsafen.chat.StandIn
import com.garsafen.chat.ui.prologue.PrologueDetailActivity
import com.garsafen.chat.ui.prologue.PrologueViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun anActivityReachesInitViewWithItsBindingAndViewModel() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PrologueDetailActivity::class.java)
            .putExtra("category", "初次搭讪")
        // setup drives the activity through create, start and resume, so the binding is built and
        // the title is set before the checks.
        val activity = Robolectric.buildActivity(PrologueDetailActivity::class.java, intent).setup().get()

        assertEquals("初次搭讪", activity.mDataBinding.tvTitle.text.toString())
        assertEquals(PrologueViewModel::class.java, activity.mViewModel.javaClass)
    }
}
