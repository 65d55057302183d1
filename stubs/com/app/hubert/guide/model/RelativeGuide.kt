/*
 * Stand-in for com.app.hubert.guide.model.RelativeGuide (NewbieGuide 2.4.x, not served here): a
 * layout placed next to a highlight.
 */
package com.app.hubert.guide.model

import android.view.Gravity

/**
 * [layout] is put beside the highlight on the side [gravity] names: Gravity.TOP, BOTTOM, LEFT or
 * RIGHT (START and END count as LEFT and RIGHT).
 */
class RelativeGuide(val layout: Int, val gravity: Int = Gravity.BOTTOM)
