/*
 * Keeps a one-click login entry point that callers can still invoke. preLogin ignores its context
 * and only writes a debug log, so no number is fetched and callers must sign users in another way.
 */
package com.ixrivio.swtkb.sdk

/*
 * Stands in for the app's helper around the JiGuang (JVerification) one-click login SDK, which
 * fetches the phone number of the SIM from the carrier and signs in with it. That SDK is not
 * linked in, so one-click login is reported unavailable and users sign in another way.
 */

import android.content.Context
import com.ixrivio.base.utils.logD

object JGHelper {

    /**
     * Would prefetch the carrier's masked number so the one-click login page opens at once. The
     * SDK is missing, so this only logs that one-click login is unavailable.
     */
    fun preLogin(context: Context) {
        logD("JGHelper.preLogin: one-click login is not available")
    }
}
