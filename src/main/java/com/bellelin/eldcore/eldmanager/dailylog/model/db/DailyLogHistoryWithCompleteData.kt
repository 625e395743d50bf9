/*
 * Groups one daily log history record with its entries, values, notes and edited events; only
 * entries may be null.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.db

data class DailyLogHistoryWithCompleteData(
    val dailyLog: DailyLogHistoryEntity,
    val dailyLogHistoryEntries: List<DailyLogEntryEntity>?,
    val dailyLogHistoryValues: List<DailyLogValueEntity>,
    val dailyLogHistoryNotes: List<DailyLogNoteEntity>,
    val dailyLogEditedEntries: List<EditedEventsEntity>
)
