/*
 * Stores a driver inspection in the local database one piece at a time: the main record, its
 * parameters, its vehicle conditions with their files, and a latest-inspection summary row. It
 * also reads these back and sends inspections and images to the server. The main record must be
 * saved first, because its id from saveInspectionDataToDb's callback is the inspectionDbId that
 * the other save methods need. Likewise, the id from saveInspectionVehicleCondition's callback
 * feeds saveInspectionFiles. Most DAO results reach callers through callbacks invoked directly on
 * the calling thread. deleteInspectionData and sendInspectionDataToServer instead launch work on
 * an IO scope and return before it finishes.
 */
package com.bellelin.eldcore.managers

import android.content.Context
import com.bellelin.eldcore.database.dao.DriverInspectionDao
import com.bellelin.eldcore.database.dao.VehiclePositionDao
import com.bellelin.eldcore.database.entities.InspectionAllData
import com.bellelin.eldcore.database.entities.InspectionConditionsWithFilesData
import com.bellelin.eldcore.database.entities.InspectionDataEntity
import com.bellelin.eldcore.database.entities.InspectionFileEntity
import com.bellelin.eldcore.database.entities.InspectionParameterEntity
import com.bellelin.eldcore.database.entities.InspectionVehicleConditionEntity
import com.bellelin.eldcore.database.entities.LatestInspectionEntity
import com.bellelin.eldcore.database.entities.VehiclePositionEntity
import com.bellelin.eldcore.eldmanager.dailylog.DocumentApiManager
import com.bellelin.eldcore.models.inspection.InspectionType
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionData
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionDefects
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionFile
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionFileName
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionParameter
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionRequest
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionVehicleCondition
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.image.S3UploadUtils
import com.bellelin.eldcore.network.responsemodels.PresignedUrlResponse
import com.bellelin.eldcore.utils.LogUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds no mutable state of its own, so all inspection state lives in the DAOs and on the server.
 * The private create methods only map request-model fields onto database entities for the public
 * save methods.
 */
internal class DriverInspectionDataManager(
    private val apiInterface: ApiInterface,
    private val driverInspectionDao: DriverInspectionDao,
    private val documentApiManager: DocumentApiManager,
    private val vehiclePositionDao: VehiclePositionDao
) {

    /**
     * Copies fields onto the entity as given. isAdv is stored as isAdvancedSection, and the
     * defects list is kept whole on the condition row.
     */
    private fun createInspectionVehicleConditionEntity(
        inspectionId: Long?,
        sectionName: String?,
        isFail: Boolean?,
        info: String?,
        isAdv: Boolean?,
        categoryType: String?,
        isTrailerSection: Boolean?,
        inspectionDefects: List<InspectionDefects>?
    ): InspectionVehicleConditionEntity {
        return InspectionVehicleConditionEntity(
            sectionName = sectionName,
            isFail = isFail,
            info = info,
            isAdvancedSection = isAdv,
            categoryType = categoryType,
            inspectionDefects = inspectionDefects,
            isTrailerSection = isTrailerSection,
            inspectionId = inspectionId
        )
    }

    /**
     * inspectionVehicleId is stored as vehicleConditionId, which links each file row to the
     * condition row it was captured for.
     */
    private fun createInspectionFileEntity(
        inspectionId: Long?,
        inspectionVehicleId: Long?,
        fileName: String?,
        fileType: String?,
        presignedUrl: String?,
        serverFileName: String?
    ): InspectionFileEntity {
        return InspectionFileEntity(
            inspectionId = inspectionId,
            vehicleConditionId = inspectionVehicleId,
            filename = fileName,
            fileType = fileType,
            presignedUrl = presignedUrl,
            serverFileName = serverFileName
        )
    }

    /**
     * Only top-level fields are copied; parameters and conditions are saved by their own methods.
     * isSynced always starts false, so getAllUnSyncedInspectionData, which queries status false,
     * returns the new row.
     */
    private fun createInspectionDataEntity(
        inspectionData: InspectionData
    ): InspectionDataEntity {
        return InspectionDataEntity(
            prePost = inspectionData.prePost,
            day = inspectionData.day,
            location = inspectionData.location,
            idVehicle = inspectionData.idVehicle,
            trailerId = inspectionData.trailerId,
            time = inspectionData.time,
            timeZone = inspectionData.timeZone,
            type = inspectionData.type,
            dangerousGoods = inspectionData.dangerousGoods,
            dailyLiquids = inspectionData.dailyLiquids,
            tireCondition = inspectionData.tireCondition,
            serviceCenterId = inspectionData.serviceCenterId,
            isSynced = false
        )
    }

    /**
     * Plain field mapping; the caller supplies every value, and any of them may be null.
     */
    private fun createInspectionParamEntity(
        inspectionId: Long?,
        duration: String?,
        acceptable: Boolean?,
        distance: String?,
        odometer: String?,
        odometerEnd: String?,
        engineHours: String?,
        engineHoursEnd: String?,
        info: String?,
        trailerRemarks: String?,
        isTrailerSatisfactory: Boolean?
    ): InspectionParameterEntity {
        return InspectionParameterEntity(
            inspectionId = inspectionId,
            duration = duration,
            acceptable = acceptable,
            distance = distance,
            odometer = odometer,
            odometerEnd = odometerEnd,
            engineHours = engineHours,
            engineHoursEnd = engineHoursEnd,
            info = info,
            trailerRemarks = trailerRemarks,
            isTrailerSatisfactory = isTrailerSatisfactory
        )
    }

    /**
     * documentLink is stored as the entity's link.
     */
    fun createLatestInspectionEntity(
        inspectionId: Long?,
        date: String?,
        time: Int?,
        documentLink: String?,
        isSynced: Boolean,
        inspectionType: String?,
        prePost: String?,
        isSatisfactory: Boolean? = null
    ): LatestInspectionEntity {
        // isSatisfactory defaults to null when callers omit it.
        return LatestInspectionEntity(
            date = date,
            time = time,
            inspectionId = inspectionId,
            link = documentLink,
            isSynced = isSynced,
            inspectionType = inspectionType,
            prePost = prePost,
            isSatisfactory = isSatisfactory
        )
    }

    //Save the main inspection data in local db
    fun saveInspectionDataToDb(inspectionData: InspectionData, result: (Long) -> Unit) {
        val inspectionDataEntity = createInspectionDataEntity(inspectionData)
        // The callback receives the id returned by the DAO save, and callers pass it as
        // inspectionDbId to the other save methods.
        result(driverInspectionDao.saveInspectionData(inspectionDataEntity))
    }

    //Save the inspection parameter in local db
    fun saveInspectionParameter(
        inspectionDbId: Long,
        inspectionParameter: InspectionParameter?
    ) {
        // A null inspectionParameter still saves a row, with only inspectionId set and every other
        // field null. The source field is read under its own name, odometr.
        val inspectionParamEntity = createInspectionParamEntity(
            inspectionId = inspectionDbId,
            duration = inspectionParameter?.duration,
            acceptable = inspectionParameter?.acceptable,
            distance = inspectionParameter?.distance,
            odometer = inspectionParameter?.odometr,
            odometerEnd = inspectionParameter?.odometerEnd,
            engineHours = inspectionParameter?.engineHours,
            engineHoursEnd = inspectionParameter?.engineHoursEnd,
            info = inspectionParameter?.info,
            trailerRemarks = inspectionParameter?.trailerRemarks,
            isTrailerSatisfactory = inspectionParameter?.isTrailerSatisfactory
        )
        driverInspectionDao.saveInspectionParameter(inspectionParamEntity)
    }

    //Save the inspection Vehicle Condition in local db
    fun saveInspectionVehicleCondition(
        inspectionDbId: Long,
        vehicleCondition: InspectionVehicleCondition?,
        result: (Long) -> Unit
    ) {
        // A null vehicleCondition still produces a condition row tied to the inspection, with all
        // other fields null.
        val vehicleConditionEntity = createInspectionVehicleConditionEntity(
            inspectionId = inspectionDbId,
            sectionName = vehicleCondition?.sectionName,
            isFail = vehicleCondition?.fail,
            info = vehicleCondition?.info,
            isAdv = vehicleCondition?.isAdv,
            categoryType = vehicleCondition?.categoryType,
            isTrailerSection = vehicleCondition?.isTrailerSection,
            inspectionDefects = vehicleCondition?.defectsList
        )
        // This returned id is the vehicleConditionId that saveInspectionFiles expects for this
        // condition's files.
        val vehicleConditionId = driverInspectionDao.saveVehicleCondition(vehicleConditionEntity)
        result(vehicleConditionId)
    }

    //Save the inspection Vehicle Sections files in local db
    fun saveInspectionFiles(
        inspectionDbId: Long,
        vehicleConditionId: Long,
        inspectionFile: List<InspectionFile>
    ) {
        // Every file in the list becomes one entity with the same inspection and condition ids. An
        // empty input list passes an empty list to the DAO.
        val inspectionFileList = inspectionFile.map {
            createInspectionFileEntity(
                inspectionId = inspectionDbId,
                inspectionVehicleId = vehicleConditionId,
                fileName = it.fileName,
                fileType = it.fileType,
                presignedUrl = it.presignedUrl,
                serverFileName = it.serverFileName
            )
        }
        driverInspectionDao.saveInspectionFiles(inspectionFileList)
    }

    fun saveLatestInspection(
        inspectionDbId: Long,
        inspectionData: InspectionData,
        result: (Long) -> Unit
    ) {
        // The type is fixed to DVIR. The link stays null until updateInspectionDocument or
        // updateInspectionDocumentWithStatus stores one. isSatisfactory is null when the
        // inspection has no parameters.
        val latestInspection = createLatestInspectionEntity(
            inspectionId = inspectionDbId,
            date = inspectionData.day,
            time = inspectionData.time,
            inspectionType = InspectionType.DVIR.toString(),
            documentLink = null,
            isSynced = false,
            prePost = inspectionData.prePost,
            isSatisfactory = inspectionData.parameters?.acceptable
        )
        result(driverInspectionDao.saveLatestInspection(latestInspection))
    }

    //All Saved inspections Data
    fun getInspectionAllData(inspectionId: Long, result: (InspectionAllData) -> Unit) {
        val inspectionData = driverInspectionDao.getInspectionDataById(inspectionId)
        result(inspectionData)
    }

    //List of all vehicle conditions for an inspection using the inspectionId
    fun getInspectionVehicleConditions(
        inspectionId: Long,
        result: (List<InspectionConditionsWithFilesData>) -> Unit
    ) {
        val vehicleConditionWithFiles =
            driverInspectionDao.getAllVehicleConditionsForTheInspection(inspectionId)
        result(vehicleConditionWithFiles)
    }

    //Get all inspection which are not synced
    fun getAllUnSyncedInspectionData(result: (List<InspectionDataEntity>) -> Unit) {
        val inspectionList = driverInspectionDao.getInspectionListByStatus(false)
        result(inspectionList)
    }

    //Drop inspections on the boundary days that fall outside the given times
    fun getLatestInspectionsInTimeRange(
        fromDay: String,
        fromTime: Int,
        toDay: String,
        toTime: Int
    ): List<LatestInspectionEntity> {
        // The DAO narrows the results by day only, and a null result becomes an empty list, so the
        // time cut happens below.
        val allInspections = driverInspectionDao.getLatestInspectionsInTimeRange(fromDay, toDay).orEmpty()
        // Example: fromDay A at 300 and toDay B at 600. An entry on A at 200 is dropped, one on A
        // at 300 is kept, one on B at 601 is dropped, and entries on days between A and B are kept
        // whatever their time. A null time counts as 0, so it is dropped on fromDay when fromTime
        // is above 0 and kept on toDay. When fromDay equals toDay, both checks apply to the same
        // day.
        return allInspections.filterNot {
            val time = it.time ?: 0
            (it.date == fromDay && time < fromTime).or(it.date == toDay && time > toTime)
        }
    }

    /**
     * Passes through the raw positions between startTime and endTime. No distance is computed
     * here, so callers derive it from the list.
     */
    fun getInspectionVehicleDistance(
        startTime: Long,
        endTime: Long,
        result: (List<VehiclePositionEntity>) -> Unit
    ) {
        result(vehiclePositionDao.getAllVehiclePositionBetweenTime(startTime, endTime))
    }

    fun getLatestInspectionsFromDb(result: (List<LatestInspectionEntity>) -> Unit) {
        result(driverInspectionDao.getLatestInspections())
    }

    fun getLatestUnSyncedInspectionsFromDb(result: (List<LatestInspectionEntity>) -> Unit) {
        // Returns only summary rows whose status is false.
        result(driverInspectionDao.getLatestInspectionsByStatus(false))
    }

    fun saveLatestInspections(
        latestInspections: List<LatestInspectionEntity>,
        result: (List<Long>) -> Unit
    ) {
        // The callback gets the ids the DAO returns for the saved rows.
        result(driverInspectionDao.saveLatestInspections(latestInspections))
    }

    //delete all the saved-data related to the inspection ID
    fun deleteInspectionData(inspectionId: Long) {
        // Runs on a new IO scope, so this method returns before anything is deleted and gives no
        // completion signal. Dependent rows (parameters, conditions, files) are deleted before the
        // main record, and the summary row is deleted last.
        CoroutineScope(Dispatchers.IO).launch {
            driverInspectionDao.deleteInspectionParameter(inspectionId)
            driverInspectionDao.deleteInspectionVehicleConditions(inspectionId)
            driverInspectionDao.deleteInspectionFiles(inspectionId)
            driverInspectionDao.deleteInspectionData(inspectionId)
            driverInspectionDao.deleteLatestInspectionData(inspectionId)
        }
    }

    fun deleteInspectionDataByIds(idList: List<Long>, result: (Int) -> Unit) {
        // The callback receives the count the DAO reports, which may be less than idList's size
        // when some ids match no rows.
        val deletedInspectionsCount = driverInspectionDao.deleteInspectionDataByIds(idList)
        result(deletedInspectionsCount)
    }

    suspend fun sendInspectionDataToServer(
        inspectionData: InspectionData,
        isApiSuccess: (Boolean, String?) -> Unit
    ) {
        // Only the first file of each condition is named in the request. Conditions with null or
        // empty file lists add nothing.
        val inspectionFileName = mutableListOf<InspectionFileName>()
        inspectionData.conditions?.forEach {
            if (it.files?.isNotEmpty() == true) {
                val filename = it.files!!.first().fileName
                val serverFileName = it.files!!.first().serverFileName
                inspectionFileName.add(
                    InspectionFileName(filename, serverFileName)
                )
            }
        }
        // The request runs in a separately launched IO coroutine, so this suspend function returns
        // before the server answers. isApiSuccess is then called later from that IO coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            val apiResult =
                NetworkRequest.sendInspection(
                    apiInterface,
                    InspectionRequest(inspectionFileName, inspectionData)
                )
            // A success with null data is reported as failure. Only a success with data passes the
            // response link on with true.
            if (apiResult is ApiResult.Success) {
                val latestInspectionsData = apiResult.data
                if (latestInspectionsData != null) {
                    isApiSuccess(true, latestInspectionsData.link)
                } else isApiSuccess(false, null)
            } else {
                isApiSuccess(false, null)
            }
        }
    }

    suspend fun downLoadPdf(context: Context, link: String?, fileName: (String?) -> Unit) {
        // The link is forwarded unchanged, and the callback gets whatever downloadPdf returns,
        // including null.
        val result = documentApiManager.downloadPdf(context, link)
        fileName(result)
    }

    fun updateInspectionDocument(
        inspectionId: Long,
        inspectionDocument: String?,
        result: (Int) -> Unit
    ) {
        // A null document skips the DAO call, and the callback is never invoked, so callers
        // waiting on it get no answer.
        inspectionDocument?.let {
            result(driverInspectionDao.updateInspectionDocument(inspectionId, it))
        }
    }

    fun updateInspectionDocumentWithStatus(
        inspectionId: Long,
        inspectionDocument: String?,
        result: (Int) -> Unit
    ) {
        // Same as updateInspectionDocument but also sets the status to true. A null document
        // likewise leaves the callback uncalled.
        inspectionDocument?.let {
            result(
                driverInspectionDao.updateInspectionDocumentWithStatus(
                    inspectionId,
                    it,
                    true
                )
            )
        }
    }

    fun getDocumentName(inspectionDbId: Long, result: (String?) -> Unit) {
        // The callback may receive null, since the DAO result is typed as nullable.
        result(driverInspectionDao.getDocumentName(inspectionDbId))
    }

    fun deleteAllInspectionData() {
        // Runs synchronously on the calling thread and reports nothing back.
        driverInspectionDao.deleteAllInspectionData()
    }

    suspend fun uploadInspectionImage(
        file: File,
        fileName: String
    ): PresignedUrlResponse? {
        //Get the presigned url for the file to be uploaded to
        val presignedUrlResult = NetworkRequest.getPresignedURL(apiInterface, listOf(fileName))
        // Any non-success result from the presigned URL request ends the upload with null before
        // the file is touched.
        if (presignedUrlResult !is ApiResult.Success) return null
        val presignedUrlResponse = presignedUrlResult.data

        //Upload the file with the presigned url the api server has sent
        val s3UploadResult = uploadImageFileToS3(file, presignedUrlResponse?.get(0))
        if (s3UploadResult is ApiResult.Success) return presignedUrlResponse?.get(0)
        return null
    }

    private suspend fun uploadImageFileToS3(
        file: File,
        presignedUrlResponse: PresignedUrlResponse?
    ): ApiResult<Void> {
        // Logs the local file name before the upload starts.
        LogUtil.d(this.javaClass.simpleName, "Uploading file: ${file.name} to S3")

        val presignedUrlContent = presignedUrlResponse?.content?.presignedUrl ?: ""
        // The object path is the text after the first ".com/" in the presigned URL. If that marker
        // is absent, substringAfter returns the whole string.
        val presignedFileName = presignedUrlContent.substringAfter(".com/")
        // The upload interface is built from the full presigned URL. The body is always sent as
        // image/jpeg, whatever the file's actual contents.
        return NetworkRequest.uploadImageFile(
            S3UploadUtils.getImageUploadInterface(presignedUrlContent),
            presignedFileName,
            file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        )
    }
}
