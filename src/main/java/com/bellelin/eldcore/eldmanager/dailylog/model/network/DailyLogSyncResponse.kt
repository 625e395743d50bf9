/*
 * Carries nullable lists of complete and incomplete daily logs, a message and a response code.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

data class DailyLogSyncResponse(
    val dailyLogs: List<DailyLog>?,
    val incompleteDailyLogs: List<DailyLog>?,
    val msg: String?,
    val responseCode: Int
)
