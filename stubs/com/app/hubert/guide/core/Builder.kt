/*
 * Stand-in for com.app.hubert.guide.core.Builder (NewbieGuide 2.4.x, not served here): collects
 * the pages and settings of one guide.
 */
package com.app.hubert.guide.core

import android.app.Activity
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage

class Builder(internal val activity: Activity) {

    internal var label: String = ""
    internal var showCounts = 1
    internal var alwaysShow = false
    internal val guidePages = mutableListOf<GuidePage>()
    internal var onGuideChangedListener: OnGuideChangedListener? = null

    /** Names the guide; how often it was shown is counted under this label. */
    fun setLabel(label: String): Builder {
        this.label = label
        return this
    }

    /** How many times the guide may be shown, unless [alwaysShow] is set. */
    fun setShowCounts(count: Int): Builder {
        showCounts = count
        return this
    }

    /** Shows the guide whatever its count. */
    fun alwaysShow(alwaysShow: Boolean): Builder {
        this.alwaysShow = alwaysShow
        return this
    }

    fun addGuidePage(page: GuidePage): Builder {
        guidePages.add(page)
        return this
    }

    fun setOnGuideChangedListener(listener: OnGuideChangedListener): Builder {
        onGuideChangedListener = listener
        return this
    }

    /**
     * The library's build checks that a label was set and throws if it is empty. This stub builds
     * anyway and counts shows under an empty label.
     */
    fun build(): Controller = Controller(this)

    /** Builds the guide and shows it. */
    fun show(): Controller = build().also { it.show() }
}
