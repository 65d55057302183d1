/*
 * A plain holder of two nullable strings, left null when the config omits them.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * One right that comes with VIP (config `vip_permission_shop`): its name and icon URL.
 */
class SubscribeDiscountDescBean : BaseBean() {

    var title: String? = null

    var icon: String? = null
}
