/*
 * Connects the dashboard screens to the ELD core layer. It turns driver statuses into labels and
 * reads today's last daily log entry to recover the status and duty modifier. It also builds the
 * input for the status-switch dialog, forwards new log entries and chooses fragments by cycle
 * rule. Most results arrive through callbacks because the wrapped ELDManager lookups are
 * callback-based, and getDriverStatusSwitchInput waits on getLastSelectedModifier before it
 * reports. The object keeps no state of its own; it reads HosState, SettingsManager, the
 * Koin-provided SDKManager and the passed User.
 */
package com.bellelin.eld.ui.dashboard

import android.content.Context

import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.log_list.LocalRadiusLogListFragment
import com.bellelin.eld.ui.log_list.LogListFragment
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.SDKManager
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.eldmanager.models.HosState
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.DriverStatusSwitchDialogIdentifier
import com.bellelin.eldcore.models.User
import com.bellelin.eldcore.models.settings.CycleRule

import org.koin.java.KoinJavaComponent

object DashboardUtils {

    /**
     * extension function to get Label from DriverStatus
     *
     * @param context to get resource string
     *
     * @return label of the driver status
     */
    fun DriverStatus.getLabel(context: Context): String {
        // The when has no else branch, so it compiles only while these four cases cover every
        // DriverStatus; a new status needs its own label string here.
        return when (this) {
            DriverStatus.Driving -> context.getString(R.string.driver_status_driving)
            DriverStatus.OnDuty -> context.getString(R.string.driver_status_on_duty)
            DriverStatus.OffDuty -> context.getString(R.string.driver_status_off_duty)
            DriverStatus.SleeperBerth -> context.getString(R.string.driver_status_sleeper)
        }
    }

    /**
     * get driver status of today's last daily log entry
     *
     * @param result callback with driver status
     */
    fun getLastDriverStatus(result: (DriverStatus) -> Unit) {
        // When there is no entry today, dailyLog is null and DriverStatus.get receives a null
        // state, so the fallback status is whatever DriverStatus.get returns for null.
        ELDManager.getLastDailyLogEntryForToday { dailyLog ->
            result(DriverStatus.get(dailyLog?.driverState))
        }
    }

    /**
     * get modifier of today's last daily log entry, if it is allowed for the next driver status
     *
     * @param nextDriverStatus next driver status
     * @param result call back with driver status modifier
     */
    fun getLastSelectedModifier(nextDriverStatus: DriverStatus, result: (DriverStatusModifier?) -> Unit) {
        ELDManager.getLastDailyLogEntryForToday {
            // Without an entry for today, the elvis branch reports null, meaning no modifier is
            // preselected.
            it?.let {
                result(
                        when (true) {
                            it.personalUse -> DriverStatusModifier.PersonalUse
                            it.yardMoves -> DriverStatusModifier.YardMoves
                            it.oilFieldWaiting -> DriverStatusModifier.OilfieldWaiting
                            it.aGExemption -> DriverStatusModifier.AgExemption
                            it.adverseDrivingCondition -> DriverStatusModifier.AdverseDrivingCondition
                            it.nonDotTripEnabled -> DriverStatusModifier.NonDotTrip
                            it.isBigDayShortHaul -> DriverStatusModifier.BigDayShortHaul
                            else -> null
                        }.let { modifier ->
                            // keep the modifier only if it is available for the next driver status
                            if (KoinJavaComponent.get<SDKManager>(SDKManager::class.java)
                                            .getDriverStatusModifier(nextDriverStatus).contains(modifier)) modifier else null
                        }
                )
            } ?: result(null)
        }
    }



    /**
     * get input for driver status switch dialog
     *
     * @param context to get resource string
     * @param identifier dialog open context
     * @param nextDriverStatus driver status which driver wants to selected
     * @param settingsManager cycle rule data
     * @param isNonVehicleMode whether the app is in non-vehicle mode
     * @param clearSpecialDrivingCondition boolean to clear special driving condition
     * @param result callback with driver status switch input
     *
     */
    fun getDriverStatusSwitchInput(
            context: Context,
            identifier: DriverStatusSwitchDialogIdentifier,
            nextDriverStatus: DriverStatus,
            user: User?,
            settingsManager: SettingsManager,
            isNonVehicleMode: Boolean,
            clearSpecialDrivingCondition: Boolean = false,
            result: (DriverStatusSwitchInput) -> Unit) {
        // A null user turns every user-level feature off through the false defaults, while missing
        // HOS data leaves adverse condition and big-day short haul treated as available.
        val getCycleRule = settingsManager.getCycleRule()
        val isPersonalConveyanceEnabled = user?.isPersonalConveyanceEnabled ?: false
        val isYardMovesEnabled = user?.isYardMovesEnabled ?: false
        val isEnableOilfieldExemption = settingsManager.isOilFieldExceptionSelected()
        val isAgExemptionEnabled = user?.isAgExemptionEnabled ?: false
        // Adverse driving is offered only under USA or Texas cycle rules.
        val adverseDrivingAvailable = getCycleRule.isUsa || getCycleRule.isTexas
        val adverseConditionAvailable = HosState.hosData.value?.isADCAvailable ?: true
        val isNonDotTripEnable = user?.isNonDotTripEnabled ?: false
        val lastLocation = ELDManager.getLatestLocationAddress(context)
        val isBigDayShortHaulAvailable = HosState.hosData.value?.isBigDayShortHaulAvailable ?: true
        val isBigDayEnabled = user?.enableBigDayShortHaul ?: false
        // Big-day short haul is shown only when the user has it enabled and the cycle rule is
        // local radius.
        val showBigDayShortHaul = isBigDayEnabled && getCycleRule.isLocalRadius

        // lastModifier starts as null here and is filled in only on the lookup path at the end.
        val driverStatusSwitchInput = DriverStatusSwitchInput(isPersonalConveyanceEnabled,
                isYardMovesEnabled,
                isEnableOilfieldExemption,
                isAgExemptionEnabled,
                adverseDrivingAvailable,
                adverseConditionAvailable, isNonDotTripEnable, isNonVehicleMode,
                nextDriverStatus,
                null, lastLocation,
                identifier, isBigDayShortHaulAvailable, showBigDayShortHaul)

        // Opening from driving disables every modifier but forces adverse condition to available,
        // whatever the HOS data says.
        if (identifier == DriverStatusSwitchDialogIdentifier.FROM_DRIVING) {
            driverStatusSwitchInput.isPcEnabled = false
            driverStatusSwitchInput.isYmEnabled = false
            driverStatusSwitchInput.isOilfieldExemptionEnabled = false
            driverStatusSwitchInput.isAdverseConditionAvailable = true
            driverStatusSwitchInput.isNonDotEnabled = false
            driverStatusSwitchInput.isAgExemptionEnabled = false
            driverStatusSwitchInput.lastModifier = null
            driverStatusSwitchInput.isBigDayShortHaulEnabled = false
        }

        // This block runs after the FROM_DRIVING block, so it overrides it: adverse condition is
        // also turned off, and the callback fires straight away without reading the log.
        if (clearSpecialDrivingCondition) {
            driverStatusSwitchInput.isPcEnabled = false
            driverStatusSwitchInput.isYmEnabled = false
            driverStatusSwitchInput.isOilfieldExemptionEnabled = false
            driverStatusSwitchInput.isAdverseConditionAvailable = false
            driverStatusSwitchInput.isNonDotEnabled = false
            driverStatusSwitchInput.isAgExemptionEnabled = false
            driverStatusSwitchInput.lastModifier = null
            driverStatusSwitchInput.isBigDayShortHaulEnabled = false
            return result(driverStatusSwitchInput)
        }
        // On this path the callback waits for the log lookup, and the earlier modifier is
        // preselected only if SDKManager still allows it for nextDriverStatus.
        getLastSelectedModifier(nextDriverStatus) {
            driverStatusSwitchInput.lastModifier = it
            result(driverStatusSwitchInput)
        }

    }


    fun createNewDailyLogEntry(driverStatus: DriverStatus,
                               location: String,
                               coordinates: List<Double>?,
                               remarks: String?,
                               modifier: DriverStatusModifier?,
                               locationEntryType: DailyLogLocationEntryType,
                               metadata: String = "",
                               resultValue: (Boolean) -> Unit) {
        // Passes the arguments on in ELDManager's order, with resultValue before the location
        // entry type and false for the two extra flags.
        ELDManager.createNewDailyLogEntry(driverStatus,
                location,
                coordinates,
                remarks, modifier, resultValue, false, locationEntryType, metadata, false)
    }

    /**
     * Null flags count as false. Example: yardMoves null, personalUse false and aGExemption false
     * with an ELD-recorded, read-only Driving entry still gives false because of the last check.
     */
    fun isAutoDrivingValid(dailyLogEntry: DailyLogEntry):Boolean {
        return !(dailyLogEntry.yardMoves ?: false) && !(dailyLogEntry.personalUse ?: false)
                && !(dailyLogEntry.aGExemption ?: false) && !isLastEntryEldAndDriving(dailyLogEntry)
    }

    /**
     * All three conditions must hold; an entry that is read-only but not fromEld does not count.
     */
    private fun isLastEntryEldAndDriving(dailyLogEntry: DailyLogEntry)= (dailyLogEntry.fromEld ?: false)
            && (dailyLogEntry.readOnly ?: false) && dailyLogEntry.driverState == DriverStatus.Driving.value

    /**
     * Only passes the ELDManager callback value through, unchanged.
     */
    fun isBreakInProgress(context: Context?, result:(Boolean) -> Unit) {
        ELDManager.isBreakInProgress(context) {
            result(it)
        }
    }


    fun checkScreenAwake(driverStatus: DriverStatus,
                         selectedDriverStatusModifier: DriverStatusModifier?,
                         resultValue: (Boolean) -> Unit) {
        // Base rule: the screen stays awake for OnDuty and Driving and not for OffDuty or
        // SleeperBerth.
        val result = when (driverStatus) {
            DriverStatus.OffDuty -> false
            DriverStatus.OnDuty -> true
            DriverStatus.SleeperBerth -> false
            DriverStatus.Driving -> true
        }

        // The overrides return early. Yard moves under OnDuty gives true, the same as the base
        // rule.
        if (driverStatus == DriverStatus.OnDuty && selectedDriverStatusModifier == DriverStatusModifier.YardMoves) {
            return resultValue(true)
        }

        // Personal use turns OffDuty from false to true.
        if (driverStatus == DriverStatus.OffDuty && selectedDriverStatusModifier == DriverStatusModifier.PersonalUse) {
            return resultValue(true)
        }

        resultValue(result)
    }

    /**
     * Only an explicit local-radius rule picks the local-radius dashboard; a null cycle rule falls
     * through to the standard one.
     */
    fun getDashboardFragment(cycleRule: CycleRule?) : DashboardFragment {
        return if (cycleRule?.isLocalRadius == true) {
            LocalRadiusDashboardFragment.newInstance()
        } else {
            DashboardFragment.newInstance()
        }
    }

    /**
     * Uses the same local-radius test as getDashboardFragment, so the dashboard and the log list
     * always come from the same variant for a given rule.
     */
    fun getLogListFragment(cycleRule: CycleRule?) : BaseFragment {
        return if (cycleRule?.isLocalRadius == true) {
            LocalRadiusLogListFragment.newInstance()
        } else {
            LogListFragment.newInstance()
        }
    }
}
