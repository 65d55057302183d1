package com.garsafen.chat.adapter

/** The onboarding pages (gender, birthday, traits) use the tab pager's adapter. */
typealias GuideSetInfoPageAdapter = TabPageAdapter
