/*
 * Stand-in for com.app.hubert.guide.NewbieGuide (huburt-Hu/NewbieGuide 2.4.x, published only on
 * JitPack and built against the old support library, so not usable here): the entry point of the
 * guide overlay library. Own small implementation with only the members the app calls.
 */
package com.app.hubert.guide

import android.app.Activity
import com.app.hubert.guide.core.Builder

object NewbieGuide {

    /**
     * Starts describing a guide shown over [activity]'s window.
     */
    @JvmStatic
    fun with(activity: Activity): Builder = Builder(activity)
}
