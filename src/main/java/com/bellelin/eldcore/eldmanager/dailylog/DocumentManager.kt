/*
 * Keeps a local store of PDF documents in step with the backend and reads it back for a date
 * window. A sync sends today's daily log to the document API. When the reply holds a document
 * list, it wipes the stored files and rows, downloads each linked PDF and saves new rows that
 * carry the local paths. Only the latest sync job is tracked. Every public operation runs on an IO
 * coroutine, so callbacks are invoked off the main thread.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import android.content.Context
import com.bellelin.eldcore.database.dao.DocumentDao
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DocumentEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.Document
import com.bellelin.eldcore.managers.DailyLogDataManager
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentManager(
    private val dailyLogDataManager: DailyLogDataManager,
    private val documentApiManager: DocumentApiManager,
    private val documentDao: DocumentDao,
    private val prefHelper: EldPrefHelper
) {

    /**
     * The most recent sync coroutine, kept so that a new syncDocuments call can cancel it before
     * starting another one.
     */
    private var syncDocsJob: Job? = null

    fun syncDocuments(
        context: Context,
        delaySync: Boolean = false,
        isSynced: (isSynced: Boolean) -> Unit
    ) {
        // Get current date as a string
        val currentDate =
            DateFormatter.getCurrentDateStr(DateFormatter.FORMAT.YYYY_MM_DD)

        // Cancel any existing jobs
        if (syncDocsJob != null && (syncDocsJob!!.isActive || !syncDocsJob!!.isCancelled)) {
            LogUtil.d(DocumentManager::class.java.simpleName, "Cancelling previous job.")
            syncDocsJob?.cancel()
        }

        // Launch coroutine to download latest documents
        syncDocsJob = CoroutineScope(Dispatchers.IO).launch {
            if (delaySync) {
                // delays the sync by 60 seconds
                withContext(coroutineContext) {
                    delay(60000L)
                }
            }

            // Create daily log dto for today
            val dailyLog = dailyLogDataManager.getDailyLogByDay(currentDate)
            // When no daily log exists for the day, every field of the DTO is null and the request
            // is still sent.
            val dailyLogDto = DailyLog(
                dailyLog?.dailyLog,
                dailyLog?.dailyLogEntries,
                dailyLog?.dailyLogValues,
                dailyLog?.dailyLogNotes,
                dailyLog?.dailyLogEditedEvents
            )

            // Call for documents from backend
            val docsResponse = documentApiManager.getLastDocuments(dailyLogDto)
            // With no documents in the response, local documents are kept and the callback gets
            // false.
            val fetchedDocuments = docsResponse.documents ?: return@launch isSynced(false)
            LogUtil.d(DocumentManager::class.java.simpleName, "LastDocuments. Count = ${fetchedDocuments.size}")

            // delete all local documents
            deleteLocalDocuments(context)

            val documentsEntityList = mutableListOf<DocumentEntity>()

            // Loop through fetched documents
            for (document in fetchedDocuments) {
                // Documents without a link are neither downloaded nor saved, so they vanish from
                // the local store after the wipe above.
                if (!document.link.isNullOrEmpty()) {
                    // Get downloaded file path
                    val localFilePath = documentApiManager.downloadPdf(
                        context,
                        link = document.link
                    )
                    LogUtil.d(DocumentManager::class.java.simpleName, "Saving file: $localFilePath")
                    val documentEntity = DocumentEntity(document)
                    documentEntity.fileName = localFilePath.toString()
                    documentsEntityList.add(documentEntity)
                }
            }
            // All rows are written in one call, only after every download in the loop has
            // returned; isSynced(true) is reported just after.
            documentDao.saveDocuments(documentsEntityList)
            isSynced(true)
        }
    }

    /**
     * delete all local files
     */
    fun deleteAllDocuments(context: Context) {
        // Launch coroutine to delete local documents
        CoroutineScope(Dispatchers.IO).launch {
            deleteLocalDocuments(context)
        }
    }

    /**
     * Deletes each stored document's file, found by its link string, then clears every row. Files
     * that cannot be found are skipped, but their rows are still removed. If the DAO returns null,
     * nothing at all is deleted.
     */
    private fun deleteLocalDocuments(context: Context) {
        documentDao.getAllDocuments()?.let {
            for (document in it) {
                val file = FilesHelper.getFileByName(context, document.link.toString())
                    ?: continue
                file.delete()
            }

            LogUtil.d(DocumentManager::class.java.simpleName, "Deleting all local documents.")

            // delete all rows from local database
            documentDao.deleteAllDocuments()
        }
    }

    /**
     * Passes to the callback the stored documents whose date lies between previousDate and the
     * current date. previousDate is taken from DateUtils.getPreviousDate with cycleDays. The
     * callback gets null when the DAO returns null.
     */
    fun getAllDocuments(cycleDays: Int, documentList: (List<Document>?) -> Unit) {
        val currentDate = DateUtils.getCurrentDate()
        val previousDate = DateUtils.getPreviousDate(DateUtils.getCurrentDate(),cycleDays)
        CoroutineScope(Dispatchers.IO).launch {
            documentList(documentDao.getAllDocuments()?.map { Document(it) }?.filter {
                // A stored document with no date makes this throw, which ends the coroutine before
                // the callback runs.
                val date = DateUtils.getDate(it.date!!)
                (date.equals(currentDate) || date.time.before(currentDate)) && (date.equals(previousDate) || date.time.after(previousDate))
            })
        }
    }
}
