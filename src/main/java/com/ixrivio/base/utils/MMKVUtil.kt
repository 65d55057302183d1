package com.ixrivio.base.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Key-value storage of the application, kept in SharedPreferences.
 *
 * String, Int, Long, Float and Boolean are stored as they are. Lists (copied to an ArrayList) and
 * other Serializable objects are stored Java-serialized, as Base64 text, in a second file, so they
 * can never be mistaken for a stored String.
 */
object MMKVUtil {

    private const val VALUES_FILE = "mmkv_default"
    private const val OBJECTS_FILE = "mmkv_default_objects"

    private fun values(): SharedPreferences =
        ContextHolder.requireApplication().getSharedPreferences(VALUES_FILE, Context.MODE_PRIVATE)

    private fun objects(): SharedPreferences =
        ContextHolder.requireApplication().getSharedPreferences(OBJECTS_FILE, Context.MODE_PRIVATE)

    /**
     * The value stored under [key], or [default] when there is none or it is of another type than
     * [default]. Int and Long, and Int/Long and Float, are converted into each other.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getInformation(key: String, default: T): T {
        val stored = read(key) ?: return default
        val result: Any? = when (default) {
            null -> stored
            is Long -> (stored as? Int)?.toLong() ?: stored
            is Int -> (stored as? Long)?.toInt() ?: stored
            is Float -> (stored as? Number)?.toFloat() ?: stored
            else -> stored
        }
        if (default == null) return result as T
        val fits = default.javaClass.isInstance(result) ||
            (default is List<*> && result is List<*>) ||
            (default is Set<*> && result is Set<*>) ||
            (default is Map<*, *> && result is Map<*, *>)
        return if (fits) result as T else default
    }

    /**
     * The value stored under [key], whatever its type, or null. Chosen for a `null` default, so
     * that `getInformation(key, null) as X?` casts the stored object.
     */
    fun getInformation(key: String, default: Nothing?): Any? = read(key) ?: default

    /**
     * Stores [value] under [key]; null removes the key. Throws IllegalArgumentException for a value
     * that is none of String, Int, Long, Float, Boolean, List or Serializable.
     */
    fun setInformation(key: String, value: Any?) {
        when (value) {
            null -> remove(key)
            is String -> putValue(key) { putString(key, value) }
            is Boolean -> putValue(key) { putBoolean(key, value) }
            is Int -> putValue(key) { putInt(key, value) }
            is Long -> putValue(key) { putLong(key, value) }
            is Float -> putValue(key) { putFloat(key, value) }
            is List<*> -> putObject(key, ArrayList(value))
            is Serializable -> putObject(key, value)
            else -> throw IllegalArgumentException("Cannot store ${value.javaClass.name} under $key")
        }
    }

    fun remove(key: String) {
        values().edit().remove(key).apply()
        objects().edit().remove(key).apply()
    }

    /** `key.getInformation(default)` inside `with(MMKVUtil)`. */
    @JvmName("getInformationOfKey")
    fun <T> String.getInformation(default: T): T = this@MMKVUtil.getInformation(this, default)

    /** `key.setInformation(value)` inside `with(MMKVUtil)`. */
    @JvmName("setInformationOfKey")
    fun String.setInformation(value: Any?) = this@MMKVUtil.setInformation(this, value)

    private inline fun putValue(key: String, put: SharedPreferences.Editor.() -> Unit) {
        values().edit().apply(put).apply()
        objects().edit().remove(key).apply()
    }

    private fun putObject(key: String, value: Serializable) {
        val bytes = ByteArrayOutputStream().use { buffer ->
            ObjectOutputStream(buffer).use { it.writeObject(value) }
            buffer.toByteArray()
        }
        objects().edit().putString(key, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply()
        values().edit().remove(key).apply()
    }

    /** The stored object or value under [key], or null; an unreadable object counts as none. */
    private fun read(key: String): Any? {
        val encoded = objects().getString(key, null)
        if (encoded != null) {
            return try {
                ObjectInputStream(ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP))).use { it.readObject() }
            } catch (e: Exception) {
                logE(e)
                null
            }
        }
        return values().all[key]
    }
}
