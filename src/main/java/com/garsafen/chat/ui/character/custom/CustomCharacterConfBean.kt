/*
 * A plain data holder read by CustomCharacterEditActivity: relations become single-choice chips,
 * and each trait's id is what gets sent when the character is created.
 */
package com.garsafen.chat.ui.character.custom

import com.ixrivio.base.bean.BaseBean

/**
 * What a custom character is made of (persona/custom/conf): the relations to choose one from and
 * the traits to choose some from.
 */
class CustomCharacterConfBean : BaseBean() {

    var relations: MutableList<String>? = null

    var traits: MutableList<Trait>? = null

    class Trait : BaseBean() {

        var id: Int = 0

        var name: String? = null
    }
}
