/*
 * Stand-in for com.feo.kpler.FKerVideoProgressListener (video player library, not served here):
 * playback events of an FKerVideoView.
 */
package com.feo.kpler

interface FKerVideoProgressListener {

    /**
     * Playback has started (after the media was prepared).
     */
    fun start()

    /**
     * Called about twice a second while playing; both values in milliseconds.
     */
    fun onProgress(position: Int, duration: Int)

    /**
     * Playback reached the end. Not called after an error.
     */
    fun complete()
}
