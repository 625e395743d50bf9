/*
 * Gson fills this driver settings model, taking each constructor parameter from the JSON key named
 * in its SerializedName annotation, so renaming a key breaks the mapping.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * The string fields and exception list are nullable, so a missing or null key leaves them null,
 * while startTime is a non-nullable Int.
 */
data class DriverSettingsResponse(@SerializedName("SETTING_KEY_VEHICLE_RULE") val vehicleType: String ?,
                                  @SerializedName("SETTING_KEY_CYCLE_RULE") val cycleRule: String?,
                                  @SerializedName("SETTING_KEY_EXCEPTION_TYPES") val exceptions: List<String>?,
                                  @SerializedName("SETTING_KM_OR_MILE") val distanceUnit: String?,
                                  @SerializedName("SETTING_KEY_DAILY_LOG_START_TIME") val startTime: Int)
