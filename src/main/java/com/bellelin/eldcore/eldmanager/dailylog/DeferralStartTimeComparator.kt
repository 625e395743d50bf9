/*
 * Sorts stored DailyLogEntryEntity rows by ascending startTime, using compareValues, which orders
 * a null startTime before any non-null value.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity

internal class DeferralStartTimeComparator : Comparator<DailyLogEntryEntity> {
    override fun compare(o1: DailyLogEntryEntity, o2: DailyLogEntryEntity): Int {
        return compareValues(o1.startTime, o2.startTime)
    }
}
