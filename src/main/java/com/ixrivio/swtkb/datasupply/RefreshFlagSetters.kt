/*
 * Plain assignments to the top-level flags, giving callers a function form of each.
 */
package com.ixrivio.swtkb.datasupply

/*
 * Call forms of the flags in RefreshFlags.kt.
 */

fun setRefreshPersonal(refresh: Boolean) {
    isRefreshPersonal = refresh
}

fun setRefreshList(refresh: Boolean) {
    isRefreshList = refresh
}

fun setMobileLoginEntrance(entrance: String) {
    mobileLoginEntrance = entrance
}
