/*
 * Stand-in for com.app.hubert.guide.listener.OnLayoutInflatedListener (NewbieGuide 2.4.x, not
 * served here): hands a page's own layout to the app once it is inflated.
 */
package com.app.hubert.guide.listener

import android.view.View
import com.app.hubert.guide.core.Controller

fun interface OnLayoutInflatedListener {

    /** [view] is the inflated page layout; [controller] shows and removes the guide. */
    fun onLayoutInflated(view: View, controller: Controller)
}
