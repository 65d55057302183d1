/*
 * Stand-in for the app's backend (the maker's HTTPS API and CDN, which cannot be reached here): a
 * small HTTP server on loopback that tests and the start command run in-process. The app reaches it
 * through com.garsafen.network.NetworkSetting.hostOverride, which keeps each URL's path, so the
 * server routes by path alone. `POST /keyboard/...` is the API (Api.kt), `GET` of any other path a
 * generated file (Media.kt).
 */
package com.garsafen.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The stand-in backend. `StandInServer().start()` binds 127.0.0.1 on a free port; point the app at
 * [baseUrl]. State lives in memory for the life of the object.
 *
 * Besides the API, tests read the state the app writes ([keyboardIds], [profileExtras],
 * [intimacy], [orders], ...) and change what only the real world could ([markOrderPaid],
 * [setVip]). A read without token and device id reads the account of the latest API call.
 */
class StandInServer internal constructor(private val data: ServerData) {

    constructor() : this(ServerData.load())

    private val lock = Any()
    private val state = ServerState(data)
    private val api = Api(data, state)
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null

    /** "http://127.0.0.1:<port>"; only while started. */
    val baseUrl: String
        get() = "http://127.0.0.1:" + (http ?: throw IllegalStateException("the server is not started")).address.port

    fun start(): StandInServer {
        check(http == null) { "the server is already started" }
        val pool = Executors.newFixedThreadPool(4) { runnable ->
            Thread(runnable, "stand-in-server").apply { isDaemon = true }
        }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = pool
        server.start()
        http = server
        executor = pool
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
        executor?.apply {
            shutdownNow()
            awaitTermination(2, TimeUnit.SECONDS)
        }
        executor = null
    }

    // ---- test hooks: only a test's own call uses them ----

    /**
     * Marks the order paid, as the payment provider's notice would, and gives its user the VIP of
     * the order's plan. `android/pay/query` then answers code 0 for it.
     */
    fun markOrderPaid(orderId: String): Unit = synchronized(lock) {
        val order = state.orders[orderId] ?: throw IllegalArgumentException("no order $orderId")
        if (order.paid) return
        order.paid = true
        grantVip(order.user, order.plan.type, order.plan.days)
    }

    /**
     * Makes the user of [token] a VIP of [vipType] (8: for life; other types last as long as the
     * first plan of that type, or 30 days), or no VIP for 0.
     */
    fun setVip(token: String, vipType: Int): Unit = synchronized(lock) {
        val user = userOf(token)
        if (vipType <= 0) {
            user.vipType = 0
            user.vipUntil = null
        } else {
            grantVip(user, vipType, data.plans.firstOrNull { it.type == vipType }?.days?.takeIf { it > 0 } ?: 30)
        }
    }

    /** The login code that `user/login/code` "sends" to [phone]. */
    fun loginCodeFor(phone: String): String = loginCode(phone)

    // ---- the state the app writes ----

    /** Character ids of the keyboard, in order. */
    fun keyboardIds(token: String? = null, deviceId: String? = null): List<Int> =
        synchronized(lock) { account(token, deviceId).keyboard.toList() }

    fun profileExtras(token: String? = null, deviceId: String? = null): ProfileExtras =
        synchronized(lock) { account(token, deviceId).extras }

    fun intimacy(token: String? = null, deviceId: String? = null): Int =
        synchronized(lock) { account(token, deviceId).intimacy }

    fun customCharacters(token: String? = null, deviceId: String? = null): List<CustomCharacter> =
        synchronized(lock) { account(token, deviceId).custom.map { it.view() } }

    /** Every order, the oldest first. */
    fun orders(): List<Order> = synchronized(lock) { state.orders.values.map { it.view() } }

    fun feedbacks(): List<Feedback> = synchronized(lock) { state.feedbacks.toList() }

    /** The latest token given to the user of [phone], or null. */
    fun tokenOfPhone(phone: String): String? = synchronized(lock) {
        state.tokens.entries.lastOrNull { it.value.phone == phone }?.key
    }

    fun isVip(token: String): Boolean = synchronized(lock) { userOf(token).isVip(System.currentTimeMillis()) }

    fun screenShotFree(token: String): Int = synchronized(lock) { userOf(token).screenShotFree }

    /** "POST /keyboard/..." of the API calls so far, the oldest first (at most the last 1000). */
    fun requests(): List<String> = synchronized(lock) { state.requests.toList() }

    /** The device ids that called the API. */
    fun deviceIds(): Set<String> = synchronized(lock) { state.guests.keys.toSet() }

    private fun account(token: String?, deviceId: String?): Account = when {
        token != null -> userOf(token).account
        deviceId != null -> state.guests[deviceId] ?: throw IllegalArgumentException("no device $deviceId")
        else -> state.lastAccount ?: throw IllegalStateException("no API call yet")
    }

    private fun userOf(token: String): User = state.tokens[token] ?: throw IllegalArgumentException("unknown token $token")

    private fun grantVip(user: User, vipType: Int, days: Int) {
        val now = System.currentTimeMillis()
        if (vipType == User.LIFETIME) {
            user.vipType = User.LIFETIME
            user.vipUntil = null
            return
        }
        if (user.vipType == User.LIFETIME) return
        val from = if (user.isVip(now)) user.vipUntil ?: now else now
        user.vipType = vipType
        user.vipUntil = from + days * 86_400_000L
    }

    // ---- HTTP ----

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path ?: "/"
            when (exchange.requestMethod.uppercase()) {
                "POST" -> post(exchange, path)
                "GET", "HEAD" -> get(exchange, path)
                else -> send(exchange, 405, "text/plain; charset=utf-8", "method not allowed".toByteArray())
            }
        } catch (e: Exception) {
            try {
                send(exchange, 500, "text/plain; charset=utf-8", (e.toString()).toByteArray())
            } catch (ignored: Exception) {
            }
        } finally {
            exchange.close()
        }
    }

    private fun post(exchange: HttpExchange, path: String) {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body: JsonObject = try {
            if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        } catch (e: RuntimeException) {
            send(exchange, 400, "text/plain; charset=utf-8", "the body is not a JSON object".toByteArray())
            return
        }
        val answer = synchronized(lock) { api.answer(path, body) }
        if (answer == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "no endpoint $path".toByteArray())
            return
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().toByteArray(Charsets.UTF_8))
    }

    private fun get(exchange: HttpExchange, path: String) {
        if (path in api.paths) {
            exchange.responseHeaders.add("Allow", "POST")
            send(exchange, 405, "text/plain; charset=utf-8", "use POST".toByteArray())
            return
        }
        val uploaded = synchronized(lock) { state.uploads[path] }
        val bytes = uploaded ?: Media.file(path, data.settings.mediaBytes, data.settings.otherBytes)
        val type = Media.contentType(path)
        val headers = exchange.responseHeaders
        headers.add("Accept-Ranges", "bytes")
        val range = Media.range(exchange.requestHeaders.getFirst("Range"), bytes.size)
        when {
            range == null -> send(exchange, 200, type, bytes)
            range.isEmpty() -> {
                headers.add("Content-Range", "bytes */${bytes.size}")
                send(exchange, 416, "text/plain; charset=utf-8", ByteArray(0))
            }
            else -> {
                headers.add("Content-Range", "bytes ${range.first}-${range.last}/${bytes.size}")
                send(exchange, 206, type, bytes.copyOfRange(range.first, range.last + 1))
            }
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        if (exchange.requestMethod.equals("HEAD", ignoreCase = true)) {
            exchange.responseHeaders.set("Content-Length", bytes.size.toString())
            exchange.sendResponseHeaders(status, -1)
            return
        }
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The login code of a phone: its last 4 digits. */
        fun loginCode(phone: String): String = phone.takeLast(4)
    }
}
