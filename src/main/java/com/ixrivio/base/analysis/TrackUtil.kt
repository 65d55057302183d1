package com.ixrivio.base.analysis

import com.ixrivio.base.utils.logD

/**
 * Analytics events. No analytics service is linked in, so the events are only logged.
 */
object TrackUtil {

    /** An event [eventId] with its [label]. */
    fun onEvent(eventId: String, label: String) {
        logD("track onEvent: $eventId, $label")
    }

    /** A click ([isClick] true) or view of [element] (or of the page itself) on [page]. */
    fun onEventSC(isClick: Boolean, page: String, element: String? = null) {
        val action = if (isClick) "click" else "view"
        logD("track onEventSC: $action, $page" + (element?.let { ", $it" } ?: ""))
    }
}
