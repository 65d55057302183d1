/*
 * Turns the two calling forms into one module, action and once flag, and drops repeats of
 * once-only events through a process-wide set. Each event that gets through is written as a single
 * debug line that lists only the extras given.
 */
package com.ixrivio.swtkb.datasupply.trace

import com.ixrivio.base.utils.logD
import java.util.Collections

/**
 * Page and button events. No analytics service is linked in, so each event is only logged.
 *
 * Callers name an event by [module] (the page) and [action] (the button or sub-page). A few
 * keyboard views name it by `label` and `url` instead and give no module; for those, `label` is the
 * module, `url` the action and `status` stands for [withOnce].
 */
object TraceManager {

    /** "module|action" of the once-only events already logged in this process. */
    private val onceEvents: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /**
     * Logs one event. With [withOnce] true the event is logged only the first time per app run for
     * the same module and action; later calls are dropped. The other arguments are extra
     * properties, logged when given.
     */
    fun trace(
        module: String? = null,
        action: String? = null,
        withOnce: Boolean = false,
        label: String? = null,
        similarLabel: String? = null,
        eventValue: String? = null,
        eventProperties: String? = null,
        bigClass: String? = null,
        matchingAge: Float? = null,
        new_status: Float? = null,
        url: String? = null,
        status: Boolean? = null,
        intValue: Float? = null,
    ) {
        // The label/url form: label names the module and url the action.
        val labelAsModule = module == null
        // With neither a module nor a label there is nothing to name the event, so the call logs
        // nothing.
        val eventModule = (if (labelAsModule) label else module) ?: return
        // For example trace(label = "kb", url = "market") gives module kb and action market;
        // without a url, action is used.
        val eventAction = if (labelAsModule) url ?: action else action
        val once = withOnce || (labelAsModule && status == true)

        // add returns false when the key is already present, and the synchronized set makes
        // concurrent callers agree on which one logs. A null action counts as empty, so the two
        // share one key.
        if (once && !onceEvents.add("$eventModule|${eventAction.orEmpty()}")) {
            return
        }

        // In the label form, label, url and status are already used as module, action and once, so
        // they are left out here. Nulls are filtered and the linked map keeps this order in the
        // log.
        val extras = linkedMapOf<String, Any?>(
            "label" to if (labelAsModule) null else label,
            "similarLabel" to similarLabel,
            "eventValue" to eventValue,
            "eventProperties" to eventProperties,
            "bigClass" to bigClass,
            "matchingAge" to matchingAge,
            "new_status" to new_status,
            "url" to if (labelAsModule) null else url,
            "status" to if (labelAsModule) null else status,
            "intValue" to intValue,
        ).filterValues { it != null }

        // For example module home, action vip, once and similarLabel x give: trace: home / vip
        // (once) {similarLabel=x}.
        val text = StringBuilder("trace: ").append(eventModule)
        if (!eventAction.isNullOrEmpty()) {
            text.append(" / ").append(eventAction)
        }
        if (once) {
            text.append(" (once)")
        }
        if (extras.isNotEmpty()) {
            text.append(' ').append(extras)
        }
        logD(text.toString())
    }
}
