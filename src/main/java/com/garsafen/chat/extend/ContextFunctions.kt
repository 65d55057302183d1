/*
 * Plain-function forms of the clipboard and keyboard helpers for callers holding a Context. It
 * also reads the clipboard, checks notification permission, and loads an image through Glide,
 * reporting the result to a callback.
 */
package com.garsafen.chat.extend

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/*
 * The plain-function forms; the extension forms of the same names live in ContextExtend.kt, since
 * both would have one JVM signature in one file.
 */

fun copyContentToClipBoard(context: Context, content: String?, showToast: Boolean) =
    context.copyContentToClipBoard(content, showToast)

fun hideKeyBoard(context: Context, view: View?) = context.hideKeyBoard(view)

/** The clipboard's text, or "" when it holds none. */
fun getClipBoardContent(context: Context): String {
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return ""
    val clip = manager.primaryClip ?: return ""
    // An empty clip is treated like no clip, so getItemAt(0) is reached only when an item exists.
    if (clip.itemCount == 0) return ""
    // coerceToText turns a non-text item, such as a URI, into text; a null result becomes "".
    return clip.getItemAt(0).coerceToText(context)?.toString().orEmpty()
}

/**
 * A null context gives false without asking the notification manager.
 */
fun hasNoticePermission(context: Context?): Boolean =
    context != null && NotificationManagerCompat.from(context).areNotificationsEnabled()

/**
 * Loads the image at the url and hands it on, or null when it cannot be had.
 */
fun urlToDrawable(context: Context, url: String, callback: (Drawable?) -> Unit) {
    Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = callback(resource)

        override fun onLoadFailed(errorDrawable: Drawable?) = callback(null)

        // Nothing keeps the drawable, so there is nothing to release when Glide clears the target.
        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}
