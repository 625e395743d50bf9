/*
 * Bundles a daily log with its entries, values, notes and edited events, and recomputes the log's
 * distance from its driving entries.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.db

import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.utils.LogUtil

data class DailyLogWithCompleteData(

    val dailyLog: DailyLogEntity,

    val dailyLogEntries: MutableList<DailyLogEntryEntity>?,

    val dailyLogValues: List<DailyLogValueEntity>,

    val dailyLogNotes: List<DailyLogNoteEntity>,

    val dailyLogEditedEvents: List<EditedEventsEntity>?


) {
    fun updateTotalDistanceFromHardware() {
        // A null entry list leaves the stored distance untouched, while an empty list sets it to
        // 0.0.
        dailyLogEntries?.run {
            var totalDistance = 0.0
            this.forEach { dailyLogEntry ->

                if(dailyLogEntry.driverState == DriverStatus.Driving.value && dailyLogEntry.distance ?: 0.0 > 0) {
                    totalDistance += dailyLogEntry.distance ?: 0.0
                }

            }
            // Overwrites the previous distance rather than adding to it.
            dailyLog.distance = totalDistance
            LogUtil.d("Distance", "DailyLogWithCompleteData day = ${dailyLog.day} distance = ${dailyLog.distance}")

        }
    }
}
