/*
 * Stores unidentified driving logs and their entries in unidentifiedLogTable and udEntryTable,
 * keyed by logId and udEntryId. Logs and entries are saved and updated separately. Reads return
 * logs as UnidentifiedLogWithCompleteData, and getAllUDLogs can narrow them to one eldAuthValue.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntity
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntryEntity
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnidentifiedLogWithCompleteData

@Dao
interface UnidentifiedLogDao {

    @Query("SELECT * FROM unidentifiedLogTable where eldAuthValue = :eldAuthValue")
    fun getAllUDLogs(eldAuthValue: String): List<UnidentifiedLogWithCompleteData>

    @Query("SELECT * FROM unidentifiedLogTable")
    fun getAllUDLogs(): List<UnidentifiedLogWithCompleteData>

    @Query("SELECT * FROM unidentifiedLogTable Where logId = :id")
    fun getUdLog(id: Long): UnidentifiedLogWithCompleteData?

    @Query("SELECT * FROM udEntryTable Where udEntryId = :udEntryId")
    fun getUdLogEntry(udEntryId: Long): UnIdentifiedLogEntryEntity?

    @Query("DELETE FROM unidentifiedLogTable")
    fun deleteAllUDLogs(): Int

    @Query("DELETE FROM unidentifiedLogTable Where logId = :id")
    fun deleteUdLogById(id: Long)

    @Query("DELETE FROM udEntryTable Where udEntryId = :udEntryId")
    fun deleteUdEntryById(udEntryId: Long)

    /**
     * Returns the new row id. With REPLACE, an existing log with the same key is removed and
     * inserted again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUDLog(udLog: UnIdentifiedLogEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUDLogEntry(udLogEntry: UnIdentifiedLogEntryEntity): Long

    /**
     * Returns one row id per entry, in the order given.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUDLogEntries(udLogEntry: List<UnIdentifiedLogEntryEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateUDLog(udLog: UnIdentifiedLogEntity): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateUDLogEntry(udLogEntry: UnIdentifiedLogEntryEntity): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUDLogs(udLogs: List<UnIdentifiedLogEntity>): List<Long>
}
