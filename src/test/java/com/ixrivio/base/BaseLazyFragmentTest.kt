/*
 * Adds DouGifFragment to a bare host activity. It checks that the base fragment builds its binding
 * and a plain BaseViewModel from its type arguments.
 */
package com.ixrivio.base

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.garsafen.chat.databinding.FragmentDouGifBinding
import com.garsafen.chat.ui.emoji.DouGifFragment
import com.ixrivio.base.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseLazyFragmentTest {

    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The container gets the CONTAINER id, so the transaction below has a view to add the
            // fragment into.
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    @Test
    fun aFragmentGetsItsBindingAndAPlainViewModelFromItsTypeArguments() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = DouGifFragment()
        // commitNow runs the transaction at once, so the fragment's view and binding exist by the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()

        // The binding is an instance of a generated subclass of FragmentDouGifBinding, so the test
        // checks its superclass.
        assertEquals(FragmentDouGifBinding::class.java, fragment.mDataBinding.javaClass.superclass)
        assertSame(fragment.view, fragment.mDataBinding.root)
        assertEquals(BaseViewModel::class.java, fragment.mViewModel.javaClass)
    }

    private companion object {
        const val CONTAINER = 0x7e000001
    }
}
