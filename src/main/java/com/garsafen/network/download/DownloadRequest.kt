/*
 * Downloads a url with OkHttp into a .part file in the cache, reports start, progress and outcome
 * on the main thread, and renames the finished file into place. The builder setters tune naming,
 * progress rate, resuming and opening. enqueue fixes the target name, builds the request, possibly
 * with a Range header, and hands the body to save on OkHttp's thread. A failed download leaves its
 * .part file behind for a later resume.
 */
package com.garsafen.network.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.garsafen.network.NetworkSetting
import com.garsafen.network.WZHttp
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest

/**
 * A file download into the app's cache folder "download", named after the url.
 */
class DownloadRequest(context: Context, private val url: String) {

    /**
     * Only the application context is kept, so a download that outlives the calling screen does
     * not hold on to that screen. It is used for cacheDir and for opening the file.
     */
    private val context = context.applicationContext
    private var forceMonitor = false
    /**
     * On by default, so the name includes the current time. A resume therefore finds an earlier
     * .part file only when this is turned off.
     */
    private var uniquePath = true
    private var fileSuffix = ""
    private var autoOpen = false
    private var quickProgress = false
    private var breakPoint = false

    /** Reports progress even when the server gives no length (then as total 0). */
    fun setForceMonitor(force: Boolean) = apply { forceMonitor = force }

    /** True gives every download a new file; false reuses the url's file. */
    fun setUniquePath(unique: Boolean) = apply { uniquePath = unique }

    /**
     * Appended after the hash and timestamp; empty by default.
     */
    fun setFileSuffix(suffix: String) = apply { fileSuffix = suffix }

    /** Opens the finished file with the app that shows its type. */
    fun autoOpen(open: Boolean) = apply { autoOpen = open }

    /** Reports every chunk instead of at most five times a second. */
    fun quickProgress() = apply { quickProgress = true }

    /** Resumes a partial file of the same url with a Range request. */
    fun setOpenBreakPointDownload(open: Boolean) = apply { breakPoint = open }

    fun enqueue(listener: DownLoadListener): Call {
        // The name is fixed once per enqueue, and the .part file beside it is what gets written.
        val file = target()
        val partial = File(file.path + ".part")
        // Resumes from the partial file's length: 4000 bytes on disk asks the server for
        // bytes=4000- onward.
        val resumeFrom = if (breakPoint && partial.exists()) partial.length() else 0L
        val request = Request.Builder().url(NetworkSetting.resolve(url)).apply {
            if (resumeFrom > 0) header("Range", "bytes=$resumeFrom-")
        }.build()
        // Posted before the call starts, so on the main queue it comes before any progress or
        // outcome.
        main.post { listener.onStart() }
        val call = WZHttp.client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use { save(it, partial, resumeFrom, listener) }
                    // The old file is removed first so the rename does not run into it. A failed
                    // rename becomes an IOException and reaches onError.
                    if (file.exists()) file.delete()
                    if (!partial.renameTo(file)) throw IOException("cannot write ${file.path}")
                    main.post {
                        listener.onComplete(file.path, file)
                        // Opening runs after onComplete, on the main thread.
                        if (autoOpen) open(file)
                    }
                } catch (e: IOException) {
                    main.post { listener.onError(e) }
                }
            }
        })
        return call
    }

    private fun save(response: Response, partial: File, resumeFrom: Long, listener: DownLoadListener) {
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        val body = response.body ?: throw IOException("empty answer")
        // Appends only when the server answered a Range request with 206. A plain 200 sends the
        // whole file, so the part file is rewritten from the start. Example: resuming at 4000
        // bytes with a 206 of length 6000 gives a total of 10000, counting up from 4000.
        val append = resumeFrom > 0 && response.code == 206
        val already = if (append) resumeFrom else 0L
        // An unknown length (-1) gives a total of 0, and progress is then reported only with
        // forceMonitor.
        val total = if (body.contentLength() >= 0) already + body.contentLength() else 0L
        var done = already
        // Starting at 0 lets the first chunk pass the 200 ms check.
        var lastReport = 0L
        partial.parentFile?.mkdirs()
        FileOutputStream(partial, append).use { out ->
            body.byteStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    out.write(buffer, 0, read)
                    done += read
                    val now = SystemClock.uptimeMillis()
                    // Reports at most every 200 ms unless quickProgress is set. When the total is
                    // known, the last byte is always reported.
                    if ((total > 0 || forceMonitor) && (quickProgress || now - lastReport >= 200 || done == total)) {
                        lastReport = now
                        // Copied because done keeps changing; the posted lambda needs the value at
                        // this moment.
                        val downloaded = done
                        main.post { listener.onProgress(total, downloaded) }
                    }
                }
            }
        }
    }

    private fun target(): File {
        // The MD5 of the url, as 32 lowercase hex digits, gives a stable file name for that url.
        val name = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            .joinToString("") { "%02x".format(it) }
        val unique = if (uniquePath) "_" + System.currentTimeMillis() else ""
        return File(File(context.cacheDir, "download"), name + unique + fileSuffix)
    }

    private fun open(file: File) {
        // NEW_TASK is needed because the context is the application, not an activity. Any failure
        // to start the activity is swallowed, so the download still counts as complete.
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }

    private companion object {
        /**
         * One handler shared by all downloads, used to post listener calls onto the main thread.
         */
        val main = Handler(Looper.getMainLooper())
    }
}
