/*
 * Plays the system's and the host app's part for InputService inside Robolectric. create builds
 * the service and uses reflection to inject a window token and privileged operations. show
 * connects the EditText's input connection through startInput and shows the window. destroy hides
 * the window and destroys the service. Every created host sits in a static list until destroyed,
 * so stopAll can end those a test left behind. The companion's helpers find views by predicate or
 * visible text and click or touch them, idling the main looper after each action. freshProcess
 * clears static app state between runs.
 */
package com.garsafen.chat.service

import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ImeTracker
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.internal.infra.AndroidFuture
import com.android.internal.inputmethod.IInputMethodPrivilegedOperations
import com.android.internal.inputmethod.InputMethodPrivilegedOperations
import com.garsafen.chat.service.view.ScreenShotReplayView
import com.ixrivio.base.ActivityManager
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.valmetia.imemodule.keyboard.InputView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * The system's and the host app's part in the keyboard tests. [create] creates InputService as the
 * system does, connects [editor] (another app's text box; by default a plain EditText whose
 * editor actions land in [editorActions]) and [show] shows the keyboard window, which makes the service
 * build and start its input view. What the keyboard asks of the system is recorded in
 * [hideRequests] and [showRequests].
 */
class KeyboardHost {
    /**
     * Every action id the editor reports, in order. The listener returns true, so the action
     * counts as handled.
     */
    val editorActions = mutableListOf<Int>()
    /**
     * A var, so a test can connect a different editor before show, which reads it on each call.
     */
    var editor: EditText = EditText(RuntimeEnvironment.getApplication()).apply {
        inputType = InputType.TYPE_CLASS_TEXT
        imeOptions = EditorInfo.IME_ACTION_SEND
        setOnEditorActionListener { _, actionId, _ -> editorActions.add(actionId); true }
    }
    /**
     * The flags of every hide and show request the service sends to SystemSide, in order.
     */
    val hideRequests = mutableListOf<Int>()
    val showRequests = mutableListOf<Int>()
    /**
     * Set by create; show checks isInitialized to create the service on demand.
     */
    private lateinit var controller: ServiceController<InputService>
    lateinit var service: InputService
        private set

    /** Creates the service (the keyboard process starting). */
    fun create(): KeyboardHost {
        controller = Robolectric.buildService(InputService::class.java).create()
        service = controller.get()
        // The host is registered before the reflective setup, so stopAll still reaches it if that
        // setup throws.
        running.add(this)
        // What the system's initializeInternal does, less the window-context attach that
        // Robolectric's window manager cannot answer: the window token and the privileged calls.
        val token = Binder()
        // mToken and the window's token must be the same Binder. Both the field and setToken are
        // private, so they are reached through reflection.
        InputMethodService::class.java.getDeclaredField("mToken").apply { isAccessible = true }.set(service, token)
        service.window.javaClass.getDeclaredMethod("setToken", IBinder::class.java)
            .apply { isAccessible = true }.invoke(service.window, token)
        (InputMethodService::class.java.getDeclaredField("mPrivOps").apply { isAccessible = true }
            .get(service) as InputMethodPrivilegedOperations).set(SystemSide())
        return this
    }

    /** Connects [editor] and shows the keyboard, as the system does when the editor gets focus. */
    fun show(): KeyboardHost {
        // A host that was never created is created here, so KeyboardHost().show() is enough.
        if (!this::controller.isInitialized) create()
        val info = EditorInfo()
        // onCreateInputConnection also fills info with the editor's input type and IME options,
        // which startInput then passes to the service.
        val connection = editor.onCreateInputConnection(info)
        val method = service.onCreateInputMethodInterface() as InputMethod
        method.startInput(connection, info)
        // showWindow(true) makes the service build and start its input view; idle then runs what
        // it posted.
        service.showWindow(true)
        idle()
        return this
    }

    /** The keyboard process ending. */
    fun destroy() {
        running.remove(this)
        // The window is hidden before the controller destroys the service.
        service.hideWindow()
        controller.destroy()
    }

    val inputView: InputView
        get() = service.window.window!!.decorView.findViewById(com.valmetia.imemodule.R.id.input_view)!!

    val toast: String?
        get() = inputView.binding.tvToast.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /** Taps the candidate bar's tab titled [title]. */
    fun tab(title: String) = (textView(inputView.binding.candidatesBar, title)!!.parent as View).click()

    /** Taps the key labelled [label] on the keys. */
    fun key(label: String) = textView(inputView.binding.skbInputKeyboardView, label)!!.click()

    /** The shown view of type [T] in the keyboard, or null. */
    inline fun <reified T : View> shown(): T? = find(inputView) { it is T && it.isShown } as T?

    @Suppress("UNCHECKED_CAST")
    private inner class SystemSide : IInputMethodPrivilegedOperations.Default() {
        override fun hideMySoftInput(t: ImeTracker.Token?, flags: Int, reason: Int, future: AndroidFuture<*>?) {
            // Completing the future with null reports the call as done, so a caller waiting on it
            // is not left blocked.
            hideRequests.add(flags)
            (future as AndroidFuture<Any?>?)?.complete(null)
        }

        override fun showMySoftInput(t: ImeTracker.Token?, flags: Int, reason: Int, future: AndroidFuture<*>?) {
            showRequests.add(flags)
            (future as AndroidFuture<Any?>?)?.complete(null)
        }
    }

    companion object {
        /**
         * Shared by all hosts in the JVM. destroy removes entries from it, which is why stopAll
         * iterates over a copy.
         */
        private val running = mutableListOf<KeyboardHost>()

        /** Ends every keyboard still running, so that no test leaves one behind. */
        fun stopAll() = running.toList().forEach { it.destroy() }

        /**
         * A new keyboard process: what the app keeps in memory (config, user, lists, open
         * pages, tap times) is gone; Robolectric resets the stored values for each test.
         */
        fun freshProcess() {
            // The last two clears reach private fields through reflection. One is the activity
            // list inside ActivityManager. The other is antiShakeTimes, a top-level property found
            // on its file class CommonUtilsKt and read with a null receiver.
            GlobalConfig.configBean = null
            GlobalConfig.userBean = null
            GlobalConfig.keyboardInfoList = null
            GlobalConfig.screenShotCategoryList = emptyList()
            ScreenShotReplayView.cacheScreenShotBean = null
            ScreenShotReplayView.hasShowScreenShotGuide = false
            ScreenShotReplayView.imageUrl = null
            (ActivityManager::class.java.getDeclaredField("activities").apply { isAccessible = true }
                .get(ActivityManager) as MutableList<*>).clear()
            (Class.forName("com.ixrivio.base.utils.CommonUtilsKt").getDeclaredField("antiShakeTimes")
                .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }

        /** Runs what is due on the main looper, then lets [ms] of the looper's clock pass. */
        fun idle(ms: Long = 0) {
            // idle first runs the messages already due. idleFor then advances the looper clock by
            // ms, so delayed posts within that span fire. In StartKeyboard's loop, idle(20) moves
            // the clock 20 ms per round.
            shadowOf(Looper.getMainLooper()).idle()
            if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        }

        fun View.click() {
            // Idling after the click lets whatever the click posted run before the caller checks.
            performClick()
            idle()
        }

        /** A finger down and up on [view] at its point ([x], [y]). */
        fun View.touch(x: Float = width / 2f, y: Float = height / 2f) {
            // Both events carry the same point, and the up comes 10 ms after the down.
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
            idle()
        }

        /** Taps the row at [position] of a list that reports taps on the list itself. */
        fun RecyclerView.tapRow(position: Int) {
            val row = layoutManager!!.findViewByPosition(position)!!
            // The point is the row's centre in the list's own coordinates, so the touch goes
            // through the list, which picks the row.
            touch(row.left + row.width / 2f, row.top + row.height / 2f)
        }

        /** The texts of [list]'s rows, read from their views with id [textId]. */
        fun RecyclerView.rowTexts(textId: Int): List<String> =
            (0 until childCount).map { getChildAt(it).findViewById<TextView>(textId)!!.text.toString() }

        fun textView(root: View, text: String): TextView? =
            find(root) { it is TextView && it.isShown && it.text.toString() == text } as TextView?

        fun find(root: View, match: (View) -> Boolean): View? {
            // Depth-first and pre-order: the root is tested before its children, and a match in an
            // earlier child's subtree wins over any later sibling.
            if (match(root)) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
            return null
        }
    }
}
