/*
 * Orders daily log entity entries by startTime, earliest first, for use in sorting.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity

class DailyLogEntryStartTimeComparator : Comparator<DailyLogEntryEntity> {
    override fun compare(o1: DailyLogEntryEntity, o2: DailyLogEntryEntity): Int =
        compareValues(o1.startTime, o2.startTime)
}
