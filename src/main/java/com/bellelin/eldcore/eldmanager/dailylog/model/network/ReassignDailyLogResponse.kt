/*
 * Gson response for a daily-log reassignment, with id, action and annotation, any of which may be
 * null.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

import com.google.gson.annotations.SerializedName

data class ReassignDailyLogResponse(

        @field:SerializedName("id")
        val id: String?,

        @field:SerializedName("action")
        val action: String?,

        @field:SerializedName("annotation")
        val annotation: String?
)
