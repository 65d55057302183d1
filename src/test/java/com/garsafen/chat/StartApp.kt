/*
 * Walks the app from SplashActivity the way a user would, then saves the last screen it reaches.
 * start first decides between a first and a second run by setting or leaving the two stored flags.
 * It then repeats a fixed number of rounds: let the looper run, tap tv_btn if the screen has one,
 * and follow whatever activity was started next. idle advances real time and the main looper
 * together, so answers from StandIn can arrive between rounds. save draws the final decor view to
 * a PNG and writes its visible texts in tree order.
 */
package com.garsafen.chat

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.swtkb.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the stand-in backend, launches the launcher as a user
 * would, follows the screens it opens, and leaves a screenshot and the visible texts in
 * app/target/start/. With -Dstart.fresh=true it starts as a first run; otherwise onboarding and
 * the agreement count as done, as on a second run. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val standIn = StandIn()
        // Any value other than "true", including no property at all, counts as a second run. The
        // flags are written before SplashActivity is built, so its first create already reads
        // them.
        if (System.getProperty("start.fresh") != "true") {
            MMKVUtil.setInformation(SplashActivity.KEY_AGREED, true)
            MMKVUtil.setInformation("key_mm_kv_complete_set_info", true)
        }
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Five rounds bound the walk. return@repeat ends only the current round, so a later round
        // can still pick up an activity that was started late.
        repeat(5) {
            idle(1_500)
            activity.window.decorView.findViewById<View>(R.id.tv_btn)?.performClick()
            val next = shadowOf(activity).nextStartedActivity ?: return@repeat
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            // Passing the started intent to the new controller gives the next screen the same
            // extras and data.
            activity = Robolectric.buildActivity(type, next)
                .setup().get()
        }
        idle(3_000)
        save(activity)
        standIn.stop()
    }

    /** Lets the screens load: runs the main looper while the stand-in answers. */
    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun save(activity: Activity) {
        val out = File("target/start").apply { mkdirs() }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view was never laid out
        // and reports a width or height of 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collect(root, texts)
        File(out, "texts.txt").writeText(activity.javaClass.name + "\n" + texts.joinToString("\n"))
        println("Shown: ${activity.javaClass.name}\n" + texts.joinToString("\n"))
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // A parent that is not VISIBLE hides its whole subtree, so none of its texts are
        // collected; blank texts are skipped as well.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
