/*
 * Holds the px heights that size the keyboard's views. On creation it computes them from the
 * system resources, so they hold usable values before any context arrives. initData recomputes
 * them from a context, and InputView writes the navigation inset whenever the window insets
 * change. Every reader uses the one eagerly created instance.
 */
package com.valmetia.imemodule.singleton

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.max
import kotlin.math.min

/**
 * Sizes of the keyboard window in px, shared by the keyboard and every panel that covers it:
 * the key area, the candidate bar above it and the system navigation bar inset below it.
 *
 * Reachable both as `EnvironmentSingleton.instance` and `EnvironmentSingleton.getInstance()`.
 */
class EnvironmentSingleton private constructor() {

    /** Height of the key area (and of the panels that replace it). */
    var skbHeight = 0
        private set

    /** Height of the candidate bar above the key area. */
    var heightForCandidates = 0
        private set

    /** Bottom inset of the navigation bar that the keyboard window draws under; 0 when none. */
    var systemNavbarWindowsBottom = 0

    init {
        compute(Resources.getSystem().displayMetrics, Resources.getSystem().configuration)
    }

    /**
     * Recomputes the heights for the display of [context], e.g. when the service starts or the
     * orientation changes.
     */
    fun initData(context: Context) {
        compute(context.resources.displayMetrics, context.resources.configuration)
    }

    private fun compute(metrics: DisplayMetrics, configuration: Configuration) {
        val density = metrics.density
        // Rounded to the nearest px: 44 dp at density 2.75 is 121.0, plus 0.5 gives 121.5, which
        // truncates to 121.
        heightForCandidates = (CANDIDATES_DP * density + 0.5f).toInt()
        // About 30 % of the screen height in portrait, kept between 200dp and 300dp; in landscape the
        // smaller share keeps the target editor visible.
        val share = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.42f else 0.3f
        val byScreen = (metrics.heightPixels * share).toInt()
        // Clamped between the dp bounds, each truncated to px. At density 3 a 2400 px portrait
        // height gives 720 px, inside 600..900; a 1080 px landscape height gives 453 px, which is
        // raised to 600.
        skbHeight = min(max(byScreen, (MIN_SKB_DP * density).toInt()), (MAX_SKB_DP * density).toInt())
    }

    companion object {
        private const val CANDIDATES_DP = 44
        private const val MIN_SKB_DP = 200
        private const val MAX_SKB_DP = 300

        @JvmField
        val instance = EnvironmentSingleton()

        @JvmStatic
        fun getInstance(): EnvironmentSingleton = instance
    }
}
