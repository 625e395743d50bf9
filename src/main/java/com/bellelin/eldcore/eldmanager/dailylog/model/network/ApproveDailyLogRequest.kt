/*
 * Gson maps each nullable property to the JSON key given by its SerializedName, so renaming a
 * property leaves the key unchanged.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

import com.google.gson.annotations.SerializedName

data class ApproveDailyLogRequest(
    @SerializedName("id")
    val id: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("annotation")
    val annotation: String?,
    @SerializedName("location")
    val location: String?
)
