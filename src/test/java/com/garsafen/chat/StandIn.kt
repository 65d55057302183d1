package com.garsafen.chat

import android.os.Looper
import com.garsafen.network.NetworkSetting
import com.garsafen.server.StandInServer
import com.ixrivio.base.utils.ContextHolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the stand-in backend and points the app at it; [stop] ends it.
 */
class StandIn {
    val server: StandInServer = StandInServer().start()

    init {
        ContextHolder.application = RuntimeEnvironment.getApplication()
        NetworkSetting.hostOverride = server.baseUrl
    }

    fun stop() {
        server.stop()
        NetworkSetting.hostOverride = null
    }
}

/**
 * Runs the main looper until [done] holds: answers arrive on OkHttp's threads and are posted to it.
 */
fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
