/*
 * Bulk-saves documents with replace-on-conflict, reads the whole documentsTable, and clears it,
 * returning the count of removed rows.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DocumentEntity

@Dao
interface DocumentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDocuments(documents: List<DocumentEntity>)

    @Query("SELECT * FROM documentsTable")
    fun getAllDocuments(): List<DocumentEntity>

    @Query("DELETE FROM documentsTable")
    fun deleteAllDocuments(): Int
}
