/*
 * Matches any daily log whose day equals the day of pendingLog, comparing the values with equals.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog

internal class DailyLogsForListingMatcher(private val pendingLog: DailyLog) : (DailyLog) -> Boolean {
    override fun invoke(it: DailyLog): Boolean = it.day == pendingLog.day
}
