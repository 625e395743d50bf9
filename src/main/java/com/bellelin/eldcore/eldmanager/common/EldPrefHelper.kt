/*
 * Settings for the ELD manager are kept in a private SharedPreferences file named "eld_prefs",
 * which initWith opens once and every accessor reaches through requirePrefs. Each write uses
 * apply, so the new value can be read back at once while the disk write happens later. Nullable
 * strings and the nullable Boolean are removed rather than stored when set to null, so a later
 * read gets its default again.
 */
package com.bellelin.eldcore.eldmanager.common

import android.content.Context
import android.content.SharedPreferences

/**
 * The ELD manager's own store over one SharedPreferences file, apart from the app's
 * PreferenceHelper. It is an object, so the DI container hands out this same instance and callers
 * may use it either way. Every accessor throws until initWith has run.
 */
object EldPrefHelper {

    /**
     * Null until initWith stores the opened file; it is never set back to null, not even by
     * clearAll.
     */
    private var prefs: SharedPreferences? = null

    private fun requirePrefs(): SharedPreferences {
        return prefs
            ?: throw RuntimeException("Initialize EldPrefHelper first with #initWith(context).")
    }

    /**
     * The first context wins; later calls are ignored.
     */
    fun initWith(context: Context) {
        if (prefs != null) {
            return
        }
        prefs = context.getSharedPreferences("eld_prefs", Context.MODE_PRIVATE)
    }

    /** Address (or serial key) of the paired ELD device; null removes it. */
    var eldDeviceAddress: String?
        get() = requirePrefs().getString("eldDeviceAddress", null)
        set(value) = putString("eldDeviceAddress", value)

    var eldDeviceName: String?
        get() = requirePrefs().getString("eldDeviceName", null)
        set(value) = putString("eldDeviceName", value)

    /** Null until the first sync from the server has been recorded. */
    var areLogsSyncedFromServer: Boolean?
        get() = if (requirePrefs().contains("areLogsSyncedFromServer"))
            /**
             * The contains check is needed because getBoolean cannot tell a stored false from a
             * missing key. The false default is never returned here, since the key is known to
             * exist.
             */
            requirePrefs().getBoolean("areLogsSyncedFromServer", false) else null
        set(value) = requirePrefs().edit().apply {
            if (value == null) remove("areLogsSyncedFromServer") else putBoolean("areLogsSyncedFromServer", value)
        }.apply()

    var isUDPendingToSync: Boolean
        get() = requirePrefs().getBoolean("isUDPendingToSync", false)
        set(value) = requirePrefs().edit().putBoolean("isUDPendingToSync", value).apply()

    /**
     * Read-only here: nothing in this object writes this key.
     */
    val encSignature: String?
        get() = requirePrefs().getString("encSignature", null)

    fun getTimeZone(): String? = requirePrefs().getString("timeZone", null)

    fun setTimeZone(value: String?) = putString("timeZone", value)

    /**
     * Stored under "engineOn"; this object has no getter for it.
     */
    fun setEngineOn(value: Boolean) {
        requirePrefs().edit().putBoolean("engineOn", value).apply()
    }

    fun isPreLogCreation(): Boolean = requirePrefs().getBoolean("preLogCreation", false)

    fun setPreLogCreation(value: Boolean) {
        requirePrefs().edit().putBoolean("preLogCreation", value).apply()
    }

    /**
     * True until the deferral alert has been shown and turned off.
     */
    fun isDeferralAlertNeedsToShow(): Boolean = requirePrefs().getBoolean("deferralAlertNeedsToShow", true)

    fun setDeferralAlertNeedsToShow(value: Boolean) {
        requirePrefs().edit().putBoolean("deferralAlertNeedsToShow", value).apply()
    }

    /**
     * Removes every key, including the device address and time zone. The file stays open, so
     * accessors keep working without another initWith.
     */
    fun clearAll() {
        requirePrefs().edit().clear().apply()
    }

    /**
     * Removing the key on null makes the getters above return their null default, not a stored
     * empty value.
     */
    private fun putString(key: String, value: String?) {
        requirePrefs().edit().apply {
            if (value == null) remove(key) else putString(key, value)
        }.apply()
    }
}
