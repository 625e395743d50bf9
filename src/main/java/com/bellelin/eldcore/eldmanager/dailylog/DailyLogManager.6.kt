package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyLogManager(private val locationManager: LocationManager) {

	/**
	 * This must be assigned before markDeferralTime runs. Reading it earlier throws
	 * UninitializedPropertyAccessException inside the coroutine.
	 */
	private lateinit var userInfo: UserInfo

    // Eld Data for chart
    fun saveNewDailyLogEntriesFromChart(
        dailyLog: DailyLog?,
        result: (Boolean) -> Unit
    ) {
        // A null log returns without ever calling result.
        dailyLog?.let {
            val dailyLogEntity = DailyLogEntity(dailyLog)
            dailyLog.dailyLogEntries?.forEach { dailyLogEntry ->
                val startTime = dailyLogEntry.startTime?.toInt() ?: 0
                val endTime = dailyLogEntry.endTime?.toInt() ?: 0
                val location = dailyLogEntry.location ?: ""
                val note = dailyLogEntry.note ?: ""
                val personalUse = dailyLogEntry.personalUse ?: false
                val oilFieldWaiting = dailyLogEntry.oilFieldWaiting ?: false
                val agExemption = dailyLogEntry.aGExemption ?: false
                val adverseDrivingCondition = dailyLogEntry.adverseDrivingCondition ?: false
                val nonDotTripEnabled = dailyLogEntry.nonDotTripEnabled ?: false
                val yardMoves = dailyLogEntry.yardMoves ?: false
                val isBigDayShortHaul = dailyLogEntry.isBigDayShortHaul ?: false
                val logNetworkId = dailyLogEntry.id
                // Each entry is linked to the parent log's id, so a log whose id is null throws
                // here before any entry is saved.
                val dailyLogId = dailyLogEntity.id!!

                val driverStateEnum = DriverStatus[dailyLogEntry.driverState]
                val converted = createDailyLogEntry(
                    driverStateEnum,
                    clutchEmployeeAccess = dailyLogEntry.readOnly ?: false,
                    originEld = dailyLogEntry.fromEld ?: false,
                    logId = dailyLogId,
                    startMillis = startTime.toLong(),
                    endMillis = endTime.toLong(),
                    personalUse = personalUse,
                    yardMoves = yardMoves,
                    waitingInOilField = oilFieldWaiting,
                    waitingAtFacility = agExemption,
                    tollRoadUse = adverseDrivingCondition,
                    nonDotRecord = nonDotTripEnabled,
                    location = location,
                    coordinates = dailyLogEntry.coordinates,
                    locationEntryType = DailyLogLocationEntryType.get(
                        dailyLogEntry.locationEntryType
                    ),
                    notes = note,
                    odometerStartOffset = dailyLogEntry.odometer ?: 0.0,
                    engineHoursStartOffset = dailyLogEntry.engineHours ?: 0.0,
                    originalEntryId = dailyLogEntry.eventId,
                    originalEventCreationDate = dailyLogEntry.endEngineHours,
                    distanceSinceLastEntry = dailyLogEntry.distance,
                    assignerRole = dailyLogEntry.assignerRole,
                    malfunctionEventOccurred = dailyLogEntry.malfunctionEventOccurred,
                    dataMalfunctionEventOccurred = dailyLogEntry.dataDiagnosticEventOccurred,
                    editId = logNetworkId,
                    isBigDayShortHaul = isBigDayShortHaul
                )
                // This tags the converted entry with the class and method name it came from before
                // it is stored.
                converted.updateMetadata(
                    className(),
                    "createNewDailyLogEntriesFromChart",
                    843,
                    ""
                )
                saveDailyLogEntry(converted)
            }

            // Entries are saved one by one in the loop first, and the parent log is saved
            // afterwards on the IO dispatcher. That means result is invoked on an IO thread, and
            // always with true.
            CoroutineScope(Dispatchers.IO).launch {
                saveDailyLog(dailyLogEntity)
                result(true)
            }
        }
    }

    fun clearSpecialDrivingCondition(
        hardwareData: HardwareData?,
        eldConnectionStatus: HwConnectionStatus?,
        result: (Boolean) -> Unit
    ) {
        getLastDailyLogEntryForToday { dailyLogNetworkEntry ->
            dailyLogNetworkEntry?.let { dailyLogEntry ->
                if (
                    dailyLogEntry.yardMoves == true ||
                    dailyLogEntry.personalUse == true ||
                    dailyLogEntry.oilFieldWaiting == true ||
                    dailyLogEntry.aGExemption == true ||
                    dailyLogEntry.nonDotTripEnabled == true
                ) {
                    val driverStatus = DriverStatus[dailyLogEntry.driverState]
                    // The new entry repeats the last entry's status and location and passes none
                    // of the special-condition flags.
                    createNewDailyLogEntry(
                        driverStatus,
                        dailyLogEntry.location ?: "",
                        dailyLogEntry.coordinates,
                        newRecipients = "",
                        newOrigins = null,
                        hardwareData,
                        eldConnectionStatus,
                        locationEntryType = DailyLogLocationEntryType.Auto,
                        notes = "clearSpecialDrivingCondition()"
                    ) { success ->
                        result(success)
                    }
                } else {
                    // This is reached when the last entry has none of the five flags set, so there
                    // is nothing to clear.
                    result(false)
                }

            } ?: run {
                // This is reached when there is no entry for today.
                result(false)
            }

        }
    }

    fun markDeferralTime(
        driverStatus: DriverStatus,
        locationString: String?,
        modifier: DriverStatusModifier?,
        hardwareData: HardwareData?,
        eldConnectionStatus: HwConnectionStatus?,
        eventType: DailyLogValueType,
        eventValue: String?,
        locationEntryType: DailyLogLocationEntryType,
        deferralStatus: Int,
        deferralTime: Double,
        result: (Boolean) -> Unit
    ) {
        val ioScope = CoroutineScope(Dispatchers.IO)
        ioScope.launch {
            // Both fetches and the save run on the IO dispatcher, off the caller's thread.
            val currentLog = getDailyLogForToday(
                userInfo.driverId
            )
            val logToChange = currentLog?.dailyLog
            var currentEntry: DailyLogEntryEntity? = null
            val entries = currentLog?.dailyLogEntries
            if (entries.isNullOrEmpty().not()) {
                // This takes the last entry in the order returned and stays null when the day has
                // no entries.
                currentEntry = entries?.last()
            }
            val allLog = getDailyLogForToday(
                userInfo.driverId
            )
            allLog?.dailyLogEntries?.sortWith(compareBy { it.startTime })
            createDailyLogValueEntity(
                logToChange,
                currentEntry,
                currentEntry,
                modifier,
                driverStatus,
                hardwareData,
                locationString,
                locationManager.getLatestLocation(),
                eldConnectionStatus,
                eventType,
                eventValue,
                locationEntryType
            )

            logToChange?.deferralStatus = deferralStatus

            // The deferral values and the changed flag are set only when a log for today exists.
            // Even so, result still reports true when there is none.
            logToChange?.deferredTime = deferralTime

            logToChange?.changed = true
            logToChange?.let { log ->
                saveDailyLog(log)
            }

            result(true)
        }
    }

}
