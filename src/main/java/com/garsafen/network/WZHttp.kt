/*
 * Holds the one OkHttp client that post requests and downloads share.
 */
package com.garsafen.network

import com.garsafen.network.request.PostRequest
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client: `WZHttp.post(url).upJson(json).execute(callback)`.
 */
object WZHttp {

    /**
     * Built once, on first use. A connect taking over 15 seconds, or a wait of over 30 seconds
     * between reads, fails the call.
     */
    internal val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    fun post(url: String): PostRequest = PostRequest(url)
}
