/*
 * Drives checkAntiShake in both call forms while Robolectric's system clock is moved by hand,
 * checking the edge of the interval and that each key keeps its own time.
 */
package com.ixrivio.base.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The anti-shake window. The keys stay recorded between tests, so each test uses its own keys.
 */
@RunWith(RobolectricTestRunner::class)
class CheckAntiShakeTest {

    @Test
    fun aRepeatWithinTheIntervalIsIgnoredAndOneAfterItIsNot() {
        // false means the tap is let through. After this the clock moves only through advanceBy,
        // so each gap is exact.
        assertFalse(checkAntiShake(1, 300))
        ShadowSystemClock.advanceBy(Duration.ofMillis(299))
        assertTrue(checkAntiShake(1, 300))
        assertTrue(1.checkAntiShake(300))
        // The ignored taps do not restart the window: 300 ms after the accepted tap, it passes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        assertFalse(checkAntiShake(1, 300))
    }

    @Test
    fun theDefaultIntervalIs500MsAndKeysAreIndependent() {
        assertFalse(2.checkAntiShake())
        assertFalse(checkAntiShake(3))
        ShadowSystemClock.advanceBy(Duration.ofMillis(499))
        assertTrue(checkAntiShake(2))
        assertTrue(3.checkAntiShake())
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        // Key 2 passes again exactly 500 ms after its accepted call, so the window blocks below
        // 500 ms and is open at 500 ms.
        assertFalse(checkAntiShake(2))
    }
}
