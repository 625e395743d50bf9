/*
 * Gson model of a firmware-update check reply; the JSON keys firmwareVersion and
 * isfirmwareUpdateNeeded map to differently named properties, and every field except id may be
 * null.
 */
package com.bellelin.eldcore.eldmanager.hardware.model.network

import com.google.gson.annotations.SerializedName

data class CheckFirmwareUpdateResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("updatedDate") val updatedDate: String?,
    @SerializedName("firmwareVersion") val latestFirmwareVersion: String?,
    @SerializedName("isfirmwareUpdateNeeded") val isUpdatedNeeded: Boolean?,
    @SerializedName("firmwareName") val firmwareName: String?
)
