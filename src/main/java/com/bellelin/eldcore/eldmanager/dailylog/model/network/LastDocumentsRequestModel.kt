/*
 * Gson wrapper that nests one optional daily log under "data".
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

import com.google.gson.annotations.SerializedName

data class LastDocumentsRequestModel(

        @field:SerializedName("data")
        var data: DailyLog? = null
)
