/*
 * Holds one selectable character for the screenshot-reply keyboard, plus two flags the list sets
 * itself: isSelected for the chosen tile and addType for the "+" tile.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * One character to reply with in the screenshot-reply keyboard (screenshot/info): the characters
 * of the user's keyboard, with the same ids as [KeyboardInfoBean].
 *
 * The "+" tile that opens the market is a bean with the add flag set. Callers name that flag
 * `addType` in one place and `isAddType` in another; both are the same value. The JVM setter of
 * [isAddType] is renamed because `setAddType` belongs to [addType].
 */
class ScreenShotCategoryBean : BaseBean() {

    var id: Int = 0

    var name: String? = null

    /**
     * Client state: the category chosen in the list.
     */
    var isSelected: Boolean = false

    /**
     * Client state: true for the "+" tile.
     */
    var addType: Boolean = false

    /**
     * Has no field of its own, so reading or writing it always goes through addType and the two
     * names can never disagree.
     */
    var isAddType: Boolean
        get() = addType
        @JvmName("setIsAddType")
        set(value) {
            addType = value
        }
}
