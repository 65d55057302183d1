/*
 * Draws the reply keyboard's two guide steps inside a given container instead of through a guide
 * controller. showSecond and showSend compute the target's rectangle relative to the container,
 * inflate a hint and hand both to show(). show() clears the container, adds one full-size
 * CustomGuideLayout with a rounded highlight and attaches the hint inside it. A step ends only
 * through its tap callback: showSecond leaves the container visible with its layout, while
 * showSend empties and hides it.
 */
package com.garsafen.chat.ui.guide

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.garsafen.chat.R
import com.garsafen.chat.bean.KeyboardInfoBean
import com.garsafen.chat.view.CustomGuideLayout
import com.ixrivio.base.utils.dp2px
import com.ixrivio.swtkb.datasupply.trace.TraceManager

/**
 * The guide steps of the reply keyboard, drawn inside the keyboard window: a reply row, then the
 * send button. Each step fills guideLayoutContainer with one CustomGuideLayout that highlights
 * tarView (its place taken relative to the container) and holds a hint; any tap on it runs
 * dismissListener once and ends the step.
 */
class NewbieGuideKeyboardView {

    /**
     * Highlights the reply row [tarView], which belongs to the character [item].
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    fun showSecond(
        guideLayoutContainer: FrameLayout,
        tarView: View,
        item: KeyboardInfoBean,
        dismissListener: () -> Unit
    ) {
        TraceManager.trace("键盘内帮回", "回复内容引导")
        // Measured now, so tarView must already be laid out; an unmeasured view gives a zero-size
        // rectangle.
        val rectF = rectIn(guideLayoutContainer, tarView)
        // Inflated with no parent, so the layout root's own params are dropped and the ones built
        // below are used.
        val hintView = LayoutInflater.from(tarView.context).inflate(R.layout.newbie_guide_keyboard_replay_item, null)
        // Without a name, the layout's default hint text is kept.
        if (!item.name.isNullOrBlank()) {
            hintView.findViewById<TextView>(R.id.tv_tips)?.text = "点击「${item.name}」的回复，发给对方试试"
        }
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        // The hint starts 4dp under the highlight, centred horizontally. For example, a row ending
        // at y = 300 in the container puts the hint's top at 300 plus 4dp.
        layoutParams.topMargin = rectF.bottom.toInt() + dp2px(4)
        show(guideLayoutContainer, rectF, dp2px(8), hintView, layoutParams) {
            TraceManager.trace("键盘内帮回", "回复内容引导", true)
            // The container stays visible with this step's layout until the caller's next step
            // replaces it.
            dismissListener.invoke()
        }
    }

    /**
     * Highlights the send button [tarView].
     */
    @SuppressLint("InflateParams", "RtlHardcoded")
    fun showSend(
        guideLayoutContainer: FrameLayout,
        tarView: View,
        dismissListener: () -> Unit
    ) {
        TraceManager.trace("键盘内帮回", "发送按钮引导")
        val rectF = rectIn(guideLayoutContainer, tarView)
        val hintView = LayoutInflater.from(tarView.context).inflate(R.layout.newbie_guide_keyboard_replay_send, null)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.RIGHT or Gravity.BOTTOM
        // Above the button, its right edge lined up with the button's.
        layoutParams.bottomMargin = (guideLayoutContainer.height - rectF.top).toInt().coerceAtLeast(0)
        layoutParams.rightMargin = (guideLayoutContainer.width - rectF.right).toInt().coerceAtLeast(0)
        show(guideLayoutContainer, rectF, dp2px(8), hintView, layoutParams) {
            TraceManager.trace("键盘内帮回", "发送按钮引导", true)
            // Last step: the guide is torn down before the caller is told.
            guideLayoutContainer.removeAllViews()
            guideLayoutContainer.visibility = View.GONE
            dismissListener.invoke()
        }
    }

    private fun show(
        guideLayoutContainer: FrameLayout,
        rectF: RectF,
        round: Int,
        hintView: View,
        hintParams: FrameLayout.LayoutParams,
        onTap: () -> Unit
    ) {
        guideLayoutContainer.visibility = View.VISIBLE
        // Any background left on the container is cleared, so only the guide layout draws.
        guideLayoutContainer.setBackgroundColor(Color.TRANSPARENT)
        // Drops a previous step's layout, so only one is ever present.
        guideLayoutContainer.removeAllViews()
        val guidePage = GuidePage.newInstance().addHighLight(rectF, HighLight.Shape.ROUND_RECTANGLE, round)
        val guideLayout = CustomGuideLayout(guideLayoutContainer.context, guidePage)
        guideLayoutContainer.addView(guideLayout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // A tap on the highlight and a click on the rest of the layout both call once(). The flag
        // keeps onTap to a single run even if both fire or the user taps again.
        var done = false
        val once = {
            if (!done) {
                done = true
                onTap()
            }
        }
        guideLayout.setHighTouchListener { _, _ -> once() }
        guideLayout.setOnClickListener { once() }
        guideLayout.addView(hintView, hintParams)
    }

    /** [view]'s bounds in [container]'s coordinates. */
    private fun rectIn(container: View, view: View): RectF {
        // Both locations are in window coordinates, so their difference is the offset inside the
        // container whatever lies between them. For example, a view at (40, 820) and a container
        // at (0, 700) give left 40 and top 120.
        val containerLocation = IntArray(2)
        val viewLocation = IntArray(2)
        container.getLocationInWindow(containerLocation)
        view.getLocationInWindow(viewLocation)
        val left = (viewLocation[0] - containerLocation[0]).toFloat()
        val top = (viewLocation[1] - containerLocation[1]).toFloat()
        return RectF(left, top, left + view.width, top + view.height)
    }
}
