/*
 * Relays between the system's capture consent dialog and MediaProjectionService. onCreate launches
 * the dialog once. onActivityResult either passes the result code and data to the service as
 * extras, or calls deliver(null) on refusal or failure, so whoever waits for the screenshot always
 * gets an answer.
 */
package com.garsafen.chat.service.screen

import android.app.Activity
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle

/**
 * A transparent page that asks the system for screen capture. When the user agrees it hands the
 * grant to [MediaProjectionService], which takes one screenshot; otherwise the screenshot callback
 * gets no path. It finishes at once either way.
 */
class MediaProjectionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page recreated from saved state already has its request pending; asking again would
        // open a second dialog.
        if (savedInstanceState != null) return
        val manager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        try {
            @Suppress("DEPRECATION")
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE)
        } catch (e: Exception) {
            // If creating or launching the consent intent throws, the caller still gets a null
            // path.
            MediaProjectionService.deliver(null)
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE) return
        if (resultCode == RESULT_OK && data != null) {
            // The grant travels only in these extras; the service reads it back through the same
            // keys.
            val intent = Intent(this, MediaProjectionService::class.java)
                .putExtra(MediaProjectionService.EXTRA_RESULT_CODE, resultCode)
                .putExtra(MediaProjectionService.EXTRA_RESULT_DATA, data)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later the service is started as a foreground service; older
                // versions use a plain start.
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        } else {
            MediaProjectionService.deliver(null)
        }
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    private companion object {
        const val REQUEST_CAPTURE = 1001
    }
}
