/*
 * Groups the data of both subscribe pages in one bean. The regular page and the cold-boot offer
 * page each read their own plan list, and every list is null when the server omits it.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * The subscribe page's data (vip/plans). Serializable (through [BaseBean]) with all it holds, as
 * the page may keep a cached copy. The lists handed to list adapters are mutable.
 */
class SubscribeBean : BaseBean() {

    /**
     * The plans of the subscribe page.
     */
    var members: MutableList<SubscribeVipOptionBean>? = null

    /**
     * The plans of the cold-boot offer page.
     */
    var skipMembers: MutableList<SubscribeVipOptionBean>? = null

    /**
     * Reviews shown on the page, each one a Comment below.
     */
    var comments: MutableList<Comment>? = null

    /**
     * Recent purchases, scrolled across the page.
     */
    var broadcasts: List<SubscribeBroadcastBean>? = null

    /**
     * The VIP features of the banner and its tab strip.
     */
    var features: MutableList<SubscribeFeatureBean>? = null

    /**
     * One user review.
     */
    class Comment : BaseBean() {

        /**
         * The fields of a Comment stay null when absent; star stays 0.
         */
        var nickName: String? = null

        var avatar: String? = null

        var content: String? = null

        /**
         * Rating out of 5.
         */
        var star: Int = 0
    }
}
