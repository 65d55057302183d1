/*
 * A plain holder of one keyboard entry; the id defaults to 0 and the strings to null when the JSON
 * omits them.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

/**
 * One character on the user's keyboard (home/info `keyboards`, user/keyboard/update/v2).
 * [emoji] is the URL of its small icon. The keyboard's "+" entry is a bean with id -1.
 */
class KeyboardInfoBean : BaseBean() {

    var id: Int = 0

    var name: String? = null

    var emoji: String? = null
}
