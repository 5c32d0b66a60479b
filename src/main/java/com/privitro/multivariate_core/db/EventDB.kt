/*
 * Stores the SDK's typed values in one private SharedPreferences file behind a single shared
 * instance.
 */
package com.privitro.multivariate_core.db

import android.content.Context

/**
 * Small key-value store of the SDK (trigger, is_fcm_logged, fcm_token, google_ad_id).
 */
class EventDB private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("multivariate_event_db", Context.MODE_PRIVATE)

    /**
     * The runtime type of the default picks the getter, so a key must be read with the type it was
     * stored with. For example, storeData("k", 5) followed by getValue("k", 0) gives 5, while any
     * other type falls back to a string.
     */
    fun getValue(key: String, default: Any): Any = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> prefs.getString(key, default.toString()) ?: default
    }

    fun storeData(key: String, value: Any) {
        val edit = prefs.edit()
        when (value) {
            is Boolean -> edit.putBoolean(key, value)
            is Int -> edit.putInt(key, value)
            is Long -> edit.putLong(key, value)
            is Float -> edit.putFloat(key, value)
            else -> edit.putString(key, value.toString())
        }
        // apply makes the change visible to later reads at once and writes it to disk in the
        // background.
        edit.apply()
    }

    companion object {
        /**
         * Volatile, so a thread sees an instance that another thread stored without taking the
         * lock.
         */
        @Volatile
        private var instance: EventDB? = null

        @JvmStatic
        fun getInstance(context: Context): EventDB = instance ?: synchronized(this) {
            // Checked again under the lock so that two threads never both create an instance. The
            // application context is kept so that no activity is held.
            instance ?: EventDB(context.applicationContext).also { instance = it }
        }
    }
}
