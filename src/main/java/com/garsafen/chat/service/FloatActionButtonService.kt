/*
 * Shows a draggable button in its own overlay window, added through WindowManager with one set of
 * layout params that the service and its touch listener both change. onStartCommand checks the
 * overlay permission and adds the view only when none is shown, so repeated starts keep a single
 * button, and onDestroy removes it. The touch listener moves the window by rewriting params.x and
 * params.y from the finger's travel and calling updateViewLayout, then snaps it to the left or
 * right edge on release. A touch that never passes the slop becomes a click that launches the app.
 */
package com.garsafen.chat.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.garsafen.chat.R
import com.garsafen.chat.utils.SchemeUtil
import com.garsafen.chat.view.floatview.FloatingViewMagnet
import com.ixrivio.base.utils.dp2px
import kotlin.math.abs

/**
 * Keeps a small floating button over other apps (overlay permission needed). A tap opens the app;
 * the button can be dragged and settles at the nearer side of the screen. Without the permission
 * the service stops at once.
 */
class FloatActionButtonService : Service() {

    /**
     * Both are set only after addView succeeds, so onDestroy removes a view only when one was
     * actually added.
     */
    private var windowManager: WindowManager? = null
    private var floatView: FloatingViewMagnet? = null
    /**
     * A single instance is shared by showFloatView and DragListener. With TOP|START gravity, x and
     * y are the window's offset in pixels from the screen's top-left corner.
     */
    private val params = WindowManager.LayoutParams()

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Both paths return START_NOT_STICKY, so the system does not recreate the service after
     * killing it, and the button returns only with the next start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!canDrawOverlays()) {
            stopSelf()
            return START_NOT_STICKY
        }
        // A second start while the button is shown adds no second window.
        if (floatView == null) {
            showFloatView()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // removeView can throw when the window is already gone; the exception is only printed, so
        // destruction still finishes.
        floatView?.let { view ->
            try {
                windowManager?.removeView(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        floatView = null
        super.onDestroy()
    }

    /**
     * Before API 23 the overlay permission is granted at install, so only M and later consult
     * Settings.
     */
    private fun canDrawOverlays(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)

    @SuppressLint("InflateParams")
    private fun showFloatView() {
        val manager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val view = LayoutInflater.from(this).inflate(R.layout.layout_window_floating_view, null) as FloatingViewMagnet
        @Suppress("DEPRECATION")
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = PixelFormat.RGBA_8888
        // FLAG_NOT_FOCUSABLE leaves focus and key input with the app underneath.
        // FLAG_LAYOUT_NO_LIMITS lets the window lie partly off screen while it is dragged.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        params.gravity = Gravity.TOP or Gravity.START
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        val metrics = resources.displayMetrics
        // The button starts at the right edge, a third of the way down. On a 1080x2400 screen
        // where dp2px(56) gives 168, that is x = 912 and y = 800.
        params.x = metrics.widthPixels - dp2px(SIZE_DP)
        params.y = metrics.heightPixels / 3
        view.setMagnetViewListener(object : FloatingViewMagnet.MagnetViewListener {
            override fun onClick(view: View) {
                SchemeUtil.launcherApp(this@FloatActionButtonService)
            }

            // Only the reference is cleared here, so the next start builds a new button.
            override fun onRemove(view: View) {
                floatView = null
            }
        })
        // The listener gets the same manager and view, and it edits the shared params directly.
        view.setOnTouchListener(DragListener(manager, view))
        // If addView throws, the fields stay null and the service stops itself.
        try {
            manager.addView(view, params)
            windowManager = manager
            floatView = view
        } catch (e: Exception) {
            e.printStackTrace()
            stopSelf()
        }
    }

    /**
     * The button is its own small window, so a drag moves the window; a touch that stays within
     * the touch slop is the button's click.
     */
    private inner class DragListener(
        private val manager: WindowManager,
        private val view: FloatingViewMagnet
    ) : View.OnTouchListener {
        /**
         * The distance in pixels a finger may move before the touch counts as a drag.
         */
        private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
        /**
         * Finger and window positions captured at ACTION_DOWN. Every move is computed from these,
         * not from the previous move, so rounding errors do not add up.
         */
        private var downRawX = 0f
        private var downRawY = 0f
        private var downX = 0
        private var downY = 0
        private var dragging = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    downX = params.x
                    downY = params.y
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY
                    // Once a drag starts it lasts until up or cancel, even if the finger comes
                    // back near where it started.
                    if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                        dragging = true
                    }
                    if (dragging) {
                        // Example: the window was at x 912 on down and the finger moved dx =
                        // -300.4, so params.x = (611.6).toInt() = 611.
                        params.x = (downX + dx).toInt()
                        params.y = (downY + dy).toInt()
                        update()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (dragging) {
                        settleAtEdge()
                    } else {
                        // onTouch consumes every event, so the view's click is fired here, and
                        // only for a touch that never became a drag.
                        view.performClick()
                    }
                    dragging = false
                }
                MotionEvent.ACTION_CANCEL -> {
                    if (dragging) settleAtEdge()
                    dragging = false
                }
            }
            // Returning true consumes the whole gesture, so the view's own touch handling never
            // sees these events.
            return true
        }

        private fun settleAtEdge() {
            val screenWidth = resources.displayMetrics.widthPixels
            val screenHeight = resources.displayMetrics.heightPixels
            // Compares the button's centre with the screen's centre. With width 1080 and a view
            // 168 wide, x 400 gives 484 < 540, so x becomes 0; x 500 gives 584, so x becomes 912.
            params.x = if (params.x + view.width / 2 < screenWidth / 2) 0 else screenWidth - view.width
            // Keeps the button fully on screen vertically. coerceAtLeast(0) keeps the range valid
            // when the view is taller than the screen, since coerceIn throws when max is below
            // min.
            params.y = params.y.coerceIn(0, (screenHeight - view.height).coerceAtLeast(0))
            update()
        }

        private fun update() {
            try {
                // updateViewLayout throws once the view is detached; the exception is printed and
                // the move is dropped.
                manager.updateViewLayout(view, params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * The button's width in dp, used only to place the first x.
         */
        private const val SIZE_DP = 56

        /**
         * Shows the floating button (once; later calls keep the one shown).
         */
        fun start(context: Context) {
            try {
                context.startService(Intent(context, FloatActionButtonService::class.java))
            } catch (e: Exception) {
                // A start from the background is refused on Android 8+.
                e.printStackTrace()
            }
        }
    }
}
