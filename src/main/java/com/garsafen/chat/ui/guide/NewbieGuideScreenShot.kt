/*
 * Shows four keyboard guide overlays, each highlighting one target view with a rounded rectangle
 * inside a caller-supplied FrameLayout and placing an inflated hint layout beside it. Every show
 * method empties the container, makes it visible, and builds a highlight rect. The rect's x comes
 * from getLocationInWindow, but its y is rebuilt from the candidate-bar height plus the tops of
 * the views up the hierarchy. It then fills the container with a CustomGuideLayout for that
 * GuidePage and positions the hint with margins taken from the rect. The high-touch callbacks log
 * a trace and then call dismissListener, while plain clicks only call dismissListener; the caller
 * decides which guide comes next.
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
import android.widget.LinearLayout
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.dp2px
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.garsafen.chat.R
import com.garsafen.chat.view.CustomGuideLayout
import com.valmetia.imemodule.singleton.EnvironmentSingleton

/**
 * Holds no state, so every call builds a fresh overlay and drops whatever the container held
 * before.
 */
class NewbieGuideScreenShot{
    @SuppressLint("InflateParams","MissingInflatedId")
    fun showContent(
        guideLayoutContainer: FrameLayout,
        tarView: View,
        parentView: View,
        dismissListener:()->Unit
    ){
        TraceManager.trace("键盘内截图帮回","截屏回复引导")
        guideLayoutContainer.visibility = View.VISIBLE
        guideLayoutContainer.setBackgroundColor(Color.TRANSPARENT)
        guideLayoutContainer.removeAllViews()

        // The cast requires parentView's parent to be a LinearLayout, or it throws
        // ClassCastException.
        val parent = parentView.parent as LinearLayout
        val location = IntArray(2)
        tarView.getLocationInWindow(location)
        // The window y is replaced because only offsets inside the keyboard are wanted: candidate
        // height 100, parentView.top 20, parent.top 10 and tarView.top 5 give y = 135.
        location[1] = EnvironmentSingleton.getInstance().heightForCandidates + parentView.top + parent.top + tarView.top

        val rectF =
            RectF(
                location[0].toFloat(),
                location[1].toFloat() + 0f,
                location[0].toFloat() + tarView.width,
                location[1].toFloat() + tarView.height.toFloat() + 0.0f
            )
        // Inflated with a null root, so the XML root's layout params are dropped and only the
        // params given at addView apply.
        val contentView = LayoutInflater.from(tarView.context).inflate(
            R.layout.newbie_guide_keyboard_screen_shot_item_content,
            null
        )
        val guidePage = GuidePage.newInstance()
            .addHighLight(rectF, HighLight.Shape.ROUND_RECTANGLE, dp2px(6))
        val guideLayout = CustomGuideLayout(tarView.context, guidePage)

        // The guide layout must fill the container before the hint is added into it, so its rect
        // coordinates share the container's origin.
        guideLayoutContainer.addView(
            guideLayout,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        guideLayout.setHighTouchListener { x, y -> onContentGuideTouch(dismissListener,x, y) }
        guideLayout.setOnClickListener { v -> onContentGuideClick(dismissListener,v) }
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Places the hint 120dp above the highlight's top. With top 135px and a 3x density
        // (360px), the margin becomes -225 and the hint starts above the overlay's edge.
        layoutParams.topMargin = rectF.top.toInt() - dp2px(120)
        // The hint's left edge lines up with the highlight's left edge.
        layoutParams.leftMargin = rectF.left.toInt()
        guideLayout.addView(contentView, layoutParams)
    }

    @SuppressLint("RtlHardcoded", "InflateParams")
    fun showFirst(
        guideLayoutContainer: FrameLayout,
        tarView: View,
        dismissListener:()->Unit
    ){
        guideLayoutContainer.visibility = View.VISIBLE
        guideLayoutContainer.setBackgroundColor(Color.TRANSPARENT)
        guideLayoutContainer.removeAllViews()

        // The shown flag is written before any view work, so it stays set even if a later step
        // throws.
        MMKVUtil.setInformation("key_guide_screen_shot_showed", true)
        TraceManager.trace("键盘内截图帮回","人设选择引导")
        val location = IntArray(2)
        tarView.getLocationInWindow(location)
        // Only tarView.top is added here, so the target is treated as sitting directly under the
        // candidate bar with no intermediate parent offset.
        location[1] = EnvironmentSingleton.getInstance().heightForCandidates + tarView.top

        val rectF =
            RectF(
                location[0].toFloat(),
                location[1].toFloat() + 0f,
                location[0].toFloat() + tarView.width,
                location[1].toFloat() + tarView.height.toFloat() + 0.0f
            )
        val firstContentView = LayoutInflater.from(tarView.context).inflate(
            R.layout.newbie_guide_keyboard_screen_shot_tab,
            null
        )
        val guidePage = GuidePage.newInstance()
            .addHighLight(rectF, HighLight.Shape.ROUND_RECTANGLE, dp2px(6))
        val guideLayout = CustomGuideLayout(tarView.context, guidePage)
        guideLayoutContainer.addView(
            guideLayout,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        guideLayout.setHighTouchListener { x, y -> onFirstGuideTouch(dismissListener,x, y) }
        guideLayout.setOnClickListener { v -> onFirstGuideClick(dismissListener,v) }
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = rectF.top.toInt()
        // Uses the rect's width, not its left, so a 200px-wide target puts the hint 200px from the
        // left edge. This matches the highlight's right edge only when the target starts at x = 0.
        layoutParams.leftMargin = rectF.width().toInt()
        guideLayout.addView(firstContentView, layoutParams)
    }

    @SuppressLint("InflateParams", "RtlHardcoded")
    fun showSecond(
        guideLayoutContainer: FrameLayout,
        tarView: View,
        dismissListener:()->Unit
    ){
        guideLayoutContainer.visibility = View.VISIBLE
        guideLayoutContainer.removeAllViews()
        guideLayoutContainer.setBackgroundColor(Color.TRANSPARENT)

        TraceManager.trace("键盘内截图帮回","截屏按钮引导")
        val location = IntArray(2)
        tarView.getLocationInWindow(location)
        // The y starts at the candidate height alone; the parent's top is added to both rect edges
        // below, and tarView.top is not used.
        location[1] = EnvironmentSingleton.getInstance().heightForCandidates
        // tarView's parent must be a LinearLayout, or the cast throws.
        val parent = tarView.parent as LinearLayout
        val rectF =
            RectF(
                location[0].toFloat(),
                location[1].toFloat() + parent.top,
                location[0].toFloat() + tarView.width,
                location[1].toFloat() + tarView.height.toFloat() + parent.top
            )

        val topView = LayoutInflater.from(tarView.context).inflate(
            R.layout.newbie_guide_keyboard_screen_shot_btn,
            null
        )

        // This highlight uses an 8dp corner radius, larger than the 6dp used for the content and
        // first guides.
        val guidePage = GuidePage.newInstance().addHighLight(rectF, HighLight.Shape.ROUND_RECTANGLE,dp2px(8))

        val hintLayout = CustomGuideLayout(tarView.context,guidePage)

        guideLayoutContainer.addView(
            hintLayout,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        hintLayout.setHighTouchListener { x, y -> onShotButtonTouch(dismissListener,x, y) }
        hintLayout.setOnClickListener { v -> onShotButtonClick(dismissListener,v) }

        // Right gravity with rightMargin equal to the target's width places the wrap-content hint
        // just left of a target-wide strip at the right edge, top-aligned with the highlight.
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = rectF.top.toInt()
        layoutParams.rightMargin = tarView.width
        layoutParams.gravity = Gravity.RIGHT
        hintLayout.addView(topView, layoutParams)
    }

    @SuppressLint("InflateParams", "RtlHardcoded")
    fun showSend(
        guideLayoutContainer: FrameLayout,
        tarView: View,
        dismissListener:()->Unit
    ){
        // Unlike the other guides, the background is not reset here, so the container keeps
        // whatever background it already had.
        guideLayoutContainer.visibility = View.VISIBLE
        guideLayoutContainer.removeAllViews()

        val sendContentView = LayoutInflater.from(tarView.context).inflate(
            R.layout.newbie_guide_keyboard_screen_shot_send,
            null
        )
        TraceManager.trace("键盘内截图帮回","截屏回复发送按钮")
        val parent = tarView.parent as LinearLayout
        val location = IntArray(2)
        tarView.getLocationInWindow(location)
        // y sums tarView.top, the candidate height and the parent LinearLayout's top, the same
        // layering as showContent minus one level.
        location[1] = tarView.top + EnvironmentSingleton.getInstance().heightForCandidates + parent.top

        val rectF =
            RectF(
                location[0].toFloat(),
                location[1].toFloat() + 0f,
                location[0].toFloat() + tarView.width,
                location[1].toFloat() + tarView.height.toFloat() + 0.0f
            )
        val guidePage = GuidePage.newInstance()
            .addHighLight(rectF, HighLight.Shape.ROUND_RECTANGLE, dp2px(8))
        val guideLayout = CustomGuideLayout(tarView.context, guidePage)

        guideLayoutContainer.addView(
            guideLayout,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        guideLayout.setHighTouchListener { x, y -> onSendGuideTouch(dismissListener,x, y) }
        guideLayout.setOnClickListener { v -> onSendGuideClick(dismissListener,v) }
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Anchors the hint 120dp above the highlight's vertical centre: top 300px and height 100px
        // at 3x density give 300 + 50 - 360 = -10.
        layoutParams.topMargin = (rectF.top + rectF.height() / 2 - dp2px(120)).toInt()
        // The right margin is the target width less 16dp, so a 200px target at 3x density gives
        // 200 - 48 = 152px.
        layoutParams.rightMargin = (rectF.width()-dp2px(16)).toInt()
        layoutParams.gravity = Gravity.RIGHT
        guideLayout.addView(sendContentView, layoutParams)
    }
    /**
     * Shared handlers: every touch handler traces the same event its show method logged, adding
     * true, before dismissing; every click handler only dismisses.
     */
    companion object{
        private fun onContentGuideTouch(dismissListener:()->Unit,x: Float, y: Float){
            // Each dismissal goes through dismissListener; nothing here removes the overlay views,
            // so hiding the container is left to the caller.
            TraceManager.trace("键盘内截图帮回","截屏回复引导",true)
            dismissListener.invoke()
        }

        private fun onContentGuideClick(dismissListener:()->Unit,view:View) {
            dismissListener.invoke()
        }

        private fun onFirstGuideClick(dismissListener:()->Unit,view:View) {
            dismissListener.invoke()
        }

        private fun onFirstGuideTouch(dismissListener:()->Unit,x: Float, y: Float) {
            TraceManager.trace("键盘内截图帮回","人设选择引导",true)
            dismissListener.invoke()
        }

        private fun onSendGuideClick(dismissListener:()->Unit,view:View) {
            dismissListener.invoke()
        }

        private fun onSendGuideTouch(dismissListener:()->Unit,x: Float, y: Float) {
            TraceManager.trace("键盘内截图帮回","截屏回复发送按钮",true)
            dismissListener.invoke()
        }

        private fun onShotButtonClick(dismissListener:()->Unit,view:View) {
            dismissListener.invoke()
        }

        private fun onShotButtonTouch(dismissListener:()->Unit,x: Float, y: Float) {
            TraceManager.trace("键盘内截图帮回","截屏按钮引导",true)
            dismissListener.invoke()
        }
    }
}
