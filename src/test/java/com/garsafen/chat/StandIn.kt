/*
 * Test support around a local StandInServer. A StandIn instance starts the server, points
 * NetworkSetting at it and resets process-wide state; post and login drive real app requests
 * against it, and stop cancels open calls and restores the host. The top-level helpers step
 * Robolectric's paused main looper. awaitMain runs what is already due while OkHttp threads
 * answer, and waitFor also advances the clock a frame at a time. tap, started and dialogView build
 * on these to act on views and check what a screen opened.
 */
package com.garsafen.chat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garsafen.chat.bean.UserBean
import com.garsafen.network.NetworkSetting
import com.garsafen.network.WZHttp
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.garsafen.server.StandInServer
import com.google.gson.Gson
import com.ixrivio.base.const_.JsonUtils
import com.ixrivio.base.utils.ContextHolder
import com.ixrivio.swtkb.datasupply.UserInfoManage
import com.ixrivio.swtkb.datasupply.tabChangeLiveData
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Starts the stand-in backend and points the app at it; [stop] ends it. A test that makes one
 * starts as a new app would: no taps remembered and no tab asked for (both are process-wide).
 */
class StandIn {
    val server: StandInServer = StandInServer().start()

    init {
        ContextHolder.application = RuntimeEnvironment.getApplication()
        NetworkSetting.hostOverride = server.baseUrl
        // Clears the map behind the anti-shake check by reflection, since it is a private
        // top-level field of CommonUtilsKt; otherwise a tap from an earlier test could swallow one
        // in this test.
        val taps = Class.forName("com.ixrivio.base.utils.CommonUtilsKt").getDeclaredField("antiShakeTimes")
        (taps.apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Resets the shared tab request to 0 at the start of each test.
        tabChangeLiveData.value = 0
    }

    /** What the app fetches when it opens (the config and the user), answered by the stand-in. */
    fun appOpened() {
        // Each callback counts down once; the wait ends when both the config request and the user
        // request have answered.
        var left = 2
        UserInfoManage.getConfig { left-- }
        UserInfoManage.getUserInfo { left-- }
        waitFor { left == 0 }
    }

    /** Sends [path] with [fields] as the app's requests go, and returns the raw answer (the code, on an error). */
    fun post(path: String, vararg fields: Pair<String, Any>): String {
        // Starts from the app's common parameters, so the server sees the fields a real request
        // carries. The given fields are added after them, and JSONObject.put overwrites any key of
        // the same name.
        val body = JsonUtils.getCommonParamJSONObject()
        fields.forEach { body.put(it.first, it.second) }
        var answer: String? = null
        WZHttp.post("https://api.example/keyboard/$path").upJson(body.toString()).execute(object : HttpCallBack<String>() {
            // An HTTP error yields its code as the answer, such as "401", instead of throwing; a
            // success with no body yields an empty string.
            override fun onError(e: HttpResponseException) { answer = "${e.code}" }
            override fun onSuccess(bean: String?) { answer = bean.orEmpty() }
        })
        // Frames run too: a pending layout holds the answer back while a test keeps frames paused.
        waitFor { answer != null }
        // Non-null here, because waitFor returns only after a callback has set it and otherwise
        // throws after its timeout.
        return answer!!
    }

    /** Logs [phone] in with the code the server sent, keeps the user as the login page does, and returns the token. */
    fun login(phone: String): String {
        // Asks for a code first, so the server has one to report through loginCodeFor.
        post("user/login/code", "phone" to phone)
        val answer = JSONObject(post("user/login/phone", "phone" to phone, "code" to server.loginCodeFor(phone)))
        // Only the data object is mapped onto UserBean; a missing data object or token fails the
        // test here.
        val user = Gson().fromJson(answer.getJSONObject("data").toString(), UserBean::class.java)
        UserInfoManage.cacheUserInfo(user)
        return user.token!!
    }

    fun stop() {
        // Calls left open would hold OkHttp's few places per host from the next test's calls.
        WZHttp.client.dispatcher.cancelAll()
        server.stop()
        // Null gives the app its own host back for whatever runs after the test.
        NetworkSetting.hostOverride = null
    }
}

/**
 * Runs the main looper until [done] holds: answers arrive on OkHttp's threads and are posted to it.
 */
fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    // idle runs only tasks already due and does not move the clock; the sleep gives OkHttp threads
    // time to post their answers. The timeout is measured in real time and fails with
    // IllegalStateException.
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * The !! turns a missing id into a NullPointerException at the call site.
 */
fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

/** A tap a second after the last one, so that no anti-shake window swallows it. */
fun tap(view: View) {
    // Only the shadow clock moves, so anti-shake checks that read it see a later tap. assertTrue
    // requires a click listener to have handled the click, and the idle afterwards runs what the
    // click posted.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    assertTrue(view.performClick())
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper, and its clock a frame at a time for layouts and delayed posts, until [done] holds. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Each pass moves the main looper's clock by 16 ms, so delayed posts and frame callbacks
        // come due; the 15 s timeout is real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }
}

/** The next page that [from] started as [cls], past any others. */
fun started(from: Activity, cls: Class<*>): Intent {
    while (true) {
        // nextStartedActivity removes each intent it returns, so skipped pages are consumed and
        // the next call looks further on; an empty queue fails the test.
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("${cls.simpleName} not started")
        if (next.component?.className == cls.name) return next
    }
}

/** The view of the dialog fragment [tag], once [activity] shows it. */
fun dialogView(activity: FragmentActivity, tag: String, timeoutMs: Long = 10_000): View {
    // The fragment's view exists only after the show transaction has run and the fragment has
    // created its view, both of which happen on the main looper.
    awaitMain(timeoutMs) { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
    return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
}
