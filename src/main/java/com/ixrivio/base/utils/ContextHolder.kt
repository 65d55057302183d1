package com.ixrivio.base.utils

import android.app.Application

/**
 * Holds the application, so that code without a Context (the utilities of this package, views of
 * the keyboard service) can reach it. The Application class sets it first thing in onCreate.
 */
object ContextHolder {

    @JvmStatic
    var application: Application? = null

    /**
     * The application, or an IllegalStateException when it has not been set yet.
     */
    internal fun requireApplication(): Application =
        application ?: throw IllegalStateException("ContextHolder.application is not set")
}
