/*
 * Request body sent on logout, carrying the final mileage, engine hours, adapter MAC address and
 * device id.
 */
package com.bellelin.eldcore.network.requestmodels

import com.bellelin.eldcore.models.ActivityType
import com.bellelin.eldcore.utils.VersionUtils
import com.google.gson.annotations.SerializedName

/**
 * Only the first four arguments are required. The remaining fields default to the logout activity
 * value, to VersionUtils readings taken when the object is built, and to the fixed string
 * "ANDROID".
 */
data class LogoutRequest(
    @SerializedName("totalVehicleMiles") var totalVehicleMiles: Double?,
    @SerializedName("totalEngineHours") var totalEngineHours: Double?,
    @SerializedName("vnaMacAddress") var vnaMacAddress: String?,
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("activityType") val activityType: String = ActivityType.Logout.value,
    @SerializedName("appVersion") val appVersion: String = VersionUtils.getAppVersionName(),
    @SerializedName("appType") val appType: String = "ANDROID",
    @SerializedName("osVersion") val osVersion: String = VersionUtils.getAndroidOsVersion()
)
