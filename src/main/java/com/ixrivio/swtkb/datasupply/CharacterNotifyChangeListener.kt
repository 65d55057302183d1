/*
 * postValue calls implementations directly, on the thread that posted.
 */
package com.ixrivio.swtkb.datasupply

import com.garsafen.chat.bean.CategoryInfoBean

/** Receives [CharacterNotifyChangeManger] posts; [updateBean] is null for "reload". */
interface CharacterNotifyChangeListener {
    fun update(updateBean: CategoryInfoBean?)
}
