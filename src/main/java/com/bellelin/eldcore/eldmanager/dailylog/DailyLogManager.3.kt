package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogStatus
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogWithCompleteData
import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogValue
import com.bellelin.eldcore.managers.DailyLogDataManager
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.EldMalfunction
import com.bellelin.eldcore.utils.DateUtils
import java.sql.SQLException
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyLogManager {

    private val dailyLogDataManager: DailyLogDataManager

    private var _todayDailyLog: DailyLogWithCompleteData? = null
    private var isInitialized: Boolean = false
    private val prefHelper: EldPrefHelper

    @Suppress("LongParameterList")
    fun createDailyLogValue(
        dailyLogId: Long?,
        timeInLong: Long,
        value: String,
        type: String,
        location: String = "",
        engineHours: Double? = null,
        odometer: Double? = null,
        eventId: String? = null,
        isPC: Boolean? = null,
        isOW: Boolean? = null,
        longitude: Double? = null,
        latitude: Double? = null,
        timeZone: String? = null,
        driverStatus: DriverStatus? = null,
        locationEntryType: DailyLogLocationEntryType,
        eldState: String? = null,
        vehicleId: Int? = null
    ): DailyLogValueEntity {
        // Driver status and location entry type are stored by their value; a null driverStatus
        // stays null.
        return DailyLogValueEntity(
            null,
            dailyLogId,
            timeInLong,
            value,
            type,
            location,
            engineHours,
            odometer,
            eventId,
            isPC,
            isOW,
            longitude,
            latitude,
            timeZone,
            driverStatus?.value,
            locationEntryType.value,
            eldState,
            vehicleId
        )
    }

    fun saveDailyLog(dailyLog: DailyLogEntity): Long? {
        // The changed flag is set before saving so it is stored with the row.
        dailyLog.changed = true
        return dailyLogDataManager.saveDailyLog(dailyLog)
    }

    fun getDailyLogByDay(day: String): DailyLogWithCompleteData? {
        return dailyLogDataManager.getDailyLogByDay(day)
    }

    fun saveDailyLogEntries(dailyLogEntries: List<DailyLogEntryEntity>) {
        dailyLogDataManager.saveDailyLogEntries(dailyLogEntries)
    }

    fun saveDailyLogValues(dailyLogValues: List<DailyLogValueEntity>) {
        dailyLogDataManager.saveDailyLogValues(dailyLogValues)
    }

    fun saveDailyLogNotes(dailyLogNotes: List<DailyLogNoteEntity>) {
        dailyLogDataManager.saveDailyLogNotes(dailyLogNotes)
    }

    fun deleteDailyLogByDay(day: String) {
        dailyLogDataManager.deleteDailyLogByDay(day)
    }

    fun saveDailyLogEntry(dailyLogEntry: DailyLogEntryEntity): Long {
        return dailyLogDataManager.saveDailyLogEntry(dailyLogEntry)
    }

    suspend fun saveDailyLogEditedEntry(editedEventsEntity: List<EditedEventsEntity>, result: (Long?) -> Unit) {
        result(dailyLogDataManager.saveDailyLogEditedEntry(editedEventsEntity))
    }

    fun deleteDailyLogEntryById(id: Long) {
        dailyLogDataManager.deleteDailyLogEntryById(id)
    }

    suspend fun updateDailyLogEditedEntryId(entryId: Int, dailyLogEntry: DailyLogEntryEntity) {
        // An entry without an id is skipped and nothing is updated.
        dailyLogEntry.id?.let {
            dailyLogDataManager.updateDailyLogEditedEntryId(entryId, it)
        }
    }

    private fun saveDailyLogValue(dailyLogValue: DailyLogValueEntity, result: (Long?) -> Unit) {
        result(dailyLogDataManager.saveDailyLogValue(dailyLogValue))
    }

    fun saveDailyLogValue(dailyLogValue: DailyLogValueEntity): Long {
        return dailyLogDataManager.saveDailyLogValue(dailyLogValue)
    }

    fun deleteDailyLogValueById(id: Long) {
        dailyLogDataManager.deleteDailyLogValueById(id)
    }

    fun saveDailyLogNote(dailyLogNote: DailyLogNoteEntity): Long {
        return dailyLogDataManager.saveDailyLogNote(dailyLogNote)
    }

    fun deleteDailyLogNoteById(id: Long) {
        dailyLogDataManager.deleteDailyLogNoteById(id)
    }

    private fun getLatestDailyLog(driverId: Int, isPending: Boolean, status: DailyLogStatus = DailyLogStatus.INCOMPLETE): DailyLogWithCompleteData? {
        return dailyLogDataManager.getLatestDailyLog(driverId, isPending, status)
    }

    fun getDailyLogForToday(driverId: Int, isPending: Boolean = false): DailyLogWithCompleteData? {
        // Each call reads the log again for the current date in YYYY_MM_DD form and replaces the
        // cached value.
        _todayDailyLog = dailyLogDataManager.getDailyLogByDay(DateFormatter.getCurrentDateStr(DateFormatter.FORMAT.YYYY_MM_DD), driverId, isPending)
        return _todayDailyLog
    }

    fun getAllDailyLogs(result: (List<DailyLog>?) -> Unit) {
        // The result callback runs on an IO thread, so callers must switch threads themselves
        // before touching UI.
        CoroutineScope(Dispatchers.IO).launch {
            val dailyLogs = dailyLogDataManager.getAllDailyLogs()
            result(DailyLogUtils.getDailyLogsFromCompleteData(dailyLogs))
        }
    }

    fun getDailyLogsForListing(cycleDays: Int, result: (List<DailyLog>?) -> Unit) {
        val today: Date = DateUtils.getCurrentDate()
        // cycleDate is taken from a second read of the current date, not from today.
        val cycleDate: Date = DateUtils.getPreviousDate(DateUtils.getCurrentDate(), cycleDays)
        CoroutineScope(Dispatchers.IO).launch {
            val allDailyLogs =
                DailyLogUtils.getDailyLogsFromCompleteData(dailyLogDataManager.getAllDailyLogs())

            // keep unsigned logs and signed logs of today or within the cycle
            val filteredDiaryLogs = allDailyLogs?.filter { dailyLog ->
                val logDate = DateUtils.getDate(dailyLog.day!!, DateUtils.FORMAT.YYYY_MM_DD)
                // Unsigned logs are always kept. A signed log is kept only when its day equals
                // today or lies before today and on or after cycleDate, so signed logs older than
                // the cycle are dropped.
                dailyLog.status != DailyLogStatus.SIGNED.value || (dailyLog.status == DailyLogStatus.SIGNED.value &&
                        (logDate.time == today || (logDate.time.before(today) && (logDate.time == cycleDate || logDate.time.after(cycleDate)))))
            }?.toMutableList()

            // replace logs of the same day with their pending versions
            val allRouteDailyLogs = DailyLogUtils.getDailyLogsFromCompleteData(
                dailyLogDataManager.getAllDailyLogs(isPending = true)
            )

            allRouteDailyLogs?.let { list ->

                val pendingDailyLogWithDay = mutableMapOf<String, DailyLog>()

                // For each pending log, any pending copy of the same day already in the filtered
                // list is removed, so that day appears once. If two pending logs share a day, the
                // later one in the list replaces the earlier in the map.
                list.forEach { dailyLog ->
                    filteredDiaryLogs?.removeAll { fDailyLog ->
                        fDailyLog.day == dailyLog.day && fDailyLog.isPending == true
                    }

                    dailyLog.day?.let { day ->
                        pendingDailyLogWithDay[day] = dailyLog
                    }
                }

                // Pending logs are appended after the filter, so they are listed even when they
                // are signed and older than the cycle.
                filteredDiaryLogs?.addAll(pendingDailyLogWithDay.values)

            }

            // sort by latest date first
            filteredDiaryLogs?.sortByDescending { dailyLog ->
                val logDate = DateUtils.getDate(dailyLog.day!!, DateUtils.FORMAT.YYYY_MM_DD)
                logDate.time
            }
            result(filteredDiaryLogs)
        }
    }

    @Throws(SQLException::class)
    fun getLastDailyLogValueWithMalfunctionCode(newMalfunction: EldMalfunction, result: (DailyLogValue?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val dailyLogValue = DailyLogUtils.getLatestDailyLogValue(dailyLogDataManager.getLastDailyLogValueWithMalfunctionCode(newMalfunction))
            result(dailyLogValue)
        }
    }

    fun deleteAllDailyLogs(result: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // When logs are not initialized, nothing is deleted and the callback reports false.
            if (!isInitialized()) {
                result(false)
            } else {
                // After the rows are deleted, the initialized flag, the server-sync flag and the
                // cached log for today are reset. This makes the next load start from an empty
                // state and sync from the server again.
                dailyLogDataManager.deleteAllDailyLogs()
                setLogsInitialized(false)
                prefHelper.areLogsSyncedFromServer = false
                _todayDailyLog = null
                result(true)
            }
        }
    }

    fun getDailyLog(id: Long, result: (DailyLog?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val dailyLog = DailyLogUtils.getDailyLogFromCompleteData((dailyLogDataManager.getDailyLog(id)))
            result(dailyLog)
        }
    }

    /**
     * Runs on the caller's thread and returns directly, unlike getDailyLog, which moves to IO.
     */
    fun getDailyLogSuspend(id: Long): DailyLog? {
        return DailyLogUtils.getDailyLogFromCompleteData(dailyLogDataManager.getDailyLog(id))

    }

    fun getDailyLogEditedEvents(result: (List<EditedEventsEntity>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            dailyLogDataManager.getDailyLogEditedEvents(result)
        }
    }

    fun isLogCertificationPending(result: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val allDailyLog = DailyLogUtils.getDailyLogsFromCompleteData(dailyLogDataManager.getAllDailyLogs(status = DailyLogStatus.INCOMPLETE))

            // Certification is pending only when at least one INCOMPLETE log exists and no
            // encrypted signature is stored. A null list reports false.
            allDailyLog?.let { allLogs ->
                result(allLogs.isNotEmpty() && prefHelper.encSignature.isNullOrEmpty())
            } ?: result(false)
        }
    }

    fun isDailyLogNotSigned(): Boolean {
        val unSignedLogs = dailyLogDataManager.getAllDailyLogs(DailyLogStatus.INCOMPLETE)
        // Returns true only for two or more INCOMPLETE logs. One incomplete log, or a null list,
        // gives false.
        return (unSignedLogs?.size ?: 0) > 1
    }

}
