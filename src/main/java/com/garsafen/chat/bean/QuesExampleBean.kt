/*
 * Gives each example question a row type for a multi-item list adapter. itemType simply returns
 * messageType, so whatever messageType holds when the list binds a row decides that row's layout.
 * A bean parsed from config keeps LEFT_ONE_MESSAGE unless the page sets another type.
 */
package com.garsafen.chat.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixrivio.base.bean.BaseBean

/**
 * One example question of the keyboard try-out page (config `keyboard_experience_example`): a
 * [title] and the reply [tips] the user can copy. The try-out list also uses it for its own rows,
 * so [messageType] (client state) picks the row layout.
 */
class QuesExampleBean : BaseBean(), MultiItemEntity {

    var title: String? = null

    var tips: List<String>? = null

    /**
     * One of [LEFT_ONE_MESSAGE], [LEFT_MORE_MESSAGE], [RIGHT_ONE_MESSAGE], [OPEN_WX_TRY].
     */
    var messageType: Int = LEFT_ONE_MESSAGE

    /**
     * Has no backing field and always mirrors messageType.
     */
    override val itemType: Int
        get() = messageType

    companion object {
        /** A left bubble with text only. */
        const val LEFT_ONE_MESSAGE = 0

        /** A left bubble with copyable reply tips. */
        const val LEFT_MORE_MESSAGE = 1

        /** The user's own message, on the right. */
        const val RIGHT_ONE_MESSAGE = 2

        /** The closing row that offers to try the keyboard in WeChat. */
        const val OPEN_WX_TRY = 3
    }
}
