package com.garsafen.chat.ui.guide

import androidx.fragment.app.FragmentActivity

/**
 * The first-run guide to the "add to my keyboard" button of the character list, shown over
 * [activity]. The list adapter makes one for each row holder; no step of it is shown yet.
 */
class NewbieAddCharacterView(val activity: FragmentActivity)
