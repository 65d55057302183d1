/*
 * Checks the generated DialogLoadingBinding for dialog_loading. Setting showBgColor and
 * showDescription, and then running executePendingBindings, must toggle the description's
 * visibility and switch the card background between white and transparent. The inflated root must
 * be registered with DataBindingUtil. Binding a root whose layout tag names another layout must be
 * rejected.
 */
package com.garsafen.chat.databinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garsafen.chat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DialogLoadingBindingTest {

    private fun inflate(): DialogLoadingBinding = DataBindingUtil.inflate(
        LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.dialog_loading, null, false
    )

    @Test
    fun showBgColorPaintsTheCardAndShowDescriptionShowsTheText() {
        val binding = inflate()
        // The card is taken to be the description's direct parent, so this assumes tvDescription
        // sits straight inside it.
        val card = binding.tvDescription.parent as View

        binding.setShowBgColor(true)
        binding.setShowDescription(false)
        // The setters only schedule an update; executePendingBindings applies it now, before the
        // asserts read the views.
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.tvDescription.visibility)
        assertEquals(Color.WHITE, (card.background as ColorDrawable).color)

        binding.setShowBgColor(false)
        binding.setShowDescription(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.tvDescription.visibility)
        assertEquals(Color.TRANSPARENT, (card.background as ColorDrawable).color)
        assertSame(binding, DataBindingUtil.getBinding<DialogLoadingBinding>(binding.root))
    }

    @Test(expected = IllegalArgumentException::class)
    fun theMapperRefusesARootTaggedForAnotherLayout() {
        // The tag names dialog_pay_success rather than dialog_loading, so bind is expected to
        // throw IllegalArgumentException.
        DialogLoadingBinding.bind(View(RuntimeEnvironment.getApplication()).apply { tag = "layout/dialog_pay_success_0" })
    }
}
