/*
 * MainActivity posts the index of the tab it has just shown, 0 being Home.
 */
package com.ixrivio.swtkb.datasupply

/** Receives the tab [position] posted to [TabChangeManager]. */
interface TabChangeListener {
    fun onChange(position: Int)
}
