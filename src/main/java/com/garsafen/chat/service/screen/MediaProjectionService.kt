/*
 * onStartCommand goes foreground first, then reads the consent result from the two extras and
 * builds the projection. It also builds a virtual display that mirrors the screen into an
 * ImageReader, and schedules a delayed frame read on the main-looper handler. grabFrame polls
 * until a frame arrives or its attempts run out, turns the frame into a bitmap and releases the
 * capture. The bitmap is then compressed on a worker thread, and the path is posted back to
 * finish. The first finish call does the wrap-up: it releases everything, passes the path to the
 * static callback through deliver and stops the service.
 */
package com.garsafen.chat.service.screen

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.ixrivio.base.utils.ThreadUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Takes one screenshot with the screen-capture grant that [MediaProjectionActivity] obtained:
 * it mirrors the screen into an image reader, saves the first frame after the consent dialog has
 * gone as a JPEG in the cache and hands its path to the callback (null when capture failed). It
 * runs in the foreground while capturing, as the system requires, and stops itself afterwards.
 */
class MediaProjectionService : Service() {

    /**
     * Main-looper handler that runs the projection callback, the virtual display callbacks and
     * every delayed frame read, so the capture fields below are read and written on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var projection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var imageReader: ImageReader? = null
    /**
     * Number of empty frame reads so far; grabFrame compares it with MAX_ATTEMPTS.
     */
    private var attempts = 0
    /**
     * Set by the first finish call; later finish calls and pending frame reads then do nothing, so
     * deliver runs at most once per service instance.
     */
    private var finished = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startInForeground()
        // A missing intent or a missing extra counts as cancelled.
        val resultCode = intent?.getIntExtra(EXTRA_RESULT_CODE, Activity.RESULT_CANCELED) ?: Activity.RESULT_CANCELED
        @Suppress("DEPRECATION")
        val data: Intent? = intent?.getParcelableExtra(EXTRA_RESULT_DATA)
        // A cancelled consent or missing data ends at once with a null path; startForeground has
        // already run above, so even this path goes foreground before it stops.
        if (resultCode != Activity.RESULT_OK || data == null) {
            finish(null)
            return START_NOT_STICKY
        }
        try {
            startCapture(resultCode, data)
        } catch (e: Exception) {
            finish(null)
        }
        // With START_NOT_STICKY a killed service is not recreated with a null intent, which would
        // only end in finish(null).
        return START_NOT_STICKY
    }

    private fun startCapture(resultCode: Int, data: Intent) {
        val manager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // A null projection is turned into an exception, so the catch in onStartCommand ends the
        // run.
        val projection = manager.getMediaProjection(resultCode, data) ?: throw IllegalStateException("no projection")
        this.projection = projection
        // Since Android 14 a callback must be registered before the virtual display is made.
        projection.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() {
                finish(null)
            }
        }, handler)
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // Screen-sized and RGBA_8888, holding up to two images; acquireLatestImage below drops any
        // older one.
        val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        imageReader = reader
        virtualDisplay = projection.createVirtualDisplay(
            "screen_shot", width, height, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, handler
        )
        // The first frames may still show the consent dialog; the frame is taken a moment later.
        handler.postDelayed({ grabFrame() }, CAPTURE_DELAY)
    }

    private fun grabFrame() {
        if (finished) return
        val image = try {
            imageReader?.acquireLatestImage()
        } catch (e: Exception) {
            null
        }
        if (image == null) {
            // Each empty read counts. The 20th empty read gives up with a null path, about 400 +
            // 19 × 100 = 2300 ms after capture began.
            if (++attempts < MAX_ATTEMPTS) handler.postDelayed({ grabFrame() }, RETRY_DELAY) else finish(null)
            return
        }
        val bitmap = try {
            val plane = image.planes[0]
            // Buffer rows may be wider than the image. Example: width 1080, pixelStride 4 and
            // rowStride 4352 give rowPadding 32 bytes. The bitmap is then made 1080 + 32 / 4 =
            // 1088 pixels wide to take the buffer as it is, and cropped back to 1080.
            val rowPadding = plane.rowStride - plane.pixelStride * image.width
            val padded = Bitmap.createBitmap(image.width + rowPadding / plane.pixelStride, image.height, Bitmap.Config.ARGB_8888)
            padded.copyPixelsFromBuffer(plane.buffer)
            if (padded.width == image.width) padded else Bitmap.createBitmap(padded, 0, 0, image.width, image.height)
        } catch (e: Exception) {
            null
        } finally {
            // The image goes back to the reader whether or not the conversion worked.
            image.close()
        }
        if (bitmap == null) {
            finish(null)
            return
        }
        // Saving needs only the bitmap, so the display, reader and projection are released before
        // the file is written.
        releaseCapture()
        // Compression and file writing run off the main thread; the result is posted back because
        // finish and the fields belong to the main looper.
        ThreadUtils.getExecutor().execute {
            val path = save(bitmap)
            handler.post { finish(path) }
        }
    }

    private fun save(bitmap: Bitmap): String? = try {
        val dir = File(cacheDir, "screen_shot").apply { mkdirs() }
        // Earlier screenshots are deleted first, so the folder holds only the newest file; a null
        // listing skips this step.
        dir.listFiles()?.forEach { it.delete() }
        val file = File(dir, "screen_shot_${System.currentTimeMillis()}.jpg")
        // use closes the stream even when compress throws; any exception in this block yields a
        // null path.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        file.absolutePath
    } catch (e: Exception) {
        null
    }

    private fun startInForeground() {
        // The channel is created on every start; creating one that already exists with the same id
        // does not add a second.
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "截屏", NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(this, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
        }.setContentTitle("正在截屏")
            .setSmallIcon(applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_menu_camera)
            .build()
        // From Android 10 on, the foreground start names the media projection type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    private fun releaseCapture() {
        // The display is released first, since it renders into the reader's surface; the reader is
        // closed after it.
        virtualDisplay?.release()
        virtualDisplay = null
        imageReader?.close()
        imageReader = null
        // The field is cleared before stop(), so a later releaseCapture, such as one reached
        // through the onStop callback, finds nothing left to stop.
        val projection = projection
        this.projection = null
        projection?.stop()
    }

    private fun finish(path: String?) {
        if (finished) return
        finished = true
        // Drops pending grabFrame retries and anything else posted to this handler.
        handler.removeCallbacksAndMessages(null)
        releaseCapture()
        deliver(path)
        @Suppress("DEPRECATION")
        stopForeground(true)
        stopSelf()
    }

    override fun onDestroy() {
        // If the service is destroyed before a result, the callback still gets null.
        if (!finished) finish(null)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_RESULT_CODE = "extra_result_code"
        const val EXTRA_RESULT_DATA = "extra_result_data"
        private const val CHANNEL_ID = "screen_shot"
        private const val NOTIFICATION_ID = 0x5353
        private const val CAPTURE_DELAY = 400L
        private const val RETRY_DELAY = 100L
        private const val MAX_ATTEMPTS = 20
        private const val JPEG_QUALITY = 80

        /**
         * A static main-thread handler, because the companion cannot use the instance's handler
         * and delivery can outlive the service.
         */
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        /**
         * Static, so it stays set across service instances until it is replaced.
         */
        private var imagePathCallback: ((String?) -> Unit)? = null

        /**
         * Who gets the path of the next screenshot (null or blank when none was taken); the
         * latest caller replaces the previous one.
         */
        @JvmStatic
        fun setImagePathCallback(callback: (String?) -> Unit) {
            imagePathCallback = callback
        }

        /** Hands [path] to the callback on the main thread. */
        internal fun deliver(path: String?) {
            mainHandler.post { imagePathCallback?.invoke(path) }
        }
    }
}
