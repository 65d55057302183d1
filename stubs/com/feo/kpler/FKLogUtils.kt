/*
 * Stand-in for com.feo.kpler.FKLogUtils (video player library, not served here): the switch of
 * the player's debug log. The stand-in player writes no debug log, so only the switch is kept.
 */
package com.feo.kpler

object FKLogUtils {

    /** Whether the player may write its debug log. */
    @Volatile
    var isDebug = false
        private set

    @JvmStatic
    fun openDebug(open: Boolean) {
        isDebug = open
    }
}
