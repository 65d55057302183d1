/*
 * Runs a three-step tap-through overlay guide inside guideContainer, shown at most once per
 * install as tracked by an MMKV flag. showAddCharacterGuide highlights firstView and passes its
 * rectangle on to showDeleteGuide when tapped. Tapping that step clears the container and calls
 * showSaveGuide, which highlights thirdView. Its tap removes the overlay and invokes
 * dismissCallback. Each step's tap also records a trace event with the extra true flag, then opens
 * the next step's event. Every highlight rectangle is built from view offsets relative to their
 * parents, so the views must already be laid out and measured when this runs.
 */
package com.garsafen.chat.ui.guide

import android.graphics.Color
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.ixrivio.swtkb.dialog.ManagerKeyboardCharacterDialog
import com.garsafen.chat.R
import com.garsafen.chat.view.CustomGuideLayout

class NewbieUpdateKeyboardGuide(
    val dialog: ManagerKeyboardCharacterDialog,
    val firstView: View,
    val secondView: View,
    val thirdView: View,
    val guideContainer: FrameLayout
) {

    /**
     * Returns at once when the flag is already true. Otherwise it builds the first overlay and
     * sets the flag after attaching it, so the guide never returns even if the user leaves without
     * tapping.
     */
    fun showAddCharacterGuide(dismissCallback:()->Unit){
        val key = "key_new_bie_my_keyboard_showed"
        val isShowed = with(MMKVUtil) { key.getInformation(false) }
        if(isShowed){
            return
        }
        val rectF = RectF()
        val location = IntArray(2)
        firstView.getLocationInWindow(location)

        // The cast throws ClassCastException unless firstView's grandparent is a RecyclerView.
        val recyclerView  = firstView.parent.parent as RecyclerView
        // The highlight is inset 16dp from firstView's left edge. Its top is the RecyclerView's
        // top plus firstView's top. For example, 200 + 40 gives 240, and a measured height of 60
        // makes the bottom 300.
        rectF.left = firstView.left + 16.dp2px().toFloat()
        rectF.top = recyclerView.top + firstView.top.toFloat()
        rectF.right = rectF.left + firstView.measuredWidth
        rectF.bottom = rectF.top + firstView.measuredHeight

        TraceManager.trace("我的键盘", "我的键盘拖动按钮引导")
        val customGuideLayout = CustomGuideLayout(
            context = firstView.context,
            guidePage = GuidePage.newInstance().setBackgroundColor(Color.parseColor("#80000000")).addHighLight(
                rectF,
                HighLight.Shape.ROUND_RECTANGLE,
                30.dp2px()
            )
        )
        val contentView = LayoutInflater.from(firstView.context).inflate(R.layout.newbie_guide_update_keyboard_one, null)
        // The !! and the cast require that the inflated layout contains iv_cut and that iv_cut
        // sits inside a LinearLayout.
        val ivCut = contentView.findViewById<ImageView>(R.id.iv_cut)!!
        (ivCut.layoutParams as LinearLayout.LayoutParams).apply {
            // Pulls the image 18dp left of the highlight's right edge. With a right edge of 300px
            // at 3x density, the margin is 300 - 54 = 246.
            leftMargin = (rectF.right - 18.dp2px()).toInt()
            ivCut.layoutParams = this
        }
        // Removes only this overlay before handing the same rectangle to the delete step.
        customGuideLayout.setOnClickListener {
            guideContainer.removeView(customGuideLayout)
            showDeleteGuide(rectF, dismissCallback)
            TraceManager.trace("我的键盘", "我的键盘拖动按钮引导", true)
            TraceManager.trace("我的键盘", "我的键盘删除按钮引导")
        }
        val layoutParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        guideContainer.addView(customGuideLayout,layoutParam)
        // topMargin is rectF.top minus firstView.top, which comes back to the RecyclerView's top
        // (240 - 40 = 200).
        customGuideLayout.addView(contentView,FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = rectF.top.toInt() - firstView.top})
        with(MMKVUtil) { key.setInformation(true) }
    }

    /**
     * Has no flag check of its own, so a direct call always shows the step.
     */
    fun showDeleteGuide(rectF: RectF,dismissCallback:()->Unit) {
        val customGuideLayout = CustomGuideLayout(
            context = firstView.context,
            guidePage = GuidePage.newInstance().setBackgroundColor(Color.parseColor("#80000000")).addHighLight(
                rectF,
                HighLight.Shape.ROUND_RECTANGLE,
                30.dp2px()
            )
        )
        val layoutParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        guideContainer.addView(customGuideLayout,layoutParam)
        customGuideLayout.setOnClickListener {
            onDeleteGuideNextClick(dismissCallback)
        }
        // A 238x120dp hint image has its bottom edge on the highlight's top, because topMargin is
        // top minus 120dp. It starts 43dp left of the highlight's right edge.
        customGuideLayout.addView(ImageView(firstView.context).also {
            it.setImageResource(R.mipmap.icon_newbie_update_kb_two)
            it.scaleType = ImageView.ScaleType.FIT_XY
        },FrameLayout.LayoutParams(238.dp2px(), 120.dp2px()).apply {
            leftMargin = (rectF.right - 43.dp2px()).toInt()
            topMargin = (rectF.top - 120.dp2px()).toInt()
        })
        // This 18dp icon has its right edge flush with the highlight's right edge. Its top sits at
        // rectF.top minus firstView.top, the same offset used for the first step's content.
        customGuideLayout.addView(ImageView(firstView.context).also {
            it.setImageResource(R.mipmap.icon_dialog_manager_keyboard_del)
        },FrameLayout.LayoutParams(18.dp2px(), 18.dp2px()).apply {
            leftMargin = (rectF.right - 18.dp2px()).toInt()
            topMargin = (rectF.top - firstView.top).toInt()
        })

    }

    private fun onDeleteGuideNextClick(dismissCallback:()->Unit){
        // Clears every child of guideContainer, not only the delete overlay, before the save step
        // is added.
        guideContainer.removeAllViews()
        showSaveGuide(dismissCallback)
        TraceManager.trace("我的键盘", "我的键盘删除按钮引导", true)
        TraceManager.trace("我的键盘", "我的键盘保存按钮引导")
    }

    /**
     * 保存按钮引导
     */
    fun showSaveGuide(dismissCallback:()->Unit) {
        // Forces thirdView fully opaque so the highlighted button shows through the dimmed
        // overlay.
        thirdView.alpha = 1f
        val rectF = RectF()
        val location = IntArray(2)
        firstView.getLocationInWindow(location)
        rectF.left = thirdView.left.toFloat()
        // The cast requires thirdView's parent to be a FrameLayout. The top is the parent's top
        // plus thirdView's own top.
        rectF.top = (thirdView.parent as FrameLayout).top + thirdView.top.toFloat()
        rectF.right = rectF.left + thirdView.measuredWidth
        rectF.bottom = rectF.top + thirdView.measuredHeight

        val customGuideLayout = CustomGuideLayout(
            context = thirdView.context,
            guidePage = GuidePage.newInstance().setBackgroundColor(Color.parseColor("#80000000")).addHighLight(
                rectF,
                HighLight.Shape.ROUND_RECTANGLE,
                30.dp2px()
            )
        )
        val layoutParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        guideContainer.addView(customGuideLayout,layoutParam)
        customGuideLayout.setOnClickListener {
            onSaveGuideDismissClick(customGuideLayout,dismissCallback)
        }
        customGuideLayout.addView(ImageView(thirdView.context).also {
            it.setImageResource(R.mipmap.icon_newbie_update_kb_three)
            it.scaleType = ImageView.ScaleType.FIT_XY
        },FrameLayout.LayoutParams(317.dp2px(), 129.dp2px()).apply {
            leftMargin = (rectF.left + 19.dp2px()).toInt()
            topMargin = (rectF.top - 129.dp2px()).toInt()
        })
    }

    /**
     * Removes the overlay before invoking the callback, so the callback runs with the guide
     * already gone.
     */
    private fun onSaveGuideDismissClick(customGuideLayout: CustomGuideLayout,dismissCallback:() -> Unit) {
        guideContainer.removeView(customGuideLayout)
        dismissCallback.invoke()
        TraceManager.trace("我的键盘", "我的键盘保存按钮引导", true)
    }

}
