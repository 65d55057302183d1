/*
 * Shows one-time onboarding overlays built with the NewbieGuide library: a home keyboard-button
 * highlight, a full-page keyboard experience guide, a custom-character highlight and a course
 * highlight. Each show method does nothing unless both activity and targetView are present. It
 * then checks an in-memory companion flag and a persisted MMKV key, so a guide already finished in
 * this run or an earlier one is skipped. The built Controller is kept on the instance so that
 * click handlers and remove() can dismiss it. Companion flags such as newbieShowing are set by
 * guide listeners and shared across all instances.
 */
package com.garsafen.chat.ui.guide

import android.graphics.Color
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.ScreenUtils
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.getScreenWidth
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.view.rounded.RoundedTextView
import com.ixrivio.swtkb.MainActivity
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.ixrivio.swtkb.datasupply.trace.TraceManager
import com.garsafen.chat.R
import com.garsafen.chat.bean.QuesExampleBean
import com.garsafen.chat.utils.InputUtil

/**
 * Both constructor values are nullable, and every show method returns early when either one is
 * null.
 */
class NewbieGuideView(private val activity: FragmentActivity?, private val targetView: View? = null) {
    /**
     * Each show call replaces this value, so remove() dismisses only the guide this instance built
     * most recently.
     */
    private var controller: Controller? = null

    fun remove() {
        controller?.remove()
    }

    fun showHomeGuide() {
        activity ?: return
        targetView ?: return
        // The in-memory flag avoids a second MMKV read once the persisted key has been seen as
        // true in this process.
        if (newbieGuideHome) return
        if (MMKVUtil.getInformation("key_new_bie_home_showed", false)) {
            newbieGuideHome = true
            return
        }
        TraceManager.trace("首页", "体验键盘按钮引导")
        val options = HighlightOptions
            .Builder()
            .setRelativeGuide(RelativeGuide(R.layout.newbie_guide_home, Gravity.BOTTOM))
            .setOnClickListener {
                onKeyboardGuideClicked()
            }
            .build()
        controller = NewbieGuide.with(activity)
            .setLabel("newbieGuideHome")
            .setShowCounts(100)
            .alwaysShow(true)
            .addGuidePage(
                GuidePage().addHighLightWithOptions(
                    targetView,
                    HighLight.Shape.ROUND_RECTANGLE,
                    30.dp2px(),
                    0,
                    options
                )
            )
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller?) {
                }

                override fun onRemoved(controller: Controller?) {
                    // The key is written only on removal, so if the process dies while the guide
                    // is on screen, the guide can appear again on the next launch.
                    MMKVUtil.setInformation("key_new_bie_home_showed", true)
                }
            })
            .show()

    }

    /**
     * Picks the next screen. Both conditions must hold, the input method being added and overlay
     * permission being granted, to go straight to the experience screen. Otherwise the permission
     * screen opens. The guide is removed afterwards, which runs onRemoved and persists the home
     * key.
     */
    private fun onKeyboardGuideClicked() {
        val context = this.targetView?.context ?: return
        val hasPermission = InputUtil.isIMSAdded(context) && GlobalConfig.canOverlays(context)
        TraceManager.trace("首页", "体验键盘按钮引导_点击按钮", true)
        when {
            hasPermission -> {
                GuideExperienceActivity.start(context)
            }

            else -> {
                GuidePermissionActivity.start(context)
            }
        }
        controller?.remove()
    }


    /**
     * removeCallback runs after the guide is removed. callback receives the controller when the
     * user taps the guide container, so the caller can continue the flow and decide when to remove
     * it.
     */
    fun showExperienceGuide(removeCallback: (() -> Unit)? = null, callback: (Controller) -> Unit) {
        activity ?: return
        targetView ?: return
        if (newbieGuideExperience) return
        if (MMKVUtil.getInformation("key_new_bie_experience_showed", false)) {
            newbieGuideExperience = true
            return
        }
        TraceManager.trace("体验键盘", "体验键盘复制按钮引导")
        // The builder is configured inside with(...), and the result is held locally before being
        // stored in this.controller.
        val controller = with(NewbieGuide.with(activity)
            .setLabel("newbieGuideExperience")
            .setShowCounts(100)
            .alwaysShow(true)
        ) {
            addGuidePage(
                GuidePage()
                    .setLayoutRes(R.layout.newbie_guide_experience)
                    .setBackgroundColor(Color.parseColor("#99000000"))
                    .setEverywhereCancelable(false)
                    .setOnLayoutInflatedListener { view, controller ->
                        val container = view.findViewById<RelativeLayout>(R.id.rl_container)!!
                        val tvNext = view.findViewById<RoundedTextView>(R.id.tv_next)!!
                        val ivImg = view.findViewById<AppCompatImageView>(R.id.iv_img)!!
                        val flGuideContainer =
                            view.findViewById<LinearLayout>(R.id.fl_guide_container)!!
                        // The horizontal inset is 34dp on each side. For example, at density 3 on
                        // a 1080px-wide screen, left is 54 + 48 = 102 and width is 1080 - 204 =
                        // 876.
                        val left = 18.dp2px() + 16.dp2px()
                        val width = getScreenWidth() - 2 * left
                        val targetPositionArray = IntArray(2)
                        // Setting the container's top margin to the target's y position in the
                        // window lines the sample content up with the real view underneath. The
                        // cast requires the container's parent to be a LinearLayout.
                        targetView.getLocationInWindow(targetPositionArray)
                        (container.layoutParams as LinearLayout.LayoutParams).run {
                            topMargin = targetPositionArray[1]
                            container.layoutParams = this
                        }
                        val flItemContainer = view.findViewById<FrameLayout>(R.id.fl_item_container)!!
                        view.findViewById<View>(R.id.layout_message)!!
                            .findViewById<TextView>(R.id.tv_message)!!.let { tvMessage ->
                                flItemContainer.layoutParams.width = width
                                var message = "我想你了"
                                // Use the last left-side example that has tips, else the first one
                                message = GlobalConfig.configBean?.quesExample?.run {
                                    var position = 0
                                    for (i in indices) {
                                        if (this[i].messageType == QuesExampleBean.LEFT_MORE_MESSAGE && !this[i].tips.isNullOrEmpty()) {
                                            position = i
                                        }
                                    }
                                    getOrNull(position)?.tips?.firstOrNull()
                                } ?: message
                                tvMessage.text = message
                            }
                        newBieListener = {}
                        // A tap hides the sample, the next button and the image, and makes the
                        // container non-clickable. Further taps then do not run callback again.
                        flGuideContainer.setOnClickListener {
                            container.visibility = View.GONE
                            tvNext.visibility = View.GONE
                            ivImg.visibility = View.GONE
                            flGuideContainer.isClickable = false
                            callback.invoke(controller)
                            TraceManager.trace("体验键盘", "体验键盘复制按钮引导", true)
                        }
                    }
            )
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onShowed(controller: Controller?) {
                        newbieGuideExperience = true
                        newbieShowing = true
                    }

                    // The in-memory flag is reset here, but the persisted key written just below
                    // still makes later calls return early.
                    override fun onRemoved(controller: Controller?) {
                        newbieGuideExperience = false
                        newbieGuideMyKeyboard = false
                        newbieShowing = false
                        MMKVUtil.setInformation(
                            "key_new_bie_experience_showed",
                            true
                        )
                        removeCallback?.run { invoke() }
                    }
                })
        }.build()
        this.controller = controller
        controller?.show()
    }


    /**
     * isNext is passed to callback as true only when the highlighted area itself was tapped. Any
     * other removal reports false.
     */
    fun showCustomCharacterGuide(callback: ((isNext: Boolean) -> Unit)) {
        activity ?: return
        targetView ?: return
        if (newbieGuideCustomCharacter) return
        if (MMKVUtil.getInformation("key_new_bie_custom_character", false)) {
            newbieGuideCustomCharacter = true
            return
        }
        var isNext = false
        TraceManager.trace("人设市场", "定制专属聊天人设_按钮引导")
        val options = HighlightOptions.Builder()
            .setRelativeGuide(
                RelativeGuide(
                    R.layout.newbie_guide_personal_setting_custom,
                    Gravity.BOTTOM
                )
            )
            .setOnClickListener {
                // isNext is set before remove() because onRemoved reads it when calling callback.
                isNext = true
                controller?.remove()
            }
            .build()
        controller = NewbieGuide.with(activity)
            .setLabel("newbieCustomCharacter")
            .setShowCounts(100)
            .alwaysShow(false)
            .addGuidePage(
                GuidePage().addHighLightWithOptions(
                    targetView,
                    HighLight.Shape.ROUND_RECTANGLE,
                    12.dp2px(),
                    0,
                    options
                )
            )
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onRemoved(controller: Controller?) {
                    newbieShowing = false
                    // callback runs before the key is persisted, so it sees the key still unset.
                    callback.invoke(isNext)
                    MMKVUtil.setInformation("key_new_bie_custom_character", true)
                }

                override fun onShowed(controller: Controller?) {
                    newbieGuideCustomCharacter = true
                    newbieShowing = true
                }
            })
            .show()
    }



    /**
     * The caller's function runs first, and the guide is removed after it.
     */
    private fun onCourseGuideClicked(function: () -> Unit) {
        TraceManager.trace("课程页面", "课程引导点击引导图", true)
        function()
        controller?.remove()
    }

    /**
     * Unlike the other guides, this one also refuses to show while any guide has marked
     * newbieShowing.
     */
    fun showCourse(callback: () -> Unit) {
        activity ?: return
        targetView ?: return
        if (newbieShowing) {
            return
        }
        if (newbieGuideCourse) {
            return
        }
        if (MMKVUtil.getInformation("key_new_bie_subject_showed", false)) {
            newbieGuideCourse = true
            return
        }
        TraceManager.trace("课程页面", "课程引导")

        val highlightOptions = HighlightOptions.Builder()
            .setRelativeGuide(RelativeGuide(R.layout.newbie_guide_course, Gravity.TOP))
            .setOnClickListener {
                onCourseGuideClicked(callback)
            }.build()
        // The highlight rectangle is built from the target's screen position and measured size.
        // For example, a 1000x300 view at (40, 1700) gives a rectangle from (40, 1700) to (1040,
        // 2000).
        val rectF = RectF()
        val targetPositionArray = IntArray(2)
        targetView.getLocationOnScreen(targetPositionArray)
        rectF.left = targetPositionArray[0].toFloat()
        rectF.top = targetPositionArray[1].toFloat()
        rectF.right = rectF.left + targetView.measuredWidth
        rectF.bottom = rectF.top + targetView.measuredHeight
        // Keep the highlight above the bottom tab bar
        try {
            // Example: with a screen height of 2340 and a tab bar height of 168, maxBottom is
            // 2172, so a bottom of 2000 is kept but a bottom of 2200 is cut to 2172. If the
            // context is not MainActivity or the tab bar view is missing, the cast or !! throws,
            // the exception is caught, and the rectangle stays unclamped.
            val tabBar = (targetView.context as MainActivity).findViewById<FrameLayout>(R.id.fl_tab)!!
            val maxBottom = ScreenUtils.getScreenHeight() - tabBar.measuredHeight
            if (rectF.bottom > maxBottom) {
                rectF.bottom = maxBottom.toFloat()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The controller is only built here. It is shown at the end, after newbieShowing has been
        // checked again.
        controller = NewbieGuide.with(activity)
            .setLabel("newbieGuideCourse")
            .setShowCounts(1)
            .alwaysShow(false)
            .addGuidePage(
                GuidePage().addHighLightWithOptions(
                    rectF,
                    HighLight.Shape.ROUND_RECTANGLE,
                    12.dp2px(),
                    highlightOptions
                )
            )
            .setOnGuideChangedListener(object : OnGuideChangedListener {

                override fun onShowed(controller: Controller?) {
                    // Other code can invoke personalShowedListener to dismiss this guide while it
                    // is on screen. It is cleared again when the guide is removed.
                    personalShowedListener = {
                        dismiss(controller)
                    }
                    newbieGuidePersonal = true
                    newbieShowing = true
                    MMKVUtil.setInformation("key_new_bie_personal_showed", true)
                }

                override fun onRemoved(controller: Controller?) {
                    personalShowedListener = null
                    newbieShowing = false
                }

                // Removes the guide and clears the personal flag and the shown state. It also
                // writes the personal key back to false, so this dismissal is not recorded as a
                // completed showing.
                private fun dismiss(controller: Controller?) {
                    controller?.remove()
                    newbieGuidePersonal = false
                    newbieShowing = false
                    MMKVUtil.setInformation("key_new_bie_personal_showed", false)
                    personalShowedListener = null
                }
            })
            .build()
        // newbieShowing is checked again just before showing and set before show(), so any guide
        // that checks it sees this overlay as active immediately.
        if (newbieShowing) {
            return
        }

        newbieShowing = true
        controller?.show()
    }

    /**
     * This state is shared process-wide by every instance and is not persisted, so it resets when
     * the process restarts. The MMKV keys are what carry completion across launches.
     */
    companion object {
        var newbieShowing = false
        var newbieGuidePersonal = false
        var newbieGuideCourse = false
        var newbieGuideHome = false
        var newbieGuideCustomCharacter = false
        var newbieGuideExperience = false
        var newbieGuideMyKeyboard = false
        var newbieGuideSubject = false

        /**
         * Guide callbacks assign these listeners so that other code can react to, or dismiss, a
         * guide that is currently showing.
         */
        var personalShowedListener: (() -> Unit)? = null
        var subjectShowedListener: (() -> Unit)? = null
        var newBieListener: (() -> Unit)? = null
    }
}
