/*
 * Saves batches of edited daily-log events, replacing any with matching keys and returning their
 * row ids, and reads back every stored event without filtering.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity

@Dao
interface DailyLogEditedEventsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDailyLogEvents(editedEventsEntity: List<EditedEventsEntity>): List<Long>

    @Query("SELECT * FROM dailyLogEditedEvents")
    fun getDailyLogEditedEvents(): List<EditedEventsEntity>
}
