/*
 * Shows a one-time spotlight over the add button of the character list's first row, using the
 * NewbieGuide library. It shares NewbieGuideView.newbieShowing with the other guides as a lock.
 * The flag is set before showing and cleared when the guide is removed, and at that point the
 * shown flag is also stored in MMKV, so the guide never appears again.
 */
package com.garsafen.chat.ui.guide

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.garsafen.chat.R
import com.ixrivio.base.utils.MMKVUtil
import com.ixrivio.base.utils.dp2px

/**
 * The first-run guide to the "add to my keyboard" button of the character list, shown over
 * [activity] once per install and never over another guide.
 */
class NewbieAddCharacterView(val activity: FragmentActivity) {
    /**
     * Kept so that the highlight's click can close the guide it belongs to.
     */
    private var controller: Controller? = null

    /**
     * Highlights the add button of [itemView], the list's first row. A tap on it calls [onAdd];
     * a tap elsewhere only closes the guide.
     */
    fun show(itemView: View?, onAdd: () -> Unit) {
        // No row, or a row without the add button, means no guide.
        val target = itemView?.findViewById<View>(R.id.iv_status) ?: return
        // Decided on the window's queue, behind any guide already on its way to the screen.
        activity.window.decorView.post {
            // Both checks run inside the posted block, so they see the state at run time, not at
            // the call.
            if (NewbieGuideView.newbieShowing || MMKVUtil.getInformation(KEY_SHOWED, false)) return@post
            val options = HighlightOptions.Builder()
                .setRelativeGuide(RelativeGuide(R.layout.newbie_guide_personal_setting_one, Gravity.BOTTOM))
                .setOnClickListener {
                    // The guide is closed before onAdd acts on the tap.
                    controller?.remove()
                    onAdd()
                }
                .build()
            controller = NewbieGuide.with(activity)
                .setLabel("newbieAddCharacter")
                .setShowCounts(100)
                .alwaysShow(false)
                .addGuidePage(GuidePage().addHighLightWithOptions(target, HighLight.Shape.ROUND_RECTANGLE, 12.dp2px(), 0, options))
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onShowed(controller: Controller?) {
                    }

                    // Any way of closing counts as shown, so the guide does not come back even if
                    // the add button was never tapped.
                    override fun onRemoved(controller: Controller?) {
                        NewbieGuideView.newbieShowing = false
                        MMKVUtil.setInformation(KEY_SHOWED, true)
                    }
                })
                .build()
            // Set before show(), so that the calls that follow before it is on screen are turned away.
            NewbieGuideView.newbieShowing = true
            controller?.show()
        }
    }

    private companion object {
        const val KEY_SHOWED = "key_new_bie_add_character_showed"
    }
}
