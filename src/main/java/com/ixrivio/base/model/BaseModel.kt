package com.ixrivio.base.model

import okhttp3.Call

/**
 * A model makes the requests of one screen. It keeps them, so that the screen can cancel those
 * still running when it goes away.
 */
open class BaseModel {

    private val requests = mutableListOf<Call>()

    fun addRequest(request: Call?) {
        synchronized(requests) {
            request?.let { requests.add(it) }
        }
    }

    /**
     * Cancels the requests; cancelling one that has finished does nothing.
     */
    fun cleanRequest() {
        synchronized(requests) {
            requests.forEach { it.cancel() }
            requests.clear()
        }
    }
}
