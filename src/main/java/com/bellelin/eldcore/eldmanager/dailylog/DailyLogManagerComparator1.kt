/*
 * Orders daily log entry entities by ascending startTime, so the earliest entry sorts first when
 * sorted.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity

internal class DailyLogManagerComparator1<T> : Comparator<DailyLogEntryEntity> {
    override fun compare(a: DailyLogEntryEntity, b: DailyLogEntryEntity): Int = compareValues(a.startTime, b.startTime)
}
