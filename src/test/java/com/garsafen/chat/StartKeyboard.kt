/*
 * Starts InputService the way the system does, through KeyboardHost, and saves its input view as
 * keyboard.png with its visible texts in keyboard.txt. The order of steps matters. freshProcess
 * clears in-memory state before StandIn starts, and appOpened fills config and user before show
 * builds the view. stopAll ends the keyboard before StandIn stops. idle delegates to
 * KeyboardHost.idle, and save walks the view tree the same way StartApp does.
 */
package com.garsafen.chat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garsafen.chat.service.KeyboardHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The keyboard's start command (see README): starts the stand-in backend, opens the app's data
 * once (config and user, as after the app's first start), starts the keyboard as the system does
 * with another app's editor connected, and leaves a screenshot of its input view and the visible
 * texts in app/target/start/ (keyboard.png, keyboard.txt). Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class StartKeyboard {

    @Test
    fun start() {
        KeyboardHost.freshProcess()
        val standIn = StandIn()
        standIn.appOpened()
        val keyboard = KeyboardHost().show()
        idle(3_000)
        save(keyboard.inputView)
        KeyboardHost.stopAll()
        standIn.stop()
    }

    /** Lets the keyboard load: runs the main looper, and its clock, while the stand-in answers. */
    private fun idle(ms: Long) {
        // Each 20 ms round runs due messages and also moves the looper clock forward by 20 ms, so
        // the keyboard's delayed posts fire roughly in step with real time.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            KeyboardHost.idle(20)
            Thread.sleep(20)
        }
    }

    private fun save(view: View) {
        val out = File("target/start").apply { mkdirs() }
        // The size floor of 1 keeps createBitmap from throwing when the input view has no size
        // yet.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, "keyboard.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collect(view, texts)
        File(out, "keyboard.txt").writeText(texts.joinToString("\n"))
        println("Keyboard:\n" + texts.joinToString("\n"))
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
