package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog

/**
 * GetAllDailyLogsTask is a model class that gets all daily logs and converts to network model
 *
 * @property result function callback with one parameter of List of daily log network model
 */
internal class GetAllDailyLogsTask(
    private val result: (List<DailyLog>?) -> Unit,
    private val manager: DailyLogManager
) {
    fun run() {
        val dailyLogs = manager.dailyLogDataManager.getAllDailyLogs()
        // Converts every stored log in one pass; result runs once, synchronously, with the whole
        // list, possibly empty.
        val formattedDailyLogs = DailyLogUtils.getDailyLogsFromCompleteData(dailyLogs)
        result(formattedDailyLogs)
    }
}
