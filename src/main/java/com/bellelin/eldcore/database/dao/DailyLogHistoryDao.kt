/*
 * Keeps daily-log history rows. Single saves return row ids, updates return matched-row counts,
 * and reads return every history row with its related data, loaded by Room in one transaction.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogHistoryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogHistoryWithCompleteData

@Dao
interface DailyLogHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDailyLogHistory(dailyLogHistory: DailyLogHistoryEntity): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDailyLogHistory(dailyLogHistory: DailyLogHistoryEntity): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDailyLogHistories(dailyLogHistories: List<DailyLogHistoryEntity>): Int

    @Transaction
    @Query("SELECT * FROM dailyLogHistoryTable")
    fun getAllDailyLogHistories(): List<DailyLogHistoryWithCompleteData>

    /**
     * Clears the whole table and returns how many rows were removed.
     */
    @Query("DELETE FROM dailyLogHistoryTable")
    fun deleteAllDailyLogHistories(): Int
}
