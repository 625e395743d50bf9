package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogStatus
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogWithCompleteData
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.eldmanager.dailylog.model.network.EmailDailyLog
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.managers.DailyLogDataManager
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyLogManager(
    internal val dailyLogDataManager: DailyLogDataManager,
    private val dailyLogApiManager: DailyLogApiManager
) {
    /**
     * Must be assigned before any method that reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var userInfo: UserInfo
    private var isSyncingLocalRadiusLogs = false

    fun updateEldAuthValue(eldAuthValue: String) {
        // Runs on the IO dispatcher and changes only today's log. It does nothing if there is no
        // log for today.
        CoroutineScope(Dispatchers.IO).launch {
            val currentDateStr = DateFormatter.getCurrentDateStr(DateFormatter.FORMAT.YYYY_MM_DD)
            getDailyLogByDay(currentDateStr)?.dailyLog?.let {
                it.eldAuthValue = eldAuthValue
                it.changed = true
                saveDailyLog(it)
                LogUtil.d(tag(), "ELD Auth value:$eldAuthValue updated")
            }
        }
    }

    fun getPendingDailyLogByDay(day: String, driverId: Int): DailyLogWithCompleteData? {
        return dailyLogDataManager.getDailyLogByDay(
            day = day,
            driverId = driverId,
            getPending = true
        )
    }

    fun getIncompleteDailyLogByDay(day: String): DailyLogWithCompleteData? {
        return dailyLogDataManager.getIncompleteDailyLogByDay(day, userInfo.driverId)
    }

    /**
     * The busy flag is raised inside the launched coroutine, so a second call only returns early
     * once that coroutine has set it. Otherwise a new sign-and-sync pass starts.
     */
    @Synchronized
    fun signAndSyncLocalRadiusDailyLogsToServer() {
        if (isSyncingLocalRadiusLogs) return
        CoroutineScope(Dispatchers.IO).launch {
            isSyncingLocalRadiusLogs = true
            val localRadiusDailyLogs = DailyLogUtils.getLocalRadiusDailyLogsForSignAndSync(
                dailyLogDataManager,
                DateUtils.getCurrentDateStr(DateUtils.FORMAT.YYYY_MM_DD)
            ) ?: return@launch
            if (localRadiusDailyLogs.isEmpty()) {
                LogUtil.d("LocalRadius", "No local radius logs to be signed and synced.")
                isSyncingLocalRadiusLogs = false
                return@launch
            }
            localRadiusDailyLogs.forEach { log ->
                LogUtil.d("LocalRadius", "Going to sign and sync local radius log for day ${log.day}")
                // Logs with no entries skip the end-of-day fill but are still signed.
                if (!log.dailyLogEntries.isNullOrEmpty()) {
                    val dailyLogEntries = log.dailyLogEntries?.toMutableList()
                    // Sorted by start time so that last() is the entry that runs latest in the
                    // day.
                    dailyLogEntries?.sortWith(Comparator { first, second -> compareValues(first.startTime, second.startTime) })
                    val lastLogEntry = dailyLogEntries?.last()
                    // An off-duty last entry is stretched to MINUTES_IN_DAY. Any other last entry
                    // that ends early gets an off-duty filler. For example, an on-duty entry
                    // ending at 900 gets an off-duty entry from 900 to MINUTES_IN_DAY. A null end
                    // time adds nothing.
                    if (lastLogEntry?.driverState == DriverStatus.OffDuty.value) {
                        lastLogEntry.endTime = MINUTES_IN_DAY
                        saveDailyLogEntry(DailyLogEntryEntity(lastLogEntry))
                    } else if (lastLogEntry?.endTime != null && lastLogEntry.endTime!! < MINUTES_IN_DAY) {
                        val logEntry = createDailyLogEntry(
                            driverState = DriverStatus.OffDuty,
                            dailyLogId = log.dailyLogDbId!!,
                            startTime = lastLogEntry.endTime!!,
                            endTime = MINUTES_IN_DAY,
                            locationEntryType = DailyLogLocationEntryType.Auto,
                            addedNote = "Completing endtime to 1440 while signing"
                        )
                        saveDailyLogEntry(logEntry)
                    }
                }
                // The status is set before the request so the signed payload carries it. The local
                // row is saved only when the server call succeeds.
                log.status = DailyLogStatus.SIGNED.value
                val response = dailyLogApiManager.signDailyLog(log)
                if (response is ApiResult.Success<*>) {
                    LogUtil.d("LocalRadius", "Log signed for day ${log.day}")
                    log.status = DailyLogStatus.SIGNED.value
                    saveDailyLog(DailyLogEntity(log))
                }
            }
            isSyncingLocalRadiusLogs = false
        }
    }

    fun updateSettingsInCurrentDailyLog() {
        CoroutineScope(Dispatchers.IO).launch {
            getDailyLogForToday(userInfo.driverId)?.dailyLog?.let {
                it.deviceType = userInfo.deviceType
                it.cycleRule = userInfo.cycleRule
                it.changed = true
                saveDailyLog(it)
            }
        }
    }

    /**
     * The callback is invoked on the IO thread. It gets (false, null) when there is no log for
     * today.
     */
    fun sendLogsViaEmail(emailAddress: String, notation: String, response: (success: Boolean, message: String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val dailyLog = DailyLogUtils.getDailyLogFromCompleteData(getTodayDailyLog())
            if (dailyLog == null) {
                response(false, null)
                return@launch
            }
            val emailDailyLog = EmailDailyLog(emailAddress, dailyLog, notation)
            dailyLogApiManager.sendLogsViaEmail(emailDailyLog, response)
        }
    }

    fun isAutoDrivingValid(dailyLogEntry: DailyLogEntry) = DailyLogUtils.isAutoDrivingValid(dailyLogEntry)
    fun isAutoOnDutyValid(dailyLogEntry: DailyLogEntry) = DailyLogUtils.isAutoOnDutyValid(dailyLogEntry)
    /**
     * The minutes value is stored as periodStartTime on today's log. Nothing happens if no log
     * exists for today.
     */
    fun markStartTimeInCanadaCycle(startTimeInMinutes: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            getDailyLogForToday(userInfo.driverId)?.dailyLog?.let {
                it.periodStartTime = startTimeInMinutes
                it.changed = true
                saveDailyLog(it)
            }
        }
    }

}
