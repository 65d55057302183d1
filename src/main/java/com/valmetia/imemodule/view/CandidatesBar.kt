/*
 * Forces the candidate strip to an exact height read from EnvironmentSingleton on every measure,
 * so it picks up changes there at the next layout. The width spec passes through unchanged.
 */
package com.valmetia.imemodule.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.valmetia.imemodule.singleton.EnvironmentSingleton

/**
 * The strip above the keys. It is always [EnvironmentSingleton.heightForCandidates] high; the
 * service puts its candidate bar (tabs and buttons) into it.
 */
class CandidatesBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = EnvironmentSingleton.getInstance().heightForCandidates
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
