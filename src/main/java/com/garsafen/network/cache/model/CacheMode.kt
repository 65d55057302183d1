/*
 * The cache policy a PostRequest can carry; there is a single mode.
 */
package com.garsafen.network.cache.model

/**
 * Whether a request may be answered from the cache. Every request of the app asks for NO_CACHE.
 */
enum class CacheMode {
    NO_CACHE
}
