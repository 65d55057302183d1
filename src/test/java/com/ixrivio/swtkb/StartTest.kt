/*
 * Follows a returning user's launch: with both stored flags set, SplashActivity starts
 * MainActivity and finishes. MainActivity then switches tab when tabChangeLiveData changes.
 */
package com.ixrivio.swtkb

import com.garsafen.chat.StandIn
import com.garsafen.chat.awaitMain
import com.garsafen.chat.ui.character.PersonalSettingFragment
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.swtkb.datasupply.tabChangeLiveData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun aSecondRunGoesFromTheLauncherToMainWhichFollowsTabChanges() {
        // Both flags are set before the splash is built, so it goes straight to MainActivity.
        MMKVUtil.setInformation(SplashActivity.KEY_AGREED, true)
        MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // MainActivity is built from the intent the splash started, so it receives whatever the
        // splash passed.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(0, main.currentTab)
        tabChangeLiveData.value = 1
        awaitMain { main.currentTab == 1 }
        // Tab 1 is shown by a PersonalSettingFragment tagged tab1.
        assertTrue(main.supportFragmentManager.findFragmentByTag("tab1") is PersonalSettingFragment)
    }
}
