/*
 * Deletes and saves daily-log entry rows, and links a daily log to an entry by writing its
 * entryId.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity

@Dao
interface DailyLogEntryDao {

    @Query("DELETE FROM dailyLogEntryTable Where entry_id = :id")
    fun deleteDailyLogEntryById(id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDailyLogEntries(dailyLogEntries: List<DailyLogEntryEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDailyLogEntry(dailyLogEntry: DailyLogEntryEntity): Long

    /**
     * OR ABORT makes a constraint failure cancel this statement's changes and raise an error. A
     * logId with no row updates nothing.
     */
    @Query("UPDATE OR ABORT dailyLogTable set entryId = :entryId Where logId = :id")
    fun updateDailyLogEditedEntryId(entryId : Int, id: Long)
}
