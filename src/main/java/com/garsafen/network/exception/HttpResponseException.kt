/*
 * Carries a failure code and message to HttpCallBack.onError; PostRequest creates it for network,
 * HTTP, business and decoding failures.
 */
package com.garsafen.network.exception

/**
 * A failed request: the server's code and msg for a business failure, the HTTP status for an HTTP
 * error, or [NETWORK_ERROR] when no answer arrived.
 */
class HttpResponseException(val code: Int, val msg: String?, cause: Throwable? = null) : Exception(msg, cause) {

    companion object {
        const val NETWORK_ERROR = -1
        /**
         * Used when the answer cannot be read as the JSON envelope or has no numeric code.
         */
        const val PARSE_ERROR = -2
    }
}
