/*
 * Switches a placeholder between a loading spinner and an empty state inside an inflated layout.
 * showLoading and dismissLoading set isLoading and swap which of progressLoading and
 * emptyContainer is visible. dismissLoading also checks connectivity once and stores the result in
 * isNetworkError, which picks the icon and hint and later decides whether setNoDataHint may
 * overwrite the text. The click listener set in init reads clickEnable and isLoading, so a retry
 * needs dismissLoading to have run since the last showLoading.
 */
package com.garsafen.chat.view

import android.content.Context
import android.net.ConnectivityManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.garsafen.chat.R

/**
 * Placeholder shown over a page while its data loads. It starts in the loading state;
 * [dismissLoading] switches it to the empty state (an icon and a hint), which tells a missing
 * network apart from a failed or empty load. A tap on the empty state shows loading again and runs
 * the listener given to [registerOnClickListener]. Its visibility is left to the caller.
 */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressLoading: ProgressBar
    private val emptyContainer: View
    private val emptyIcon: ImageView
    private val hintText: TextView

    private var retryListener: (() -> Unit)? = null
    private var clickEnable = true
    private var isLoading = true
    private var isNetworkError = false
    private var noDataHint = context.getString(R.string.str_no_data)

    init {
        LayoutInflater.from(context).inflate(R.layout.common_empty_layout, this, true)
        // The !! makes the constructor fail when the inflated layout lacks any of these ids.
        progressLoading = findViewById<ProgressBar>(R.id.progress_loading)!!
        emptyContainer = findViewById<View>(R.id.rl_empty)!!
        emptyIcon = findViewById<ImageView>(R.id.iv_empty)!!
        hintText = findViewById<TextView>(R.id.tv_hint)!!
        setOnClickListener {
            // Taps while loading are ignored, so one retry runs at a time.
            if (!clickEnable || isLoading) return@setOnClickListener
            // Without a registered listener, a tap does nothing and the view stays in its empty
            // state.
            val listener = retryListener ?: return@setOnClickListener
            // Loading is shown before the listener runs, so a listener that calls dismissLoading
            // synchronously leaves its result on screen.
            showLoading()
            listener()
        }
        // The view starts in loading, so taps are ignored until dismissLoading runs.
        showLoading()
    }

    /**
     * Sets the retry action run when the empty state is tapped. The view has already switched to
     * loading when it runs.
     */
    fun registerOnClickListener(listener: () -> Unit) {
        retryListener = listener
    }

    /** Turns the tap-to-retry on or off; off, taps pass through to the views behind. */
    fun setClickEnable(enable: Boolean) {
        clickEnable = enable
        // isClickable is also set because setOnClickListener in init made the view clickable.
        isClickable = enable
    }

    /** Shows the loading spinner and hides the empty state. */
    fun showLoading() {
        isLoading = true
        progressLoading.visibility = View.VISIBLE
        emptyContainer.visibility = View.GONE
    }

    /**
     * Hides the spinner and shows the empty state: the no-network icon and hint when no network is
     * connected, otherwise the no-data icon with the hint of [setNoDataHint].
     */
    fun dismissLoading() {
        isLoading = false
        // Connectivity is read only at this moment; the icon does not change if the network comes
        // back later.
        isNetworkError = !isNetworkConnected()
        progressLoading.visibility = View.GONE
        emptyContainer.visibility = View.VISIBLE
        if (isNetworkError) {
            emptyIcon.setImageResource(R.mipmap.icon_empty_no_network)
            hintText.setText(R.string.str_network_not_available)
        } else {
            emptyIcon.setImageResource(R.mipmap.icon_empty_no_data)
            hintText.text = noDataHint
        }
    }

    /** Sets the hint of the no-data state; it shows at once when that state is on screen. */
    fun setNoDataHint(hint: String) {
        noDataHint = hint
        // While the network state is shown, the hint is only stored, and it appears with the next
        // no-data state.
        if (!isNetworkError) {
            hintText.text = hint
        }
    }

    /** Sets the size of the empty-state icon in pixels. */
    fun setEmptyIconSize(width: Int, height: Int) {
        val params = emptyIcon.layoutParams
        params.width = width
        params.height = height
        emptyIcon.layoutParams = params
    }

    /**
     * True when the active network is connected. Without the permission to read the network state
     * the check cannot be made, and the network counts as connected.
     */
    @Suppress("DEPRECATION")
    private fun isNetworkConnected(): Boolean {
        return try {
            // A missing service and a thrown exception both count as connected, so the empty state
            // then shows the no-data hint.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return true
            // A null activeNetworkInfo means there is no active network and counts as not
            // connected.
            manager.activeNetworkInfo?.isConnected == true
        } catch (e: Exception) {
            true
        }
    }
}
