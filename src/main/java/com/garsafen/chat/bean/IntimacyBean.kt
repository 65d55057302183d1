/*
 * A plain holder filled from JSON; both bounds default to 0 when the key is absent.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * One intimacy band (user/intimacy/list): the values from [min] to [max] are described by
 * [relation].
 */
class IntimacyBean : BaseBean() {

    var min: Int = 0

    var max: Int = 0

    var relation: String? = null
}
