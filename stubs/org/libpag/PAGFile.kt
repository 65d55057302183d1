/*
 * Stand-in for org.libpag.PAGFile (com.tencent.tav:libpag, not served here): a loaded PAG
 * animation. This stand-in decodes nothing; it only remembers where the file came from, so a
 * PAGView can be given a composition and callers run their normal path.
 */
package org.libpag

import android.os.Handler
import android.os.Looper

class PAGFile private constructor(
    // The path or URL the file was loaded from.
    private val path: String
) {

    /**
     * Called once loading has finished.
     */
    fun interface LoadListener {
        fun onLoad(pagFile: PAGFile)
    }

    companion object {
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /**
         * Loads the file at [path] (local path or URL) and hands it to [listener] later, on the
         * main thread. Nothing is fetched or decoded, so it never fails.
         */
        @JvmStatic
        fun LoadAsync(path: String, listener: LoadListener) {
            val pagFile = PAGFile(path)
            mainHandler.post { listener.onLoad(pagFile) }
        }
    }
}
