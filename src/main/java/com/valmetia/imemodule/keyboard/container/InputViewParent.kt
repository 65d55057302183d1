/*
 * Builds the key grid as nested LinearLayouts from static key tables and turns key presses into
 * InputConnection calls on the current editor of inputMethodService. The rows follow
 * KeyboardManager's choice each time refresh runs, and the manager calls refresh again when the
 * choice changes. Multi-tap state, meaning the key tapped last and the index into its characters,
 * is shared by typing, deleting, space, enter and refresh. Each of these first ends the pending
 * character through finishComposing. The multi-tap timeout and the delete repeat both run on one
 * main-looper handler and are removed on detach.
 */
package com.valmetia.imemodule.keyboard.container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.inputmethodservice.InputMethodService
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.valmetia.imemodule.keyboard.KeyboardManager

/**
 * The key area. It shows the nine-key pad or the 26-key layout, as [KeyboardManager] says, and
 * types into the editor of [inputMethodService]: letter keys commit their letter, the keys of the
 * nine-key pad cycle through their characters on repeated taps (multi-tap), and there are delete
 * (held: repeats), space and enter (the editor's action, else a new line).
 */
class InputViewParent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The service whose editor the keys type into; set by the service that shows the keyboard. */
    var inputMethodService: InputMethodService? = null

    /**
     * Both timers are posted here; on the main looper they run on the same thread that handles the
     * key events.
     */
    private val keyHandler = Handler(Looper.getMainLooper())
    /**
     * The multi-tap key in progress, compared by identity; null when no character is composing.
     */
    private var multiTapKey: Key? = null
    /**
     * Index into that key's chars of the character now shown as composing text.
     */
    private var multiTapIndex = 0
    private val finishMultiTap = Runnable { finishComposing() }
    private val repeatDelete = object : Runnable {
        override fun run() {
            deleteOne()
            // Reposts itself every REPEAT_INTERVAL (50 ms) until release, cancel or detach removes
            // it.
            keyHandler.postDelayed(this, REPEAT_INTERVAL)
        }
    }
    /**
     * Used both as the container's padding and as each key's margin. Keys are therefore two
     * margins apart and two margins from the edges: at density 2 that is 6 px either way.
     */
    private val keyMargin = dp(3f).toInt()

    init {
        orientation = VERTICAL
        setPadding(keyMargin, keyMargin, keyMargin, keyMargin)
        // inputMethodService is still null here, so the enter key shows the fallback label until
        // refresh runs again with a service set.
        KeyboardManager.getInstance().attach(this)
        refresh()
    }

    /**
     * Builds the keys again for the layout in use and the current editor (the enter key's label
     * follows the editor's action).
     */
    fun refresh() {
        // Ends multi-tap before the views are replaced, so no composing character is left pending
        // across the rebuild.
        finishComposing()
        removeAllViews()
        val rows = if (KeyboardManager.getInstance().isNineKey) NINE_KEY_ROWS else TWENTY_SIX_KEY_ROWS
        // Height 0 with weight 1 gives every row an equal share of the key area's height.
        rows.forEach { addView(createRow(it), LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f)) }
    }

    /** Ends a pending multi-tap character: it stays in the editor as typed. */
    fun finishComposing() {
        keyHandler.removeCallbacks(finishMultiTap)
        // Calls finishComposingText only when a multi-tap character was composing, so merely
        // cancelling the timer touches no editor.
        if (multiTapKey != null) {
            multiTapKey = null
            inputMethodService?.currentInputConnection?.finishComposingText()
        }
    }

    private fun createRow(keys: List<Key>): LinearLayout {
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        keys.forEach { key ->
            val params = LayoutParams(0, LayoutParams.MATCH_PARENT, key.weight)
            params.setMargins(keyMargin, keyMargin, keyMargin, keyMargin)
            // A spacer is a bare View: it takes up space but has no label, background or listener.
            row.addView(if (key.type == Key.SPACER) View(context) else createKeyView(key), params)
        }
        return row
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createKeyView(key: Key): TextView {
        val view = TextView(context)
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.parseColor("#FF020405"))
        val function = key.type != Key.CHARS
        // Labels longer than three characters, such as "PQRS", get the smaller size alongside the
        // function keys.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (function || key.label.length > 3) 15f else 20f)
        // The enter label is fixed when the view is built, so it follows the editor only after the
        // next refresh.
        view.text = if (key.type == Key.ENTER) enterLabel() else key.label
        view.background = keyBackground(if (function) FUNCTION_KEY_COLOR else KEY_COLOR)
        view.contentDescription = key.label
        if (key.type == Key.DELETE) {
            // Deletes on press; held past the long-press timeout it repeats until released.
            view.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The touch listener consumes every event, so the pressed state that
                        // selects the pressed background is set and cleared by hand.
                        v.isPressed = true
                        deleteOne()
                        // The first delete happens at once; repeating starts only after the system
                        // long-press timeout.
                        keyHandler.postDelayed(repeatDelete, ViewConfiguration.getLongPressTimeout().toLong())
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        v.isPressed = false
                        keyHandler.removeCallbacks(repeatDelete)
                    }
                }
                // Consuming the event keeps a click from also firing on release.
                true
            }
        } else {
            view.setOnClickListener { onKey(key) }
        }
        return view
    }

    private fun onKey(key: Key) {
        // DELETE keys use the touch listener and spacers have no listener, so only these three
        // types arrive here.
        when (key.type) {
            Key.CHARS -> typeChars(key)
            Key.SPACE -> {
                finishComposing()
                inputMethodService?.currentInputConnection?.commitText(" ", 1)
            }
            Key.ENTER -> {
                finishComposing()
                val service = inputMethodService ?: return
                // sendDefaultEditorAction returns false when the editor has no action for the
                // enter key, and a newline character is sent instead.
                if (!service.sendDefaultEditorAction(true)) {
                    service.sendKeyChar('\n')
                }
            }
        }
    }

    /**
     * One character commits at once. A key with several characters shows its first one as
     * composing text; each further tap within [MULTI_TAP_TIMEOUT] replaces it with the next one.
     */
    private fun typeChars(key: Key) {
        val ic = inputMethodService?.currentInputConnection ?: return
        // Single-character keys commit at once with no composing state: "0", and the letters and
        // punctuation of the 26-key layout.
        if (key.chars.length == 1) {
            finishComposing()
            ic.commitText(key.chars, 1)
            return
        }
        if (multiTapKey === key) {
            // Example with "abc2": taps within the timeout compose a, b, c, 2 and then a again,
            // because the index wraps modulo the four characters.
            multiTapIndex = (multiTapIndex + 1) % key.chars.length
        } else {
            // A different key first ends the previous character, leaving it in the editor, and
            // then starts at its own first character.
            finishComposing()
            multiTapKey = key
            multiTapIndex = 0
        }
        // setComposingText replaces the current composing character rather than appending another
        // one.
        ic.setComposingText(key.chars[multiTapIndex].toString(), 1)
        keyHandler.removeCallbacks(finishMultiTap)
        // The timeout restarts on every tap, so the character is kept only after MULTI_TAP_TIMEOUT
        // (800 ms) passes without a tap on the key.
        keyHandler.postDelayed(finishMultiTap, MULTI_TAP_TIMEOUT)
    }

    /** Deletes the selection, else the character (or surrogate pair) before the cursor. */
    private fun deleteOne() {
        // A composing multi-tap character is first kept as plain text, so this delete removes it
        // like any other character.
        finishComposing()
        val service = inputMethodService ?: return
        val ic = service.currentInputConnection ?: return
        if (!ic.getSelectedText(0).isNullOrEmpty()) {
            // Committing empty text replaces the selection, which deletes it.
            ic.commitText("", 1)
            return
        }
        // Two characters are enough to tell whether the last code point is a surrogate pair that
        // must be removed in one step.
        val before = ic.getTextBeforeCursor(2, 0)
        when {
            // Nothing before the cursor: the editor may still act on the key (e.g. remove a chip).
            before.isNullOrEmpty() -> service.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL)
            // Deleting both halves together means no half of a pair is left behind for characters
            // outside the Basic Multilingual Plane.
            before.length == 2 && Character.isSurrogatePair(before[0], before[1]) -> ic.deleteSurroundingText(2, 0)
            else -> ic.deleteSurroundingText(1, 0)
        }
    }

    private fun enterLabel(): String {
        // Without a service or editor the options are 0, which masks to no action and yields the
        // fallback label.
        val options = inputMethodService?.currentInputEditorInfo?.imeOptions ?: 0
        // The no-enter-action flag wins over any action. In that case
        // sendDefaultEditorAction(true) sends no action either, so the key types a newline.
        if (options and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) return "换行"
        // Only the action bits are compared, so IME_ACTION_SEARCH combined with other flags still
        // selects the search label.
        return when (options and EditorInfo.IME_MASK_ACTION) {
            EditorInfo.IME_ACTION_SEND -> "发送"
            EditorInfo.IME_ACTION_SEARCH -> "搜索"
            EditorInfo.IME_ACTION_GO -> "前往"
            EditorInfo.IME_ACTION_NEXT -> "下一项"
            EditorInfo.IME_ACTION_DONE -> "完成"
            else -> "换行"
        }
    }

    private fun keyBackground(color: Int): StateListDrawable {
        val radius = dp(5f)
        val pressed = GradientDrawable().apply { cornerRadius = radius; setColor(PRESSED_KEY_COLOR) }
        val normal = GradientDrawable().apply { cornerRadius = radius; setColor(color) }
        return StateListDrawable().apply {
            // StateListDrawable uses the first matching state set, and the empty set matches
            // everything, so the pressed entry must come first.
            addState(intArrayOf(android.R.attr.state_pressed), pressed)
            addState(intArrayOf(), normal)
        }
    }

    /**
     * Converts dp to a px float for the display's density; callers truncate where they need an
     * Int.
     */
    private fun dp(value: Float) = value * resources.displayMetrics.density

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a delete repeat whose release event never arrived, for example when the window
        // goes away while the key is held.
        keyHandler.removeCallbacks(repeatDelete)
        finishComposing()
    }

    /**
     * One key: what it shows, what it types ([CHARS] keys) and its share of the row's width.
     */
    private class Key(val label: String, val chars: String, val type: Int, val weight: Float = 1f) {
        /**
         * Only CHARS keys read chars. SPACE commits its own space, and DELETE, ENTER and SPACER
         * ignore chars.
         */
        companion object {
            const val CHARS = 0
            const val DELETE = 1
            const val SPACE = 2
            const val ENTER = 3
            const val SPACER = 4
        }
    }

    private companion object {
        const val MULTI_TAP_TIMEOUT = 800L
        const val REPEAT_INTERVAL = 50L
        val KEY_COLOR = Color.WHITE
        val FUNCTION_KEY_COLOR = Color.parseColor("#FFABB2BD")
        val PRESSED_KEY_COLOR = Color.parseColor("#FFB8BCC4")

        /**
         * Each character of the row becomes a key whose label and typed text are that same
         * character.
         */
        fun letters(row: String) = row.map { Key(it.toString(), it.toString(), Key.CHARS) }
        fun chars(label: String, chars: String = label, weight: Float = 1f) = Key(label, chars, Key.CHARS, weight)
        fun delete(weight: Float = 1f) = Key("删除", "", Key.DELETE, weight)
        fun space(weight: Float) = Key("空格", " ", Key.SPACE, weight)
        fun enter(weight: Float = 1f) = Key("换行", "", Key.ENTER, weight)
        fun spacer(weight: Float) = Key("", "", Key.SPACER, weight)

        val TWENTY_SIX_KEY_ROWS: List<List<Key>> = listOf(
            letters("qwertyuiop"),
            listOf(spacer(0.5f)) + letters("asdfghjkl") + spacer(0.5f),
            listOf(chars("，", weight = 1.5f)) + letters("zxcvbnm") + delete(1.5f),
            listOf(chars("。", weight = 1.5f), chars("？"), space(5f), chars("！"), enter(1.5f))
        )

        /**
         * Each of these rows weighs 4 in total, with the space key taking three shares beside
         * enter. Labels are upper case, while the typed characters are lower case followed by the
         * key's digit.
         */
        val NINE_KEY_ROWS: List<List<Key>> = listOf(
            listOf(chars("，。？！", "，。？！1"), chars("ABC", "abc2"), chars("DEF", "def3"), delete()),
            listOf(chars("GHI", "ghi4"), chars("JKL", "jkl5"), chars("MNO", "mno6"), chars("@#", "@#*/")),
            listOf(chars("PQRS", "pqrs7"), chars("TUV", "tuv8"), chars("WXYZ", "wxyz9"), chars("0")),
            listOf(space(3f), enter())
        )
    }
}
