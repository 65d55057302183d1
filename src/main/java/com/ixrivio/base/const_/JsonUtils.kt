package com.ixrivio.base.const_

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import com.ixrivio.base.utils.ContextHolder
import com.ixrivio.base.utils.MMKVUtil
import org.json.JSONObject

/**
 * The common fields of every request body.
 */
object JsonUtils {

    /** The MMKVUtil key under which the login stores the user's token. */
    const val KEY_USER_TOKEN = "key_mm_kv_user_token"

    private const val FIELD_APP_VERSION = "app_version"
    private const val FIELD_PACKAGE_NAME = "package_name"
    private const val FIELD_DEVICE_ID = "device_id"
    private const val FIELD_PLATFORM = "platform"
    private const val FIELD_TOKEN = "token"
    private const val PLATFORM_ANDROID = "android"

    /** The same as [getCommonParamJSONObject]: a new object on every read. */
    val commonParamJSONObject: JSONObject
        @JvmName("commonParamJSONObjectProperty")
        get() = getCommonParamJSONObject()

    /**
     * A new JSONObject with the app's version name, package name, the device id (ANDROID_ID),
     * the platform "android", and the user's token when one is stored (that is, when logged in).
     * Callers put their own fields into it.
     */
    fun getCommonParamJSONObject(): JSONObject {
        val app = ContextHolder.application
            ?: throw IllegalStateException("ContextHolder.application is not set")
        return JSONObject().apply {
            put(FIELD_APP_VERSION, versionName ?: readVersionName(app).also { versionName = it })
            put(FIELD_PACKAGE_NAME, app.packageName)
            put(FIELD_DEVICE_ID, deviceId ?: readDeviceId(app).also { deviceId = it })
            put(FIELD_PLATFORM, PLATFORM_ANDROID)
            val token = MMKVUtil.getInformation(KEY_USER_TOKEN, "")
            if (token.isNotBlank()) put(FIELD_TOKEN, token)
        }
    }

    /** Read once; neither changes while the process runs. */
    private var versionName: String? = null
    private var deviceId: String? = null

    private fun readVersionName(app: Application): String = try {
        @Suppress("DEPRECATION")
        app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    @SuppressLint("HardwareIds")
    private fun readDeviceId(app: Application): String =
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
