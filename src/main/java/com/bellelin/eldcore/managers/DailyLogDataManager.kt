/*
 * Stores and reads a driver's daily logs and their child rows (entries, values, notes), plus log
 * histories and edited events, mostly by passing calls straight to the injected DAOs and logging
 * the outcome. Single log and entry saves try an insert first and fall back to an update when the
 * DAO returns -1, and the batch log save does the same per item by list position. Queries that
 * depend on the date take today's date in YYYY_MM_DD form from DateFormatter at call time. Two
 * queries build their status filter from every DailyLogStatus except SIGNED.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.dao.DailyLogDao
import com.bellelin.eldcore.database.dao.DailyLogEditedEventsDao
import com.bellelin.eldcore.database.dao.DailyLogEntryDao
import com.bellelin.eldcore.database.dao.DailyLogHistoryDao
import com.bellelin.eldcore.database.dao.DailyLogNoteDao
import com.bellelin.eldcore.database.dao.DailyLogValueDao
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogStatus
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogHistoryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogHistoryWithCompleteData
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogWithCompleteData
import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.LogUtil
import java.util.EnumSet

/**
 * Holds no cached data, so each call reads or writes through the DAOs at that moment.
 */
class DailyLogDataManager(
    private val dailyLogDao: DailyLogDao,
    private val dailyLogEntryDao: DailyLogEntryDao,
    private val dailyLogValueDao: DailyLogValueDao,
    private val dailyLogNoteDao: DailyLogNoteDao,
    private val dailyLogHistoryDao: DailyLogHistoryDao,
    private val dailyLogEditedEventsDao: DailyLogEditedEventsDao,
    private val prefHelper: PreferenceHelper,
) {
    /**
     * Tag passed to LogUtil by most methods here.
     */
    private val className: String = DailyLogDataManager::class.java.simpleName

    /**
     * Both branches only choose a log message, since new and existing logs both go through
     * insertOrUpdateDailyLog. A null or -1 result is logged as a failure but still returned
     * unchanged, so callers must check it themselves.
     */
    fun saveDailyLog(dailyLog: DailyLogEntity): Long? {
        if (dailyLog.id == null) {
            LogUtil.d(className, "Going to save a new dailylog for ${dailyLog.day}")
        } else {
            LogUtil.d(className, "Going to update dailylog for ${dailyLog.day}")
        }
        val savedId = insertOrUpdateDailyLog(dailyLog)
        LogUtil.d(className, "DailyLog saved ID = $savedId")
        if (savedId == null || savedId == -1L) {
            LogUtil.d(className, "Unable to save DailyLog for day ${dailyLog.day}")
        }
        return savedId
    }

    /**
     * Looks up by day alone, with none of the driver, pending or status filters that the overload
     * and getIncompleteDailyLogByDay pass.
     */
    fun getDailyLogByDay(day: String): DailyLogWithCompleteData? {
        return dailyLogDao.getDailyLogByDay(day)
    }

    fun saveDailyLogEntries(dailyLogEntries: List<DailyLogEntryEntity>) {
        val savedIds = dailyLogEntryDao.saveDailyLogEntries(dailyLogEntries)
        LogUtil.d(className, "DailyLogEntries saved ID = ${savedIds.joinToString(",")}")
    }

    fun saveDailyLogValues(dailyLogValues: List<DailyLogValueEntity>) {
        dailyLogValueDao.saveDailyLogValues(dailyLogValues)
    }

    fun saveDailyLogNotes(dailyLogNotes: List<DailyLogNoteEntity>) {
        dailyLogNoteDao.saveDailyLogNotes(dailyLogNotes)
    }

    fun deleteDailyLogByDay(day: String) {
        // Logs whatever the DAO delete returns, turned into a string.
        LogUtil.d(className, dailyLogDao.deleteDailyLogByDay(day).toString())
    }

    fun deleteDailyLog(id: Long) {
        LogUtil.d(className, dailyLogDao.deleteDailyLog(id).toString())
    }

    fun saveDailyLogEntry(dailyLogEntry: DailyLogEntryEntity): Long {
        val savedId = dailyLogEntryDao.saveDailyLogEntry(dailyLogEntry)
        LogUtil.d(className, "DailyLogEntry saved ID = $savedId")
        return savedId
    }

    fun deleteDailyLogEntryById(id: Long) {
        dailyLogEntryDao.deleteDailyLogEntryById(id)
    }

    /**
     * The only suspend method here, so it must be called from a coroutine. The arguments reach the
     * DAO in the order entryId, then id.
     */
    suspend fun updateDailyLogEditedEntryId(
        entryId: Int,
        id: Long,
    ) {
        dailyLogEntryDao.updateDailyLogEditedEntryId(entryId, id)
    }

    fun saveDailyLogValue(dailyLogValue: DailyLogValueEntity): Long {
        LogUtil.d(DailyLogDataManager::class.java.simpleName, "DailyLogValue saved.")
        LogUtil.d(DailyLogDataManager::class.java.simpleName, dailyLogValue.toString())
        return dailyLogValueDao.saveDailyLogValue(dailyLogValue)
    }

    fun deleteDailyLogValueById(id: Long) {
        dailyLogValueDao.deleteDailyLogValueById(id)
    }

    fun saveDailyLogNote(dailyLogNote: DailyLogNoteEntity): Long {
        return dailyLogNoteDao.saveDailyLogNote(dailyLogNote)
    }

    fun deleteDailyLogNoteById(id: Long) {
        dailyLogNoteDao.deleteDailyLogNoteById(id)
    }

    /**
     * The DAO receives today's date as a string, read at call time. Because status has no default
     * and follows the defaulted isPending, callers skipping isPending must pass status by name.
     */
    fun getLatestDailyLog(
        driverId: Int,
        isPending: Boolean = false,
        status: DailyLogStatus,
    ):
        DailyLogWithCompleteData? {
        return dailyLogDao.getLatestDailyLog(
            driverId = driverId,
            today = DateFormatter.getCurrentDateStr(DateFormatter.FORMAT.YYYY_MM_DD),
            isPending = isPending,
            status = status.value,
        )
    }

    fun getDailyLogByDay(
        day: String,
        driverId: Int,
        isPending: Boolean = false,
    ): DailyLogWithCompleteData? {
        return dailyLogDao.getDailyLogByDay(day, driverId, isPending)
    }

    /**
     * runCatching turns any exception from the DAO into null, so a caller cannot tell a missing
     * row from a failed query.
     */
    fun getDailyLog(id: Long): DailyLogWithCompleteData? {
        return runCatching { dailyLogDao.getDailyLog(id) }.getOrNull()
    }

    fun getAllDailyLogs(
        status: DailyLogStatus? = null,
        isChangedOnly: Boolean = false,
        isPending: Boolean = false,
    ): List<DailyLogWithCompleteData> {
        // The when gives null only when status is null, and the elvis then runs the query filtered
        // by isPending alone. For example, status = null with isChangedOnly = true ignores
        // isChangedOnly and returns all logs matching isPending.
        return when {
            status == null -> {
                null
            }
            isChangedOnly -> {
                dailyLogDao.getAllChangedDailyLogs(
                    status = status.value,
                    isPending = isPending,
                )
            }
            else -> {
                dailyLogDao.getAllDailyLogs(
                    status = status.value,
                    isPending = isPending,
                )
            }
        } ?: dailyLogDao.getAllDailyLogs(
            isPending = isPending,
        )
    }

    /**
     * The three deleteAllDailyLogs overloads differ only in filter: none, by status value, or by
     * the pending flag.
     */
    fun deleteAllDailyLogs() {
        val count = dailyLogDao.deleteAllDailyLogs()
        LogUtil.d(className, "DailyLogs deleted count = $count")
    }

    fun deleteAllDailyLogs(status: DailyLogStatus) {
        val count = dailyLogDao.deleteAllDailyLogs(status.value)
        LogUtil.d(className, "DailyLogs (${status.value}) deleted count = $count")
    }

    fun deleteAllDailyLogs(isPending: Boolean) {
        val count = dailyLogDao.deleteAllDailyLogs(isPending)
        LogUtil.d(className, "DailyLogs (isPending = $isPending) deleted count = $count")
    }

    fun deleteFutureDailyLogs() {
        // Today's date is taken when the call runs and passed to the DAO, which chooses which logs
        // count as future.
        val today = DateFormatter.getCurrentDateStr(DateFormatter.FORMAT.YYYY_MM_DD)
        val count = dailyLogDao.deleteFutureDailyLogs(today)
        LogUtil.d(className, "Future logs deleted count = $count")
    }

    /**
     * Relies on the DAO returning -1 when the insert is not done, and then updating instead. For
     * example, saving a log whose id is 42 that already exists gives -1, runs the update and
     * returns 42. A -1 for a log with a null id returns null.
     */
    fun insertOrUpdateDailyLog(dailyLog: DailyLogEntity): Long? {
        // insert single log
        var insertId: Long? = dailyLogDao.saveDailyLog(dailyLog)

        // Check if log failed to insert
        if (insertId == -1L) {
            // update log
            dailyLogDao.updateDailyLog(dailyLog)
            insertId = dailyLog.id
        }

        return insertId
    }

    /**
     * Same insert-then-update fallback as insertOrUpdateDailyLog, carried out through
     * dailyLogDao's entry methods rather than dailyLogEntryDao.
     */
    fun insertOrUpdateDailyLogEntry(dailyLogEntry: DailyLogEntryEntity): Long? {
        // insert single log entry
        var insertId: Long? = dailyLogDao.saveDailyLogEntry(dailyLogEntry)

        // Check if log entry failed to insert
        if (insertId == -1L) {
            // update log entry
            dailyLogDao.updateDailyLogEntry(dailyLogEntry)
            insertId = dailyLogEntry.id
        }

        return insertId
    }

    fun insertOrUpdateDailyLogs(dailyLogs: List<DailyLogEntity>) {
        // Insert logs
        val result = dailyLogDao.saveDailyLogs(dailyLogs)

        val nonInsertedLogs = mutableListOf<DailyLogEntity>()
        // Results are matched to inputs by position, so this assumes the DAO returns one id per
        // log in input order. For example, results [10, -1, 12] send only the second log to
        // updateDailyLogs.
        for (i in result.withIndex()) {
            if (i.value == -1L) {
                nonInsertedLogs.add(dailyLogs[i.index])
            }
        }

        // Update failed to insert logs
        if (nonInsertedLogs.isNotEmpty()) {
            dailyLogDao.updateDailyLogs(nonInsertedLogs)
        }
    }

    /**
     * Returns the DAO's id without change. A -1 is logged as a failure but not acted on.
     */
    fun saveDailyLogHistroy(dailyLogHistory: DailyLogHistoryEntity): Long? {
        val savedId = dailyLogHistoryDao.saveDailyLogHistory(dailyLogHistory)
        LogUtil.d(className, "DailyLogHistory saved ID = $savedId")
        if (savedId == -1L) {
            LogUtil.d(className, "Unable to save DailyLogHistory for day ${dailyLogHistory.day}")
        }
        return savedId
    }

    /**
     * Writes through the same entry DAO method as saveDailyLogEntries. The value and note history
     * saves below likewise reuse the value and note DAO methods.
     */
    fun saveDailyLogEntryHistory(dailyLogEntryHistories: List<DailyLogEntryEntity>) {
        val savedIds = dailyLogEntryDao.saveDailyLogEntries(dailyLogEntryHistories)
        LogUtil.d(className, "DailyLogEntryHistory saved ID = ${savedIds.joinToString(",")}")
    }

    fun saveDailyLogNoteHistory(dailyLogNoteHistories: List<DailyLogNoteEntity>) {
        dailyLogNoteDao.saveDailyLogNotes(dailyLogNoteHistories)
        LogUtil.d(className, "DailyLogEntryHistory saved.")
    }

    fun saveDailyLogValueHistory(dailyLogValueHistories: List<DailyLogValueEntity>) {
        dailyLogValueDao.saveDailyLogValues(dailyLogValueHistories)
        LogUtil.d(className, "DailyLogEntryHistory saved.")
    }

    fun getAllDailyLogHistories(): List<DailyLogHistoryWithCompleteData> {
        return dailyLogHistoryDao.getAllDailyLogHistories()
    }

    fun deleteAllDailyLogHistory() {
        val deleteCount = dailyLogHistoryDao.deleteAllDailyLogHistories()
        LogUtil.d(className, "DailyLogs deleted count = $deleteCount")
    }

    /**
     * Passes isPending explicitly. The overload below leaves the pending filter to the DAO's own
     * two-argument query.
     */
    fun getAllDailyLogsByDelimiter(
        driverId: Int,
        delimiter: Int,
        isPending: Boolean,
    ): List<DailyLogWithCompleteData> {
        return dailyLogDao.getAllDailyLogsByDelimiter(
            driverId = driverId,
            delimiter = delimiter,
            isPending = isPending,
        )
    }

    fun getAllDailyLogsByDelimiter(
        driverId: Int,
        delimiter: Int,
    ): List<DailyLogWithCompleteData> {
        return dailyLogDao.getAllDailyLogsByDelimiter(
            driverId = driverId,
            delimiter = delimiter,
        )
    }

    fun getDailyLogsForIncompleteSync(): List<DailyLogWithCompleteData> {
        // EnumSet.allOf yields every DailyLogStatus constant, and removing SIGNED leaves all the
        // others. For example, INCOMPLETE.value is sent to the DAO, but SIGNED.value never is.
        val allStatuses = EnumSet.allOf(DailyLogStatus::class.java).toMutableList()
        allStatuses.remove(DailyLogStatus.SIGNED)

        val statuses = mutableListOf<String>()
        allStatuses.forEach {
            statuses.add(it.value)
        }
        return dailyLogDao.getDailyLogsForIncompleteSync(statuses)
    }

    fun getIncompleteDailyLogByDay(
        day: String,
        driverId: Int,
    ): DailyLogWithCompleteData? {
        // Fixes the filter to non-pending logs with the INCOMPLETE status for the given day and
        // driver.
        return dailyLogDao.getDailyLogByDay(
            day = day,
            driverId = driverId,
            isPending = false,
            status = DailyLogStatus.INCOMPLETE.value,
        )
    }

    fun getLocalRadiusDailyLogsForSignAndSync(currentDay: String): List<DailyLogWithCompleteData> {
        // Builds the same unsigned-status list as getDailyLogsForIncompleteSync and adds
        // currentDay as the second query argument.
        val allStatuses = EnumSet.allOf(DailyLogStatus::class.java).toMutableList()
        allStatuses.remove(DailyLogStatus.SIGNED)

        val statuses = mutableListOf<String>()
        allStatuses.forEach {
            statuses.add(it.value)
        }
        return dailyLogDao.getLocalRadiusDailyLogsForSignAndSync(statuses, currentDay)
    }

    fun saveDailyLogEditedEntry(editedEventsEntity: List<EditedEventsEntity>): Long {
        val ids = dailyLogEditedEventsDao.saveDailyLogEvents(editedEventsEntity)
        LogUtil.d(className, "DailyLogEditedEvent saved ID = ${ids.joinToString(",")}")
        // Returns only the first id of the batch, or 0 when the DAO gives no ids, as for an empty
        // input. For example, ids [7, 8] return 7.
        return ids.getOrElse(0) { 0L }
    }

    fun getDailyLogEditedEvents(result: (List<EditedEventsEntity>) -> Unit) {
        // The callback runs on the caller's thread before this method returns. The DAO query is
        // not moved elsewhere.
        result.invoke(dailyLogEditedEventsDao.getDailyLogEditedEvents())
    }
}
