/*
 * Turns raw telematics batch records into per-day unidentified driving (UD) logs stored locally,
 * uploads them, and lets a driver accept one into their daily log. saveRawDataToDB queues records
 * in the batch table. processAndSyncUd holds the shared Mutex while it reads the batch and finds
 * or creates the day's UD log for each record. It then hands each record to a device-specific
 * processor and post-processes the logs: it sums distance, fills the rest of the day and drops
 * logs without driving, before it purges the batch and syncs. The udEventUserAcceptReject flag
 * chooses the sync path. Auto mode uploads every log with driving and tracks isUDPendingToSync.
 * Event mode uploads only days with no incomplete daily log and keeps the rest for listing and
 * acceptance. The timezone and context in the companion are shared by all instances and are read
 * on every run.
 */
package com.bellelin.eldcore.eldmanager.unidentifiedlog

import android.content.Context
import android.location.Location

import com.bellelin.eldcore.database.dao.EldBatchDataDao
import com.bellelin.eldcore.database.dao.UnidentifiedLogDao
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.common.EldUnidentifiedData
import com.bellelin.eldcore.eldmanager.dailylog.DailyLogManager
import com.bellelin.eldcore.eldmanager.dailylog.DailyLogUtils
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogAssignerRole
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogStatus
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareCode
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.EldBatchDataEntity
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntity
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntryEntity
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnidentifiedLogWithCompleteData
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLogEntry
import com.bellelin.eldcore.managers.DailyLogDataManager
import com.bellelin.eldcore.models.BaseRequest
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.LogUtil

import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * udEventUserAcceptReject fixes the mode for the instance's lifetime. When true, logs for days
 * that have an incomplete daily log wait for the driver, and the others are uploaded and then
 * deleted. When false, every log with a driving entry is uploaded, and isUDPendingToSync records
 * whether a retry is needed.
 */
class UDLogManager constructor(
    private val batchDataDao: EldBatchDataDao,
    private val udLogDao: UnidentifiedLogDao,
    private val prefHelper: EldPrefHelper,
    private val apiInterface: ApiInterface,
    private val locationManager: LocationManager,
    private val udEventUserAcceptReject: Boolean,
    private val dailyLogManager: DailyLogManager,
    private val dailyLogDataManager: DailyLogDataManager
) {

    companion object {
        private const val ELD_TAG = "ELD"

        /**
         * Zone ID used to read batch dates and to decide whether a log's day is today; when null,
         * the device's default zone is used instead.
         */
        private var companyTimezone: String? = null

        /**
         * Used only for address lookups; when it is null, fromLocation and toLocation stay null
         * and the processors receive a null context.
         */
        private var context: Context? = null

        fun setCompanyTimezone(timezone: String?) {
            this.companyTimezone = timezone
        }

        fun setContext(context: Context?) {
            this.context = context
        }
    }

    @Synchronized
    fun saveRawDataToDB(
        udData: EldUnidentifiedData,
        vehicleId: Int?,
        vehicleName: String?,
        eldAuthValue: String?,
        timezone: String?,
        driverId: Int?
    ) {

        // Runs on a fresh scope and is not awaited, so this method returns before the record is
        // written.
        CoroutineScope(Dispatchers.IO).launch {
            LogUtil.d(ELD_TAG, "Going to save Batch Data, ud-time=${udData.time} ")
            processing.withLock {
                batchDataDao.saveData(EldBatchDataEntity(udData, vehicleId, vehicleName, eldAuthValue, timezone, driverId))
            }
            LogUtil.d(ELD_TAG, "Batch Data saved, ud-time=${udData.time} ")
        }

    }

    /**
     * Shared by saveRawDataToDB and processAndSyncUd. A Mutex is not reentrant, so nothing called
     * inside a locked block may take it again; the sync helpers launch their own coroutines and
     * stay outside it.
     */
    private val processing = Mutex()

    /**
     * Completion of a device's UD download goes straight into the same processing and sync path as
     * a manual sync.
     */
    fun onUnIdentifiedLogCompleted(hardwareDeviceKey: Int) {
        processAndSyncUd(hardwareDeviceKey)
    }

    fun onUnIdentifiedSyncStarted() {
    }

    fun processAndSyncUd(hardwareDeviceKey: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            // One run at a time (the tracker's completion and the home screen's sync may come
            // together): a second run waits, then finds the batch already processed and purged.
            processing.withLock {
            // When no earlier upload is pending and logs are not kept for driver action, all
            // stored UD logs are cleared so this run rebuilds them from the batch alone. In event
            // mode they are kept because they may still await acceptance.
            if (!prefHelper.isUDPendingToSync && !udEventUserAcceptReject) {
                udLogDao.deleteAllUDLogs()
            }
            val batchData = batchDataDao.getAllData()
            LogUtil.d(ELD_TAG, "Batch Data Count: ${batchData?.size}")
            // An empty batch still triggers a sync, so logs left from an earlier failed upload get
            // another attempt.
            if (batchData.isNullOrEmpty()) {
                syncUnIdentifiedLogs()
                // Leaving the launch block also leaves withLock, which releases the Mutex.
                return@launch
            }

            processData(batchData, hardwareDeviceKey)
            // The purge runs after processing even if processData returned early because no
            // record had an eldAuthValue.
            batchDataDao.purgeAllData()
            syncUnIdentifiedLogs()
            }
        }
    }

    private suspend fun processData(batchData: List<EldBatchDataEntity>, hardwareDeviceKey: Int) {
        LogUtil.d(ELD_TAG, "Data processing started total size: {${batchData.size}}")
        LogUtil.d(ELD_TAG, "Data processing started: {$batchData}")
        // Every record in the batch is filed under the first eldAuthValue found in the batch.
        val eldAuthValue = batchData.firstOrNull { it.eldAuthValue != null }?.eldAuthValue ?: return
        // Batch times are read in the company zone when it is set; for example, a record at 23:30
        // may fall on a different day than in the device's zone.
        val timezone: String = companyTimezone ?: TimeZone.getDefault().id
        batchData.forEach { processingData ->
            LogUtil.d(ELD_TAG, "Process data - ${processingData.time}")
            // Both coordinates must match a sentinel pair to skip the record, so (0.0, 5.0) is
            // kept while (0.0, 0.0), (-1.0, -1.0) or any null coordinate is skipped.
            if (processingData.latitude == null || processingData.longitude == null ||
                (processingData.latitude == 0.0 && processingData.longitude == 0.0) ||
                (processingData.latitude == -1.0 && processingData.longitude == -1.0)
            ) {
                LogUtil.d(ELD_TAG, "Skip record since (lat,lng) = (${processingData.latitude}, ${processingData.longitude})")
                return@forEach
            }
            // Joins the "MM-dd-yyyy" date and "HH:mm:ss" time strings into one Date in the chosen
            // zone; if parsing yields null, the record is skipped below.
            val processingDate =
                DateUtils.getLocalDate(
                    processingData.date,
                    processingData.time,
                    "MM-dd-yyyy",
                    "HH:mm:ss",
                    TimeZone.getTimeZone(timezone)
                )

            if (processingDate == null) {
                LogUtil.d(ELD_TAG, "Skip record since processingDate = null, udTime = ${processingData.date} ${processingData.time}")
                return@forEach
            }

            // Re-read for every record because the previous record's processor may have added
            // entries or the previous call may have created the day's log.
            val udLogCompleteDataList = getAllUdLogsFromDb(eldAuthValue)

            // Always yields a log for the record's day, either existing or newly saved, and
            // refreshes its toLocation to this record's address.
            val currentUnIdentifiedLog = getCurrentUnIdentifiedDailyLog(udLogCompleteDataList, processingDate, processingData)
            var prevUnIdentifiedLogEntity: UnIdentifiedLogEntryEntity? = null

            if (currentUnIdentifiedLog != null &&
                !currentUnIdentifiedLog.udLogEntries.isNullOrEmpty()
            ) {
                // Sorted in place by start so lastOrNull below returns the latest-starting entry
                // that ends at or before the record's minute.
                currentUnIdentifiedLog.udLogEntries!!.sortBy { it.startTime }
                // Elvis binds tighter than <=, so a null endTime counts as minute 0. For example,
                // with entries ending at 300 and 480 and a record at minute 420, the entry ending
                // at 300 is chosen.
                prevUnIdentifiedLogEntity =
                    currentUnIdentifiedLog.udLogEntries!!.lastOrNull { it.endTime ?: 0L <= DateFormatter.getMinutesFromDate(processingDate) ?: 0L }
            }

            // DIGI, PT30 and IOSIX share one processor and Geometris has its own. For any other
            // device key no entries are written, although the day's log has already been created
            // above.
            if (hardwareDeviceKey == HardwareCode.DIGI.deviceType || hardwareDeviceKey == HardwareCode.PT30.deviceType || hardwareDeviceKey == HardwareCode.IOSIX.deviceType) {
                // The return@forEach inside the constructor arguments skips only this record when
                // the day's log row is null.
                if (currentUnIdentifiedLog == null) return@forEach
                currentUnIdentifiedLog.let {
                    val processor = Pt30UdProcessor(
                        dao = udLogDao,
                        lastUdEntry = prevUnIdentifiedLogEntity,
                        currentUdLog = it.unIdentifiedLogEntity ?: return@forEach,
                        eldBatchData = processingData,
                        udDate = processingDate,
                        locationManager = locationManager,
                        context = context
                    )
                    processor.processUdEntries()
                }
            } else if (hardwareDeviceKey == HardwareCode.Geometris.deviceType) {
                if (currentUnIdentifiedLog != null) {
                    currentUnIdentifiedLog.let {
                        val processor = GeometrisUdProcessor(
                            dao = udLogDao,
                            lastUdEntry = prevUnIdentifiedLogEntity,
                            currentUdLog = it.unIdentifiedLogEntity ?: return@forEach,
                            eldBatchData = processingData,
                            udDate = processingDate,
                            locationManager = locationManager,
                            context = context
                        )
                        processor.processUdEntries()
                    }
                }
            }
        }
        // Runs once after the whole batch, over every log stored for this eldAuthValue, including
        // logs from earlier runs.
        postProcessUnIdentifiedLogs(eldAuthValue)
    }

    private fun postProcessUnIdentifiedLogs(eldAuthValue: String) {
        val udLogCompleteDataList = getAllUdLogsFromDb(eldAuthValue)

        // For each log with entries, the steps run in this order: sort, sum, pad the day's end,
        // then save.
        if (udLogCompleteDataList.isNotEmpty()) {
            udLogCompleteDataList.forEach {
                var totalDrivingTime = 0.0
                val drivingEntries = it.udLogEntries
                if (!drivingEntries.isNullOrEmpty()) {
                    // Sorted in place so that drivingEntries.last() below is the entry that starts
                    // latest.
                    drivingEntries.sortBy { entry ->
                        entry.startTime
                    }
                    it.udLogEntries!!.forEach { entry ->
                        if (entry.driverState == DriverStatus.Driving.value) {
                            // Sums the distance of driving entries only, and the total becomes the
                            // log's distance. For example, driving entries of 12.5 and 7.5 plus an
                            // on-duty entry of 3.0 give 20.0.
                            if (entry.distance != null) totalDrivingTime += entry.distance!!
                        }
                    }
                    // Pads from the latest entry to the end of the day, or to now for today. The
                    // entries this adds are not in the in-memory list used below.
                    logRemainingTimeInDay(it.unIdentifiedLogEntity, drivingEntries.last())
                    it.unIdentifiedLogEntity?.distance = totalDrivingTime
                    LogUtil.d(ELD_TAG, "UD Distance = $totalDrivingTime for day = ${it.unIdentifiedLogEntity?.day}")
                    // Logs with no entries are not saved here and fall through to
                    // removeInValidUdLogs.
                    saveOrUpdateLog(it.unIdentifiedLogEntity ?: return@forEach)
                }
            }
        }
        // Works on the list read before padding. Padding only adds off-duty entries, so the check
        // for a driving entry is not affected.
        removeInValidUdLogs(udLogCompleteDataList)
    }

    private fun getAllUdLogsFromDb(eldAuthValue: String): MutableList<UnidentifiedLogWithCompleteData> {
        // A null DAO result becomes an empty list, so callers never check for null.
        return udLogDao.getAllUDLogs(eldAuthValue).orEmpty().toMutableList()
    }

    private fun getCurrentUnIdentifiedDailyLog(
        udLogCompleteDataList: List<UnidentifiedLogWithCompleteData>,
        processingDate: Date,
        processingData: EldBatchDataEntity
    ): UnidentifiedLogWithCompleteData? {
        // Matches logs by calendar day. The first match is returned, and its toLocation is
        // rewritten and saved on each call, so after a batch it holds the address of the last
        // record processed for that day.
        udLogCompleteDataList.forEach { udLog ->

            if (DateUtils.isSameDate(udLog.unIdentifiedLogEntity?.day, processingDate)) {
                // The non-null assertions rely on processData having already skipped records
                // without coordinates.
                val location = Location("provider").apply {
                    latitude = processingData.latitude!!
                    longitude = processingData.longitude!!
                }

                udLog.unIdentifiedLogEntity?.toLocation =
                    context?.let { locationManager.getAddressFromLocation(location, it) }
                udLog.unIdentifiedLogEntity?.let { saveOrUpdateLog(it) }
                return udLog
            }
        }

        // A new day's log starts with distance 0 and with both fromLocation and toLocation taken
        // from this first record's coordinates.
        val calendar = DateFormatter.getCalendar()
        calendar.time = processingDate
        val location = Location("provider").apply {
            latitude = processingData.latitude!!
            longitude = processingData.longitude!!
        }

        val currentLocation = Location("provider").apply {
            latitude = processingData.latitude!!
            longitude = processingData.longitude!!
        }
        val udLog = UnIdentifiedLogEntity(
            id = null,
            vehicleId = processingData.vehicleId,
            day = DateFormatter.getFormattedDate(calendar),
            distance = 0.0,
            eldAuthValue = processingData.eldAuthValue,
            vehicleName = processingData.vehicleName,
            timezone = processingData.timezone,
            fromLocation = context?.let { locationManager.getAddressFromLocation(location, it) },
            toLocation = context?.let { locationManager.getAddressFromLocation(currentLocation, it) }
        )
        // The stored id is put back on the entity so the processors can link new entries to this
        // log.
        udLog.id = saveOrUpdateLog(udLog)
        return UnidentifiedLogWithCompleteData(udLog, null)
    }

    /**
     * Times are minutes of the day, 0 to 1440, and 1440 means the day is fully covered.
     */
    private fun logRemainingTimeInDay(
        unIdentifiedLogEntity: UnIdentifiedLogEntity?,
        prevUnIdentifiedLogEntryEntity: UnIdentifiedLogEntryEntity?
    ) {
        LogUtil.d(ELD_TAG, "logRemainingTimeInDay")

        prevUnIdentifiedLogEntryEntity?.let { lastUnIdentifiedLogEntryEntity ->
            if ((lastUnIdentifiedLogEntryEntity.endTime as Long) != 1440L) {
                var lastEntryEndTimeInMinutes = lastUnIdentifiedLogEntryEntity.endTime

                // A driving entry ending at 1439 is stretched to 1440, which closes the day
                // without adding a one-minute off-duty entry.
                if (lastUnIdentifiedLogEntryEntity.driverState == DriverStatus.Driving.value &&
                    lastEntryEndTimeInMinutes != null && lastEntryEndTimeInMinutes == 1439L) {

                    lastUnIdentifiedLogEntryEntity.endTime = 1440L
                    saveOrUpdateLogEntry(lastUnIdentifiedLogEntryEntity)
                    return

                } else {
                    // Otherwise the day is filled up to the current minute when the log's day is
                    // today in the company zone, or up to 1440 for a past day.
                    val isToday = DateFormatter.isCurrentDay(
                        unIdentifiedLogEntity?.day,
                        TimeZone.getTimeZone(companyTimezone ?: TimeZone.getDefault().id)
                    )

                    val endTime = if (isToday) {
                        DateFormatter.getMinutes()
                    } else {
                        1440L
                    }

                    // After driving, a new off-duty entry covers the gap; after any other state,
                    // that entry is simply extended. For example, driving that ends at 600 on a
                    // past day adds off-duty from 600 to 1440, while an off-duty entry ending at
                    // 600 on today at 14:30 is extended to 870.
                    if (lastUnIdentifiedLogEntryEntity.driverState == DriverStatus.Driving.value) {
                        val unIdentifiedLogEntryEntity = UnIdentifiedLogEntryEntity(
                            id = null,
                            udLogId = unIdentifiedLogEntity?.id,
                            driverState = DriverStatus.OffDuty.value,
                            startTime = lastEntryEndTimeInMinutes,
                            endTime = endTime
                        )
                        saveOrUpdateLogEntry(unIdentifiedLogEntryEntity)
                    } else {
                        lastUnIdentifiedLogEntryEntity.endTime = endTime
                        saveOrUpdateLogEntry(lastUnIdentifiedLogEntryEntity)
                    }

                    LogUtil.d(
                        ELD_TAG,
                        "Date : ${DateFormatter.getCurrentDateStr()}" +
                                ", method name: logRemainingTimeInDayNotes: setting driver state to off duty"
                    )
                }
            }
        }
    }

    /**
     * A -1 result from saveUDLog is treated as "already stored": the row is updated instead, and
     * the entity's own id is returned.
     */
    private fun saveOrUpdateLog(data: UnIdentifiedLogEntity): Long? {

        LogUtil.d(ELD_TAG, "Saving ${data.id}, ${data.day}")
        var saveResult: Long? = udLogDao.saveUDLog(data)
        if (saveResult == -1L) {
            saveResult = data.id
            udLogDao.updateUDLog(data)
        }
        return saveResult
    }

    /**
     * Same insert-then-update rule as saveOrUpdateLog, applied to one entry.
     */
    private fun saveOrUpdateLogEntry(data: UnIdentifiedLogEntryEntity): Long? {
        LogUtil.d(ELD_TAG, "Saving ${data.startTime}| ${data.driverState}")
        var saveResult: Long? = udLogDao.saveUDLogEntry(data)
        if (saveResult == -1L) {
            saveResult = data.id
            udLogDao.updateUDLogEntry(data)
        }
        return saveResult
    }

    /**
     * Chooses the upload path from the instance's mode; both paths return at once and do the work
     * on a background coroutine.
     */
    fun syncUnIdentifiedLogs() {
        if (udEventUserAcceptReject) {
            syncUnIdentifiedEventLogs()
        } else {
            autoSyncUnIdentifiedLogs()
        }
    }

    private fun autoSyncUnIdentifiedLogs() {
        CoroutineScope(Dispatchers.IO).launch {
            // The flag is raised before anything is read, so it stays true if the upload fails or
            // never finishes, and processAndSyncUd then keeps the stored logs instead of clearing
            // them.
            prefHelper.isUDPendingToSync = true

            val udLogCompleteDataList = udLogDao.getAllUDLogs()
            if (udLogCompleteDataList.isNullOrEmpty()) {
                LogUtil.d(ELD_TAG, "No unidentified logs to sync")
                prefHelper.isUDPendingToSync = false
                return@launch
            }

            LogUtil.d(ELD_TAG, "Filtering out UD logs without entries.")
            udLogCompleteDataList.forEach { udLog ->
                if (!udLog.udLogEntries.isNullOrEmpty()) {
                    // Drops entries whose end is not after their start from the in-memory copy
                    // only, so an entry from 300 to 300 is not sent; the database is not changed.
                    val filteredList = udLog.udLogEntries!!.filter { it.endTime ?: 0L > it.startTime ?: 0L }
                    udLog.udLogEntries!!.clear()
                    udLog.udLogEntries!!.addAll(filteredList)
                }
            }

            // Only logs with at least one driving entry are uploaded; logs with only other states
            // are never sent from here.
            val filteredUdLogs =
                udLogCompleteDataList.filter { it.udLogEntries?.any { entry -> entry.driverState == DriverStatus.Driving.value } == true }

            if (filteredUdLogs.isEmpty()) {
                LogUtil.d(ELD_TAG, "No unidentified logs to sync")
                prefHelper.isUDPendingToSync = false
                return@launch
            }

            LogUtil.d(ELD_TAG, "Unidentified logs sync to server started")
            val unIdentifiedLogs = UdLogUtils.getUdLogsFromCompleteData(filteredUdLogs)
            LogUtil.d(ELD_TAG, "Upload ${unIdentifiedLogs.size} UD logs to server")

            // The upload runs in a further coroutine, so this one ends at once; the pending flag
            // is cleared later by syncUDLogsToServer, and only on success.
            CoroutineScope(Dispatchers.IO).launch {
                syncUDLogsToServer(unIdentifiedLogs)
            }
        }
    }

    private suspend fun syncUDLogsToServer(unIdentifiedDriverLogs: List<UnIdentifiedLog>): ApiResult<Void> {

        val result = NetworkRequest.syncUDLogsToServer(
            apiInterface, BaseRequest(unIdentifiedDriverLogs)
        )

        LogUtil.d(
            UDLogManager::class.java.simpleName,
            "Incomplete logs (count = ${unIdentifiedDriverLogs.size}) sync to server, status = " +
                "${if (result is ApiResult.Success) "Success" else "Failure"}."
        )

        // In auto mode the outcome only sets the pending flag and nothing is deleted. In event
        // mode a successful upload deletes the uploaded entries, and then their logs once no
        // driving is left.
        if (!udEventUserAcceptReject) {
            prefHelper.isUDPendingToSync = result !is ApiResult.Success
        }
        else if (result is ApiResult.Success) {
            deleteUdEvent(unIdentifiedDriverLogs)
        }
        return result
    }

    private fun deleteUdEvent(unIdentifiedDriverLogs: List<UnIdentifiedLog>) {
        // An entry is deleted only if its stored start and end still equal the uploaded ones, so
        // an entry changed since it was read survives. Entries without a dbId, such as the
        // off-duty padding from syncUnIdentifiedEvent, are skipped.
        unIdentifiedDriverLogs.forEach { unIdentifiedLog ->
            unIdentifiedLog.dailyLogEntries?.forEach { unIdentifiedLogEntry ->
                if (unIdentifiedLogEntry.dbId == null) return@forEach

                val unIdentifiedLogEntryEntity = udLogDao.getUdLogEntry(unIdentifiedLogEntry.dbId!!)
                if (unIdentifiedLogEntryEntity?.startTime == unIdentifiedLogEntry.startTime &&
                    unIdentifiedLogEntryEntity?.endTime == unIdentifiedLogEntry.endTime) {

                    udLogDao.deleteUdEntryById(unIdentifiedLogEntry.dbId!!)

                    val udLogId = unIdentifiedLog.dbId ?: return@forEach
                    // The log is read again after the entry is deleted, so hasDrivingEntry
                    // reflects what remains. The log itself is deleted once no driving entry is
                    // left.
                    val unIdentifiedLogEntity = udLogDao.getUdLog(udLogId)
                    val hasDrivingEntry = unIdentifiedLogEntity
                        ?.udLogEntries
                        ?.find { it.driverState == DriverStatus.Driving.value }
                    if (hasDrivingEntry == null) {
                        udLogDao.deleteUdLogById(udLogId)
                    }
                }
            }
        }
    }

    /**
     * Auto mode lists every stored log. Event mode lists only days that have an incomplete daily
     * log, which the driver can accept, and starts uploading the others.
     */
    fun getUDLogsForListing(): List<UnIdentifiedLog> {
        var udLogs: List<UnidentifiedLogWithCompleteData>? = udLogDao.getAllUDLogs()
        if (udEventUserAcceptReject) {
            udLogs = filterUdEventLogsForListing(udLogs)
            syncUnIdentifiedLogs()
        }
        return UdLogUtils.getUdLogsFromCompleteData(udLogs)
    }

    private fun filterUdEventLogsForListing(
        udLogs: List<UnidentifiedLogWithCompleteData>?
    ): List<UnidentifiedLogWithCompleteData>? {
        // No logs means nothing is pending, so the flag is cleared and the same null or empty
        // value is returned.
        if (udLogs.isNullOrEmpty()) {
            LogUtil.d(ELD_TAG, "No unidentified logs to sync")
            prefHelper.isUDPendingToSync = false
            return udLogs
        }
        val udEventLogs = arrayListOf<UnidentifiedLogWithCompleteData>()
        udLogs.forEach { unIdentifiedLogWithCompleteData ->
            val day = unIdentifiedLogWithCompleteData.unIdentifiedLogEntity?.day ?: return@forEach
            val isIncompleteLogPresent = dailyLogManager.getIncompleteDailyLogByDay(day)
            if (isIncompleteLogPresent != null) {
                udEventLogs.add(unIdentifiedLogWithCompleteData)
            }
        }
        return udEventLogs
    }

    private fun syncUnIdentifiedEventLogs() {
        CoroutineScope(Dispatchers.IO).launch {
            val udLogs = udLogDao.getAllUDLogs()
            if (udLogs.isNullOrEmpty()) {
                LogUtil.d(ELD_TAG, "No unidentified logs to sync")
                prefHelper.isUDPendingToSync = false
                return@launch
            }
            // Keeps only days with no incomplete daily log, since those need no driver action;
            // logs without a day are held back.
            val udLogsWithoutIncompleteDailyLogs = udLogs
                .filter {
                    val day = it.unIdentifiedLogEntity?.day ?: return@filter false
                    val isIncompleteLogPresent = dailyLogManager.getIncompleteDailyLogByDay(day)
                    isIncompleteLogPresent == null
                }
            val unIdentifiedLogs = UdLogUtils.getUdLogsFromCompleteData(udLogsWithoutIncompleteDailyLogs)
            if (unIdentifiedLogs.isEmpty()) return@launch

            LogUtil.d(ELD_TAG, "Syncing UD logs that don't need user action to server.")
            val response = syncUDLogsToServer(unIdentifiedLogs)

            if (response is ApiResult.Success) {
                // After a successful upload, whole logs are deleted by id in addition to the
                // entry-level deletes done in syncUDLogsToServer.
                deleteSyncedUdLogs(unIdentifiedLogs.toMutableList())
            }
        }
    }

    private fun deleteSyncedUdLogs(syncedUdLogs: List<UnIdentifiedLog>) {
        syncedUdLogs.forEach {
            it.dbId?.let { id -> udLogDao.deleteUdLogById(id) }
        }
    }

    /**
     * A log with exactly one entry is padded with off-duty time so the uploaded day spans 0 to
     * 1440. For example, driving from 420 to 540 becomes off-duty 0–420, driving 420–540 and
     * off-duty 540–1440. Logs with several entries are sent unchanged, and udLog itself is
     * modified.
     */
    suspend fun syncUnIdentifiedEvent(udLog: UnIdentifiedLog): ApiResult<Void> {
        udLog.dailyLogEntries?.let { dailyLogEntries ->
            val udEntries = arrayListOf<UnIdentifiedLogEntry>()
            if (dailyLogEntries.size == 1) {
                val entry = dailyLogEntries[0]
                entry.startTime?.let { start ->
                    if (start > 0) {
                        udEntries.add(
                            UnIdentifiedLogEntry(
                                driverState = DriverStatus.OffDuty.value,
                                startTime = 0,
                                endTime = start
                            )
                        )
                    }
                }
                udEntries.add(entry)
                entry.endTime?.let { end ->
                    if (end < 1440) {
                        udEntries.add(
                            UnIdentifiedLogEntry(
                                driverState = DriverStatus.OffDuty.value,
                                startTime = end,
                                endTime = 1440
                            )
                        )
                    }
                }
                udLog.dailyLogEntries = udEntries
            }
        }
        return syncUDLogsToServer(listOf(udLog))
    }

    fun acceptUdEvent(udLog: UnIdentifiedLog) {
        // Returns without changes when the day, the day's incomplete daily log or its entries are
        // missing.
        val day = udLog.day ?: return

        val dailyLog = dailyLogManager.getIncompleteDailyLogByDay(day) ?: return

        val dailyLogEntries = dailyLog.dailyLogEntries ?: return

        val udEntries = udLog.dailyLogEntries
        // Only the first driving entry is copied into the daily log.
        val udEntry = udEntries?.find { it.driverState == DriverStatus.Driving.value }
        val udStartTime = udEntry?.startTime
        val udEndTime = udEntry?.endTime

        // Both ends must lie within 0 to 1440 minutes; otherwise nothing is written and nothing is
        // deleted.
        if (udEntry == null || udStartTime == null || udStartTime !in 0L..1440L || udEndTime == null || udEndTime !in 0L..1440L) return

        val dailyLogId = dailyLog.dailyLog.id ?: return

        // The UD entry's single engineHours value fills both engine-hours fields, and the assigner
        // role marks the entry as coming from an unidentified driver.
        val newEntry = DailyLogEntryEntity(
            dailyLogId = dailyLogId,
            driverState = udEntry.driverState,
            startTime = udEntry.startTime,
            endTime = udEntry.endTime,
            location = udEntry.location,
            odometer = udEntry.odometer,
            endEngineHours = udEntry.engineHours,
            engineHours = udEntry.engineHours,
            distance = udEntry.distance,
            locationEntryType = DailyLogLocationEntryType.Auto.value,
            driverId = udEntry.driverId,
            assignerRole = DailyLogAssignerRole.UnidentifiedDriver.value
        )

        dailyLogManager.saveDailyLogEntry(newEntry)

        // The range is inclusive, so entries that touch the accepted period at either end fall
        // into the trim branches below.
        val timeRange = udStartTime..udEndTime

        // Remove, trim or split existing entries that overlap the accepted driving period
        dailyLogEntries.forEach { dailyLogEntry ->
            val entryStartTime = dailyLogEntry.startTime
            val entryEndTime = dailyLogEntry.endTime

            // Branches are checked in order. With driving from 600 to 720, an entry from 620 to
            // 700 is deleted, one from 650 to 800 starts at 720, one from 500 to 650 ends at 600,
            // and one from 500 to 800 is split into 500–600 and a copied 720–800.
            if (entryStartTime != null && entryStartTime in timeRange && entryEndTime != null && entryEndTime in timeRange) {
                dailyLogEntry.id?.let { id ->
                    dailyLogManager.deleteDailyLogEntryById(id)
                }
            } else if (entryStartTime != null && entryStartTime in timeRange) {
                dailyLogEntry.startTime = udEndTime
                dailyLogManager.saveDailyLogEntry(dailyLogEntry)
            } else if (entryEndTime != null && entryEndTime in timeRange) {
                dailyLogEntry.endTime = udStartTime
                dailyLogManager.saveDailyLogEntry(dailyLogEntry)
            } else if (entryStartTime != null && entryStartTime in 0L..udStartTime && entryEndTime != null && entryEndTime in udEndTime..1440L) {
                // The copy gets a null id so it is saved as a new row, while the original keeps
                // its id and is shortened.
                val firstDailyLogEntry = dailyLogEntry.copy(id = null, dailyLogId = dailyLogEntry.dailyLogId)
                firstDailyLogEntry.startTime = udEndTime

                dailyLogManager.saveDailyLogEntry(firstDailyLogEntry)

                dailyLogEntry.endTime = udStartTime
                dailyLogManager.saveDailyLogEntry(dailyLogEntry)
            }
        }

        // Only an incomplete daily log is flagged as changed and saved again.
        if (dailyLog.dailyLog.status == DailyLogStatus.INCOMPLETE.value) {
            dailyLog.dailyLog.isChanged = true
            dailyLogManager.saveDailyLog(dailyLog.dailyLog)
        }

        // Removes the accepted UD entries whose times are still unchanged, and then the UD log
        // once it has no driving left.
        deleteUdEvent(listOf(udLog))

        // The daily log is reloaded after the edits so its distance, saved history and history
        // sync reflect the inserted entry.
        val dailyLogSuspend = dailyLogManager.getDailyLogSuspend(dailyLogId)
        dailyLogSuspend?.updateTotalDistanceFromHardware()
        dailyLogSuspend?.let {
            DailyLogUtils.saveDailyLogHistoryToDatabase(it, dailyLogDataManager)
            dailyLogManager.syncLogHistory { /* Do nothing */}
        }
    }

    private fun removeInValidUdLogs(udLogsWithCompleteData: List<UnidentifiedLogWithCompleteData>) {
        udLogsWithCompleteData.forEach { unIdentifiedLogWithCompleteData ->
            val unIdentifiedLogEntries = unIdentifiedLogWithCompleteData.udLogEntries
                ?: return@forEach
            // A log is valid only if it has a driving entry whose end is after its start. Logs
            // whose entry list is null are skipped and kept.
            val hasDrivingEntry = unIdentifiedLogEntries
                .find {
                    it.driverState == DriverStatus.Driving.value && (it.endTime ?: 0L) > (it.startTime ?: 0L)
                }
            if (hasDrivingEntry == null) {
                val udLogId = unIdentifiedLogWithCompleteData.unIdentifiedLogEntity?.id
                    ?: return@forEach
                LogUtil.d(UDLogManager::class.java.simpleName, "UD LOG: $udLogId does not have valid driving entry")
                LogUtil.d(UDLogManager::class.java.simpleName, "Deleting UD Log: $udLogId")
                // The whole log is deleted by id; logs without an id are left in place.
                udLogDao.deleteUdLogById(udLogId)
            } else {
                LogUtil.d(UDLogManager::class.java.simpleName, "UD LOG: ${unIdentifiedLogWithCompleteData.unIdentifiedLogEntity?.id}" +
                    " has ${unIdentifiedLogEntries.size} valid driving entries")
                unIdentifiedLogEntries.forEach {
                    // In a valid log, every entry of any state whose end is not after its start is
                    // deleted. For example, an entry from 300 to 300 is removed.
                    if ((it.endTime ?: 0L) <= (it.startTime ?: 0L)) {
                        val logEntryId = it.id
                            ?: return@forEach
                        LogUtil.d(UDLogManager::class.java.simpleName, "Deleting UD driving entry with id: $logEntryId &" + " start time ${it.startTime}")
                        udLogDao.deleteUdEntryById(logEntryId)
                    }
                }
            }
        }
    }

    /**
     * Each log is saved in its own coroutine, so this returns before any write. Entries are linked
     * to the saved log's id, its own id when it is already stored, and dailyLogEntries must be
     * non-null.
     */
    fun saveUdLogAndEntries(data: List<UnIdentifiedLog>, fromServer: Boolean) {
        data.forEach {

            // The fromServer argument is stored on every log saved by this call.
            val udLog = UnIdentifiedLogEntity(it.dbId, it.vehicleId, it.day, it.distance, it.eldAuthValue, it.vehicleName, it.timezone, it.fromLocation, it.toLocation, fromServer)
            var savedId: Long? = 0L

            CoroutineScope(Dispatchers.IO).launch {
                savedId = saveOrUpdateLog(udLog)
                // saveOrUpdateLog returns the new row id on insert or the log's own id on update,
                // and that id links the entries.
                udLogDao.saveUDLogEntries(getUdLogEntryEntity(savedId, it.dailyLogEntries))
            }
        }
    }

    private fun getUdLogEntryEntity(savedId: Long?, unIdentifiedLogEntries: List<UnIdentifiedLogEntry>?): List<UnIdentifiedLogEntryEntity> {

        // Each entry is rebuilt with a null id, and the same odometer value goes into both
        // startOdometer and odometer.
        return unIdentifiedLogEntries!!.map { entry ->
            UnIdentifiedLogEntryEntity(
                id = null,
                udLogId = savedId, driverState = entry.driverState, startTime = entry.startTime,
                endTime = entry.endTime, distance = entry.distance, startOdometer = entry.odometer,
                odometer = entry.odometer, engineHours = entry.engineHours, driverId = entry.driverId, location = entry.location
            )
        }
    }

    /**
     * The callback runs on the IO dispatcher thread with the value returned by updateUDLogEntry,
     * not on the caller's thread.
     */
    fun updateUdLogEntry(udLogEntry: UnIdentifiedLogEntryEntity, result: (Int) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            result(udLogDao.updateUDLogEntry(udLogEntry))
        }
    }
}
