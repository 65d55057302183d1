/*
 * Stand-in for com.app.hubert.guide.core.Controller (NewbieGuide 2.4.x, not served here): puts a
 * built guide on the activity's window and takes it off again.
 */
package com.app.hubert.guide.core

import android.content.Context
import android.view.ViewGroup

class Controller internal constructor(private val builder: Builder) {

    private var current: GuideLayout? = null
    private var pageIndex = 0
    private var pending = false

    /**
     * Shows the first page over the whole window, after the window's next layout, unless the
     * guide's label has used up its show count (see [Builder.setShowCounts]).
     */
    fun show() {
        if (pending || current != null) return
        val activity = builder.activity
        if (activity.isFinishing || builder.guidePages.isEmpty()) return
        val preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val count = preferences.getInt(builder.label, 0)
        if (!builder.alwaysShow && count >= builder.showCounts) return
        pending = true
        activity.window.decorView.post {
            if (!pending || activity.isFinishing) return@post
            pending = false
            preferences.edit().putInt(builder.label, count + 1).apply()
            pageIndex = 0
            showPage()
            builder.onGuideChangedListener?.onShowed(this)
        }
    }

    /**
     * Takes the guide off the window; the listener hears of it once, and only if it was showing.
     */
    fun remove() {
        pending = false
        val layout = current ?: return
        current = null
        (layout.parent as? ViewGroup)?.removeView(layout)
        builder.onGuideChangedListener?.onRemoved(this)
    }

    /** Called by a page closed with a tap: the next page, or the end of the guide. */
    internal fun onPageDismissed() {
        if (pageIndex + 1 < builder.guidePages.size) {
            (current?.parent as? ViewGroup)?.removeView(current)
            current = null
            pageIndex++
            showPage()
        } else {
            remove()
        }
    }

    private fun showPage() {
        val decor = builder.activity.window.decorView as ViewGroup
        val layout = GuideLayout(builder.activity, builder.guidePages[pageIndex], this)
        current = layout
        decor.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layout.inflateContent()
    }

    private companion object {
        const val PREFERENCES = "NewbieGuide"
    }
}
