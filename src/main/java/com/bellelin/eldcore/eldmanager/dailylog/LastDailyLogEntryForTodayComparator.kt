/*
 * Orders network daily log entries by ascending startTime, so the earliest entry comes first.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry

internal class LastDailyLogEntryForTodayComparator<T> : Comparator<DailyLogEntry> {
    override fun compare(a: DailyLogEntry, b: DailyLogEntry): Int = compareValues(a.startTime, b.startTime)
}
