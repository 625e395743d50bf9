package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry

/**
 * GetLastDailyLogEntryForTodayTask is a model class that reports no entry (null) to the result of getLastDailyLogEntryForToday
 *
 * @property result needs to be a lambda property that allows rerouting result of getLastDailyLogEntryForToday function
 */

internal class GetLastDailyLogEntryForTodayTask(private val result: (DailyLogEntry?) -> Unit) {
    fun run() {
        // No lookup is made; every call reports null whatever today's log holds.
        result(null)
    }
}
