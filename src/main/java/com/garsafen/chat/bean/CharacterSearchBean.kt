/*
 * Holds the pre-search page data as two nullable lists, each left null when the server omits it.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * What the character search page shows before a search (persona/search/conf): suggested search
 * words and the most used characters.
 */
class CharacterSearchBean : BaseBean() {

    var hotWords: List<String>? = null

    /**
     * Mutable because it is handed to the list adapter as is.
     */
    var hotRanks: MutableList<CategoryInfoBean>? = null
}
