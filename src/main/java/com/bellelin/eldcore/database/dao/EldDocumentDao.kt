/*
 * Tracks ELD documents and their upload state through isSynced and externalId. Unsynced rows are
 * listed for upload, and updateEldDocument then marks a row synced and writes its externalId. A
 * row saved without an externalId can be found by the lookup, path update and delete that match on
 * externalId only after that write.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bellelin.eldcore.database.entities.EldDocumentEntity

@Dao
interface EldDocumentDao {
    @Query("SELECT * FROM eldDocumentTable WHERE isSynced = 0")
    fun getAllUnSyncedEldDocuments(): List<EldDocumentEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllEldDocuments(eldDocumentList: List<EldDocumentEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveEldDocumentToDb(eldDocument: EldDocumentEntity): Long

    /**
     * Matches category against the vehicleId column.
     */
    @Query("SELECT * FROM eldDocumentTable WHERE vehicleId = :category")
    fun getDocumentsByCategory(category: String): List<EldDocumentEntity>

    /**
     * Returns at most ten documents, newest createdAt first; older ones are not returned by this
     * method.
     */
    @Query("SELECT * FROM eldDocumentTable ORDER BY createdAt DESC LIMIT 10")
    fun getAllEldDocuments(): List<EldDocumentEntity>

    @Query("SELECT * FROM eldDocumentTable WHERE id = :documentEntityId")
    fun getEldDocument(documentEntityId: Long): EldDocumentEntity?

    @Query("SELECT * FROM eldDocumentTable WHERE externalId = :extId")
    fun getEldDocument(extId: String): EldDocumentEntity?

    @Query("Update eldDocumentTable SET 'isSynced' = :isSynced, 'externalId' = :externalId WHERE id = :documentId")
    fun updateEldDocument(documentId : Long, externalId: String, isSynced: Boolean = true)

    /**
     * Changes nothing if no row carries this externalId.
     */
    @Query("Update eldDocumentTable SET 'path' = :filePath WHERE externalId = :externalId")
    fun updateFilePathInEldDocument(externalId: String, filePath: String)

    @Query("DELETE FROM eldDocumentTable WHERE externalId = :documentId")
    fun deleteEldDocumentById(documentId : String)

    @Query("DELETE FROM eldDocumentTable")
    fun deleteAllEldDocuments()
}
