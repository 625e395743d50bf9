/*
 * Converts a network log entry to its entity, inserts or updates it, and passes the resulting id,
 * which may be null, to the callback.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry

internal fun saveDailyLogEntryEdit(
    dailyLogEntry: DailyLogEntry,
    manager: DailyLogManager,
    dailyLogEntryId: (Long?) -> Unit
) {
    val entryEntity = DailyLogEntryEntity(dailyLogEntry)

    val editDailyLogEntryId = manager.dailyLogDataManager.insertOrUpdateDailyLogEntry(entryEntity)
    dailyLogEntryId(editDailyLogEntryId)
}
