/*
 * Creates a download request for a url; nothing is sent until enqueue is called on it.
 */
package com.garsafen.network

import android.content.Context
import com.garsafen.network.download.DownloadRequest

/**
 * File downloads: `VolleyHttp.createDownload(context, url)...enqueue(listener)`.
 */
object VolleyHttp {

    fun createDownload(context: Context, url: String): DownloadRequest = DownloadRequest(context, url)
}
