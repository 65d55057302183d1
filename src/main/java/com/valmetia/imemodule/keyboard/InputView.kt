/*
 * Sizes and hosts the keyboard window. Window insets write the navigation bar height into the
 * shared EnvironmentSingleton and request a new layout when it changes. onMeasure reads that
 * singleton's heights to size the content container, pad the holder and fix the view's own height.
 * A short toast runs on a single timer, and its completion callback is cleared whenever the toast
 * is replaced or the view is detached.
 */
package com.valmetia.imemodule.keyboard

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.valmetia.imemodule.databinding.SdkSkbContainerBinding
import com.valmetia.imemodule.singleton.EnvironmentSingleton

/**
 * The keyboard's root view (layout sdk_skb_container): the candidate bar over the content area
 * (keys or a panel), the guide overlay and the toast. Panels that cover the whole keyboard add
 * themselves to it with RelativeLayout params aligned to the bottom.
 *
 * Its height is always candidate bar + key area + navigation bar inset, whatever its children ask.
 */
class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /** The views of sdk_skb_container. */
    lateinit var binding: SdkSkbContainerBinding
        /**
         * Set only in onFinishInflate, so the view must come from a layout inflation; reading it
         * before then throws.
         */
        private set

    /** Full-size overlay over candidate bar and content, for the newbie guides; GONE when empty. */
    val flGuideContainer: FrameLayout
        get() = binding.flGuideContainer

    /**
     * The pending toast's callback; since it is cleared on replacement and on detach, it runs at
     * most once.
     */
    private var toastDone: (() -> Unit)? = null
    private val hideToast = Runnable {
        binding.tvToast.visibility = View.GONE
        val done = toastDone
        // Cleared before invoking, so a callback that shows a new toast keeps the new toast's
        // callback.
        toastDone = null
        done?.invoke()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SdkSkbContainerBinding.bind(this)
    }

    /**
     * Shows [text] over the keyboard for a moment; [onDone] runs when it goes away. A newer toast
     * replaces the one showing (and its [onDone]).
     */
    fun showToast(text: String, onDone: (() -> Unit)? = null) {
        // Cancels the earlier hide so it cannot close this toast early; the earlier onDone is
        // overwritten and never runs.
        removeCallbacks(hideToast)
        toastDone = onDone
        binding.tvToast.text = text
        binding.tvToast.visibility = View.VISIBLE
        // Moves the toast to the end of the child order, so it draws above panels added to this
        // view later.
        binding.tvToast.bringToFront()
        postDelayed(hideToast, TOAST_DURATION)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val bottom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets.getInsets(WindowInsets.Type.navigationBars()).bottom
        } else {
            @Suppress("DEPRECATION")
            insets.systemWindowInsetBottom
        }
        val environment = EnvironmentSingleton.getInstance()
        // Writing and re-laying out only on a change avoids a layout pass for every repeated inset
        // dispatch.
        if (environment.systemNavbarWindowsBottom != bottom) {
            environment.systemNavbarWindowsBottom = bottom
            requestLayout()
        }
        return super.onApplyWindowInsets(insets)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val environment = EnvironmentSingleton.getInstance()
        // The content area holds the keys or a panel at the key area's height; the holder keeps
        // the navigation bar's inset free below it.
        binding.skbContentContainer.layoutParams.height = environment.skbHeight
        val holder = binding.ivKeyboardHolder
        // setPadding requests a layout, so it is called only when the value differs; otherwise
        // every measure pass would request another layout.
        if (holder.paddingBottom != environment.systemNavbarWindowsBottom) {
            holder.setPadding(holder.paddingLeft, holder.paddingTop, holder.paddingRight, environment.systemNavbarWindowsBottom)
        }
        // Example: a 132 px candidate bar, a 720 px key area and a 126 px navigation inset give an
        // exact 978 px, whatever height the parent offered.
        val height = environment.heightForCandidates + environment.skbHeight + environment.systemNavbarWindowsBottom
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideToast)
        // A detached view drops the pending hide and its callback without running it.
        binding.tvToast.visibility = View.GONE
        toastDone = null
    }

    private companion object {
        const val TOAST_DURATION = 1500L
    }
}
