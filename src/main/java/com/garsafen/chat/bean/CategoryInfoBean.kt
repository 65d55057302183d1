/*
 * Server model for one market character. Its flag getters and functions let callers read each flag
 * both ways, and useCount builds the display text through countText. countText is internal to the
 * module, so the ranking and search rows share the same formatting for counts.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean
import java.text.NumberFormat

/**
 * One character of the market (persona/hot/list, rank/list, search, custom/create, and the `info`
 * of a [CategoryBean]). The Int flags use 0 for yes and 1 for no; a key the server leaves out
 * keeps the initializer, so an absent flag reads as no.
 *
 * Callers read each flag both as a property (`item.isVip`) and as a call (`item.isVip()`), so the
 * getters are renamed for the JVM and a function of the same name returns the same value.
 */
class CategoryInfoBean : BaseBean() {

    var id: Int = 0

    var name: String? = null

    var avatar: String? = null

    /**
     * URL of the small icon shown for the character on the keyboard.
     */
    var emoji: String? = null

    /**
     * Short description shown in the add-to-keyboard dialog.
     */
    var prompt: String? = null

    /**
     * Sample question and answer shown in the add-to-keyboard dialog.
     */
    var question: String? = null
    var answer: String? = null

    /**
     * Rating out of 5.
     */
    var star: Float = 0F

    /**
     * The raw count behind useCount; it is shown as is below 10000.
     */
    var useNum: Int = 0

    /**
     * 0 = only members may add it.
     */
    @get:JvmName("getIsVip")
    var isVip: Int = 1

    /**
     * 0 = already on the user's keyboard; set to 0 by callers after a successful add.
     */
    @get:JvmName("getIsExist")
    var isExist: Int = 1

    /**
     * 0 = shown with the "new" label.
     */
    @get:JvmName("getIsNew")
    var isNew: Int = 1

    /**
     * 0 = shown with the "hot" label.
     */
    @get:JvmName("getIsHot")
    var isHot: Int = 1

    /**
     * Returns the same value as the property; together with the JvmName on the getter, it keeps
     * both the property and the call forms compiling from Kotlin.
     */
    fun isVip(): Int = isVip

    fun isExist(): Int = isExist

    fun isNew(): Int = isNew

    fun isHot(): Int = isHot

    /**
     * The use count as shown under the character: "123人使用", or from 10000 on in units of
     * 10,000 with one decimal, "1.2w人使用".
     */
    fun useCount(): String = "${countText(useNum)}人使用"
}

/**
 * [count] as text: as is below 10000, else in units of 10,000 with at most one decimal and a "w"
 * (12345 gives "1.2w", 123456 gives "12.3w").
 */
internal fun countText(count: Int): String {
    // Below 10000 the count is shown unchanged, so 9999 gives "9999" and negative values also pass
    // through as they are.
    if (count < 10000) return count.toString()
    // The number format follows the device's default locale, so the decimal and grouping
    // separators can vary, for example a comma as the decimal mark.
    val format = NumberFormat.getInstance()
    format.maximumFractionDigits = 1
    // 123456 / 10000.0 is 12.3456, which is cut to one decimal, giving "12.3w"; 10000 gives "1w",
    // because a trailing zero fraction is dropped.
    return format.format(count / 10_000.0) + "w"
}
