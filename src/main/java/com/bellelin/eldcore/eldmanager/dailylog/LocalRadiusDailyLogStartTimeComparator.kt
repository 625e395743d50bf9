/*
 * Orders network daily log entries by startTime, earliest first, for use in sorting.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry

class LocalRadiusDailyLogStartTimeComparator : Comparator<DailyLogEntry> {
    override fun compare(o1: DailyLogEntry, o2: DailyLogEntry): Int =
        compareValues(o1.startTime, o2.startTime)
}
