/*
 * Saves daily-log value rows singly or in bulk, replacing rows whose keys are already present, and
 * deletes one value by value_id. Only the single save reports the new row id.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity

@Dao
interface DailyLogValueDao {

    @Query("DELETE FROM dailyLogValueTable Where value_id = :id")
    fun deleteDailyLogValueById(id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDailyLogValue(dailyLogValue: DailyLogValueEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDailyLogValues(dailyLogValues: List<DailyLogValueEntity>)
}
