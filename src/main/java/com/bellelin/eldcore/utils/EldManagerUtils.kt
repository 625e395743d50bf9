/*
 * Connects the app's user, company, vehicle and settings models to ELDManager's daily-log SDK.
 * initEldManager builds a UserInfo from those models and hands it to ELDManager.init. The status
 * helpers read today's log, either the last entry through an asynchronous callback or the sorted
 * entries of today's log, and the logout and vehicle-change checks are built on that status. Entry
 * and value creation attach the latest known address and coordinates. syncLogsOnNetworkAvailable
 * pushes pending logs, settings, unidentified logs and documents for a logged-in user.
 */
package com.bellelin.eldcore.utils

import android.content.Context
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.managers.CompanyManager
import com.bellelin.eldcore.models.Company
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.User
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.models.settings.DriverSettings
import com.bellelin.eldcore.models.settings.VehicleType
import com.bellelin.eldcore.network.NetworkApiManager
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.DocumentUploadRepository
import com.bellelin.eldcore.eldmanager.SDKManager
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * KoinComponent lets the methods below resolve LocationManager, SDKManager, NetworkApiManager and
 * DocumentUploadRepository with get().
 */
object EldManagerUtils : KoinComponent {

    /**
     * Initialize ELD Manager SDK with user & vehicle data.
     */
    fun initEldManager(
        user: User?,
        company: Company?,
        currentVehicle: Vehicle?,
        companyManager: CompanyManager,
        driverSettings: DriverSettings?,
        firstLoginDate: String?,
        context: Context
    ) {

        LogUtil.d("ELD", "------------------------------------------")
        LogUtil.d("ELD", "        INITIALIZING ELD MANAGER")
        LogUtil.d("ELD", "------------------------------------------")

        // Nothing happens when user is null, and a user whose id is null throws at the !! on
        // driverId.
        user?.let {
            // This runs before getCurrentDateStr() fills the day field, so the company time zone
            // is already set when the day string is built; timeZone and timezoneOffsetFromUtc both
            // receive the same value.
            DateFormatter.setTimeZone(companyManager.getTimeZone())
            // Null exceptions are dropped both before and after conversion, and missing settings
            // give an empty list; co-driver fields are always null here.
            ELDManager.init(
                UserInfo(
                    driverId = it.id!!,
                    driverFirstName = it.firstName,
                    driverLastName = it.lastName,
                    vehicleId = currentVehicle?.id,
                    vehicleName = currentVehicle?.name,
                    deviceType = currentVehicle?.deviceType,
                    mainOffice = company?.getMainOfficeAddress(),
                    terminal = company?.getTerminal(),
                    day = DateFormatter.getCurrentDateStr(),
                    timeZone = companyManager.getTimeZone(),
                    timezoneOffsetFromUtc = companyManager.getTimeZone(),
                    cycleRule = driverSettings?.cycleRule,
                    companyName = company?.name,
                    city = company?.city,
                    state = company?.state,
                    trailerName = currentVehicle?.vehicleTrailerNames,
                    trailerNames = currentVehicle?.trailerNames,
                    firstLoginDate = firstLoginDate,
                    unidentifiedDriverId = user.unIdentifiedDriverId,
                    exceptions = driverSettings?.exceptions?.let { exceptions ->
                        SettingsUtils.getExceptionsFromSettings(exceptions.filterNotNull()).filterNotNull()
                    } ?: emptyList(),
                    // Fall back to Property when no vehicle type is set
                    vehicleType = driverSettings?.vehicleType?.let { VehicleType[it] } ?: VehicleType.Property,
                    hardwareDeviceKey = currentVehicle?.hardwareDeviceKey,
                    vehicleVin = currentVehicle?.vin,
                    coDriverNames = null,
                    coDriverIds = null,
                    email = user.email
                ),
                context
            )
        }
    }

    /**
     * Returns the object's simple class name, for example "EldManagerUtils".
     */
    fun tag(): String = this::class.java.simpleName

    /**
     * The callback gets true only if today's last entry exists, has personalUse true and is in the
     * off-duty state; with no entry it gets false.
     */
    fun isLastEntryIsOffDutyPc(result: ((Boolean) -> Unit)) {
        ELDManager.getLastDailyLogEntryForToday { lastEntry ->
            result(
                lastEntry?.personalUse == true && lastEntry.driverState == DriverStatus.OffDuty.value
            )
        }
    }

    /**
     * The callback gets true only if the last entry has yardMoves true and is in the on-duty
     * state; with no entry it gets false.
     */
    fun isLastEntryIsOnDutyYm(result: ((Boolean) -> Unit)) {
        ELDManager.getLastDailyLogEntryForToday { lastEntry ->
            result(
                lastEntry?.yardMoves == true && lastEntry.driverState == DriverStatus.OnDuty.value
            )
        }
    }

    /**
     * Create a new daily log entry with the given status at the latest known location.
     */
    fun createNewDailyLogEntry(context: Context, driverStatus: DriverStatus) {
        // The address falls back to an empty string and the coordinates to null when no location
        // is known; the result callback ignores the outcome.
        ELDManager.createNewDailyLogEntry(
            driverStatus,
            ELDManager.getLatestLocationAddress(context) ?: "",
            ELDManager.getLatestLocation()?.let { listOf(it.latitude, it.longitude) },
            "",
            null,
            {

            },
            fromEld = false,
            locationEntryType = DailyLogLocationEntryType.Auto,
            metadata = "createNewDailyLogEntryIfLocalRadius()",
            false
        )
    }

    /**
     * Get Current Driver status
     */
    fun getCurrentDriverStatus(): DriverStatus? {
        val currentStatus: DriverStatus?
        val myTodayLog = ELDManager.getTodayDailyLog()
        if (myTodayLog != null) {
            // Returns null when there is no log for today or its entries are null or empty.
            myTodayLog.dailyLogEntries?.let { allLogs ->
                if (allLogs.isNotEmpty()) {
                    // This sorts the log's own entry list in place. Entries starting at 08:00 and
                    // 06:00 are reordered, and the 08:00 entry gives the current status.
                    allLogs.sortBy { it.startTime }
                    currentStatus = DriverStatus[allLogs.last().driverState]
                    return currentStatus
                }
            }
        }

        return null
    }

    /**
     * Logout is refused only while Driving; an unknown status allows it.
     */
    fun isValidDriverStatusForLogout(): Boolean {
        val driverState = getCurrentDriverStatus()
        return if (driverState != null) {
            driverState != DriverStatus.Driving
        } else
            true
    }

    /**
     * A vehicle change is refused while Driving or in SleeperBerth; an unknown status allows it.
     */
    fun isValidDriverStatusForVehicleChange(): Boolean {
        val driverState = getCurrentDriverStatus()
        return if (driverState != null) {
            driverState != DriverStatus.Driving && driverState != DriverStatus.SleeperBerth
        } else
            true
    }

    /**
     * Add a new value or an off-duty entry to today's daily log, based on the last entry.
     */
    fun createNewDailyLogValue(
        context: Context,
        driverStatusModifier: DriverStatusModifier? = null,
        isNeedToCreateEntry: Boolean = false,
        eventType: DailyLogValueType,
        eventValue: String?,
        notesForNewEntry: String? = null
    ) {
        // The address is read once, before the asynchronous callback, and may be null.
        val mylatestLocationAddress = get<LocationManager>().getLatestLocationAddress(context)
        var statusModifier = driverStatusModifier
        // Nothing is created when today has no last entry.
        ELDManager.getLastDailyLogEntryForToday {
            it?.let {
                val driverStatus = DriverStatus[it.driverState]
                // The first flag that matches wins, so an entry with both personalUse and
                // yardMoves maps to PersonalUse.
                val currentStatusModifier: DriverStatusModifier? = when {
                    it.personalUse == true -> DriverStatusModifier.PersonalUse
                    it.yardMoves == true -> DriverStatusModifier.YardMoves
                    it.oilFieldWaiting == true -> DriverStatusModifier.OilfieldWaiting
                    it.aGExemption == true -> DriverStatusModifier.AgExemption
                    it.adverseDrivingCondition == true -> DriverStatusModifier.AdverseDrivingCondition
                    it.nonDotTripEnabled == true -> DriverStatusModifier.NonDotTrip
                    it.isBigDayShortHaul == true -> DriverStatusModifier.BigDayShortHaul
                    else -> null
                }

                // The caller's modifier is cleared when the SDK's list for the last entry's status
                // lacks that entry's modifier. A plain entry (modifier null) therefore clears it
                // unless the list contains null.
                if (!get<SDKManager>().getDriverStatusModifier(driverStatus)
                        .contains(currentStatusModifier)
                ) {
                    statusModifier = null
                }

                // This branch always writes OffDuty, whatever the last status was, and prefers
                // notesForNewEntry over the last entry's note.
                if (isNeedToCreateEntry) {
                    ELDManager.createNewDailyLogEntry(
                        driverStatus = DriverStatus.OffDuty,
                        location = mylatestLocationAddress ?: "",
                        coordinates = ELDManager.getLatestLocation()
                            ?.let { listOf(it.latitude, it.longitude) },
                        remarks = notesForNewEntry ?: it.note,
                        modifier = statusModifier,
                        result = {

                        },
                        fromEld = false,
                        locationEntryType = DailyLogLocationEntryType.Auto,
                        metadata = "createNewDailyLogValue()",
                        false
                    )
                } else {
                    // Otherwise a value is added under the last entry's status, with the possibly
                    // null address passed through unchanged.
                    ELDManager.createNewDailyLogValue(
                        driverStatus,
                        mylatestLocationAddress, statusModifier, eventType, eventValue,
                        DailyLogLocationEntryType.Auto
                    ) {}
                }

            }
        }
    }

    fun syncLogsOnNetworkAvailable() {
        // Without a logged-in user, no sync call runs.
        if (!UserUtils.isUserLoggedIn()) {
            return
        }
        // Sync Log History
        ELDManager.syncLogHistory()

        // Sync In complete daily Logs to server
        ELDManager.syncIncompleteLogsToServer()

        // Sign and sync offline & radius Daily logs to server
        ELDManager.signAndSyncLocalRadiusDailyLogsToServer()

        // Save pending settings
        if (PreferenceHelper.getPendingSettingsSave() == true)
            // Runs only when the pending flag is exactly true, so a null flag counts as nothing
            // pending.
            get<NetworkApiManager>().saveSettings {}

        // Sync UnIdentified Logs
        ELDManager.syncUnIdentifiedLogs()

        // Upload un-synced documents
        get<DocumentUploadRepository>().uploadUnSyncedDocuments()
    }
}
