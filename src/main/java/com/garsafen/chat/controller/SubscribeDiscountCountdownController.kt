/*
 * Keeps one countdown at a time and reports each second to a single callback. startCountdown picks
 * or resumes an offer and posts the first tick one second later. registerCountdownTimeCallback may
 * come before or after it. storeCountdownTime must run before the page goes away, since only
 * stored values reach the next start. onDestroy stops ticking. All state is plain fields, read and
 * written by main-thread calls and the main-looper handler.
 */
package com.garsafen.chat.controller

import android.os.Handler
import android.os.Looper
import com.ixrivio.base.utils.MMKVUtil

/**
 * The countdown of a discount offer, ticking once a second on the main thread.
 *
 * An offer is told apart by its length and price. [storeCountdownTime] keeps the seconds left, so
 * the next [startCountdown] of the same offer goes on from there (less the time passed since);
 * a countdown that has run out starts over with the full length.
 */
class SubscribeDiscountCountdownController {

    private val handler = Handler(Looper.getMainLooper())

    /** Storage key of the running offer; null before the first start. */
    private var offerKey: String? = null

    private var remainingSeconds = 0L

    private var ticking = false

    private var callback: ((remainingSeconds: Long) -> Unit)? = null

    /**
     * Each run lowers the count by one but never below 0, reports it, and reposts itself only
     * while time is left. For example, from 2 it reports 1 and reposts, then reports 0 and stops.
     */
    private val tick = object : Runnable {
        override fun run() {
            if (remainingSeconds > 0) {
                remainingSeconds--
            }
            callback?.invoke(remainingSeconds)
            ticking = remainingSeconds > 0
            if (ticking) {
                handler.postDelayed(this, TICK_MS)
            }
        }
    }

    /**
     * Starts (or resumes) the countdown of the offer of [seconds] length at [price], replacing the
     * one running before. The offer that is already running just goes on.
     */
    fun startCountdown(seconds: Int, price: Float) {
        val key = "$KEY_PREFIX${seconds}_$price"
        // The same offer is still running, so it keeps its count instead of restarting or reading
        // storage again.
        if (key == offerKey && ticking) return
        // Drops any pending tick so that two tick loops never run at once.
        handler.removeCallbacks(tick)
        ticking = false
        // A zero or negative length means no countdown. Clearing the key makes storeCountdownTime
        // and the callback's first report do nothing.
        if (seconds <= 0) {
            offerKey = null
            remainingSeconds = 0
            return
        }
        offerKey = key
        remainingSeconds = restore(key, seconds.toLong())
        ticking = true
        handler.postDelayed(tick, TICK_MS)
    }

    /**
     * [callback] receives the seconds left: at once, and then on every tick.
     */
    fun registerCountdownTimeCallback(callback: (remainingSeconds: Long) -> Unit) {
        this.callback = callback
        if (offerKey != null) {
            callback(remainingSeconds)
        }
    }

    /**
     * Keeps the seconds left of the running offer for its next start.
     */
    fun storeCountdownTime() {
        val key = offerKey ?: return
        MMKVUtil.setInformation(key + KEY_LEFT, remainingSeconds)
        MMKVUtil.setInformation(key + KEY_STORED_AT, System.currentTimeMillis())
    }

    /**
     * Stops ticking and drops the callback.
     */
    fun onDestroy() {
        handler.removeCallbacks(tick)
        ticking = false
        callback = null
    }

    private fun restore(key: String, fullSeconds: Long): Long {
        val left = MMKVUtil.getInformation(key + KEY_LEFT, -1L)
        val storedAt = MMKVUtil.getInformation(key + KEY_STORED_AT, 0L)
        if (left <= 0 || storedAt <= 0) return fullSeconds
        // Time since the last store, clamped at 0 in case the clock has gone back. For example,
        // 120 s stored 50 s ago leaves 70 s.
        val passed = ((System.currentTimeMillis() - storedAt) / 1000).coerceAtLeast(0)
        val rest = left - passed
        // A rest outside 1..fullSeconds, such as 0 once the time has run out or more than the
        // offer's length, restarts at the full length.
        return if (rest in 1..fullSeconds) rest else fullSeconds
    }

    companion object {
        private const val TICK_MS = 1000L
        private const val KEY_PREFIX = "subscribe_discount_countdown_"
        private const val KEY_LEFT = "_left"
        private const val KEY_STORED_AT = "_stored_at"
    }
}
