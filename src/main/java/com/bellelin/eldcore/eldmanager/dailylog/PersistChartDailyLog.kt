package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog

internal fun persistChartDailyLog(
    dailyLog: DailyLogEntity,
    manager: DailyLogManager,
    dailyLogNetwork: DailyLog,
    isLogSynced: (Boolean) -> Unit
) {
    // Mutates the caller's entity, so the caller also sees isChanged set to true.
    dailyLog.apply { isChanged = true }

    manager.dailyLogDataManager.insertOrUpdateDailyLog(dailyLog)
    DailyLogUtils.saveDailyLogHistoryToDatabase(dailyLogNetwork, manager.dailyLogDataManager)

    // The sync result is passed on to the caller unchanged.
    manager.syncLogHistory { isLogSynced(it) }
}
