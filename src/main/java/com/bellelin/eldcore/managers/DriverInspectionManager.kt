/*
 * Coordinates a driver's vehicle inspections between the local store behind dataManager and the
 * server. It sends saved inspections with their images, syncs or clears every unsynced inspection,
 * and reconciles the server's latest-inspections list with the stored copy. Every operation
 * reports through callbacks, and many steps run on newly launched IO coroutines, so callbacks can
 * arrive on background threads and in any order. A send builds InspectionData from the stored
 * rows, uploads each image that has no presigned URL yet, and only then sends. Latest-inspection
 * reconciliation matches entries on date, time and link, deletes before it saves, and ends by
 * reading the stored list back.
 */
package com.bellelin.eldcore.managers

import android.content.Context
import com.bellelin.eldcore.database.entities.LatestInspectionEntity
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionData
import com.bellelin.eldcore.models.inspection.responsemodels.LatestInspectionsData
import com.bellelin.eldcore.network.responsemodels.PresignedUrlResponse
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The only state is dataManager, which does all storage and network work, so callers may use one
 * instance from several coroutines.
 */
class DriverInspectionManager internal constructor(internal val dataManager: DriverInspectionDataManager) {

    // Region Save Inspection
    fun getInspectionDistance(startTime: Long, endTime: Long, result: (String) -> Unit) {
        // The time range is passed through unchanged, and result is handed to dataManager wrapped
        // in InspectionDistanceCallback.
        dataManager.getInspectionVehicleDistance(startTime, endTime, InspectionDistanceCallback(result))
    }

    /**
     * Each stored inspection that has an id is sent on its own IO coroutine, and result gets true
     * only if every send succeeds. For example, with three ids answering true, false, true,
     * result(false) fires at the third answer. Because reSync stays false, each successful send
     * also deletes its stored row.
     */
    suspend fun syncAllInspections(context: Context, result: (Boolean) -> Unit) {
        dataManager.getAllUnSyncedInspectionData { inspectionEntityList ->
            val total = inspectionEntityList.count { it.id != null }
            val syncResults = mutableListOf<Boolean>()
            // With no ids no send will ever answer, so success is reported at once.
            if (total == 0) result(true)
            for (inspectionEntity in inspectionEntityList) {
                // Rows without a database id are skipped and are not counted in total.
                val inspectionDbId = inspectionEntity.id ?: continue

                CoroutineScope(Dispatchers.IO).launch {
                    sendInspectionByInspectionId(context, inspectionDbId) { isSuccess ->
                        synchronized(syncResults) {
                            syncResults.add(isSuccess)
                            // Report once every inspection has answered
                            if (syncResults.size == total) {
                                result(!syncResults.contains(false))
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Sends every stored unsynced inspection, then deletes all inspection data and calls result.
     * With an empty list, or with rows that have no ids, it deletes and reports straight away.
     */
    suspend fun syncAndDeleteAllInspections(context: Context, result: () -> Unit) {
        dataManager.getAllUnSyncedInspectionData { inspectionEntityList ->
            if (inspectionEntityList.isEmpty()) {
                dataManager.deleteAllInspectionData()
                result()
            } else {
                val total = inspectionEntityList.count { it.id != null }
                // Answers come from separate coroutines. incrementAndGet gives each answer a
                // distinct count, so only the last one, for example the second when total is 2,
                // runs the delete and result.
                val finished = AtomicInteger(0)
                if (total == 0) {
                    dataManager.deleteAllInspectionData()
                    result()
                }
                // runBlocking holds the calling thread for the loop, but
                // buildInspectionDataFromInspectionId returns once it has handed its request to
                // dataManager, so sends finish after this block.
                runBlocking {
                    for (inspectionEntity in inspectionEntityList) {
                        val inspectionDbId = inspectionEntity.id ?: continue
                        buildInspectionDataFromInspectionId(inspectionDbId) { inspectionData ->
                            CoroutineScope(Dispatchers.IO).launch {
                                // Images are uploaded first. The send outcome is ignored here, since
                                // the rows are removed once every send has answered, whatever the
                                // server answers.
                                syncAllUnsyncedInspectionImages(context, inspectionData) { _, _ -> }
                                sendInspection(inspectionData) { _, _ ->
                                    // Deletion runs once every send has replied.
                                    if (finished.incrementAndGet() == total) {
                                        dataManager.deleteAllInspectionData()
                                        result()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * A null inspectionData does nothing and never calls apiSuccessStatus. After a successful
     * image upload, the mutated data is handed to SendInspectionDataHandler with apiSuccessStatus.
     */
    suspend fun sendInspectionData(
        context: Context,
        inspectionData: InspectionData?,
        apiSuccessStatus: (Boolean, String?) -> Unit
    ) {
        inspectionData?.let {
            syncAllUnsyncedInspectionImages(context, it) { isUploaded, data ->
                // A failed image upload stores the inspection as a failed send does, so it is
                // not lost.
                if (isUploaded) SendInspectionDataHandler(apiSuccessStatus, this)(isUploaded, data)
                else saveInspectionDataToDb(it) { apiSuccessStatus(false, null) }
            }
        }
    }


    /**
     * A null inspectionId does nothing and result is never called. With reSync true, the stored
     * row is kept even after a successful send.
     */
    suspend fun sendInspectionByInspectionId(
        context: Context,
        inspectionId: Long?,
        reSync: Boolean = false,
        result: (Boolean) -> Unit
    ) {
        inspectionId?.let { id ->
            buildInspectionDataFromInspectionId(id) { inspectionData ->
                CoroutineScope(Dispatchers.IO).launch {
                    sendInspectionData(context, inspectionData) { isSuccess, documentLink ->
                        if (isSuccess && !reSync) {
                            // The stored inspection row is deleted by its database id once the
                            // server has accepted it.
                            deleteAndUpdateDataOnApiSuccess(context, id, documentLink)
                        }
                        result(isSuccess)
                    }
                }
            }
        }
    }

    // Utility methods
    private fun getVehicleConditionFiles(inspectionData: InspectionData, context: Context): MutableMap<String, File> {
        // Results are keyed by file name, so a later file with the same name replaces an earlier
        // one, and names whose temp file is absent are left out.
        val filesMap: MutableMap<String, File> = mutableMapOf()
        inspectionData.conditions?.forEach { conditionObj ->
            conditionObj.files?.forEach { fileObj ->
                fileObj.fileName?.let { fileName ->
                    val file = FilesHelper.getFullImageTempFilePath(context, fileName)
                    if (file != null && file.exists()) {
                        filesMap[fileName] = file
                    }
                }
            }
        }
        return filesMap
    }

    //endregion

    // Region Latest Inspection
    fun getLatestInspections(
        context: Context,
        inspectionsFromServer: List<LatestInspectionsData>?,
        result: (List<LatestInspectionEntity>) -> Unit
    ) {
        // With a null or empty server list, nothing is deleted or added and the stored list is
        // returned as is.
        if (!inspectionsFromServer.isNullOrEmpty()) {
            val latestInspectionsFromServer = mutableListOf<LatestInspectionEntity>()

            for (inspection in inspectionsFromServer) {
                // The id goes through toInt before toLong, so only values that fit in an Int keep
                // their value.
                val inspectionId = inspection.id?.toInt()?.toLong()
                val inspectionType = inspection.type?.name
                // Server entries are marked isSynced = true. This matters later because
                // getInspectionIdsToDelete only removes stored entries that carry that flag.
                val entity = dataManager.createLatestInspectionEntity(
                    inspectionId = inspectionId,
                    date = inspection.date,
                    time = inspection.time,
                    documentLink = inspection.link,
                    isSynced = true,
                    inspectionType = inspectionType,
                    prePost = inspection.prePost
                )
                latestInspectionsFromServer.add(entity)
            }

            // Each branch deletes stale entries first, then saves new ones, and finally reads the
            // stored list back through getLatestInspectionsFromDb. That way result always shows
            // the reconciled state rather than the server list.
            dataManager.getLatestInspectionsFromDb { latestInspectionsFromDb ->
                val latestInspectionsToAdd =
                    getNewInspectionsToAdd(latestInspectionsFromServer, latestInspectionsFromDb)

                val inspectionIdsToDelete =
                    getInspectionIdsToDelete(context, latestInspectionsFromServer, latestInspectionsFromDb)

                if (inspectionIdsToDelete.isNotEmpty()) {
                    deleteByInspectionIds(inspectionIdsToDelete) {
                        if (latestInspectionsToAdd.isNotEmpty()) {
                            saveLatestInspectionsFromServer(context, latestInspectionsToAdd) {
                                getLatestInspectionsFromDb { inspections -> result(inspections) }
                            }
                        } else {
                            getLatestInspectionsFromDb { inspections -> result(inspections) }
                        }
                    }
                } else if (latestInspectionsToAdd.isNotEmpty()) {
                    saveLatestInspectionsFromServer(
                        context,
                        latestInspectionsToAdd
                    ) {
                        getLatestInspectionsFromDb { inspections -> result(inspections) }
                    }
                } else {
                    getLatestInspectionsFromDb { inspections -> result(inspections) }
                }
            }
        } else {
            dataManager.getLatestInspectionsFromDb { inspections -> result(inspections) }

        }
    }

    /**
     * Uses the same reconciliation as getLatestInspections but reports a Boolean. If there are no
     * deletions or additions, it reports true without touching storage.
     */
    fun saveInspectionsToDb(
        context: Context,
        inspectionsFromServer: List<LatestInspectionEntity>?,
        onDataSaved: (Boolean) -> Unit,
    ) {
        // If the server list is null or empty, every stored latest entry is removed along with its
        // document file, the unsynced ones included, unlike the matched path.
        if (!inspectionsFromServer.isNullOrEmpty()) {
            dataManager.getLatestInspectionsFromDb { latestInspectionsFromDb ->
                val latestInspectionsToAdd = getNewInspectionsToAdd(inspectionsFromServer, latestInspectionsFromDb)

                // Get list of inspection IDs to delete
                val inspectionIdsToDelete = getInspectionIdsToDelete(context, inspectionsFromServer, latestInspectionsFromDb)

                // Delete the inspections from the database using the list of IDs
                if (inspectionIdsToDelete.isNotEmpty()) {
                    deleteByInspectionIds(inspectionIdsToDelete) {
                        if (latestInspectionsToAdd.isNotEmpty()) {
                            saveLatestInspectionsFromServer(context, latestInspectionsToAdd) { isSaved ->
                                onDataSaved(isSaved)
                            }
                        } else {
                            onDataSaved(true)
                        }
                    }
                } else if (latestInspectionsToAdd.isNotEmpty()) {
                    saveLatestInspectionsFromServer(
                        context,
                        latestInspectionsToAdd
                    ) { isSaved ->
                        onDataSaved(isSaved)
                    }
                } else {
                    onDataSaved(true)
                }
            }
        } else {
            // If no latest inspections from the server, delete all the records from the database
            dataManager.getLatestInspectionsFromDb { latestInspectionsFromDb ->
                val inspectionIdsToDelete = latestInspectionsFromDb.map { it.inspectionId } as MutableList<Long>
                val documentsFileName = latestInspectionsFromDb.map { it.documentName }
                // Document files are removed after the delete call answers, whatever isDeleted
                // reports.
                deleteByInspectionIds(inspectionIdsToDelete) { isDeleted ->
                    documentsFileName.forEach { documentName ->
                        documentName?.let { FilesHelper.deleteFile(context, it) }
                    }
                    onDataSaved(isDeleted)
                }
            }
        }
    }

    // Helper functions
    private fun getInspectionIdsToDelete(
        context: Context,
        latestInspectionsFromServer: List<LatestInspectionEntity>,
        latestInspectionsFromDb: List<LatestInspectionEntity>
    ): List<Long> {
        // A stored entry counts as present on the server when some server entry has equal date,
        // time and link, which compares every pair. For example, a stored synced entry whose link
        // differs from every server entry is marked for deletion, while an unsynced entry is
        // always kept. Document files are deleted here at once, before the rows themselves are
        // deleted.
        val inspectionIdsToDelete = mutableListOf<Long>()
        for (entityFromDb in latestInspectionsFromDb) {
            var isFoundInServer = false
            for (entityFromServer in latestInspectionsFromServer) {
                if (entityFromDb.date == entityFromServer.date &&
                    entityFromDb.time == entityFromServer.time &&
                    entityFromDb.link == entityFromServer.link
                ) {
                    isFoundInServer = true
                    break
                }
            }

            if (!isFoundInServer) {
                if (entityFromDb.isSynced == true) {
                    entityFromDb.inspectionId?.let { inspectionIdsToDelete.add(it) }
                    entityFromDb.documentName?.let { documentName ->
                        FilesHelper.deleteFile(context, documentName)
                    }

                }
            }
        }
        return inspectionIdsToDelete
    }

    private fun getNewInspectionsToAdd(
        latestInspectionsFromServer: List<LatestInspectionEntity>,
        latestInspectionsFromDb: List<LatestInspectionEntity>
    ): List<LatestInspectionEntity> {
        // This is the mirror of getInspectionIdsToDelete, using the same date, time and link
        // match. If two equal server entries are both missing from storage, both are returned.
        val latestInspectionsToAdd = mutableListOf<LatestInspectionEntity>()
        for (entityFromServer in latestInspectionsFromServer) {
            var isFoundInDb = false
            for (entityFromDb in latestInspectionsFromDb) {
                if (entityFromServer.date == entityFromDb.date &&
                    entityFromServer.time == entityFromDb.time &&
                    entityFromServer.link == entityFromDb.link
                ) {
                    isFoundInDb = true
                    break
                }
            }

            if (!isFoundInDb) {
                latestInspectionsToAdd.add(entityFromServer)
            }
        }
        return latestInspectionsToAdd
    }

    private fun deleteByInspectionIds(inspectionIdsToDelete: List<Long>, result: (Boolean) -> Unit) {
        // The delete runs on a new IO coroutine, so this returns before deletion and result
        // arrives later on that coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            dataManager.deleteInspectionDataByIds(inspectionIdsToDelete, DeleteResultCallback(result))
        }
    }

    internal fun saveLatestInspectionsFromServer(
        context: Context,
        inspectionsToAdd: List<LatestInspectionEntity>,
        result: (Boolean) -> Unit
    ) {
        // The save handler gets result, this manager, the context and the same list. The coroutine
        // is launched and this returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            dataManager.saveLatestInspections(
                inspectionsToAdd,
                LatestInspectionsSavedHandler(result, this@DriverInspectionManager, context, inspectionsToAdd)
            )
        }
    }

    /**
     * The read runs on a new IO coroutine, so result is never called on the caller's thread by
     * this method.
     */
    fun getLatestInspectionsFromDb(result: (List<LatestInspectionEntity>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            dataManager.getLatestInspectionsFromDb { inspections -> result(inspections) }
        }
    }
    //endregion

    // Region Post Insp
    internal fun downloadPdfFileForInspection(
        context: Context,
        inspectionsToAdd: List<LatestInspectionEntity>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // PDFs are downloaded one after another in a single coroutine, and each download's
            // file-name callback is ignored.
            for (inspection in inspectionsToAdd) {
                // Entries without an inspection id or a link get no PDF.
                val inspectionDbId = inspection.inspectionId ?: continue
                val link = inspection.link ?: continue
                downLoadPdf(context, inspectionDbId, link) { }
            }
        }
    }

    //endRegion

    // Region General
    internal suspend fun syncAllUnsyncedInspectionImages(
        context: Context,
        data: InspectionData,
        isApiSuccess: (Boolean, InspectionData?) -> Unit
    ) {
        // Only files without a presigned URL are uploaded, so a rerun skips files already
        // uploaded. Uploads run one at a time because each one suspends. If there are no
        // conditions or no such files, the method reports success with data unchanged.
        data.conditions?.forEach { condition ->
            condition.files?.filter { it.presignedUrl == null }?.forEach { file ->
                file.fileName?.let { fileName ->
                    FilesHelper.getFullImageTempFilePath(context, fileName)!!
                        .let { fullImagePath ->
                            val response =
                                uploadInspectionImage(fullImagePath, fileName)
                            // Setting presigned URL if available
                            if (response != null) {
                                // The URL and server name are written into data itself, so the
                                // InspectionData later sent to the server carries them.
                                file.presignedUrl = response.content.presignedUrl
                                file.serverFileName = response.content.serverFileName
                            } else {
                                isApiSuccess(false, null)
                                // The return leaves the whole function from inside the inline
                                // forEach lambdas. The remaining files are not tried, and the
                                // success call below is skipped, while earlier files keep the URLs
                                // they got.
                                return
                            }

                        }
                }
            }
        }
        isApiSuccess(true, data)
    }

    internal fun deleteAndUpdateDataOnApiSuccess(
        context: Context,
        inspectionDbId: Long,
        documentLink: String?
    ) {
        dataManager.deleteInspectionData(inspectionDbId)
    }

    internal suspend fun sendInspection(
        inspectionData: InspectionData,
        isApiSuccess: (Boolean, String?) -> Unit
    ) {
        // The server's success flag and document link are passed through unchanged.
        dataManager.sendInspectionDataToServer(inspectionData) { isSuccess, documentLink ->
            isApiSuccess(isSuccess, documentLink)
        }
    }

    internal fun buildInspectionDataFromInspectionId(
        inspectionId: Long,
        result: (InspectionData) -> Unit
    ) {
        // The request model is built from the inspection entity and its parameters, and the
        // saved conditions with their files are loaded into it before result runs.
        dataManager.getInspectionAllData(inspectionId) { inspectionData ->
            val data = InspectionData(
                inspectionDataEntity = inspectionData.inspectionDataEntity,
                parameters = inspectionData.inspectionParameterEntity
            )
            CoroutineScope(Dispatchers.IO).launch {
                // Conditions are loaded on a new IO coroutine. The loader gets this manager, the
                // id, the partly built data and result.
                DriverInspectionConditionsLoader(this@DriverInspectionManager, inspectionId, data, result).run()
            }
        }
    }

    internal fun saveInspectionDataToDb(inspectionData: InspectionData, result: (Boolean) -> Unit) {
        // dataManager stores the inspection and returns its new database id. The remaining work
        // runs in SaveInspectionDataTask on an IO coroutine using that id.
        dataManager.saveInspectionDataToDb(inspectionData){ inspectionDbId ->
            CoroutineScope(Dispatchers.IO).launch {
                SaveInspectionDataTask(this@DriverInspectionManager, inspectionDbId, inspectionData, result)()
            }
        }
    }

    suspend fun downLoadPdf(context: Context,
                            inspectionDbId: Long,
                            link: String?,
                            fileName: (String) -> Unit) {
        // The stored document is updated with whatever the download returns, and fileName is
        // called only when that value is non-null.
        dataManager.downLoadPdf(context, link) { fileValue ->
            dataManager.updateInspectionDocument(inspectionDbId, fileValue) { fileValue?.let(fileName) }
        }
    }

    fun getDocumentName(
        inspectionDbId: Long,
        result: (String?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // This is a fire-and-forget read, and result runs on the launched IO coroutine.
            dataManager.getDocumentName(inspectionDbId) { documentName -> result(documentName) }
        }
    }
    fun updateDocumentName(
        inspectionDbId: Long,
        documentName: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The update is launched and not awaited, and its completion callback is empty.
            dataManager.updateInspectionDocument(inspectionDbId, documentName) { }
        }
    }

    /**
     * syncAllUnsyncedInspectionImages treats a null response as a failed upload and stops there.
     */
    suspend fun uploadInspectionImage(file: File,fileNames: String): PresignedUrlResponse?{
        return dataManager.uploadInspectionImage(file,fileNames)
    }
    //endregion
}
