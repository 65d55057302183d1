/*
 * Holds the shown and the offered channel lists, both nullable. Each element sorts by sort, then
 * by id.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * The tutorial channels (tutorial/category, tutorial/channel/update): those the user shows as
 * tabs, the hot channel first, and the others on offer.
 */
class TutorialsCategoryBean : BaseBean() {

    var channels: MutableList<TutorialChannelBean>? = null

    var recommends: MutableList<TutorialChannelBean>? = null

    /**
     * One channel. Sorting a list puts it back in the server's order ([sort], then [id]).
     */
    class TutorialChannelBean : BaseBean(), Comparable<TutorialChannelBean> {

        var id: Int = 0

        var name: String? = null

        /**
         * Position within its list.
         */
        var sort: Int = 0

        /**
         * Compares sort first and uses id only on a tie. For example, (sort 1, id 9) comes before
         * (sort 2, id 3), and two channels with sort 1 order by id.
         */
        override fun compareTo(other: TutorialChannelBean): Int =
            compareValuesBy(this, other, { it.sort }, { it.id })
    }
}
