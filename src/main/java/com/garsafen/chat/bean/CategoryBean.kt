/*
 * Server model for one market tab; the list screen reads it for the tab's label, its badge,
 * whether it is a ranking tab, and the characters it contains.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * One tab of the character market (persona/info): its name and characters. Not the same class as
 * [PrologueBean.CategoryBean].
 */
class CategoryBean : BaseBean() {

    /**
     * The tab's label as it appears in the market.
     */
    var category: String? = null

    /**
     * 0 = the tab shows the "new" badge; any other value hides it.
     */
    var isNew: Int = 1

    /**
     * True for a ranking tab: its characters come sorted by use and are shown with rank styling.
     */
    var showOrder: Boolean = false

    /**
     * Null when the server sends no characters for the tab; an empty list means it has none.
     */
    var info: MutableList<CategoryInfoBean>? = null

    /**
     * Client state: the tab is the selected one.
     */
    var isSelected: Boolean = false
}
