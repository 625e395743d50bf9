/*
 * One logs-list row decoded by Gson, tying a driver, a vehicle and a day to a nested
 * LogsListDocumentResponse in lastDocument.
 */
package com.bellelin.eldcore.models

import com.google.gson.annotations.SerializedName

/**
 * Only driverId is var, so only it can be reassigned after parsing; absent ids default to 0.
 */
class LogsListResponse(
    @SerializedName("idPub") val idPub: Int = 0,
    @SerializedName("driverId") var driverId: Int = 0,
    @SerializedName("vehicleId") val vehicleId: Int = 0,
    @SerializedName("day") val day: String? = null,
    @SerializedName("driverName") val driverName: String? = null,
    @SerializedName("lastDocument") val lastDocument: LogsListDocumentResponse? = null,
    @SerializedName("vehicleName") val vehicleName: String? = null
)
