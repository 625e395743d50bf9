package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog

/**
 * GetDailyLogTask is a model class that gets the daily log with a given id
 *
 * @property result function callback with one parameter of daily log network model
 */
internal class GetDailyLogTask(
    private val result: (DailyLog?) -> Unit,
    private val manager: DailyLogManager,
    private val id: Long
) {
    suspend fun run() {
        // If getDailyLogSuspend throws, result is never invoked; otherwise it runs exactly once.
        val dailyLog = manager.getDailyLogSuspend(id)
        result(dailyLog)
    }
}
