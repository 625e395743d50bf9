/*
 * Saves daily-log notes singly or in bulk, replacing rows whose keys already exist, and deletes
 * one note by note_id. Only the single save returns the row id.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity

@Dao
interface DailyLogNoteDao {

    @Query("DELETE FROM dailyLogNoteTable Where note_id = :id")
    fun deleteDailyLogNoteById(id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDailyLogNote(dailyLogNote: DailyLogNoteEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDailyLogNotes(dailyLogNotes: List<DailyLogNoteEntity>)
}
