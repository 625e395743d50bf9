package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry

/**
 * GetLastDailyLogEntryTask is a model class that returns the last entry of the given log
 *
 * @property result needs to be a lambda property that allows rerouting result of getLastDailyLogEntry function
 */
internal class GetLastDailyLogEntryTask(
    private val result: (DailyLogEntry?) -> Unit,
    private val log: DailyLog
) {
    fun run() {
        // A null or empty entry list reports null.
        result(log.dailyLogEntries?.lastOrNull())
    }
}
