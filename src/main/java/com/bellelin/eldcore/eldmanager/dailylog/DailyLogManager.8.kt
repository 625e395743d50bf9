package com.bellelin.eldcore.eldmanager.dailylog

import android.location.Location
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogWithCompleteData
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogRequest
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogResponse
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ReassignDailyLogResponse
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.managers.DailyLogDataManager
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyLogManager() {

    private val dailyLogApiManager = DailyLogApiManager()
    internal val dailyLogDataManager = DailyLogDataManager()
    /**
     * Must be assigned before any method that reads driverId or cycleRule, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var userInfo: UserInfo

    /**
     * Writes a malfunction or diagnostic value to the driver's latest daily log. todayLogEntity
     * only decides whether anything runs; its own data is not used.
     */
    private fun createDailyLogValueForMalfunction(
        todayLogEntity: DailyLogEntity?,
        eventType: DailyLogValueType,
        eventValue: String,
        lastEntry: DailyLogEntryEntity?,
        isDiagnosticTriggered: Boolean?,
        locationEntryType: DailyLogLocationEntryType? = null
    ) {
        var latestDailyLog: DailyLog? = null
        todayLogEntity?.let {
            CoroutineScope(Dispatchers.IO).launch {
                latestDailyLog = DailyLogUtils.getDailyLogFromCompleteData(
                    getLatestDailyLog(userInfo.driverId, false)
                )
                // Nothing is saved, neither the value nor the entry flags, when no latest log can
                // be built.
                latestDailyLog?.let { dailyLog ->
                    saveDailyLogValue(
                        createDailyLogValue(
                            DailyLogEntity(dailyLog).id,
                            DateFormatter.minutes,
                            eventValue,
                            eventType.value,
                            locationEntryType = locationEntryType
                        )
                    )
                    // true sets the diagnostic flag, false sets the malfunction flag, and null
                    // clears both. The other flag is left as it was when one is set.
                    isDiagnosticTriggered?.let {
                        if (it)
                            lastEntry?.dataDiagnosticEventOccurred = true
                        else
                            lastEntry?.malfunctionEventOccurred = true
                    } ?: run {
                        lastEntry?.dataDiagnosticEventOccurred = false
                        lastEntry?.malfunctionEventOccurred = false
                    }

                    lastEntry?.let { saveDailyLogEntry(it) }
                }
            }
        }
    }

    internal fun saveDailyLogValueByEventType(
        dailyLog: DailyLog,
        hardwareData: HardwareData?,
        eventType: DailyLogValueType,
        eventValue: String,
        locationAddress: String,
        location: Location?,
        lastEntry: DailyLogEntryEntity?,
        driverStatus: DriverStatus?,
        eldConnectionStatus: HwConnectionStatus?,
        locationEntryType: DailyLogLocationEntryType? = null,
        result: (dailyLogValueId: Long?) -> Unit
    ) {
        // Returns at once. The id reaches the caller later through result, off the calling thread.
        CoroutineScope(Dispatchers.IO).launch {
            // Arguments are positional and their order differs from the parameters above
            // (lastEntry before location, connection status before driver status). Keep the two
            // lists in step.
            dailyLogValueByEventType(
                dailyLog,
                hardwareData,
                eventType,
                eventValue,
                locationAddress,
                lastEntry,
                location,
                this@DailyLogManager,
                eldConnectionStatus,
                driverStatus,
                locationEntryType,
                result
            )
        }
    }

    fun getLogsForClockCalculations(delimiter: Int): MutableList<DailyLog>? {
        LogUtil.d("CYCLE", "Delimiter: $delimiter")
        val dailyLogs = DailyLogUtils.getDailyLogsFromCompleteData(
            dailyLogDataManager.getAllDailyLogsByDelimiter(
                driverId = userInfo.driverId, delimiter = delimiter,
                isPendingSignatureLogNeeded = false
            )
        )?.toMutableList()

        val cycleRule = CycleRule.get(userInfo.cycleRule)
        // An unknown cycle rule takes the non-local branch. Local radius keeps only filter
        // matches; otherwise matches are dropped. A null list stays null.
        if (cycleRule != null && cycleRule.isLocalRadius) {
            dailyLogs?.retainAll(LocalRadiusLogFilter)
        } else {
            dailyLogs?.removeAll(NonLocalRadiusLogFilter)
        }

        return dailyLogs
    }

    suspend fun syncPendingLogsFromServer() {
        PendingLogsHelper.syncPendingLogsFromServer(
            dailyLogApiManager,
            dailyLogDataManager,
            userInfo
        )
    }

    suspend fun syncReassignedLogsFromServer() {
        PendingLogsHelper.syncReassignedLogsFromServer(
            this,
            dailyLogApiManager,
            dailyLogDataManager
        )
    }

    suspend fun approveRejectPendingLog(
        approveRejectReq: ApproveDailyLogRequest,
        dailyLog: DailyLog
    ): ApiResult<ApproveDailyLogResponse> =
        PendingLogsHelper.approvePendingLog(
            dailyLogApiManager,
            dailyLogDataManager,
            approveRejectReq,
            dailyLog,
            userInfo
        )

    fun arePendingLogsAvailable(): Boolean =
        PendingLogsHelper.arePendingLogsAvailable(
            dailyLogDataManager
        )

    suspend fun reassignDailyLogToCoDriver(
        request: DailyLog
    ): ApiResult<ReassignDailyLogResponse> =
        PendingLogsHelper.reassignDailyLogToCoDriver(
            this,
            dailyLogApiManager,
            dailyLogDataManager,
            request,
            userInfo
        )

    fun updateCoDriverDetailsInCurrentDailyLog(
        coDriverIds: String?,
        coDriverNames: String?
    ) {
        // Runs on the calling thread and does nothing if there is no log for today.
        getDailyLogForToday(userInfo.driverId)?.dailyLog?.let { dailyLog ->
            dailyLog.coDriverIds = UpdateVehicleUtils.getUpdatedCoDriverCommaSeparatedField(
                coDriverIds,
                dailyLog.coDriverIds
            )
            dailyLog.coDriverNames = UpdateVehicleUtils.getUpdatedCoDriverCommaSeparatedField(
                coDriverNames,
                dailyLog.coDriverNames
            )
            LogUtil.d(
                "CoDrivers",
                "Updated co-driver ids = ${dailyLog.coDriverIds}, " +
                        "co-driver names = ${dailyLog.coDriverNames} in current dailylog."
            )
            this.saveDailyLog(dailyLog)
        }
    }

    fun updateDistanceAndEngineHours(
        odometer: Double?,
        engineHours: Double?
    ) {
        // Checked before launching so a reading with neither value starts no coroutine.
        if (odometer == null && engineHours == null) return

        CoroutineScope(Dispatchers.IO).launch {
            val currentDay = DateFormatter.getCurrentDateStr(DateFormatter.FORMAT.YYYY_MM_DD)
            val dailyLog = getDailyLogByDay(currentDay)
            dailyLog?.let {
                if (!dailyLog.dailyLogEntries.isNullOrEmpty()) {
                    // Sorts the entry list in place so last() is the entry with the latest
                    // startTime.
                    dailyLog.dailyLogEntries.sortWith(compareBy { entry -> entry.startTime })
                    val lastEntry = dailyLog.dailyLogEntries.last()
                    LogUtil.d(
                        "Verify",
                        "Last Entry : DrivingState: " + lastEntry.driverState + " | PersonalUse: " +
                                lastEntry.personalUse + " | YardMoves: " + lastEntry.yardMoves +
                                " | IsCanadaCompliance: " + PreferenceHelper.isCanadaCompliance
                    )

                    // Outside of driving, only Canadian personal use or yard moves keep updating the entry
                    if (DriverStatus.get(lastEntry.driverState) != DriverStatus.Driving &&
                        !(CycleRule.get(dailyLog.dailyLog.cycleRule)!!.isCanada &&
                                PreferenceHelper.isCanadaCompliance == true &&
                                DriverStatus.get(lastEntry.driverState) == DriverStatus.OffDuty &&
                                lastEntry.personalUse == true) &&
                        !(CycleRule.get(dailyLog.dailyLog.cycleRule)!!.isCanada &&
                                PreferenceHelper.isCanadaCompliance == true &&
                                DriverStatus.get(lastEntry.driverState) == DriverStatus.OnDuty &&
                                lastEntry.yardMoves == true)
                    ) {
                        return@launch
                    }

                    // lastEntryOdometer is read before any baseline is written. The first positive
                    // reading only sets the baseline and produces no distance. Distance is
                    // measured from the entry's starting odometer, not from the previous reading.
                    // For example, start 1000.0 and latest 1012.5 give distance 12.5. A reading at
                    // or below the start leaves distance unchanged, so it never goes negative.
                    odometer?.let { latestOdometer ->
                        val lastEntryOdometer = lastEntry.odometer ?: 0.0
                        LogUtil.d("Verify1", "lastEntryOdometer: " + lastEntryOdometer + " | latestOdometer: " + latestOdometer)
                        // Zero or negative readings are ignored entirely.
                        if (latestOdometer > 0.0) {
                            if (lastEntryOdometer <= 0.0 && latestOdometer > 0.0) {
                                lastEntry.odometer = latestOdometer
                            }
                            if (latestOdometer > lastEntryOdometer) {
                                if (lastEntryOdometer > 0.0) {
                                    lastEntry.distance = latestOdometer - lastEntryOdometer
                                }
                            }
                            LogUtil.d("Verify2", "lastEntryDistance: " + lastEntry.distance)

                        }
                    }

                    // Starting engine hours are set once, when the entry has none. End engine
                    // hours follow every reading, including zero.
                    engineHours?.let { latestEngineHours ->
                        if ((lastEntry.engineHours ?: 0.0) <= 0.0 && latestEngineHours > 0.0) {
                            lastEntry.engineHours = latestEngineHours
                        }
                        lastEntry.endEngineHours = latestEngineHours
                    }

                    // Update Changed == True
                    dailyLog.dailyLog.changed = true
                    // The log is flagged and saved before the entry. Both saves happen even when
                    // only engine hours changed.
                    saveDailyLog(dailyLog.dailyLog)

                    saveDailyLogEntry(lastEntry)

                    LogUtil.d(
                        "DISTANCE", "Last Entry : Odometer: " + lastEntry.odometer +
                                " | distance: " + lastEntry.distance + " | EngineHours: " + lastEntry.engineHours
                    )
                }
            }
        }
    }
}
