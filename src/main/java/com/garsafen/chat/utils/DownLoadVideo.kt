/*
 * Downloads a video from a URL through VolleyHttp as an .mp4 file and reports percentage progress
 * to an optional SaveVideoListener. It then copies the finished file into DCIM/<package name> on
 * ThreadUtils.executor. Below Android Q the copy is written as a plain file and followed by a
 * media-scan broadcast. On Q and later a pending MediaStore video entry is inserted, filled and
 * then marked not pending. Success and error callbacks are posted through globalHandler, and
 * copyStream is the shared copy step that closes both streams it is given.
 */
package com.garsafen.chat.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.ixrivio.base.utils.ThreadUtils
import com.ixrivio.base.utils.ToastUtils
import com.ixrivio.base.utils.globalHandler
import com.ixrivio.base.utils.isNetworkAvailable
import com.garsafen.network.VolleyHttp
import com.garsafen.network.download.DownLoadListener
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class DownLoadVideo {

    /**
     * Set to true when downLoad starts and to false in onComplete or onError, so it is already
     * false while the copy into the gallery is still running.
     */
    var isDownloading = false

    fun downLoad(context: Context, url: String, saveVideoListener: SaveVideoListener? = null) {
        isDownloading = true
        VolleyHttp.createDownload(context, url)
            .setForceMonitor(true)
            .setUniquePath(false)
            .setFileSuffix(".mp4")
            .autoOpen(false)
            .quickProgress()
            .setOpenBreakPointDownload(true)
            .enqueue(object : DownLoadListener {
                override fun onStart() {

                }

                override fun onProgress(totalLength: Long, downloadedLength: Long) {
                    // Integer percentage of the known length, e.g. 512 of 2048 bytes gives 25. A
                    // length of zero or less reports 0 instead of dividing by zero.
                    if (totalLength > 0) {
                        val progress = (downloadedLength * 100 / totalLength).toInt()
                        saveVideoListener?.downProgress(progress)
                    } else {
                        saveVideoListener?.downProgress(0)
                    }
                }

                override fun onComplete(path: String, file: File) {
                    isDownloading = false
                    // The copy into the gallery runs on ThreadUtils.executor rather than inside
                    // this callback.
                    ThreadUtils.executor.execute {
                        saveVideoFile(file, context,saveVideoListener)
                    }
                }

                override fun onError(e: Throwable) {
                    isDownloading = false
                    // The toast text depends on whether the network is reachable, while the
                    // listener always gets the prefixed message with the throwable's message
                    // appended.
                    if (!isNetworkAvailable()) {
                        ToastUtils.showShort("请检查网络连接")
                    } else {
                        ToastUtils.showShort("下载失败")
                    }
                    saveVideoListener?.saveError("保存失败：" + e.message)
                }
            })
    }

    private fun saveVideoFile(
        file: File,
        context: Context,
        listener: SaveVideoListener?
    ) {
        try {
            val fis = FileInputStream(file)
            // use closes fis even if saving throws; copyStream has closed it already, so this is a
            // second close.
            val saved = fis.use {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    saveToFile(context, fis)
                } else {
                    saveToMediaStore(context, fis) != null
                }
            }
            // A failed insert or copy is reported as an error and keeps the downloaded file.
            if (!saved) throw IOException("保存失败")
            // The listener is called through globalHandler rather than directly from the executor
            // thread.
            globalHandler.post {
                notifySaveSuccess(listener)
            }
            ToastUtils.showShort("视频保存成功")
            // Reached only if the save succeeded; a failure leaves the downloaded file in place.
            file.delete()
        } catch (e: Exception) {
            // Any exception ends here, including the IOException thrown above for a failed save;
            // it is logged, shown as a toast with its message and passed to the listener as
            // saveError.
            e.printStackTrace()

            ToastUtils.showShort(e.message ?: "保存失败")

            globalHandler.post {
                notifySaveError(listener, e)
            }
        }
    }

    private fun notifySaveError(listener: SaveVideoListener?, e: Exception) {
        listener?.saveError(e.message ?: "保存失败")
    }

    private fun notifySaveSuccess(listener: SaveVideoListener?) {
        listener?.saveSuccess()
    }

    /**
     * 使用 MediaStore API 保存视频到公共目录
     * @return 写入视频的输出流，插入或复制失败时为 null
     */
    fun saveToMediaStore(context: Context, fis: FileInputStream): OutputStream? {
        // The directory and File are built only to derive a display name, the current time in
        // milliseconds plus .mp4, e.g. 12345.mp4; nothing is written through this File.
        val appDirectory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            context.packageName
        )
        if (!appDirectory.exists()) {
            appDirectory.mkdirs()
        }
        val file = File(appDirectory, "${System.currentTimeMillis()}.mp4")

        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        }

        // 根据存储状态选择相应的URI
        val uri: Uri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // 外部存储可用，使用EXTERNAL URI
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            // 外部存储不可用，使用INTERNAL URI
            MediaStore.Video.Media.INTERNAL_CONTENT_URI
        }

        // 设置存储路径
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.packageName)

        // 插入值到MediaStore
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        // With IS_PENDING set to 1, the entry stays hidden from other apps until the copy finishes
        // and the flag is reset to 0 below.
        val videoUri = context.contentResolver.insert(uri, values)


        // A failed insert returns null and copies nothing; a failed copy drops the entry.
        return if (videoUri != null) {
            val fos = context.contentResolver.openOutputStream(videoUri)
            // 将原视频文件的内容复制到目标输出流
            if (!copyStream(fos, fis)) {
                context.contentResolver.delete(videoUri, null, null)
                return null
            }

            // 更新文件状态
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            context.contentResolver.update(videoUri, values, null, null)
            // copyStream has already closed this stream, so callers can use it only as a non-null
            // success signal.
            fos
        } else {
            null
        }
    }

    /**
     * Copies in 8 KB chunks and closes both streams in every case, including the wrapped one.
     * Returns false on an IOException, the final flush's included; other exceptions propagate
     * after the streams are closed.
     */
    fun copyStream(from: OutputStream?, `in`: InputStream): Boolean {
        var to: OutputStream? = null
        try {
            to = BufferedOutputStream(from)
            val buf = ByteArray(8192)
            var bytesRead: Int
            // also assigns the byte count before the -1 end-of-stream test, so each pass writes
            // only the bytes actually read.
            while (`in`.read(buf, 0, buf.size).also { bytesRead = it } != -1) {
                to.write(buf, 0, bytesRead)
            }
            to.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            try {
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (to != null) {
                try {
                    // The buffer is flushed above, so closing it only closes from as well.
                    to.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return true
    }

    fun saveToFile(context: Context, fis: FileInputStream): Boolean {
        val appDirectory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            context.packageName
        )
        if (!appDirectory.exists()) {
            appDirectory.mkdirs()
        }
        val file = File(appDirectory, "${System.currentTimeMillis()}.mp4")

        // Removes a file with the same millisecond name before creating an empty one to write
        // into.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
        }

        val fos = FileOutputStream(file)
        if (!copyStream(fos, fis)) return false

        // 通知媒体库更新
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri = Uri.parse("file://" + file.absolutePath)
        mediaScanIntent.data = contentUri
        context.sendBroadcast(mediaScanIntent)
        return true
    }

    /**
     * 通过 URI 获取文件真实路径
     */
    fun uriToFile(context: Context, uri: Uri?): File? {
        if (uri == null) return null

        // Only the DATA column is requested; getColumnIndexOrThrow throws IllegalArgumentException
        // if the provider does not return it.
        val projection = arrayOf(MediaStore.Video.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        cursor?.use {
            // Reads the DATA column of the first row. A null cursor or no row yields null.
            if (!it.moveToFirst()) return null
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val realPath = it.getString(columnIndex)
            return File(realPath)
        }
        return null
    }

    /**
     * downProgress receives the percentage computed in onProgress. saveError receives either the
     * prefixed download-failure message or the message of the save exception.
     */
    interface SaveVideoListener {
        fun downProgress(progress: Int)
        fun saveSuccess()
        fun saveError(errorMsg : String)
    }
}
