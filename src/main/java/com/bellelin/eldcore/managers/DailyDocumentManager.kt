/*
 * Passes reads and writes of ELD documents straight to EldDocumentDao, adding no logic of its own.
 * A document can be found by its numeric database id or by its string external id. updateDocument
 * ties these two ids together and sets the sync flag.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.dao.EldDocumentDao
import com.bellelin.eldcore.database.entities.EldDocumentEntity

class DailyDocumentManager(private val eldDocumentDao: EldDocumentDao) {
    /**
     * Save/ Insert all given documents.
     */
    fun saveAllDocumentsToDb(documentList : List<EldDocumentEntity>): List<Long>{
        return eldDocumentDao.saveAllEldDocuments(documentList)
    }
    /**
     * Save/ Insert the given document.
     */
    fun saveEldDocumentToDb(document: EldDocumentEntity): Long{
        return eldDocumentDao.saveEldDocumentToDb(document)
    }

    /**
     * The row is matched by its external id, not by its numeric id.
     */
    fun updateFilePathInEldDocument(externalId: String, filePath : String) {
        eldDocumentDao.updateFilePathInEldDocument(externalId,filePath)
    }

    /**
     * Stores the external id and sync flag on the row found by its numeric id.
     */
    fun updateDocument(documentId: Long, externalId: String, isSynced : Boolean) {
        eldDocumentDao.updateEldDocument(documentId,externalId,isSynced)
    }

    fun deleteDocumentById(documentId : String) {
        eldDocumentDao.deleteEldDocumentById(documentId)
    }
    /**
     * Get all documents saved in the database.
     */
    fun getAllEldDocumentsFromDb(): List<EldDocumentEntity>{
        return eldDocumentDao.getAllEldDocuments()
    }

    /**
     * Which rows count as unsynced is decided by the DAO query.
     */
    fun getAllUnSyncedEldDocumentsFromDb(): List<EldDocumentEntity>{
        return eldDocumentDao.getAllUnSyncedEldDocuments()
    }

    /**
     * Get all saved documents of the given category.
     */
    fun getDocumentsByCategory(category : String): List<EldDocumentEntity>{
        return eldDocumentDao.getDocumentsByCategory(category)
    }

    /**
     * Get document saved with certain id from the database.
     */
    fun getEldDocumentById(documentEntityId : Long): EldDocumentEntity?{
        return eldDocumentDao.getEldDocument(documentEntityId)
    }
    /**
     * This uses the same DAO method name as getEldDocumentById; Kotlin picks the overload by the
     * String argument.
     */
    fun getEldDocumentByExternalId(extId : String): EldDocumentEntity?{
        return eldDocumentDao.getEldDocument(extId)
    }

    /**
     * Delete all documents.
     */
    fun deleteAllDocumentsFromDb(){
        // Clears the document table through the DAO; there is no filter by category or sync state
        // here.
        eldDocumentDao.deleteAllEldDocuments()
    }

}
