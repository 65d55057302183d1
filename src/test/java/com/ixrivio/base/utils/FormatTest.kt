/*
 * Plain JVM tests of formatSeconds and floatDecimalTwo, each called in both function and extension
 * form.
 */
package com.ixrivio.base.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class FormatTest {

    @Test
    fun formatSecondsGivesHoursMinutesSecondsPaddedBelowTheSecondArgument() {
        assertEquals("00:00:00", formatSeconds(0, 10))
        assertEquals("00:00:09", formatSeconds(9, 10))
        assertEquals("00:01:05", 65L.formatSeconds(10))
        assertEquals("10:10:10", formatSeconds(10 * 3600 + 10 * 60 + 10L, 10))
        // 26 * 3600 - 1 is 93599 seconds, which is 25 h 59 min 59 s, so hours are not wrapped at
        // 24.
        assertEquals("25:59:59", (26 * 3600 - 1L).formatSeconds(10))
        assertEquals("100:00:00", formatSeconds(100 * 3600L, 10))
        assertEquals("00:00:00", formatSeconds(-5, 10))
    }

    @Test
    fun floatDecimalTwoKeepsAtMostTwoDecimalsWithoutTrailingZeros() {
        assertEquals("19.9", 19.9f.floatDecimalTwo())
        assertEquals("20", floatDecimalTwo(20f))
        assertEquals("100", 100f.floatDecimalTwo())
        assertEquals("0.01", floatDecimalTwo(0.01f))
        assertEquals("12.35", floatDecimalTwo(12.345f))
        // 9.999 rounds to 10.00 at two decimals, and then the zeros and the point are dropped.
        assertEquals("10", 9.999f.floatDecimalTwo())
        assertEquals("0", floatDecimalTwo(0f))
    }
}
