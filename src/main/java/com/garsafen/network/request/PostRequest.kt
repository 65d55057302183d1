/*
 * Posts a JSON string with OkHttp and turns the answer into one callback on the main thread. The
 * network thread reads and decodes the body in parse, which returns the callback call as a lambda.
 * deliver then posts that lambda to the main thread and runs it only if the call has not been
 * cancelled by then.
 */
package com.garsafen.network.request

import android.os.Handler
import android.os.Looper
import com.garsafen.network.NetworkSetting
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * A JSON POST. The answer is `{code, msg, data}`: code 0 is a success, any other code a failure
 * with that code.
 */
class PostRequest(private val url: String) {

    /**
     * An empty JSON object is sent when upJson is never called.
     */
    private var json = "{}"

    private var cacheMode = CacheMode.NO_CACHE

    fun upJson(json: String): PostRequest = apply { this.json = json }

    fun cacheMode(mode: CacheMode): PostRequest = apply { cacheMode = mode }

    /**
     * Sends the request; the returned call cancels it, and a cancelled call answers nothing.
     */
    fun <T> execute(callback: HttpCallBack<T>): Call {
        val request = Request.Builder()
            .url(NetworkSetting.resolve(url))
            .post(json.toRequestBody(JSON))
            .header("Cache-Control", "no-cache")
            .build()
        val call = WZHttp.client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // No response arrived at all: the code is NETWORK_ERROR, with the exception's
                // message.
                deliver(call) { callback.onError(HttpResponseException(HttpResponseException.NETWORK_ERROR, e.message, e)) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read as text and the response is closed before parsing; a missing
                // body counts as empty.
                val body = response.use { it.body?.string().orEmpty() }
                // A non-2xx status skips parsing and reports the HTTP code and status message.
                val answer = if (response.isSuccessful) parse(body, callback) else {
                    { callback.onError(HttpResponseException(response.code, response.message)) }
                }
                deliver(call, answer)
            }
        })
        return call
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(body: String, callback: HttpCallBack<T>): () -> Unit {
        val type = callback.resultType
        // A String result gets the raw body without any check of the code, msg and data envelope.
        if (type == String::class.java) return { callback.onSuccess(body as T) }
        // JsonParser, the JsonElement accessors and Gson report bad JSON, a non-object root or a
        // non-numeric code as RuntimeExceptions, and each of these becomes PARSE_ERROR.
        return try {
            val root: JsonObject = JsonParser.parseString(body).asJsonObject
            // A missing code becomes PARSE_ERROR, which is non-zero, so it is reported as a
            // failure along with any msg given.
            val code = root.get("code")?.asInt ?: HttpResponseException.PARSE_ERROR
            val msg = root.get("msg")?.takeUnless { it.isJsonNull }?.asString
            val data = root.get("data")
            // Example: {"code":5,"msg":"x"} gives onError with 5 and x. {"code":0} or
            // {"code":0,"data":null} gives onCompleteOk. {"code":0,"data":{...}} decodes data into
            // T for onSuccess.
            if (code != 0) {
                return { callback.onError(HttpResponseException(code, msg)) }
            }
            if (data == null || data.isJsonNull) {
                return { callback.onCompleteOk() }
            }
            val bean: T = gson.fromJson(data.toString(), type)
            return { callback.onSuccess(bean) }
        } catch (e: RuntimeException) {
            { callback.onError(HttpResponseException(HttpResponseException.PARSE_ERROR, e.message, e)) }
        }
    }

    private fun deliver(call: Call, answer: () -> Unit) {
        // The cancel check happens on the main thread just before the callback runs, so cancelling
        // after the answer has arrived still suppresses it.
        main.post { if (!call.isCanceled()) answer() }
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
        val gson = Gson()
        val main = Handler(Looper.getMainLooper())
    }
}
