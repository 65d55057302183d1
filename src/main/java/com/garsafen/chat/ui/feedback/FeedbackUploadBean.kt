/*
 * Describes one cell of the feedback image grid; the multi-type adapter picks the cell layout from
 * itemType.
 */
package com.garsafen.chat.ui.feedback

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One cell of the feedback image grid: the "add" placeholder ([TYPE_ADD]) or a picked image
 * ([TYPE_IMAGE]) whose [imagePath] is its content URI as a string.
 */
class FeedbackUploadBean(override val itemType: Int, var imagePath: String? = null) : MultiItemEntity {

    companion object {
        const val TYPE_ADD = 0
        const val TYPE_IMAGE = 1
    }
}
