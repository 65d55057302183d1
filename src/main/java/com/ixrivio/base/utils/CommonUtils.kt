package com.ixrivio.base.utils

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

/*
 * Plain top-level helpers. Their extension forms (Int.dp2px(), Long.formatSeconds() ...) are in
 * CommonExtensions.kt, since a function and an extension of the same name and types would clash
 * on the JVM.
 */

private const val LOG_TAG = "BaseLog"

/** The interval of [checkAntiShake] when the caller gives none, in milliseconds. */
internal const val DEFAULT_ANTI_SHAKE_INTERVAL = 500L

/** Last accepted time (SystemClock.elapsedRealtime) per key of [checkAntiShake]. */
private val antiShakeTimes = ConcurrentHashMap<Int, Long>()

/** A Handler on the main looper. */
val globalHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/** The application's label, as the launcher shows it; the same as [getAppName]. */
val appName: String
    @JvmName("appNameProperty")
    get() = getAppName()

/**
 * The display metrics of the application, or of the system before the application is set.
 */
internal fun displayMetrics(): DisplayMetrics =
    (ContextHolder.application?.resources ?: Resources.getSystem()).displayMetrics

/** [dp] in pixels, rounded to the nearest pixel. */
fun dp2px(dp: Int): Int = (dp2px(dp.toFloat()) + 0.5f).toInt()

/** [dp] in pixels, unrounded. */
fun dp2px(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics())

/**
 * Guards against repeated taps. Returns true when the same [id] was accepted less than [interval]
 * ms ago, which means the caller should ignore this tap; otherwise records the time and returns
 * false. Ignored taps do not restart the interval. Keys are independent of each other.
 */
fun checkAntiShake(id: Int, interval: Long = DEFAULT_ANTI_SHAKE_INTERVAL): Boolean {
    val now = SystemClock.elapsedRealtime()
    synchronized(antiShakeTimes) {
        val last = antiShakeTimes[id]
        if (last != null && now - last < interval) return true
        antiShakeTimes[id] = now
        return false
    }
}

/**
 * A price with at most two decimals, rounded half up, without trailing zeros:
 * 19.9 gives "19.9", 20.0 gives "20", 9.999 gives "10".
 */
fun floatDecimalTwo(value: Float): String {
    if (value.isNaN() || value.isInfinite()) return value.toString()
    // Float.toString gives the shortest decimal form, so 19.9f is read as 19.9 and not 19.8999996.
    val decimal = BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
    return if (decimal.signum() == 0) "0" else decimal.toPlainString()
}

/**
 * A countdown text "HH:mm:ss" for [seconds] (negative counts as 0). Each part below [padBelow]
 * gets one leading zero, so with 10 the parts have two digits; hours above 99 keep all their digits.
 */
fun formatSeconds(seconds: Long, padBelow: Int): String {
    val total = seconds.coerceAtLeast(0)
    val hours = total / 3600
    val minutes = total % 3600 / 60
    val secs = total % 60
    return "${padTime(hours, padBelow)}:${padTime(minutes, padBelow)}:${padTime(secs, padBelow)}"
}

private fun padTime(value: Long, padBelow: Int): String = if (value < padBelow) "0$value" else value.toString()

/** The application's label, as the launcher shows it. */
fun getAppName(): String {
    val app = ContextHolder.requireApplication()
    return app.applicationInfo.loadLabel(app.packageManager).toString()
}

/** The application's package name. */
fun getPackageName(): String = ContextHolder.requireApplication().packageName

/** The width of the application's display in pixels. */
fun getScreenWidth(): Int = displayMetrics().widthPixels

/**
 * True when there is an active network that offers internet access. Needs the
 * ACCESS_NETWORK_STATE permission.
 */
fun isNetworkAvailable(): Boolean {
    val manager = ContextHolder.requireApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } else {
        @Suppress("DEPRECATION")
        manager.activeNetworkInfo?.isConnected == true
    }
}

/** True when the string is null or has no characters. */
fun String?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

/** True when both times (ms since the epoch) fall on the same calendar day in the local time zone. */
fun isSameDay(t1: Long, t2: Long): Boolean {
    val c1 = Calendar.getInstance().apply { timeInMillis = t1 }
    val c2 = Calendar.getInstance().apply { timeInMillis = t2 }
    return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
        c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
}

fun logD(msg: String) {
    Log.d(LOG_TAG, msg)
}

fun logI(msg: String) {
    Log.i(LOG_TAG, msg)
}

fun logE(throwable: Throwable) {
    Log.e(LOG_TAG, throwable.message ?: throwable.toString(), throwable)
}
