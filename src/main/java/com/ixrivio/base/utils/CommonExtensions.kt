package com.ixrivio.base.utils

import android.util.TypedValue

/*
 * Extension forms of the helpers in CommonUtils.kt, most calling their plain form there.
 */

/** This many dp in pixels, rounded to the nearest pixel. */
fun Int.dp2px(): Int = dp2px(this)

/** This many dp in pixels, unrounded. */
fun Float.dp2px(): Float = dp2px(this)

/** This many sp in pixels (following the user's font scale), rounded to the nearest pixel. */
fun Float.sp2px(): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, displayMetrics()) + 0.5f).toInt()

/** See [checkAntiShake]: true when this key was accepted less than [interval] ms ago. */
fun Int.checkAntiShake(interval: Long = DEFAULT_ANTI_SHAKE_INTERVAL): Boolean = checkAntiShake(this, interval)

/** See [floatDecimalTwo]: at most two decimals, no trailing zeros. */
fun Float.floatDecimalTwo(): String = floatDecimalTwo(this)

/** See [formatSeconds]: "HH:mm:ss", parts below [padBelow] padded with a leading zero. */
fun Long.formatSeconds(padBelow: Int): String = formatSeconds(this, padBelow)

fun String.logD() {
    logD(this)
}
