/*
 * The init block inflates the layout, builds one tab per keyboard view type and wires the intimacy
 * and "more" buttons, each guarded by checkAntiShake on the view id. A tab tap only asks
 * InputService to switch views. The highlight changes when the service calls selectTab back, so
 * the bar keeps no selection state of its own. tabs maps each type to its label, so that selectTab
 * can restyle every label in one pass.
 */
package com.garsafen.chat.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrivio.base.utils.checkAntiShake
import com.ixrivio.swtkb.datasupply.GlobalConfig
import com.garsafen.chat.R
import com.garsafen.chat.service.InputService
import com.valmetia.imemodule.keyboard.InputView

/**
 * The bar above the keys: one tab per keyboard view (reply helper, screenshot reply, keys), the
 * user's intimacy, which opens the intimacy panel, and "more", which opens the settings panel.
 */
@SuppressLint("ViewConstructor")
class CandidateBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val inputService: InputService,
    private val kbView: InputView
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tabContainer: LinearLayout
    private val intimacyText: TextView
    /**
     * Only types that got a tab are keys, so selectTab with any other type leaves every tab
     * unselected.
     */
    private val tabs = mutableMapOf<KbViewType, TextView>()

    init {
        inflate(context, R.layout.include_candidates_view, this)
        tabContainer = findViewById(R.id.ll_tab)!!
        intimacyText = findViewById(R.id.tv_intimacy)!!
        buildTabs()
        // The panel is only constructed here and not kept; it is handed this bar so it can call
        // back into it.
        findViewById<FrameLayout>(R.id.fl_kb_intimacy)!!.setOnClickListener {
            if (it.id.checkAntiShake()) return@setOnClickListener
            KbIntimacyView(context, inputService = inputService, kbView = kbView, candidateBarView = this)
        }
        findViewById<View>(R.id.iv_tab_more)!!.setOnClickListener {
            if (it.id.checkAntiShake()) return@setOnClickListener
            KbSettingView(context, inputService = inputService, kbView = kbView, candidateBarView = this)
        }
        intimacyNotify()
    }

    private fun buildTabs() {
        val types = mutableListOf<KbViewType>()
        // The reply-helper tab depends on GlobalConfig and comes first when present; the
        // screenshot-reply and keys tabs are always added.
        if (GlobalConfig.showKeyboardReplay()) types.add(KbViewType.HELP_REPLAY)
        types.add(KbViewType.SCREEN_SHOT_REPLAY)
        types.add(KbViewType.INPUTMETHOD)
        val inflater = LayoutInflater.from(context)
        types.forEach { type ->
            val tab = inflater.inflate(R.layout.tab_custom_view, tabContainer, false)
            val name = tab.findViewById<TextView>(R.id.tv_name)!!
            name.text = type.title
            // A tap does not restyle the tab here; the restyling happens in selectTab.
            tab.setOnClickListener { noticeChangeViewType(type) }
            tabContainer.addView(tab)
            tabs[type] = name
        }
    }

    /** Shows the user's intimacy again, e.g. after the intimacy panel saved a new value. */
    fun intimacyNotify() {
        intimacyText.text = GlobalConfig.userIntimacy.toString()
    }

    /** Selects the tab of [type] and shows its view in the keyboard. */
    fun noticeChangeViewType(type: KbViewType) {
        inputService.changeKvViewType(type)
    }

    /** Highlights the tab of [type]; called by the service whenever the shown view changes. */
    fun selectTab(type: KbViewType) {
        // Every tab is restyled on each call. The selected one gets the selected drawable, dark
        // text and bold; the rest return to the normal look, so at most one is highlighted.
        tabs.forEach { (tabType, name) ->
            val selected = tabType == type
            name.isSelected = selected
            name.setBackgroundResource(
                if (selected) R.drawable.shape_keyboard_candidates_tab_selected else R.drawable.shape_keyboard_candidates_tab_normal
            )
            name.setTextColor(if (selected) SELECTED_COLOR else NORMAL_COLOR)
            name.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#FF020405")
        val NORMAL_COLOR = Color.parseColor("#FF666666")
    }
}
