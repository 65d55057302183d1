/*
 * Shows a keyboard-settings panel for choosing between a nine-key and a twenty-six-key layout,
 * plus a button that opens the system input method picker. Construction inflates the layout, binds
 * the child views, wires the clicks and marks the layout currently active in the KeyboardManager
 * singleton. Picking a layout switches KeyboardManager, sets the input service's view type to
 * INPUTMETHOD, repaints the selection and calls settingView.inputMethodChoiceBack with false. The
 * back button passes true instead and also detaches this panel from settingView.
 */
package com.garsafen.chat.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrivio.base.utils.checkAntiShake
import com.garsafen.chat.R
import com.garsafen.chat.service.InputService
import com.valmetia.imemodule.keyboard.InputView
import com.valmetia.imemodule.keyboard.KeyboardManager

/**
 * Built in code with the service and parent views as required arguments, so the standard inflation
 * constructors cannot exist; the lint warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
internal class KbInputMethodChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val inputService: InputService,
    private val kbView: InputView,
    private val settingView: KbSettingView
): FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var backButton: ImageView
    private lateinit var switchInputMethodIcon: ImageView
    private lateinit var nineKeyLayout: ConstraintLayout
    private lateinit var nineKeyNameText: TextView
    private lateinit var nineKeySelectIcon: ImageView
    private lateinit var twentySixKeyLayout: ConstraintLayout
    private lateinit var twentySixKeyNameText: TextView
    private lateinit var twentySixKeySelectIcon: ImageView

    /**
     * The layout must be inflated before initViews looks up its children, and the lateinit fields
     * must be bound before the listeners or the selection paint use them.
     */
    init {
        inflate(context, R.layout.keyboard_view_setting_im_choice, this)
        initViews()
        setClickListeners()
        refreshKeyboardSelection()
    }

    private fun initViews() {
        // Each lookup uses !!, so a layout missing any of these ids fails at construction rather
        // than on a later click.
        backButton = findViewById(R.id.iv_im_choice_back)!!
        nineKeyLayout = findViewById(R.id.cl_nine_kb)!!
        nineKeyNameText = findViewById(R.id.tv_nine_name)!!
        nineKeySelectIcon = findViewById(R.id.iv_nine_select)!!
        twentySixKeyLayout = findViewById(R.id.cl_twenty_six_kb)!!
        twentySixKeyNameText = findViewById(R.id.tv_twenty_six_name)!!
        twentySixKeySelectIcon = findViewById(R.id.iv_twenty_six_select)!!
        switchInputMethodIcon = findViewById(R.id.iv_switch_input_method)!!
    }

    private fun setClickListeners() {
        // Only this path removes the panel from settingView here; the two layout rows below pass
        // false and leave the view attached.
        backButton.setOnClickListener {
            settingView.inputMethodChoiceBack(true)
            settingView.removeView(this)
        }
        nineKeyLayout.setOnClickListener {
            KeyboardManager.getInstance().changeNineKey()
            inputService.changeKvViewType(KbViewType.INPUTMETHOD)
            updateSelectionState(true)
            settingView.inputMethodChoiceBack(false)
        }
        twentySixKeyLayout.setOnClickListener {
            inputService.changeKvViewType(KbViewType.INPUTMETHOD)
            KeyboardManager.getInstance().changeTwentySixKey()
            updateSelectionState(false)
            settingView.inputMethodChoiceBack(false)
        }
        switchInputMethodIcon.setOnClickListener {
            // Taps that checkAntiShake (keyed on the view id) reports as repeats are skipped, and
            // the picker opens only when the system lists at least one installed input method.
            if (!it.id.checkAntiShake()) {
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val inputMethodList = inputMethodManager.inputMethodList
                if (inputMethodList.isNotEmpty()) {
                    inputMethodManager.showInputMethodPicker()
                }
            }
        }
    }

    private fun refreshKeyboardSelection() {
        // Reads the live layout from KeyboardManager so the panel opens with the active row
        // marked.
        val isNineKeySelected = KeyboardManager.getInstance().isNineKey
        updateSelectionState(isNineKeySelected)
    }

    /**
     * true marks the nine-key row and false the twenty-six-key row; each branch sets text colour,
     * weight, check icon and background on both rows, so the result never depends on the previous
     * state.
     */
    private fun updateSelectionState(isNineKeySelected: Boolean) {
        if (isNineKeySelected) {
            nineKeyNameText.setTextColor(Color.parseColor("#FF9B5FFF"))
            nineKeyNameText.typeface = Typeface.DEFAULT_BOLD
            twentySixKeyNameText.setTextColor(Color.parseColor("#FF020405"))
            twentySixKeyNameText.typeface = Typeface.DEFAULT
            nineKeySelectIcon.visibility = VISIBLE
            twentySixKeySelectIcon.visibility = GONE
            nineKeyLayout.setBackgroundResource(R.drawable.bg_im_choice_selected)
            twentySixKeyLayout.setBackgroundResource(R.drawable.bg_im_choice_normal)
        } else {
            twentySixKeyNameText.setTextColor(Color.parseColor("#FF9B5FFF"))
            twentySixKeyNameText.typeface = Typeface.DEFAULT_BOLD
            nineKeyNameText.setTextColor(Color.parseColor("#FF020405"))
            nineKeyNameText.typeface = Typeface.DEFAULT
            nineKeySelectIcon.visibility = GONE
            twentySixKeySelectIcon.visibility = VISIBLE
            nineKeyLayout.setBackgroundResource(R.drawable.bg_im_choice_normal)
            twentySixKeyLayout.setBackgroundResource(R.drawable.bg_im_choice_selected)
        }
    }
}
