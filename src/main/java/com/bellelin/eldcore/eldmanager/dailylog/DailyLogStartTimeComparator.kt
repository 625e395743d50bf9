/*
 * Sorts network DailyLogEntry items by ascending startTime; compareValues places a null startTime
 * before any non-null one.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry

class DailyLogStartTimeComparator : Comparator<DailyLogEntry> {
    override fun compare(o1: DailyLogEntry, o2: DailyLogEntry): Int {
        return compareValues(o1.startTime, o2.startTime)
    }
}
