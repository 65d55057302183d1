/*
 * Exercises the HTTP layer end to end: PrologueModel's speech request, then WZHttp posts with a
 * raw String callback and with a connection that cannot be made. The speech helper waits until the
 * returned LiveData holds a value. Each test has its own StandIn, which tearDown stops.
 */
package com.garsafen.network

import com.garsafen.chat.StandIn
import com.garsafen.chat.awaitMain
import com.garsafen.chat.bean.PrologueSpeechBean
import com.garsafen.chat.ui.prologue.PrologueModel
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    private fun speech(model: PrologueModel, xid: String): PrologueSpeechBean {
        val live = model.speech(xid)
        // Waiting first is what lets the !! below hold.
        awaitMain { live.value != null }
        return live.value!!
    }

    @Test
    fun prologueSpeechGivesTheNextLineUntilTheFreeUsesAreSpent() {
        val model = PrologueModel()
        val first = speech(model, "p11")
        val second = speech(model, "p11")
        assertEquals(200, first.code)
        // Two calls with the same xid give different lines while the code is 200.
        assertNotEquals(first.speech, second.speech)

        speech(model, "p11")
        val spent = speech(model, "p11")
        // By the fourth call with p11, the code has turned to 201.
        assertEquals(201, spent.code)
        assertTrue(spent.errorMsg.isNotEmpty())
    }

    @Test
    fun aStringCallbackGetsTheRawBodyAndAFailedConnectionReachesOnError() {
        var body: String? = null
        WZHttp.post("https://kbd.app.example/keyboard/android/pay/query").upJson("{\"prepay_id\":\"none\"}")
            .execute(object : HttpCallBack<String?>() {
                override fun onError(e: HttpResponseException) {}
                override fun onSuccess(bean: String?) { body = bean }
            })
        awaitMain { body != null }
        assertTrue(body!!.contains("\"code\""))

        // Port 0 makes the system pick a free port, and use closes the socket at once. Nothing
        // listens there, so the next post, sent to that host, cannot connect.
        NetworkSetting.hostOverride = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }
        var error: HttpResponseException? = null
        WZHttp.post("https://kbd.app.example/keyboard/prologue/home").upJson("{}")
            .execute(object : HttpCallBack<Int>() {
                override fun onError(e: HttpResponseException) { error = e }
                override fun onSuccess(bean: Int?) {}
            })
        awaitMain { error != null }
        assertEquals(HttpResponseException.NETWORK_ERROR, error!!.code)
    }
}
