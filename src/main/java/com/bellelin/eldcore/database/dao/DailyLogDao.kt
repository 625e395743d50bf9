/*
 * Persists daily logs and their entries and queries them, mostly as DailyLogWithCompleteData,
 * which Room fills with related rows inside a transaction. Reads filter on driver_id, log_date,
 * status, isPendingDailyLog and isChanged. Pending and non-pending logs are told apart only by
 * that flag, so most queries take it as an argument. Day filters compare log_date as text, so
 * before and after tests hold only while every stored day sorts like a date, as zero-padded
 * year-month-day text does.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogWithCompleteData
import com.bellelin.eldcore.models.settings.CycleRule

@Dao
interface DailyLogDao {

    /**
     * Returns the new row id. With REPLACE, an existing log with the same key is deleted and
     * inserted again rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDailyLog(dailyLog: DailyLogEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDailyLogs(dailyLogs: List<DailyLogEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDailyLogEntry(dailyLogEntry: DailyLogEntryEntity): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDailyLog(dailyLog: DailyLogEntity): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDailyLogs(dailyLogs: List<DailyLogEntity>): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDailyLogEntry(dailyLogEntry: DailyLogEntryEntity): Int

    @Transaction
    @Query("SELECT * FROM dailyLogTable Where logId = :id")
    fun getDailyLog(id: Long): DailyLogWithCompleteData?


    @Transaction
    @Query("SELECT * FROM dailyLogTable WHERE status = :status AND isPendingDailyLog = :isPending")
    fun getAllDailyLogs(status: String, isPending: Boolean): List<DailyLogWithCompleteData>

    @Transaction
    @Query("SELECT * FROM dailyLogTable WHERE isPendingDailyLog = :isPending")
    fun getAllDailyLogs(isPending: Boolean): List<DailyLogWithCompleteData>

    @Query("DELETE FROM dailyLogTable")
    fun deleteAllDailyLogs(): Int

    @Query("DELETE FROM dailyLogTable WHERE status = :status")
    fun deleteAllDailyLogs(status: String): Int

    /**
     * Returns up to delimiter logs for the driver, newest log_date first. For example, delimiter 7
     * gives the seven latest days present, and 0 gives none.
     */
    @Transaction
    @Query("SELECT * FROM dailyLogTable WHERE driver_id = :driverId ORDER BY log_date DESC LIMIT :delimiter")
    fun getAllDailyLogsByDelimiter(driverId: Int, delimiter: Int): List<DailyLogWithCompleteData>

    @Transaction
    @Query("SELECT * FROM dailyLogTable WHERE driver_id = :driverId AND isPendingDailyLog = :isPending ORDER BY log_date DESC LIMIT :delimiter")
    fun getAllDailyLogsByDelimiter(driverId: Int, delimiter: Int, isPending: Boolean): List<DailyLogWithCompleteData>

    @Transaction
    @Query("SELECT * FROM dailyLogTable WHERE log_date = :day")
    fun getDailyLogByDay(day: String): DailyLogWithCompleteData?

    @Transaction
    @Query("SELECT * FROM dailyLogTable WHERE log_date = :day AND driver_id = :driverId AND isPendingDailyLog = :isPending")
    fun getDailyLogByDay(day: String, driverId: Int, isPending: Boolean): DailyLogWithCompleteData?

    @Transaction
    @Query("SELECT * FROM dailyLogTable WHERE log_date = :day AND driver_id = :driverId AND isPendingDailyLog = :isPending AND status = :status")
    fun getDailyLogByDay(day: String, driverId: Int, isPending: Boolean, status: String): DailyLogWithCompleteData?

    @Transaction
    @Query("SELECT * FROM dailyLogTable WHERE status = :status AND isPendingDailyLog = :isPending AND isChanged = 1")
    fun getAllChangedDailyLogs(status: String, isPending: Boolean): List<DailyLogWithCompleteData>

    @Query("DELETE FROM dailyLogTable WHERE log_id = :dailyLogId")
    fun deleteDailyLog(dailyLogId: Long): Int

    @Query("DELETE FROM dailyLogTable WHERE log_date = :day")
    fun deleteDailyLogByDay(day: String): Int

    /**
     * Removes only future draft or signature_pending logs whose userName is 'GPS-server' and whose
     * previousEndOdometer equals startOdometer. Logs by other users, or with an odometer change,
     * are kept. Returns the number deleted.
     */
    @Query("DELETE FROM dailyLogTable WHERE log_date > :today AND (status = 'signature_pending' OR status = 'draft') AND userName = 'GPS-server' AND previousEndOdometer == startOdometer")
    fun deleteFutureDailyLogs(today: String): Int

    /**
     * Picks the single most recent log before today for the driver with the given status and
     * pending flag. It skips logs whose PREVIOUS_END_DIAGNOSTIC_STATUS is neither 1 nor NULL. The
     * next overload fixes status to 'signed' and drops that check.
     */
    @Transaction
    @Query("SELECT * FROM dailyLogTable WHERE log_date < :today AND driver_id = :driverId AND status = :status AND (PREVIOUS_END_DIAGNOSTIC_STATUS = 1 OR PREVIOUS_END_DIAGNOSTIC_STATUS IS NULL) AND isPendingDailyLog = :isPending ORDER BY log_date DESC LIMIT 1")
    fun getLatestDailyLog(driverId: Int, today: String, status: String, isPending: Boolean): DailyLogWithCompleteData?

    @Transaction
    @Query("SELECT * FROM dailyLogTable WHERE log_date < :today AND driver_id = :driverId AND status = 'signed' AND isPendingDailyLog = :isPending ORDER BY log_date DESC LIMIT 1")
    fun getLatestDailyLog(driverId: Int, today: String, isPending: Boolean): DailyLogWithCompleteData?

    @Transaction
    @Query("SELECT * FROM dailyLogTable WHERE status IN (:statusList) AND isPendingDailyLog = :isPending AND isChanged = :isChanged")
    fun getDailyLogsForIncompleteSync(
        statusList: List<String>,
        isPending: Boolean = false,
        isChanged: Boolean = true
    ) : List<DailyLogWithCompleteData>

    /**
     * Collects logs up to and including currentDay whose status is in statusList and whose cycle
     * type is local-radius or unset, and that are changed or carry a signPosition. An empty
     * statusList becomes IN (), which matches nothing, so the result is empty.
     */
    @Transaction
    @Query("SELECT * FROM dailyLogTable WHERE status IN (:statusList) AND log_date <= :currentDay AND (cycleType IS NULL OR cycleType = :cycleRule) AND (isChanged = 1 OR signPosition IS NOT NULL)")
    fun getLocalRadiusDailyLogsForSignAndSync(
        statusList: List<String>,
        currentDay: String,
        cycleRule: String = CycleRule.LOCAL_RADIUS.value
    ) : List<DailyLogWithCompleteData>

    /**
     * Deletes the daily logs matching the given pending flag
     */
    @Query("DELETE FROM dailyLogTable WHERE isPendingDailyLog = :isPending")
    fun deleteAllDailyLogs(isPending: Boolean): Int


}
