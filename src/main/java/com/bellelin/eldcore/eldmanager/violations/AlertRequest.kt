package com.bellelin.eldcore.eldmanager.violations

import com.google.gson.annotations.SerializedName

/**
 * Body of POST v1/alerts. status is the driver status value (e.g. "DRIVING"), eldStatus the ELD
 * connection status value, timestamp the UTC time, criticalAlerts the names of the P0 alerts,
 * violations the names of all violations, and remainingTimes the minutes left per limit, keyed
 * by LIMIT_DUTY, LIMIT_DRIVE, LIMIT_CYCLE and LIMIT_REST.
 */
data class AlertRequest(
    @SerializedName("status") val status: String?,
    @SerializedName("eldStatus") val eldStatus: String?,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("criticalAlerts") val criticalAlerts: List<String>,
    @SerializedName("violations") val violations: List<String>,
    @SerializedName("remainingTimes") val remainingTimes: Map<String, Int>
)
