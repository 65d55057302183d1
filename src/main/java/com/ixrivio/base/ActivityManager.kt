/*
 * Keeps a list of activities that have been created and not yet destroyed, fed by the lifecycle
 * callbacks once register is called. hasActivity is true while any such activity exists, whether
 * it is in the foreground or not.
 */
package com.ixrivio.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the app's living activities, so that the keyboard knows whether the app is open.
 * The Application registers it once.
 */
object ActivityManager : Application.ActivityLifecycleCallbacks {

    /**
     * Holds each activity until its onDestroy. Registering twice would add every activity twice
     * and leave one copy behind after destroy.
     */
    private val activities = mutableListOf<Activity>()

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun hasActivity(): Boolean = activities.isNotEmpty()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
