/*
 * Gson request body that pairs an email address and a notation with a daily log, sent under the
 * key "imcompleteDailyLog".
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

import com.google.gson.annotations.SerializedName

data class EmailDailyLog(

        @field:SerializedName("email")
        val emailAddress: String,

        @field:SerializedName("imcompleteDailyLog")
        val dailyLogFromToday: DailyLog,

        @field:SerializedName("notation")
        val notation: String
)
