/*
 * Emoticon record; equals, hashCode and copy use only the three constructor properties.
 */
package com.garsafen.chat.bean

import com.ixrivio.base.bean.BaseBean

data class EmoticonBean(var name: String, var content: String, var fileName: String) : BaseBean() {
    var isSelected = false
    var isAdded = false
    var emoticonList: MutableList<EmoticonBean>? = null
}
