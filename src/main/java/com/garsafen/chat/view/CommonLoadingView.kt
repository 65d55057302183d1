/*
 * Starts an endless loading animation by loading a PAG file from the assets asynchronously and
 * handing it to a PAGView.
 */
package com.garsafen.chat.view

import android.content.Context
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * Plays the app's loading animation in a PAG view.
 */
class CommonLoadingView {

    /**
     * Loads the loading animation from the assets and plays it in [view] endlessly.
     */
    fun startAnim(context: Context, view: PAGView) {
        // The view is set up only inside the callback, so nothing plays until the file has loaded.
        PAGFile.LoadAsync(LOADING_PAG) { pagFile ->
            view.setComposition(pagFile)
            view.setRepeatCount(-1)
            view.play()
        }
    }

    companion object {
        private const val LOADING_PAG = "assets://loading.pag"
    }
}
