package com.garsafen.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The pages of the onboarding profile setup (gender, birthday, traits), one prebuilt fragment each,
 * in list order.
 */
class GuideSetInfoPageAdapter(fm: FragmentManager, behavior: Int, private val fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fm, behavior) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
