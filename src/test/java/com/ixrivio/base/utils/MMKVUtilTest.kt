/*
 * Round-trips values through MMKVUtil. Plain types are chosen by the type of the default, and
 * Serializable objects and lists are read through a null default. The tests also cover the
 * receiver forms of the calls and remove. setUp gives ContextHolder the test application before
 * any MMKVUtil call.
 */
package com.ixrivio.base.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.Serializable

@RunWith(RobolectricTestRunner::class)
class MMKVUtilTest {

    /**
     * Sample is a data class, so the round-tripped copy compares equal by its fields.
     */
    private data class Sample(val name: String, val count: Int) : Serializable

    @Before
    fun setUp() {
        ContextHolder.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun plainValuesRoundTripAndMissingOrOtherTypedKeysGiveTheDefault() {
        MMKVUtil.setInformation("s", "text")
        MMKVUtil.setInformation("b", true)
        MMKVUtil.setInformation("i", 7)
        // 1.7 trillion is beyond Int's range, so only a Long store and read returns it intact.
        MMKVUtil.setInformation("l", 1_700_000_000_000L)
        MMKVUtil.setInformation("f", 1.5f)
        with(MMKVUtil) { "ext".setInformation(true) }

        assertEquals("text", MMKVUtil.getInformation("s", ""))
        assertTrue(MMKVUtil.getInformation("b", false))
        assertEquals(7, MMKVUtil.getInformation("i", 0))
        assertEquals(1_700_000_000_000L, MMKVUtil.getInformation("l", 0L))
        assertEquals(1.5f, MMKVUtil.getInformation("f", 0f), 0f)
        assertTrue(with(MMKVUtil) { "ext".getInformation(false) })
        assertEquals("none", MMKVUtil.getInformation("missing", "none"))
        // Key s holds a String, so reading it with a Boolean default gives that default, false.
        assertFalse(MMKVUtil.getInformation("s", false))

        MMKVUtil.remove("s")
        assertEquals("", MMKVUtil.getInformation("s", ""))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun listsAndSerializableObjectsRoundTripThroughANullDefault() {
        // drop(1) makes a new two-item list of b and c.
        MMKVUtil.setInformation("list", listOf("a", "b", "c").drop(1))
        MMKVUtil.setInformation("bean", Sample("x", 3))

        assertEquals(listOf("b", "c"), MMKVUtil.getInformation("list", null) as List<String>?)
        assertEquals(Sample("x", 3), MMKVUtil.getInformation("bean", null) as Sample?)
        assertNull(MMKVUtil.getInformation("nothing", null))

        // A plain value stored under the same key replaces the object, and remove clears both.
        MMKVUtil.setInformation("bean", "plain")
        // After the plain set, the key reads back as that String even with a null default.
        assertEquals("plain", MMKVUtil.getInformation("bean", null))
        MMKVUtil.remove("list")
        assertNull(MMKVUtil.getInformation("list", null))
    }
}
