/*
 * Holds one record parsed by Gson from JSON. Each property is bound to the key in its
 * SerializedName annotation, and none has a default value.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * The property drivedId reads the JSON key driverId, so renaming it in Kotlin leaves parsing
 * unchanged.
 */
data class FmscaLastDateResponse(
    @SerializedName("driverId") val drivedId: Int,
    @SerializedName("vehicleId") val vehicleId: Int,
    @SerializedName("day") val day: String,
    @SerializedName("originalName") val originalName: String,
    @SerializedName("serverName") val serverName: String,
    @SerializedName("response") val response: String,
    @SerializedName("responseMessage") val responseMessage: String,
    @SerializedName("updateDate") val updateDate: Long,
    @SerializedName("dtcmType") val dtcmType: Int,
    @SerializedName("submissionId") val submissionId: String
)
