package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogValue
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.EldMalfunction
import com.bellelin.eldcore.utils.LogUtil

/**
 * GetLastDailyLogValueWithMalfunctionCodeTask is a model class that finds the most recent daily log value of
 * ELD_MALFUNCTION_CODE or ELD_MALFUNCTION_CLEARED_CODE type carrying the code of newMalfunction.
 * Diagnostics are looked up in today's log only, other malfunctions in the logs returned by the delimiter query.
 *
 * @property result callback receiving the found daily log value, or null if none matches
 */
internal class GetLastDailyLogValueWithMalfunctionCodeTask(
    private val newMalfunction: EldMalfunction,
    private val manager: DailyLogManager,
    private val result: (DailyLogValue?) -> Unit
) {
    fun run() {
        val days: List<DailyLog> =
            if (newMalfunction.getIsDiagnosticTriggered()) {
                val userInfo = manager.userInfo
                // Diagnostics search today's log only; no log for today leaves days empty, so
                // result gets null.
                val dailyLog = manager.getDailyLogForToday(userInfo.driverId, false)
                dailyLog?.let { DailyLogUtils.getDailyLogsFromCompleteData(listOf(it)) } ?: emptyList()
            } else {
                // Non-diagnostic malfunctions search the logs returned for delimiter 15; a null
                // result counts as no logs.
                val logs = manager.dailyLogDataManager.getAllDailyLogsByDelimiter(manager.userInfo.driverId, 15)
                logs?.let { l ->
                    val daysTested = l.map { log ->
                        log.dailyLog.day
                    }
                    LogUtil.d(DailyLogManager::class.java.simpleName, "days tested: $daysTested")
                    DailyLogUtils.getDailyLogsFromCompleteData(l)
                } ?: emptyList()
            }

        // Days are checked in returned order; the first day holding a match wins and later days
        // are skipped.
        days.forEach {
            it.dailyLogValues?.run {
                // Reversed so the latest value in a day is found first; the code match is
                // case-sensitive and both set and cleared types count.
                val malfunction =
                    reversed().find { dailyLogValue ->
                        dailyLogValue.value.equals(newMalfunction.malfunctionOrDiagnosticCode, ignoreCase = false) &&
                            (
                                dailyLogValue.type == DailyLogValueType.ELD_MALFUNCTION_CODE.value ||
                                        dailyLogValue.type == DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE.value
                                )
                    }
                malfunction?.run {
                    LogUtil.d(
                        DailyLogManager::class.java.simpleName,
                        "lastDaily day: ${it.day}, malfunction type: $value, type: $type"
                    )
                    result(this)
                    // Returns from run, so result is called exactly once per run.
                    return
                }
            }
        }
        result(null)
    }
}
