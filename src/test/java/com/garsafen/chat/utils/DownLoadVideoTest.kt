/*
 * Checks that DownLoadVideo downloads a video, reports progress and saves it, and that a gallery
 * refusing the entry or its bytes ends in saveError. The save helper turns the listener's
 * callbacks into one result, and both tests use it. In the second test RefusingGallery replaces
 * the media provider and is steered through its companion fields. JUnit builds a new instance for
 * each test method, so each test gets a fresh StandIn, which tearDown stops.
 */
package com.garsafen.chat.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.garsafen.chat.StandIn
import com.garsafen.chat.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.io.OutputStream

@RunWith(RobolectricTestRunner::class)
class DownLoadVideoTest {

    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    /** Downloads the tutorial video and saves it; returns the error, or null once it is saved. */
    private fun save(download: DownLoadVideo = DownLoadVideo(), progress: (Int) -> Unit = {}): String? {
        // Only the listener sets these, and the wait ends on whichever is set first, so a null
        // return means saveSuccess came first.
        var saved = false
        var error: String? = null
        download.downLoad(RuntimeEnvironment.getApplication(), "https://cdn.example/tutorial/first.mp4",
            object : DownLoadVideo.SaveVideoListener {
                override fun downProgress(progress: Int) = progress(progress)
                override fun saveSuccess() { saved = true }
                override fun saveError(errorMsg: String) { error = errorMsg }
            })
        awaitMain { saved || error != null }
        return error
    }

    @Test
    fun downloadsAVideoAndSavesItReportingProgress() {
        // A percentage is never -1, so the check of 100 shows that the last downProgress call
        // reported 100.
        var lastProgress = -1
        val download = DownLoadVideo()
        assertNull(save(download) { lastProgress = it })
        assertEquals(100, lastProgress)
        assertEquals(false, download.isDownloading)
        // The toast is awaited rather than read at once, so the check does not depend on when it
        // is shown.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("视频保存成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aGalleryThatRefusesTheEntryOrItsBytesIsAFailureNotASave() {
        // Registering under MediaStore.AUTHORITY sends the resolver's media calls to a new
        // RefusingGallery. Its init clears entry, so the first insert yields no Uri.
        Robolectric.setupContentProvider(RefusingGallery::class.java, MediaStore.AUTHORITY)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // The gallery makes no entry.
        assertEquals("保存失败", save())
        // The entry is made but the storage is full: the entry goes and the failure is told.
        RefusingGallery.entry = Uri.parse("content://media/external/video/media/7")
        // Robolectric returns this stream for the entry and every write throws, so the save fails
        // after the entry already exists.
        shadowOf(resolver).registerOutputStream(RefusingGallery.entry, object : OutputStream() {
            override fun write(b: Int) = throw IOException("No space left on device")
        })
        assertEquals("保存失败", save())
        assertEquals(listOf(RefusingGallery.entry), RefusingGallery.deleted)
        // The path of an entry the gallery lists no row for is none.
        assertNull(DownLoadVideo().uriToFile(RuntimeEnvironment.getApplication(), RefusingGallery.entry))
    }
}

/** A gallery that answers each insert with [entry] (none at first) and lists no rows. */
class RefusingGallery : ContentProvider() {
    companion object {
        var entry: Uri? = null
        val deleted = mutableListOf<Uri>()
    }

    /**
     * This runs for each provider instance, so each setupContentProvider call starts with no entry
     * and an empty deleted list, even though the companion outlives tests.
     */
    init {
        entry = null
        deleted.clear()
    }

    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri? = entry
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 1.also { deleted.add(uri) }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1
    /**
     * The cursor is empty with the requested columns, so every lookup finds no row and uriToFile
     * gives null.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(projection)
    override fun getType(uri: Uri): String? = null
}
