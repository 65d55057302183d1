package com.garsafen.chat.utils

import com.garsafen.chat.StandIn
import com.garsafen.chat.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DownLoadVideoTest {

    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun downloadsAVideoAndSavesItReportingProgress() {
        var lastProgress = -1
        var saved = false
        var error: String? = null
        val download = DownLoadVideo()
        download.downLoad(RuntimeEnvironment.getApplication(), "https://cdn.example/tutorial/first.mp4",
            object : DownLoadVideo.SaveVideoListener {
                override fun downProgress(progress: Int) { lastProgress = progress }
                override fun saveSuccess() { saved = true }
                override fun saveError(errorMsg: String) { error = errorMsg }
            })
        awaitMain { saved || error != null }

        assertNull(error)
        assertEquals(100, lastProgress)
        assertEquals(false, download.isDownloading)
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("视频保存成功", ShadowToast.getTextOfLatestToast())
    }
}
