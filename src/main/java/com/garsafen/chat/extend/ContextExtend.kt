/*
 * Small Context, TextView and String helpers for copying to the clipboard, showing and hiding the
 * soft keyboard, building gradient drawables, measuring text and finding digits. The clipboard and
 * keyboard helpers look up their system service with a safe cast and return without acting when it
 * is missing.
 */
package com.garsafen.chat.extend

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.ixrivio.base.utils.ToastUtils

/**
 * Puts the text on the clipboard, with a toast when asked.
 */
fun Context.copyContentToClipBoard(content: String?, showToast: Boolean) {
    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    // A null content is copied as an empty string.
    manager.setPrimaryClip(ClipData.newPlainText("content", content.orEmpty()))
    if (showToast) ToastUtils.showShort("复制成功")
}

fun Context.showKeyboard(view: View) {
    // Focus is requested first so the input method has a focused view to attach to.
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.hideKeyBoard(view: View?) {
    // A missing view, or a view not attached to a window, has no token, so nothing happens.
    val token = view?.windowToken ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(token, 0)
}

/**
 * A rounded gradient with a border, colors from start to end.
 */
fun Context.createGradientDrawable(colors: IntArray, radius: Float, strokeWidth: Int, strokeColor: Int): Drawable =
    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
        cornerRadius = radius
        // The stroke is drawn along the rounded outline, so the border follows the same corner
        // radius.
        setStroke(strokeWidth, strokeColor)
    }

/**
 * A gradient with its own radius per corner (eight values, two per corner, as GradientDrawable takes).
 */
fun Context.createGradientShape(
    colors: IntArray,
    radii: FloatArray,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
): Drawable = GradientDrawable(orientation, colors).apply { cornerRadii = radii }

/**
 * The width that the view's text takes on one line, whether or not the view has been laid out.
 */
fun TextView.unDisplayWidth(): Int = paint.measureText(text.toString()).toInt()

/** The index of the first digit, or -1. */
fun String.firstDigit(): Int = indexOfFirst { it.isDigit() }

/** The index of the last digit, or -1. */
fun String.lastDigit(): Int = indexOfLast { it.isDigit() }
