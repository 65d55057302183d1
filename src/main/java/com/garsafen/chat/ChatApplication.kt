/*
 * Application entry point: it publishes the application instance, registers the activity tracking,
 * and then starts loading the config and the user info. All four steps run on the main thread
 * during onCreate, before any activity or the keyboard is created.
 */
package com.garsafen.chat

import android.app.Application
import com.ixrivio.base.ActivityManager
import com.ixrivio.base.utils.ContextHolder
import com.ixrivio.swtkb.datasupply.UserInfoManage

/**
 * Sets up what every screen and the keyboard rely on, then fetches the server's config and the
 * user. Requests go where com.garsafen.network.NetworkSetting points them.
 */
class ChatApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first in onCreate, so everything started below runs with the holder already
        // set.
        ContextHolder.application = this
        ActivityManager.register(this)
        // The config is requested before the user info; both calls are started here, at process
        // start.
        UserInfoManage.getConfig()
        UserInfoManage.getUserInfo()
    }
}
