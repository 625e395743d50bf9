/*
 * Orders daily logs by day in descending order; a null argument throws NullPointerException.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog

internal class DailyLogsForListingComparator<T> : Comparator<DailyLog> {
    override fun compare(a: DailyLog?, b: DailyLog?): Int = compareValues(b!!.day, a!!.day)
}
