/*
 * Pairs a banner page with its tab. The URLs, title and colour come from JSON, while isSelected
 * starts false for every feature until the page marks one.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * One VIP feature of the subscribe page: a banner image and a tab with icon and title.
 */
class SubscribeFeatureBean : BaseBean() {

    /**
     * Banner image.
     */
    var imgUrl: String? = null

    var title: String? = null

    var iconUrl: String? = null

    /**
     * Background of the selected tab, "#AARRGGBB".
     */
    var iconColor: String? = null

    /**
     * Client state: the tab of the banner page shown.
     */
    var isSelected: Boolean = false
}
