package com.garsafen.chat.view.dragflow

/**
 * One tag of a tag flow: its text, its id, its kind and its index among the tags.
 */
class TagInfo {

    var tagName: String? = null

    var tagId: String? = null

    var type: Int = 0

    var childPosition: Int = 0
}
