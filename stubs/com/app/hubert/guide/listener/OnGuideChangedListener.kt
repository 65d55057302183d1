/*
 * Stand-in for com.app.hubert.guide.listener.OnGuideChangedListener (NewbieGuide 2.4.x, not
 * served here): told when a guide is put on screen and when it is taken off.
 */
package com.app.hubert.guide.listener

import com.app.hubert.guide.core.Controller

interface OnGuideChangedListener {

    /** The guide's first page was added to the window. */
    fun onShowed(controller: Controller?)

    /** The guide was taken off the window, by a tap or by [Controller.remove]. */
    fun onRemoved(controller: Controller?)
}
