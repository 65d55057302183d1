/*
 * Keeps a process-wide list of tab listeners and calls each of them, in registration order, with
 * the position posted to postValue.
 */
package com.ixrivio.swtkb.datasupply

import java.util.ArrayList

object TabChangeManager {
    private val listeners = ArrayList<TabChangeListener>()

    fun postValue(position: Int) {
        listeners.forEach {
            it.onChange(position)
        }
    }

    fun registerListener(listener: TabChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: TabChangeListener) {
        listeners.remove(listener)
    }
}
