/*
 * Adapts a fixed list of fragments to a ViewPager2. The page count and the fragment for each
 * position both come from the snapshot taken at construction time.
 */
package com.garsafen.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a ViewPager2, one per fragment of [fragments], in the activity's fragment manager.
 * The list is copied: a caller that clears or refills its own list afterwards builds a new
 * adapter, and this one keeps telling the pager the pages it was made with. The activity may be
 * null only in type: the callers pass it while their fragment is attached.
 */
class ViewPage2Adapter(activity: FragmentActivity?, fragments: List<Fragment>) :
    FragmentStateAdapter(requireNotNull(activity) { "ViewPage2Adapter needs an attached activity" }) {

    // This is the only list the adapter reads from, so later changes to the caller's list never
    // reach the pager.
    private val pages: List<Fragment> = fragments.toList()

    override fun getItemCount(): Int = pages.size

    // The same fragment instance is returned for a given position each time it is requested.
    override fun createFragment(position: Int): Fragment = pages[position]
}
