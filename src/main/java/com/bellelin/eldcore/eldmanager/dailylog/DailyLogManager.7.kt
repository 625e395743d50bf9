package com.bellelin.eldcore.eldmanager.dailylog

import android.location.Location
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.models.ConditionsChange
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.settings.CycleRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyLogManager(private val locationManager: LocationManager) {

    private lateinit var userInfo: UserInfo

    fun createNewDailyLogValue(
        driverStatus: DriverStatus,
        locationString: String?,
        modifier: DriverStatusModifier?,
        hardwareData: HardwareData?,
        eldConnectionStatus: HwConnectionStatus?,
        eventType: DailyLogValueType,
        eventValue: String?,
        result: (Boolean) -> Unit,
        isDiagnosticTriggered: Boolean? = null,
        locationEntryType: DailyLogLocationEntryType
    ) {
        // The work runs in a new IO-dispatcher scope, so result is invoked on that background
        // thread. It always receives true, even when there is no log for today and nothing was
        // written.
        CoroutineScope(Dispatchers.IO).launch {
            // userInfo is lateinit, so calling this before it is assigned throws
            // UninitializedPropertyAccessException inside the coroutine.
            val todayDailyLogWithCompleteData = getDailyLogForToday(userInfo.driverId)
            val todayLogEntity = todayDailyLogWithCompleteData?.dailyLog
            // The last entry in stored order becomes the previous entry. It is null when there is
            // no log or the log has no entries.
            val previousDailyLogEntry = todayDailyLogWithCompleteData?.dailyLogEntries?.lastOrNull()

            getDailyLogForToday(userInfo.driverId)?.dailyLogEntries?.sortWith(compareBy { it.startTime })

            when(eventType){
                DailyLogValueType.ELD_MALFUNCTION_CODE, DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE -> {
                    // A malfunction event with a null eventValue writes no entry, but the day's
                    // log is still marked changed and saved below.
                    eventValue?.let {
                        createDailyLogValueForMalfunction(todayLogEntity, eventType, it, previousDailyLogEntry, isDiagnosticTriggered, locationEntryType)
                    }
                }
                DailyLogValueType.ZONE_CHANGE -> {
                    // The zone is stored as a one-character code, not the rule name. The checks
                    // run in order and the first match wins. An unknown or null rule name stores
                    // an empty string.
                    val ruleValue = when {
                        CycleRule.get(eventValue)?.isCanadaSouth() == true -> "1"      // Canada South
                        CycleRule.get(eventValue)?.isCanadaNorth() == true -> "2"      // Canada North
                        CycleRule.get(eventValue)?.isUsa() == true -> "3"              // USA
                        else -> ""
                    }

                    createDailyLogValueEntity(
                        todayLogEntity,
                        previousDailyLogEntry,
                        previousDailyLogEntry,
                        modifier,
                        driverStatus,
                        hardwareData,
                        locationString,
                        locationManager.getLatestLocation(),
                        eldConnectionStatus,
                        eventType,
                        ruleValue,
                        locationEntryType
                    )
                }
                DailyLogValueType.CYCLE_CHANGE -> {
                    // Only the two Canada cycles map to a code. Any other or unknown rule stores
                    // an empty string.
                    val ruleValue = when {
                        CycleRule.get(eventValue)?.is7DaysCanadaCycle() == true -> "1" // 7-day Canada cycle
                        CycleRule.get(eventValue)?.is14DaysCanadaCycle() == true -> "2" // 14-day Canada cycle
                        else -> ""
                    }

                    createDailyLogValueEntity(
                        todayLogEntity,
                        previousDailyLogEntry,
                        previousDailyLogEntry,
                        modifier,
                        driverStatus,
                        hardwareData,
                        locationString,
                        locationManager.getLatestLocation(),
                        eldConnectionStatus,
                        eventType,
                        ruleValue,
                        locationEntryType
                    )
                }
                else -> {
                    createDailyLogValueEntity(
                        todayLogEntity,
                        previousDailyLogEntry,
                        previousDailyLogEntry,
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
                }
            }

            // Entry writing happens in its own coroutine launched by createDailyLogValueEntity, so
            // this flag and save do not wait for that write to finish.
            todayLogEntity?.changed = true

            if (todayLogEntity != null) {
                saveDailyLog(todayLogEntity)
            }

            result(true)
        }
    }

    /**
     * This returns as soon as the write is launched. Callers in this class pass the same last
     * entry as both previousEntry and newEntry.
     */
    private fun createDailyLogValueEntity(
        todayLogEntity: DailyLogEntity?,
        previousEntry: DailyLogEntryEntity?,
        newEntry: DailyLogEntryEntity?,
        modifier: DriverStatusModifier?,
        driverStatus: DriverStatus?,
        hardwareData: HardwareData?,
        locationAddress: String?,
        location: Location?,
        eldConnectionStatus: HwConnectionStatus?,
        eventType: DailyLogValueType,
        eventValue: String? = null,
        locationEntryType: DailyLogLocationEntryType
    ) {
        // Nothing is written when there is no log for today
        if (todayLogEntity == null) {
            return
        }

        // The latest log is reloaded and converted to the network model. If the conversion gives
        // null, nothing is written.
        CoroutineScope(Dispatchers.IO).launch {
            val todayDailyLogWithCompleteData = getLatestDailyLog(userInfo.driverId, false)
            val todayDailyLog = DailyLogUtils.getDailyLogFromCompleteData(todayDailyLogWithCompleteData)

            todayDailyLog ?: return@launch

            // For CONDITIONS_CHANGE, eventValue is ignored and the value comes from the modifier.
            // Any event with a null driverStatus is dropped.
            if (eventType == DailyLogValueType.CONDITIONS_CHANGE) {
                if (driverStatus != null) {
                    indicateConditionChanges(modifier, todayDailyLog, hardwareData, locationAddress, location, previousEntry, newEntry, driverStatus, eldConnectionStatus, locationEntryType)
                }
            } else {
                if (driverStatus != null) {
                    saveDailyLogValueByEventType(
                        todayDailyLog,
                        hardwareData,
                        eventType,
                        eventValue,
                        locationAddress,
                        location,
                        newEntry,
                        driverStatus,
                        eldConnectionStatus,
                        locationEntryType
                    ) { }
                }
            }            
        }
    }

    /**
     * Worked example: the previous entry has personalUse and the modifier is YardMoves. This
     * writes INDICATION_CLEARED under the previous entry's driver state, then YARD_MOVES under the
     * new status. With a null modifier and an active condition, only INDICATION_CLEARED is
     * written. With neither, nothing is written.
     */
    private fun indicateConditionChanges(
        modifier: DriverStatusModifier?,
        dailyLog: DailyLog,
        hardwareData: HardwareData?,
        locationAddress: String?,
        location: Location?,
        previousEntry: DailyLogEntryEntity?,
        newEntry: DailyLogEntryEntity?,
        driverStatus: DriverStatus,
        eldConnectionStatus: HwConnectionStatus?,
        locationEntryType: DailyLogLocationEntryType
    ) {
        var conditionsChange = ConditionsChange.STATE_NOT_CHANGED
        var isConditionCleared = false
        var isConditionChanged = false

        // A missing previous entry counts as no active condition.
        val personalUse = previousEntry?.personalUse ?: false
        val yardMoves = previousEntry?.yardMoves ?: false
        val oilFieldWaiting = previousEntry?.oilFieldWaiting ?: false
        val adverseDrivingCondition = previousEntry?.adverseDrivingCondition ?: false
        val nonDotTrip = previousEntry?.nonDotTripEnabled ?: false
        val agExemption = previousEntry?.AGExemption ?: false
        val isBigDayShortHaul = previousEntry?.isBigDayShortHaul ?: false
        val isOtherConditionActive = personalUse || yardMoves || oilFieldWaiting || adverseDrivingCondition || nonDotTrip || agExemption || isBigDayShortHaul

        when(modifier){
            DriverStatusModifier.PersonalUse -> {
                // Choosing any of the seven modifiers while any condition is active, even the same
                // one, clears the active indication first.
                isConditionCleared = isOtherConditionActive
                isConditionChanged = true
                conditionsChange = ConditionsChange.PERSONAL_USE
            }
            DriverStatusModifier.YardMoves -> {
                isConditionCleared = isOtherConditionActive
                isConditionChanged = true
                conditionsChange = ConditionsChange.YARD_MOVES
            }
            DriverStatusModifier.OilfieldWaiting -> {
                isConditionCleared = isOtherConditionActive
                isConditionChanged = true
                conditionsChange = ConditionsChange.OIL_FIELD_WAITING
            }
            DriverStatusModifier.AdverseDrivingCondition -> {
                isConditionCleared = isOtherConditionActive
                isConditionChanged = true
                conditionsChange = ConditionsChange.ADVERSE_DRIVING_CONDITION
            }
            DriverStatusModifier.NonDotTrip -> {
                isConditionCleared = isOtherConditionActive
                isConditionChanged = true
                conditionsChange = ConditionsChange.NON_DOT_TRIP
            }
            DriverStatusModifier.AgExemption -> {
                isConditionCleared = isOtherConditionActive
                isConditionChanged = true
                conditionsChange = ConditionsChange.AG_EXEMPTION
            }
            DriverStatusModifier.BigDayShortHaul -> {
                isConditionCleared = isOtherConditionActive
                isConditionChanged = true
                conditionsChange = ConditionsChange.BIG_DAY_SHORT_HAUL
            }
            else -> conditionsChange = ConditionsChange.STATE_NOT_CHANGED
        }

        // A modifier outside the seven, including null, ends an active indication or otherwise
        // records nothing.
        if (!isConditionChanged) {
            conditionsChange = if (isOtherConditionActive) {
                ConditionsChange.INDICATION_CLEARED
            } else {
                ConditionsChange.STATE_NOT_CHANGED
            }
        }

        if (isConditionCleared) {
            // Clear the previous indication first, then record the new one
            saveDailyLogValueByEventType(
                dailyLog,
                hardwareData,
                DailyLogValueType.CONDITIONS_CHANGE,
                ConditionsChange.INDICATION_CLEARED.name,
                locationAddress,
                location,
                previousEntry,
                DriverStatus.get(previousEntry?.driverState),
                eldConnectionStatus,
                locationEntryType
            ) { _: Boolean ->
                if (conditionsChange != ConditionsChange.STATE_NOT_CHANGED) {
                    // The new indication is written only from the clearing write's callback, so it
                    // always follows the clear. The callback's boolean is not checked.
                    saveDailyLogValueByEventType(
                        dailyLog,
                        hardwareData,
                        DailyLogValueType.CONDITIONS_CHANGE,
                        conditionsChange.name,
                        locationAddress,
                        location,
                        newEntry,
                        driverStatus,
                        eldConnectionStatus,
                        locationEntryType
                    ) { }
                }
            }
        } else if (conditionsChange != ConditionsChange.STATE_NOT_CHANGED) {
            // INDICATION_CLEARED is recorded under the previous entry's driver state, the same way
            // as the clear written in the branch above.
            saveDailyLogValueByEventType(
                dailyLog,
                hardwareData,
                DailyLogValueType.CONDITIONS_CHANGE,
                conditionsChange.name,
                locationAddress,
                location,
                newEntry,
                if(conditionsChange == ConditionsChange.INDICATION_CLEARED) DriverStatus.get(previousEntry?.driverState) else driverStatus,
                eldConnectionStatus,
                locationEntryType
            ) { }
        }
    }
}
