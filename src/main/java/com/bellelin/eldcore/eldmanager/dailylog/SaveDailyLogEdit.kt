/*
 * Converts a network daily log to an entity flagged as changed and stores it with its history. It
 * then starts a refresh of today's log and a history sync before reporting the stored id.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun saveDailyLogEdit(
    dailyLog: DailyLog,
    manager: DailyLogManager,
    dailyLogId: (Long?) -> Unit
) {
    val dailyLogEntity = DailyLogEntity(dailyLog).apply { isChanged = true }

    val editDailyLogId = manager.dailyLogDataManager.insertOrUpdateDailyLog(dailyLogEntity)
    DailyLogUtils.saveDailyLogHistoryToDatabase(dailyLog, manager.dailyLogDataManager)

    // Refresh today's log for the driver in the background
    dailyLog.driverId?.let { driverId ->
        CoroutineScope(Dispatchers.IO).launch {
            // Launched on the IO dispatcher without waiting, so dailyLogId may be called before
            // this refresh finishes.
            manager.getDailyLogForToday(driverId, false)
        }
    }
    manager.syncLogHistory { }
    dailyLogId(editDailyLogId)
}
