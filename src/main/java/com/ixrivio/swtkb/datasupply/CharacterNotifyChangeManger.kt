/*
 * Keeps a plain list of listeners and hands each posted bean to every one of them at once.
 */
package com.ixrivio.swtkb.datasupply

import com.garsafen.chat.bean.CategoryInfoBean
import java.util.ArrayList

/**
 * Tells the screens that show personas (home, persona market) that one was added to or removed
 * from the keyboard. A null bean means "something changed, reload".
 */
object CharacterNotifyChangeManger {
    private val listeners = ArrayList<CharacterNotifyChangeListener>()

    fun postValue(bean: CategoryInfoBean?) {
        // Listeners are called synchronously in registration order. A copy is walked, so a
        // listener may register another one while being notified.
        ArrayList(listeners).forEach {
            it.update(bean)
        }
    }

    /**
     * Adding the same listener twice gets it two calls per post; remove drops one entry at a time,
     * and a screen stays held until it removes itself.
     */
    fun registerListener(listener: CharacterNotifyChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: CharacterNotifyChangeListener) {
        listeners.remove(listener)
    }
}
