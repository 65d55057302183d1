/*
 * Feeds a ViewPager from a caller-owned list of fragments and passes the behavior flag straight to
 * FragmentStatePagerAdapter.
 */
package com.garsafen.chat.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPageAdapter(fragManager: FragmentManager, behaviorInt: Int, val fragments: MutableList<out Fragment>) :
    FragmentStatePagerAdapter(fragManager, behaviorInt) {
    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returns the stored instance, so the position must be a valid index into fragments.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }
}
