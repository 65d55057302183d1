/*
 * Holds only strings from config, every one nullable. A missing key leaves null, so the page must
 * fall back to its own look for that part.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * Look of the cold-boot offer page (config `activity_page`): media URLs and the colours of its
 * plan rows, each "#AARRGGBB".
 */
class SubscribeActivitiesBean : BaseBean() {

    /**
     * PAG animation on top of the page.
     */
    var pagUrl: String? = null

    /**
     * Page background image.
     */
    var bgUrl: String? = null

    /**
     * Background image of the buy button.
     */
    var buttonBg: String? = null

    /**
     * Looping background music.
     */
    var musicUrl: String? = null

    /**
     * Background and border of the selected plan row; productNormalBgColor is the background of
     * the other rows.
     */
    var productSelectBgColor: String? = null

    var productSelectBorderColor: String? = null

    var productNormalBgColor: String? = null

    /**
     * Plan title text, then the text and background colours of its small title tag.
     */
    var titleColor: String? = null

    var titleTagColor: String? = null

    var titleTagBgColor: String? = null

    /**
     * Start and end of the gradient behind a plan's head tag.
     */
    var headTagBgStartColor: String? = null

    /**
     * Read together with headTagBgStartColor; the two form the gradient's ends.
     */
    var headTagBgEndColor: String? = null

    var headTagTextColor: String? = null

    var priceColor: String? = null
}
