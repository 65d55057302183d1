/*
 * Callbacks that DownloadRequest posts to the main thread: onStart first, then progress, then
 * either complete or error.
 */
package com.garsafen.network.download

import java.io.File

/**
 * The course of one download, on the main thread.
 */
interface DownLoadListener {
    fun onStart()
    fun onProgress(totalLength: Long, downloadedLength: Long)
    fun onComplete(path: String, file: File)
    fun onError(e: Throwable)
}
