/*
 * Gson model of the client device and app details: app type and version, OS version, device id,
 * activity type and notification id. Every field may be null.
 */
package com.bellelin.eldcore.network.requestmodels

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
	@SerializedName("appType") val appType: String?,
	@SerializedName("osVersion") val osVersion: String?,
	@SerializedName("deviceId") val deviceId: String?,
	@SerializedName("activityType") val activityType: String?,
	@SerializedName("appVersion") val appVersion: String?,
	@SerializedName("notificationId") val notificationId: String?,
)
