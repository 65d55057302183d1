/*
 * Builds a fixed-structure title bar in code: a square back icon and a centred, single-line title
 * inside a FrameLayout. onMeasure forces the 44dp height plus padding unless the parent gives an
 * exact height. The back icon stretches to that height and is as wide as the bar is tall. Callers
 * change the title text, background color and back action only through the public methods.
 */
package com.garsafen.chat.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.garsafen.chat.R

/**
 * Page title bar: a back button on the left and a centered title. Without an exact height it is
 * 44dp tall. The background is white until [setTitleBarBackgroundColor] changes it.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                         defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Serves as the bar height, the back icon's width and the title's side margins.
     */
    private val barHeight = dp(44f).toInt()

    private val backView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER
        setImageResource(R.mipmap.ic_back)
    }

    /**
     * 标题文字，single line, ellipsized at the end.
     */
    val titleView: TextView = TextView(context).apply {
        setTextColor(Color.parseColor("#FF333333"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        gravity = Gravity.CENTER
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(backView, LayoutParams(barHeight, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        // The side margins keep a long title clear of the back button.
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            // Equal margins on both sides keep the title centred on the whole bar, not just on the
            // space right of the icon.
            leftMargin = barHeight
            rightMargin = barHeight
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            heightMeasureSpec
        } else {
            // Any other mode, AT_MOST included, becomes an exact 44dp plus vertical padding.
            MeasureSpec.makeMeasureSpec(barHeight + paddingTop + paddingBottom, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    /**
     * 设置标题栏背景色
     * @param colorRes a color resource id, not a color value
     */
    fun setTitleBarBackgroundColor(@ColorRes colorRes: Int) {
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * 返回按钮点击事件
     */
    fun setBackOnClick(onClick: () -> Unit) {
        // Setting a listener also makes the icon clickable; each call replaces the previous
        // action.
        backView.setOnClickListener { onClick() }
    }

    private fun dp(value: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
