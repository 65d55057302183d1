/*
 * Stand-in for com.feo.kpler.FKerVideoView (video player library, not served here): a view that
 * plays a video or audio URL. Own small implementation handing on to android.media.MediaPlayer,
 * with a TextureView for the picture.
 */
package com.feo.kpler

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.MediaController

/**
 * Plays one URL at a time and reports to the registered [FKerVideoProgressListener]. It does not
 * loop by itself: callers restart it with [replay] from `complete()`.
 *
 * Playback pauses while the window is hidden (app in the background) and resumes when it shows
 * again; the player is released when the view leaves the window.
 */
class FKerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textureView = TextureView(context)
    private var surface: Surface? = null

    private var player: MediaPlayer? = null
    private var url: String? = null
    private var prepared = false

    /** Playing (or about to play once prepared), as the caller asked. */
    private var wantPlaying = false
    /** Paused only because the window was hidden. */
    private var pausedByWindow = false
    private var muted = false
    private var useCache = true

    private var controller: MediaController? = null
    private var listener: FKerVideoProgressListener? = null

    private val progressTicker = object : Runnable {
        override fun run() {
            val p = player ?: return
            if (prepared && p.isPlaying) {
                listener?.onProgress(p.currentPosition, p.duration)
            }
            postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    init {
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                surface = Surface(texture).also { player?.setSurface(it) }
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                player?.setSurface(null)
                surface?.release()
                surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
        }
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Whether the media may be kept in a local cache. This stand-in always streams straight from
     * the URL, so the flag only records the caller's wish.
     */
    fun setUseCache(useCache: Boolean) {
        this.useCache = useCache
    }

    /**
     * Shows the system playback controls on touch when true; none when false.
     */
    fun showController(show: Boolean) {
        controller?.hide()
        controller = if (show) {
            MediaController(context).apply {
                setMediaPlayer(playerControl)
                setAnchorView(this@FKerVideoView)
            }
        } else {
            null
        }
    }

    /**
     * Starts playing [url] from the beginning, replacing whatever played before. A URL that
     * cannot be opened plays nothing.
     */
    fun start(url: String) {
        releasePlayer()
        this.url = url
        wantPlaying = true
        pausedByWindow = false
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build()
        )
        surface?.let { mediaPlayer.setSurface(it) }
        mediaPlayer.setOnPreparedListener { onPrepared(it) }
        mediaPlayer.setOnCompletionListener {
            removeCallbacks(progressTicker)
            listener?.onProgress(it.duration, it.duration)
            listener?.complete()
        }
        // Handled here, so MediaPlayer does not go on to report completion (which would make a
        // looping caller retry a broken URL forever).
        mediaPlayer.setOnErrorListener { _, _, _ ->
            removeCallbacks(progressTicker)
            prepared = false
            true
        }
        try {
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            releasePlayer()
        }
    }

    fun registerProgressListener(listener: FKerVideoProgressListener) {
        this.listener = listener
    }

    /**
     * Plays the current media again from the start.
     */
    fun replay() {
        val p = player
        if (p != null && prepared) {
            wantPlaying = true
            p.seekTo(0)
            if (!pausedByWindow) {
                startPlayback(p)
            }
        } else if (p == null) {
            // The player was released (e.g. after an error during setup): open the URL again.
            url?.let { start(it) }
        }
        // Otherwise it is still preparing and starts from the beginning anyway.
    }

    fun soundOn() {
        muted = false
        applyVolume()
    }

    fun soundOff() {
        muted = true
        applyVolume()
    }

    private fun onPrepared(p: MediaPlayer) {
        prepared = true
        applyVolume()
        if (wantPlaying && !pausedByWindow) {
            startPlayback(p)
        }
    }

    private fun startPlayback(p: MediaPlayer) {
        p.start()
        listener?.start()
        removeCallbacks(progressTicker)
        post(progressTicker)
    }

    private fun pausePlayback() {
        val p = player ?: return
        if (prepared && p.isPlaying) {
            p.pause()
        }
        removeCallbacks(progressTicker)
    }

    private fun applyVolume() {
        val volume = if (muted) 0f else 1f
        player?.setVolume(volume, volume)
    }

    private fun releasePlayer() {
        removeCallbacks(progressTicker)
        controller?.hide()
        player?.release()
        player = null
        prepared = false
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            if (pausedByWindow) {
                pausedByWindow = false
                val p = player
                if (p != null && prepared && wantPlaying) {
                    startPlayback(p)
                }
            }
        } else if (wantPlaying && player != null) {
            pausedByWindow = true
            pausePlayback()
        }
    }

    override fun onDetachedFromWindow() {
        wantPlaying = false
        pausedByWindow = false
        releasePlayer()
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val mediaController = controller ?: return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN && prepared) {
            if (mediaController.isShowing) mediaController.hide() else mediaController.show()
        }
        return true
    }

    /** Lets the system controls drive this view. */
    private val playerControl = object : MediaController.MediaPlayerControl {
        override fun start() {
            val p = player ?: return
            wantPlaying = true
            if (prepared) startPlayback(p)
        }

        override fun pause() {
            wantPlaying = false
            pausePlayback()
        }

        override fun getDuration(): Int = player?.takeIf { prepared }?.duration ?: 0

        override fun getCurrentPosition(): Int = player?.takeIf { prepared }?.currentPosition ?: 0

        override fun seekTo(pos: Int) {
            player?.takeIf { prepared }?.seekTo(pos)
        }

        override fun isPlaying(): Boolean = player?.takeIf { prepared }?.isPlaying ?: false

        override fun getBufferPercentage(): Int = 0

        override fun canPause(): Boolean = true

        override fun canSeekBackward(): Boolean = true

        override fun canSeekForward(): Boolean = true

        override fun getAudioSessionId(): Int = player?.audioSessionId ?: 0
    }

    companion object {
        private const val PROGRESS_INTERVAL_MS = 500L
    }
}
