/*
 * UserInfoManage calls it after each successful user refresh, with no arguments.
 */
package com.ixrivio.swtkb.datasupply

/** Told when the signed-in user or the user's data changes. */
interface UserUpdateListener {
    fun update()
}
