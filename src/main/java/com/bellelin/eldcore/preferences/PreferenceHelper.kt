/*
 * Keeps the app's settings, session values and cached server data in one private SharedPreferences
 * file, reached through a single process-wide object. initWith must run before any other member,
 * because every getter and setter goes through requirePrefs, which throws while no file is open.
 * Most settings are get/set pairs over one fixed key: setters remove the key on null and otherwise
 * write it, and getters supply a default when the key is absent. Structured values are stored as
 * Gson JSON strings, and clearAll wipes everything except the username.
 */
package com.bellelin.eldcore.preferences

import android.content.Context
import android.content.SharedPreferences
import com.bellelin.eldcore.models.CustomerTier
import com.bellelin.eldcore.models.ServiceCenter
import com.bellelin.eldcore.network.responsemodels.JurisdictionItem
import com.bellelin.eldcore.network.responsemodels.ResellerInfoResponse
import com.bellelin.eldcore.utils.isValid
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object PreferenceHelper {

    /**
     * Null until initWith runs, then kept for the life of the process.
     */
    private var prefs: SharedPreferences? = null

    /**
     * This is the single gate for all access, so calling any accessor before initWith fails here
     * with a clear message.
     */
    private fun requirePrefs(): SharedPreferences {
        return prefs
            ?: throw RuntimeException("Initialize PreferenceHelper first with #initWith(context).")
    }

    fun getUsername(): String {
        // An unset key reads as the empty string, so callers can't tell "never saved" from saved
        // empty. setUsername(null) removes the key, and that also reads back as "".
        return requirePrefs().getString("Username", "")?: ""
    }

    fun setUsername(value: String?) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after the set already sees the new value.
        requirePrefs().edit().apply {
            if (value == null) {
                remove("Username")
            } else {
                putString("Username", value)
            }
            apply()
        }
    }

    fun getUserId(): Int? {
        // -1 is the "not set" marker: an absent key returns -1, and takeIf maps it to null.
        // Storing -1 through setUserId therefore also reads back as null.
        val value = requirePrefs().getInt("UserId", -1)
        return value.takeIf { it != -1 }
    }

    fun setUserId(value: Int?) {
        requirePrefs().edit().apply {
            if (value == null) {
                remove("UserId")
            } else {
                putInt("UserId", value)
            }
            apply()
        }
    }

    fun getProfileImageText(): String {
        return requirePrefs().getString("profileImageText", "")?: ""
    }

    /**
     * Unlike most setters this one takes a non-null value, so it offers no way to remove the key.
     */
    fun setProfileImageText(value: String){
        requirePrefs().edit().apply {
            putString("profileImageText", value)
            apply()
        }
    }

    fun getSelectedRole(): String? {
        // Empty and absent both map to null; for example, setSelectedRole("") reads back as null.
        return requirePrefs().getString("SelectedRole", "")
            ?.takeIf { it.isNotEmpty() }
    }

    fun setSelectedRole(value: String?) {
        requirePrefs().edit().apply {
            if (value == null) {
                remove("SelectedRole")
            } else {
                putString("SelectedRole", value)
            }
            apply()
        }
    }

    fun getAccessToken(): String {
        return requirePrefs().getString("Token", "")?: ""
    }

    fun setAccessToken(value: String?) {
        requirePrefs().edit().apply {
            if (value == null) {
                remove("Token")
            } else {
                putString("Token", value)
            }
            apply()
        }
    }

    fun getFcmToken(): String {
        return requirePrefs().getString("fcmToken", "")?: ""
    }

    fun setFcmToken(value: String?){
        requirePrefs().edit().apply {
            if (value == null) {
                remove("fcmToken")
            } else {
                putString("fcmToken", value)
            }
            apply()
        }
    }

    fun isTermsAccepted(): Boolean? {
        // An absent or removed key reads as false, so passing null to the setter and passing false
        // look the same to readers.
        return requirePrefs().getBoolean("isTermsAccepted", false)
    }

    fun setTermsAccepted(value: Boolean?){
        requirePrefs().edit().apply {
            if (value == null) {
                remove("isTermsAccepted")
            } else {
                putBoolean("isTermsAccepted", value)
            }
            apply()
        }
    }

    fun getShowSettings(): Boolean? {
        return requirePrefs().getBoolean("showSettings", false)
    }

    fun setShowSettings(value: Boolean?){
        requirePrefs().edit().apply {
            if (value == null) {
                remove("showSettings")
            } else {
                putBoolean("showSettings", value)
            }
            apply()
        }
    }

    fun getPendingSettingsSave(): Boolean? {
        return requirePrefs().getBoolean("pendingSettingsSave", false)
    }

    fun setPendingSettingsSave(value: Boolean?){
        requirePrefs().edit().apply {
            if (value == null) {
                remove("pendingSettingsSave")
            } else {
                putBoolean("pendingSettingsSave", value)
            }
            apply()
        }
    }

    fun getEncodedPassword(): String {
        // The key string must match exactly in the getter and setter. Changing it in both places
        // still leaves values already stored on devices under the old key.
        return requirePrefs().getString("POVhPuHHY4", "")?: ""
    }

    fun setEncodedPassword(value: String?){
        requirePrefs().edit().apply {
            if (value == null) {
                remove("POVhPuHHY4")
            } else {
                putString("POVhPuHHY4", value)
            }
            apply()
        }
    }

    fun getShowDotInspectionScreen(): Boolean?  {
        return requirePrefs().getBoolean("vAHoRJ90Gl", false)
    }

    fun setShowDotInspectionScreen(value: Boolean?){
        requirePrefs().edit().apply {
            if (value == null) {
                remove("vAHoRJ90Gl")
            } else {
                putBoolean("vAHoRJ90Gl", value)
            }
            apply()
        }
    }

    fun getFirstLoginDate(): String {
        return requirePrefs().getString("FirstLoginDate", "")?: ""
    }

    fun setFirstLoginDate(value: String?){
        requirePrefs().edit().apply {
            if (value == null) {
                remove("FirstLoginDate")
            } else {
                putString("FirstLoginDate", value)
            }
            apply()
        }
    }

    /**
     * Holds raw JSON text; it is stored as given and nothing here parses it.
     */
    fun getEnterpriseFeatureJson(): String {
        return requirePrefs().getString("enterpriseFeatureJson", "")?: ""
    }

    fun setEnterpriseFeatureJson(value: String?){
        requirePrefs().edit().apply {
            if (value == null) {
                remove("enterpriseFeatureJson")
            } else {
                putString("enterpriseFeatureJson", value)
            }
            apply()
        }
    }

    fun getSubscriptiopnsJson(): String {
        return requirePrefs().getString("subscriptiopnsJson", "")?: ""
    }

    fun setSubscriptiopnsJson(value: String?){
        requirePrefs().edit().apply {
            if (value == null) {
                remove("subscriptiopnsJson")
            } else {
                putString("subscriptiopnsJson", value)
            }
            apply()
        }
    }

    fun getDailyDocsSaved(): Boolean? {
        return requirePrefs().getBoolean("dailyDocsSaved", false)
    }

    fun setDailyDocsSaved(value: Boolean?){
        requirePrefs().edit().apply {
            if (value == null) {
                remove("dailyDocsSaved")
            } else {
                putBoolean("dailyDocsSaved", value)
            }
            apply()
        }
    }

    fun isDvirOnlyApp(): Boolean? {
        return requirePrefs().getBoolean("dvirOnly", false)
    }

    fun setDvirOnlyApp(value: Boolean?){
        requirePrefs().edit().apply {
            if (value == null) {
                remove("dvirOnly")
            } else {
                putBoolean("dvirOnly", value)
            }
            apply()
        }
    }

    fun isCanadaCompliance(): Boolean? {
        return requirePrefs().getBoolean("canadaCompliance", false)
    }

    fun setCanadaCompliance(value: Boolean?){
        requirePrefs().edit().apply {
            if (value == null) {
                remove("canadaCompliance")
            } else {
                putBoolean("canadaCompliance", value)
            }
            apply()
        }
    }

    fun isFleetOpsEnabled(): Boolean {
        // An absent key reads as false; the setter goes through put, which stores a Boolean.
        return requirePrefs().getBoolean("fleetOps", false)
    }

    fun setFleetOpsEnabled(value: Boolean){
        // Here T is inferred as Boolean, so put takes its putBoolean branch.
        put("fleetOps", value)
    }

    fun getDefaultServiceCenter(): ServiceCenter? {
        // The value is empty when absent. The string goes to Gson only if isValid() accepts it;
        // otherwise the method returns null.
        val json  = requirePrefs().getString("defaultServiceCenter", "")?: ""
        return if (json.isValid())
            Gson().fromJson<ServiceCenter>(json, ServiceCenter::class.java)
        else
            null
    }

    fun setDefaultServiceCenter(value: ServiceCenter?){
        // A fresh Gson is built on each call. The JSON written here must stay readable by
        // getDefaultServiceCenter with ServiceCenter as the target class.
        val json = Gson().toJson(value)
        requirePrefs().edit().apply {
            if (json == null) {
                remove("defaultServiceCenter")
            } else {
                putString("defaultServiceCenter", json)
            }
            apply()
        }
    }

    fun isDvirEnabled(): Boolean {
        // The default is true, so on a fresh install or after clearAll this reads as enabled until
        // it is set to false.
        return requirePrefs().getBoolean("dvirEnabled", true)
    }

    fun setDvirEnabled(value: Boolean){
        put("dvirEnabled", value)
    }

    fun getCurrentTier(): CustomerTier {
        // With no stored value, the default is the NotApplicable name, so a fresh install resolves
        // to CustomerTier.NotApplicable.
        val json  = requirePrefs()
            .getString("customerTier", CustomerTier.NotApplicable.name).orEmpty()
        // valueOf needs the exact constant name and throws IllegalArgumentException for any other
        // string, such as a name no longer in the enum.
        return CustomerTier.valueOf(json)
    }

    fun setCurrentTier(value: CustomerTier){
        // The enum's name is stored rather than its ordinal, so reordering the CustomerTier
        // constants keeps saved values readable.
        val json = value.name
        put("customerTier", json)
    }

    fun getJurisdictionList(): Map<String, List<JurisdictionItem>>? {
        val json  = requirePrefs().getString("JurisdictionList", "")?: ""
        return if (json.isValid())
            // The anonymous TypeToken subclass keeps the generic Map<String,
            // List<JurisdictionItem>> type at runtime. With a raw Map class, Gson would fill the
            // lists with generic maps instead of JurisdictionItem objects.
            Gson().fromJson<Map<String, List<JurisdictionItem>>>(json,
                object : TypeToken<Map<String, List<JurisdictionItem>>>() {}.type)
        else
            null
    }

    fun setJurisdictionList(value: Map<String, List<JurisdictionItem>>?){
        val json = Gson().toJson(value)
        requirePrefs().edit().apply {
            if (json == null) {
                remove("JurisdictionList")
            } else {
                putString("JurisdictionList", json)
            }
            apply()
        }
    }

    fun getResellerInfo(): ResellerInfoResponse? {
        val json  = requirePrefs().getString("resellerInfo", "")?: ""
        return if (json.isValid())
            Gson().fromJson<ResellerInfoResponse>(json, ResellerInfoResponse::class.java)
        else
            null
    }

    fun setResellerInfo(value: ResellerInfoResponse?){
        val json = Gson().toJson(value)
        requirePrefs().edit().apply {
            if (json == null) {
                remove("resellerInfo")
            } else {
                putString("resellerInfo", json)
            }
            apply()
        }
    }

    fun isBatteryOptDialogShown(): Boolean {
        // The default is false, so the dialog counts as not shown after a fresh install or
        // clearAll.
        return requirePrefs().getBoolean("isBatteryOptDialogShown", false)
    }

    fun setBatteryOptDialogShown(value: Boolean){
        put("isBatteryOptDialogShown", value)
    }

    fun isDevOptionsEnabled(): Boolean {
        return requirePrefs().getBoolean("devOptionsEnabled", false)
    }

    fun setDevOptionsEnabled(value: Boolean){
        put("devOptionsEnabled", value)
    }

    fun initWith(context: Context) {
        // Only the first call opens the file; later calls, even with another Context, keep the
        // original instance.
        if (prefs != null) {
            return // already initialized
        }
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences("clutch_prefs", Context.MODE_PRIVATE)
    }

    fun clearAll() {
        // The username is read before the clear so it survives. Every other key, including the
        // token and user id, is gone afterwards.
        val username = PreferenceHelper.getUsername()
        requirePrefs().edit().apply {
            // clear() runs and apply() commits it, and the username is then written back in a
            // separate edit.
            clear()
            apply()
        }
        PreferenceHelper.setUsername(username)
    }

    private inline fun <reified T> get(key: String, defaultValue: T): T {
        val prefs = requirePrefs()
        return when (T::class) {
            Boolean::class -> prefs.getBoolean(key, defaultValue as Boolean) as T
            Float::class -> prefs.getFloat(key, defaultValue as Float) as T
            Int::class -> prefs.getInt(key, defaultValue as Int) as T
            Long::class -> prefs.getLong(key, defaultValue as Long) as T
            String::class -> prefs.getString(key, defaultValue as String) as T
            else -> defaultValue
        }
    }

    /**
     * This generic writer is used by the non-null Boolean setters and setCurrentTier. Because the
     * function is inline with a reified T, T is resolved at each call site.
     */
    private inline fun <reified T> put(key: String, value: T) {
        val editor = requirePrefs().edit()
        // A null value removes the key, matching the explicit setters.
        if (value == null) {
            editor.remove(key).apply()
            return
        }

        // Types other than the supported primitives are silently skipped
        when (T::class) {
            Boolean::class -> editor.putBoolean(key, value as Boolean)
            Float::class -> editor.putFloat(key, value as Float)
            Int::class -> editor.putInt(key, value as Int)
            Long::class -> editor.putLong(key, value as Long)
            String::class -> editor.putString(key, value as String)
        }
        // apply still runs when no branch matched, committing an empty edit.
        editor.apply()
    }
}
