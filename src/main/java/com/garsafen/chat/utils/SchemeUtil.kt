/*
 * Builds intents for the launcher, for links of this package and for activity classes, and starts
 * them all through one start helper that catches exceptions. checkLoginGoActivity chooses between
 * them: with a page of the app open it starts the class, otherwise it opens the SCHEME link so the
 * app starts from its entry.
 */
package com.garsafen.chat.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.utils.getPackageName
import com.ixrivio.swtkb.datasupply.GlobalConfig

/**
 * Opens the app's pages from outside an activity, mostly from the keyboard: a page class directly,
 * or a "kk_vpd_kb://<package>/<path>" link that the app's launcher resolves.
 */
object SchemeUtil {

    private const val SCHEME = "kk_vpd_kb"

    /**
     * Starts the app as from the launcher (or brings it to the front).
     */
    fun launcherApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        start(context, intent)
    }

    /**
     * Opens [url] (a page link of this app); a blank url does nothing.
     */
    fun skipStart(url: String?, context: Context) {
        if (url.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // setPackage keeps the link inside this app, so no other app can handle it.
        intent.setPackage(context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        start(context, intent)
    }

    /**
     * Opens the page [cls]; from a context that is not an activity (the keyboard) in a new task.
     */
    fun goActivity(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        // An activity context keeps the page in its own task; any other context needs NEW_TASK to
        // start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        start(context, intent)
    }

    /**
     * Opens [cls] unless the keyboard needs a login first (then a toast says so). When no page of
     * the app is open, the app is started through the link of [path] ("/store") instead.
     */
    fun checkLoginGoActivity(context: Context, path: String, cls: Class<*>) {
        if (GlobalConfig.checkLoginIntercept(context)) return
        if (ActivityManager.hasActivity()) {
            goActivity(context, cls)
        } else {
            skipStart("$SCHEME://${getPackageName()}$path", context)
        }
    }

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
