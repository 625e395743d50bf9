/*
 * Holds a JSON reply of two nullable strings, id and link, read through Gson key names.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

import com.google.gson.annotations.SerializedName

data class ApproveDailyLogResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("link")
    val link: String?
)
