/*
 * Uses InputMethodManager and Settings.Secure to check whether this package's keyboard is enabled
 * or selected. It also opens the app named by WECHAT_PACKAGE, and sends delete and send edits
 * through an InputConnection. The settings checks compare only package names, which
 * componentPackage takes from flattened component strings.
 */
package com.garsafen.chat.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import com.ixrivio.base.utils.ToastUtils

/**
 * The state of this app's keyboard in the system, and the few edits the keyboard sends to the
 * app it types into.
 */
object InputUtil {

    private const val WECHAT_PACKAGE = "com.tencent.mm"

    /**
     * True when this app's keyboard is enabled in the system's keyboard settings.
     */
    fun isIMSAdded(context: Context): Boolean {
        val packageName = context.packageName
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The manager's enabled list is tried first; the settings string is read only when that
        // list gives no match.
        if (imm?.enabledInputMethodList?.any { it.packageName == packageName } == true) {
            return true
        }
        // The same list as stored by the system: "pkg/.Service:pkg2/.Other;subtype".
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS)
        // Any ';' subtype suffix is cut from an entry before it is unflattened, so only the
        // component part decides the package.
        return enabled?.split(':')?.any { componentPackage(it.substringBefore(';')) == packageName } == true
    }

    /**
     * True when this app's keyboard is the one currently in use.
     */
    fun isSelectedInputMethod(context: Context): Boolean {
        val current = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        // A null or blank setting gives null, which never equals a package name, so the result is
        // false.
        return componentPackage(current) == context.packageName
    }

    /**
     * Opens WeChat, or says that it is not installed.
     */
    fun toWechat(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE)
        if (intent == null) {
            ToastUtils.showShort("未安装微信")
            return
        }
        // NEW_TASK is needed because the context may be the keyboard service rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort("未安装微信")
        }
    }

    /**
     * Deletes the selection, or else the one character (code point) before the cursor.
     */
    fun delete(ic: InputConnection?) {
        ic ?: return
        if (!ic.getSelectedText(0).isNullOrEmpty()) {
            // Committing an empty string replaces the selection, which deletes it.
            ic.commitText("", 1)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ic.deleteSurroundingTextInCodePoints(1, 0)
        } else {
            val before = ic.getTextBeforeCursor(2, 0)
            // Before API 24 surrogate pairs are checked by hand: an emoji stored as two chars
            // before the cursor deletes 2, so half a pair is never left; any other case deletes 1.
            val length = if (before != null && before.length == 2 && Character.isSurrogatePair(before[0], before[1])) 2 else 1
            ic.deleteSurroundingText(length, 0)
        }
    }

    /**
     * Sends what was typed: the editor's "send" action, as the send key of a chat box does.
     */
    fun sendText(ic: InputConnection?) {
        ic?.performEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    private fun componentPackage(flattened: String?): String? {
        if (flattened.isNullOrBlank()) return null
        return ComponentName.unflattenFromString(flattened)?.packageName
    }
}
