package com.bellelin.eldcore.eldmanager.dailylog

import android.content.Context
import com.bellelin.eldcore.R
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.getLocalizedString
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailyLogManager(private val locationManager: LocationManager) {

    /**
     * Must be assigned before any method that reads driverId runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userInfo: UserInfo

    private var isInitialized: Boolean = false
    private var isLogsInitialized: Boolean = false

    /**
     * Reports false at once on the caller's thread until both flags are set; otherwise the answer
     * is posted on the main thread.
     */
    fun isBreakInProgress(context: Context?, result: (Boolean) -> Unit) {
        if (isInitialized && isLogsInitialized) {
            CoroutineScope(Dispatchers.IO).launch outer@ {
                val dailyLog = DailyLogUtils.getDailyLogFromCompleteData(
                    getDailyLogForToday(userInfo.driverId)
                ) ?: return@outer

                if (dailyLog.dailyLogEntries.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        result(false)
                    }
                    return@outer
                }

                // Walk the entries from the latest to the earliest
                dailyLog.dailyLogEntries?.sortedWith(compareBy { it.startTime })?.reversed()
                    ?.forEach {
                        // Only off-duty, sleeper-berth and on-duty entries are checked for a break
                        // note.
                        when (DriverStatus.get(it.driverState)) {
                            DriverStatus.OffDuty,
                            DriverStatus.SleeperBerth,
                            DriverStatus.OnDuty -> {
                                if (isBreakNoteFound(it.note, context)) {
                                    withContext(Dispatchers.Main) {
                                        result(true)
                                    }
                                }
                            }
                            else -> {
                                withContext(Dispatchers.Main) {
                                    result(false)
                                }
                                return@forEach
                            }
                        }
                    }
                withContext(Dispatchers.Main) {
                    result(false)
                }
            }
        } else {
            result(false)
        }
    }

    /**
     * Matches the break note in both Spanish and English whatever the device locale, so a note
     * written in either language counts. A null note is never a break.
     */
    private fun isBreakNoteFound(note: String?, context: Context?): Boolean {
        note?.let {
            if ((note.contains(
                    getLocalizedString(
                        context,
                        Locale("es"),
                        R.string.break_note
                    )
                )) ||
                note.contains(
                    getLocalizedString(
                        context,
                        Locale.ENGLISH,
                        R.string.break_note
                    )
                )
            ) {
                return true
            }
        }
        return false
    }

    fun createNewDailyLogEntry(
        driverStatus: DriverStatus,
        location: String,
        coordinates: List<Double>?,
        remarks: String?,
        modifier: DriverStatusModifier?,
        hardwareData: HardwareData?,
        eldConnectionStatus: HwConnectionStatus?,
        fromEld: Boolean = false,
        isReadOnly: Boolean = false,
        locationEntryType: DailyLogLocationEntryType,
        metadata: String? = "",
        result: (Boolean) -> Unit
    ) {
        // Unlike isBreakInProgress, result is invoked on the IO thread here, not on the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch outer@ {
            val dailyLogWithCompleteData = getDailyLogForToday(userInfo.driverId)
            val dailyLog = dailyLogWithCompleteData?.dailyLog
            val nowInMinutes = DateFormatter.getMinutes()
            // Without today's log and its id there is nothing to attach the entry to, so the
            // request fails.
            if (dailyLog == null || dailyLog.id == null) {
                LogUtil.d(className(), "Unable to create new dailylog entry as today's dailylog is null")
                result(false)
                return@outer
            }

            // Close the latest existing entry at the current time
            var lastDailyLogEntry: DailyLogEntryEntity? = null
            val dailyLogEntries = dailyLogWithCompleteData?.dailyLogEntries
            if (!dailyLogEntries.isNullOrEmpty()) {
                // The entry with the greatest startTime is the open one. Ending it at the current
                // minute makes the new entry start exactly where it stops.
                lastDailyLogEntry = dailyLogEntries.sortedWith(compareBy { it.startTime }).last()
                lastDailyLogEntry?.apply {
                    endTime = nowInMinutes
                    saveDailyLogEntry(this)
                }
            }

            // A single modifier is passed, so at most one of these flags is true.
            val isPersonalUse = modifier == DriverStatusModifier.PersonalUse
            val isYardMoves = modifier == DriverStatusModifier.YardMoves
            val isWaiting = modifier == DriverStatusModifier.OilfieldWaiting
            val isExempt = modifier == DriverStatusModifier.AgExemption
            val isAdverseConditions = modifier == DriverStatusModifier.AdverseDrivingCondition
            val isNonDot = modifier == DriverStatusModifier.NonDotTrip
            val isBigDayShortHaul = modifier == DriverStatusModifier.BigDayShortHaul

            // Start and end are both the current minute, so the entry has zero length until the
            // next status change closes it.
            val newDailyLogEntry = createDailyLogEntry(
                driverStatus,
                isReadOnly,
                fromEld,
                dailyLog.id!!,
                nowInMinutes,
                nowInMinutes,
                isPersonalUse,
                isYardMoves,
                isWaiting,
                isExempt,
                isAdverseConditions,
                isNonDot,
                location,
                coordinates,
                locationEntryType,
                remarks,
                metadata,
                isSync = isBigDayShortHaul
            )

            newDailyLogEntry.apply {
                // Without hardware data, odometer and engine hours are stored as null.
                odometer = hardwareData?.odometer
                engineHours = hardwareData?.engineHours
                saveDailyLogEntry(this)
            }

            val lastKnownLocation = locationManager.getLatestLocation()
            // lastDailyLogEntry is null when today's log had no entries before this change.
            createDailyLogValueEntity(
                dailyLog,
                lastDailyLogEntry,
                newDailyLogEntry,
                modifier,
                driverStatus,
                hardwareData,
                newDailyLogEntry.location,
                lastKnownLocation,
                eldConnectionStatus,
                DailyLogValueType.CONDITIONS_CHANGE,
                null,
                locationEntryType
            )
            dailyLog.changed = true
            saveDailyLog(dailyLog)
            result(true)
            // The caller is told of success before today's log is reloaded in the background.
            loadTodayDailyLog()
        }
    }

    /**
     * The loaded result is discarded here; the call only triggers getDailyLogForToday.
     */
    fun loadTodayDailyLog() {
        CoroutineScope(Dispatchers.IO).launch {
            getDailyLogForToday(userInfo.driverId)
        }
    }

    fun deleteOldDailyLogEntriesFromChart(
        dailyLog: DailyLog?,
        dailyLogEntries: List<DailyLogEntry>?,
        result: (Boolean) -> Unit
    ) {
        // Built before the loop so the same entity is marked changed and saved once the last entry
        // is removed.
        val dailyLogEntity = DailyLogEntity(dailyLog)
        if (dailyLogEntries != null) {
            var deletedCount = 0
            for (entry in dailyLogEntries) {
                val id = entry.id ?: continue
                deleteDailyLogEntryById(id)
                deletedCount++
                if (deletedCount == dailyLogEntries.size) {
                    dailyLogEntity.changed = true
                    saveDailyLog(dailyLogEntity)
                    result(true)
                }
            }
        }
    }
}
