/*
 * Builds ObliqueStrikeTextView from an attribute set and checks that it reads the strike line's
 * colour and width.
 */
package com.garsafen.chat.view

import android.graphics.Color
import com.garsafen.chat.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ObliqueStrikeTextViewTest {

    @Test
    fun readsItsStrikeLineFromTheLinkedAttributes() {
        // #FFFF0000 is opaque red, equal to Color.RED, and px is not scaled by density, so 3px
        // reads as 3f.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.dividerColor, "#FFFF0000")
            .addAttribute(R.attr.lineWidth, "3px")
            .build()

        val view = ObliqueStrikeTextView(RuntimeEnvironment.getApplication(), attrs)

        assertEquals(Color.RED, view.dividerColor)
        assertEquals(3f, view.lineWidth)
    }
}
