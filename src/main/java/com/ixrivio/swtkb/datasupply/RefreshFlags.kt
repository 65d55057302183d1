package com.ixrivio.swtkb.datasupply

/*
 * Process-wide flags. Their setter functions (setRefreshPersonal ...) are in RefreshFlagSetters.kt,
 * since a top-level function and a property setter of the same name would clash on the JVM in one
 * file.
 */

/** The persona pages should be rebuilt (e.g. after the VIP state changed). */
var isRefreshPersonal = false

/** The user's keyboard persona list changed and lists showing it should reload. */
var isRefreshList = false

/**
 * Where a login started ("home", "mine"; "" when none), for login tracing. Each page sets it while
 * resumed and clears it on pause.
 */
var mobileLoginEntrance = ""
