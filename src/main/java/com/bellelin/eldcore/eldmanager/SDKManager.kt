/*
 * Acts as the single entry point the host app calls: it holds the injected managers for daily
 * logs, documents, unidentified driving, malfunctions, violations and vehicle positions and
 * forwards most calls to them, while shared state lives in the UserState, VehicleState and
 * HosState singletons. setUserInfo has to run before the clock and rule-based calls, because it
 * builds the CycleRuleManager that startCycleClock, updateSettings and the modifier lookups read.
 * initLogs registers the auto-switch observers and starts background work and the per-minute
 * clock. startEldServiceAndConnect registers hardware listeners that feed VehicleState, the
 * malfunction analyzer and the current daily log, and stop tears all of this down and can wipe
 * stored data. Two flags gate the automatic Driving and On Duty switches, so a repeated signal
 * does not start a second switch while one is pending.
 */
package com.bellelin.eldcore.eldmanager

import android.app.Notification
import android.content.Context
import android.location.Location

import com.bellelin.eldcore.ApplicationUtil
import com.bellelin.eldcore.R
import com.bellelin.eldcore.activitysync.ActivitySyncManager
import com.bellelin.eldcore.coordinateApi.CoordinateStatus
import com.bellelin.eldcore.coordinateApi.DriverCurrentStatus
import com.bellelin.eldcore.database.entities.VehiclePositionEntity
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.common.debugInfo.AdditionalDebugInfoListeners
import com.bellelin.eldcore.eldmanager.cyclerule.CalculationData
import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleManager
import com.bellelin.eldcore.eldmanager.cyclerule.model.CycleInfo
import com.bellelin.eldcore.eldmanager.dailylog.DailyLogManager
import com.bellelin.eldcore.eldmanager.dailylog.DocumentManager
import com.bellelin.eldcore.eldmanager.dailylog.SignDailyLogs
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogWithCompleteData
import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogRequest
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogResponse
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ReassignDailyLogResponse
import com.bellelin.eldcore.eldmanager.hardware.EldHardwareService
import com.bellelin.eldcore.eldmanager.hardware.bluetooth.BleHelper
import com.bellelin.eldcore.eldmanager.hardware.bluetooth.BluetoothHelper
import com.bellelin.eldcore.eldmanager.hardware.model.BluetoothHardwareDetails
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareConnection
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareDetails
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.hardware.model.SyncStatus
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.eldmanager.malfunction.MalfunctionAnalyzer
import com.bellelin.eldcore.eldmanager.models.HosInfo
import com.bellelin.eldcore.eldmanager.models.HosState
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.eldmanager.models.UserState
import com.bellelin.eldcore.eldmanager.unidentifiedlog.UDLogManager
import com.bellelin.eldcore.eldmanager.unidentifiedlog.UdLogUtils
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntryEntity
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog
import com.bellelin.eldcore.eldmanager.violations.ViolationChecker
import com.bellelin.eldcore.eldmanager.workmanager.WorkManagerUtils
import com.bellelin.eldcore.managers.VehiclePositionDataManager
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.EldMalfunction
import com.bellelin.eldcore.models.EmailWithLogAndPosition
import com.bellelin.eldcore.models.Position
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.Exceptions
import com.bellelin.eldcore.models.settings.VehicleType
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.requestmodels.DeviceInfo
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.getLocalizedString
import com.bellelin.eldcore.utils.CoordinatesHelper
import com.bellelin.eldcore.utils.LogUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

/**
 * The constructor is internal, so only code in this module can build the manager, with every
 * collaborator passed in; LocationManager is the one exception and is fetched from Koin.
 */
class SDKManager internal constructor(internal val dailyLogManager: DailyLogManager, private val documentManager: DocumentManager, internal val prefHelper: PreferenceHelper, private val signDailyLogs: SignDailyLogs, private val udLogManager: UDLogManager, internal val malfunctionAnalyzer: MalfunctionAnalyzer, internal val violationChecker: ViolationChecker, private val vehiclePositionDataManager: VehiclePositionDataManager, private val apiInterface: ApiInterface, private val coordinatesHelper: CoordinatesHelper, private val activitySyncManager: ActivitySyncManager) {
    /**
     * Resolved from the Koin container when the object is constructed, so Koin must already be
     * started by then or construction fails.
     */
    val locationManager: LocationManager = KoinJavaComponent.get(LocationManager::class.java)
    /**
     * Null until setUserInfo or updateSettings builds it; callers use safe calls, so before then
     * rule-based queries return null or an empty list, or never invoke their callbacks.
     */
    internal var cycleRuleManager: CycleRuleManager? = null
    /**
     * Handle to the per-minute clock coroutine, kept so startCycleClock and stopCycleClock can
     * cancel a running loop.
     */
    private var calculateClocksJob: Job? = null
    /**
     * Set when an automatic switch to Driving begins; while true, further switchToDriving signals
     * are ignored. It is cleared after every new status entry, every hardware connection status
     * change, clearSpecialDrivingCondition, initLogs and stop.
     */
    internal var hasStartedAutoDrivingSwitchLogic = false
    /**
     * Same gate for the automatic On Duty switch, set in switchToOnDutyWhenVehicleIsIdle and
     * cleared at the same points as the Driving flag.
     */
    internal var hasStartedAutoOndutySwitchLogic = false

    /**
     * Reads UserState on every access, so changes made through UserState anywhere are visible
     * here.
     */
    val userInfo: UserInfo
        get() = UserState.userInfo

    /**
     * Asks the location manager on each read and may be null; the automatic entries turn a null
     * location into null coordinates.
     */
    val latestLocation: Location?
        get() = locationManager.getLatestLocation()

    /**
     * The user is stored and the time zone is given to DateFormatter before the daily log manager
     * is initialised, so any date string produced during init already uses the user's zone.
     */
    fun setUserInfo(userInfo: UserInfo) {
        UserState.userInfo = userInfo

        DateFormatter.setTimeZone(userInfo.timeZone)

        dailyLogManager.init(userInfo)

        // Initializing Cycle Rule Manager
        val rule = CycleRule.get(userInfo.cycleRule) ?: CycleRule.default
        // An unknown or missing cycle rule falls back to CycleRule.default and a missing vehicle
        // type to Property; a null exceptions list means neither exception applies.
        val vehicleType = userInfo.vehicleType ?: VehicleType.Property
        val thirtyMinutesException = userInfo.exceptions?.contains(Exceptions.Minutes30) ?: false
        val twentyFourHourException = userInfo.exceptions?.contains(Exceptions.Hour24) ?: false
        // Any non-null co-driver id string counts as having a co-driver, an empty string included.
        val hasCoDriver = userInfo.coDriverIds != null
        // A new manager replaces any earlier one, so rule changes take effect only through this
        // call or updateSettings.
        cycleRuleManager = CycleRuleManager(rule, vehicleType, thirtyMinutesException, twentyFourHourException, hasCoDriver)
    }

    /**
     * Used only for the localized remarks and the location address of automatic entries; while it
     * is null, those entries get an empty address.
     */
    private var applicationContext: Context? = null
    fun setAppContext(context: Context) {
        // The application context of whatever is passed is stored, so handing in an activity does
        // not keep that activity referenced here.
        applicationContext = context.applicationContext
    }

    /**
     * Starts a logging session: registers the auto-switch observers, initialises logs (optionally
     * pulling from the server or creating logs ahead), starts periodic work and the minute clock,
     * then clears both auto-switch flags. A null message from the log manager reaches the caller
     * as an empty string.
     */
    fun initLogs(appContext: Context, syncFromServer: Boolean = false, preLogCreation: Boolean = false, result: (isSuccess: Boolean, message: String, httpStatusCode: Int) -> Unit) {
        observeSwitchToDriving()
        observeSwitchToOnDuty()

        dailyLogManager.initializeLogs(appContext, syncFromServer, preLogCreation) { isSuccess, msg, code -> result(isSuccess, msg ?: "", code) }
        WorkManagerUtils.startWork(appContext)
        // Set before startCycleClock, so the clock runs with this configuration flag already on.
        CycleRuleConfig.newHosRules = true

        startCycleClock()

        AdditionalDebugInfoListeners.registerAdditionalInfoReceiver(appContext.applicationContext)
        hasStartedAutoDrivingSwitchLogic = false
        hasStartedAutoOndutySwitchLogic = false
    }

    fun stop(appContext: Context, clearData: Boolean) {
        // The clock, the location sync and the hardware service are stopped before any state is
        // cleared, so none of them runs against emptied state.
        stopCycleClock()
        stopCoordinatesSync()

        stopEldService(appContext)
        ELDManager.stopTracking(appContext)

        WorkManagerUtils.stopAllWork(appContext)

        // With clearData, user, vehicle and HOS state, stored documents, daily logs and ELD
        // preferences are all wiped; without it, only the running jobs and services stop and the
        // state is kept.
        if (clearData) {
            UserState.clear()
            VehicleState.clear()

            HosState.clear()

            documentManager.deleteAllDocuments(appContext)
            // The deletion result goes to StopCallback, not to the caller of stop.
            dailyLogManager.deleteAllDailyLogs(StopCallback)
            EldPrefHelper.clearAll()
        }

        // Unregistered through the application context, the same context initLogs registered it
        // with.
        AdditionalDebugInfoListeners.unregisterAdditionalInfoReceiver(appContext.applicationContext)

        // reset flags
        hasStartedAutoDrivingSwitchLogic = false
        hasStartedAutoOndutySwitchLogic = false
    }


    //region DailyLog functions

    fun saveDailylog(dailyLog: DailyLogEntity): Long? {
        // The daily log methods in this region pass straight through to DailyLogManager; where a
        // list callback can receive null, it is handed an empty list instead.
        return dailyLogManager.saveDailyLog(dailyLog)
    }

    fun getDailyLogByDay(day: String): DailyLogWithCompleteData? {
        return dailyLogManager.getDailyLogByDay(day)
    }

    fun saveDailyLogEntries(dailyLogEntries: List<DailyLogEntryEntity>) {
        dailyLogManager.saveDailyLogEntries(dailyLogEntries)
    }

    fun saveDailyLogValues(dailyLogValues: List<DailyLogValueEntity>) {
        dailyLogManager.saveDailyLogValues(dailyLogValues)
    }

    fun saveDailyLogNotes(dailyLogNotes: List<DailyLogNoteEntity>) {
        dailyLogManager.saveDailyLogNotes(dailyLogNotes)
    }

    fun deleteDailyLogByDay(day: String) {
        dailyLogManager.deleteDailyLogByDay(day)
    }

    fun saveDailyLogEntry(dailyLogEntry: DailyLogEntryEntity): Long {
        return dailyLogManager.saveDailyLogEntry(dailyLogEntry)
    }

    fun deleteDailyLogEntryById(id: Long) {
        dailyLogManager.deleteDailyLogEntryById(id)
    }

    suspend fun updateDailyLogEditedEntryId(entryId: Int, dailyLogEntry: DailyLogEntryEntity) {
        dailyLogManager.updateDailyLogEditedEntryId(entryId, dailyLogEntry)
    }

    fun saveDailyLogValue(dailyLogValue: DailyLogValueEntity): Long {
        return dailyLogManager.saveDailyLogValue(dailyLogValue)
    }

    fun deleteDailyLogValueById(id: Long) {
        dailyLogManager.deleteDailyLogValueById(id)
    }

    fun saveDailyLogNote(dailyLogNote: DailyLogNoteEntity): Long {
        return dailyLogManager.saveDailyLogNote(dailyLogNote)
    }

    fun deleteDailyLogNoteById(id: Long) {
        dailyLogManager.deleteDailyLogNoteById(id)
    }


    fun getAllDailyLogs(result: (List<DailyLog>) -> Unit) {
        dailyLogManager.getAllDailyLogs { result(it ?: emptyList()) }
    }

    fun getDailyLogsForListing(cycleDays: Int, result: (List<DailyLog>) -> Unit) {
        dailyLogManager.getDailyLogsForListing(cycleDays) { result(it ?: emptyList()) }
    }

    fun deleteAllDailyLogs(result: (Boolean) -> Unit) {
        dailyLogManager.deleteAllDailyLogs(result)
    }

    fun getDailyLog(id: Long, result: (DailyLog?) -> Unit) {
        dailyLogManager.getDailyLog(id, result)
    }

    fun getDailyLogEditedEvents(result: (List<EditedEventsEntity>) -> Unit) {
        dailyLogManager.getDailyLogEditedEvents { result(it ?: emptyList()) }
    }

    fun syncDocuments(context: Context, delaySync: Boolean = false, isSynced: (isSuccess: Boolean) -> Unit) {
        documentManager.syncDocuments(context, delaySync, isSynced)
    }
    //endregion DailyLog functions


    //region Location Related

    fun observeVehicleTracking() {
        // If the location LiveData already has any active observer, nothing is added, so repeated
        // calls from startTracking do not stack observers.
        if (VehicleState.vehicleLocation.hasActiveObservers()) {
            return
        }

        // Each non-null vehicle location pushed into VehicleState is passed to the location
        // manager to record; null values are ignored.
        VehicleState.vehicleLocation.observeForever { vehicleLocation: VehicleLocation? ->
            vehicleLocation?.let {
                locationManager.performTrackPosition(it)
            }
        }
    }

    /**
     * The position observer is attached before GPS tracking starts.
     */
    fun startTracking() {
        observeVehicleTracking()

        startVehicleFromGpsTracking()

        startVehicleTrackingFromHardware()
    }

    private fun startVehicleTrackingFromHardware() {

    }

    fun startVehicleFromGpsTracking() {
        // The value reported by the second lambda is forwarded to the malfunction analyzer as the
        // vehicle speed from mobile GPS; the other results go to
        // StartVehicleFromGpsTrackingCallback.
        locationManager.getVehicleLocationFromGps(StartVehicleFromGpsTrackingCallback, {
            malfunctionAnalyzer.setVehicleSpeedFromMobileGps(it)
        })
    }


    fun getLatestLocationAddress(context: Context): String? {
        return locationManager.getLatestLocationAddress(context)
    }

    //endregion Location Related

    //region Sign and Certify Logs
    fun syncIncompleteLogsToServer(result: ((isSuccess: Boolean, message: String?, httpStatusCode: Int) -> Unit)? = null) {
        dailyLogManager.syncIncompleteLogsToServer(result)
    }

    fun isLogCertificationPending(): Boolean {
        // Pending certification is defined here as the daily log manager reporting an unsigned
        // log.
        return dailyLogManager.isDailyLogNotSigned()
    }

    fun signDailyLogs(dailyLog: DailyLog, locationAddress: String, onError: (message: String) -> Unit, onSuccess: () -> Unit) {
        // The plain lambdas are wrapped in the callback objects the signer expects.
        signDailyLogs.dailyLogSigning(dailyLog, locationAddress, SignDailyLogsErrorCallback(onError), SignDailyLogsSuccessCallback(onSuccess))
    }

    /*region Log edit*/
    fun saveDailyLogEdit(dailyLog: DailyLog, dailyLogId: (Long) -> Unit) {
        // When the save yields a null id, the callback is skipped entirely, so the caller gets no
        // signal on that path.
        dailyLogManager.saveDailyLogEdit(dailyLog) { it?.let(dailyLogId) }
    }

    fun saveDailyLogEntryEdit(dailyLogEntry: DailyLogEntry, dailyLogEntryId: (Long) -> Unit) {
        dailyLogManager.saveDailyLogEntryEdit(dailyLogEntry) { it?.let(dailyLogEntryId) }
    }
    /*endregion Log edit*/
    //endregion Sign and Certify Logs


    fun updateVehicleDetailInCurrentDailyLog(updatedVehicle: Vehicle?, syncLogs: Boolean = true, updateTodayLog: Boolean = true, isVehicleChange: Boolean) {
        // With updateTodayLog false, only the in-memory user info changes and the stored log keeps
        // the old vehicle.
        if (updateTodayLog) {
            dailyLogManager.updateVehicleDetailInCurrentDailyLog(updatedVehicle, syncLogs)
        }

        //update Userinfo (vehicle) details
        UserState.userInfo.apply {
            // A null vehicle sets all six vehicle fields in the user info to null.
            trailerName = updatedVehicle?.vehicleTrailerNames
            trailerNames = updatedVehicle?.trailerNames
            vehicleId = updatedVehicle?.id
            vehicleName = updatedVehicle?.name
            hardwareDeviceKey = updatedVehicle?.hardwareDeviceKey
            deviceType = updatedVehicle?.deviceType
        }
        // On a vehicle change, the saved device address and name are dropped, so
        // startEldServiceAndAutoConnect finds no address and will not reconnect to the previous
        // vehicle's device.
        if (isVehicleChange) clearBluetoothDeviceInfoInPref()
    }

    //region ELD Methods
    fun setNotificationBuilder(notificationBuilder: Notification.Builder) {
        // Kept in a global field, so it can be read later without a reference to this manager.
        ApplicationUtil.notificationBuilder = notificationBuilder
    }

    fun syncLogHistory() {
        dailyLogManager.syncLogHistory(SyncLogHistoryCallback)
    }

    fun sendLogsToFmcsa(email: EmailWithLogAndPosition, error: (errorMessage: String) -> Unit, success: () -> Unit) {
        dailyLogManager.sendLogsToFmcsa(email, error, success)
    }

    fun getLastDailyLogEntryForToday(result: (DailyLogEntry?) -> Unit) {
        // Wraps the result together with this manager; both automatic switches rely on this lookup
        // for today's last entry.
        dailyLogManager.getLastDailyLogEntryForToday(GetLastDailyLogEntryForTodayCallback(result, this))
    }

    fun isBreakInProgress(context: Context?, result: (Boolean) -> Unit) {
        dailyLogManager.isBreakInProgress(context, IsBreakInProgressCallback(result))
    }

    internal fun updateDriverStatusInVehicleState(driverStatus: DriverStatus, driverStatusModifier: DriverStatusModifier?) {
        // VehicleState and the malfunction analyzer receive the new status together, so they stay
        // in step.
        VehicleState.setDriverStatus(driverStatus, driverStatusModifier)
        malfunctionAnalyzer.updateDriverStatus(driverStatus)
    }

    fun markCycleRuleZoneChange(driverStatus: DriverStatus, location: String, modifier: DriverStatusModifier?, eventValue: String, locationEntryType: DailyLogLocationEntryType, result: (Boolean) -> Unit) {
        // Zone and cycle changes are stored as daily log values, not status entries, using the
        // hardware snapshot current at call time; the cycle variant differs only in value type.
        createNewDailyLogValue(driverStatus, location, modifier, VehicleState.eldHardwareData.value, DailyLogValueType.ZONE_CHANGE, eventValue, result, locationEntryType = locationEntryType)
    }

    fun markCycleRuleCycleChange(driverStatus: DriverStatus, location: String, modifier: DriverStatusModifier?, eventValue: String, locationEntryType: DailyLogLocationEntryType, result: (Boolean) -> Unit) {
        createNewDailyLogValue(driverStatus, location, modifier, VehicleState.eldHardwareData.value, DailyLogValueType.CYCLE_CHANGE, eventValue, result, locationEntryType = locationEntryType)
    }

    fun createNewDailyLogEntry(driverStatus: DriverStatus, location: String, coordinates: List<Double>?, remarks: String?, modifier: DriverStatusModifier?, fromEld: Boolean = false, isReadOnly: Boolean = false, locationEntryType: DailyLogLocationEntryType, result: (Boolean) -> Unit) {
        // Runs after the log manager finishes. It clears both auto-switch flags so a later signal
        // can switch again, refreshes the clocks, reports to the caller, and only then sets the
        // status in VehicleState, so the caller gets the result before VehicleState changes.
        val callback = { isSuccess: Boolean ->
            // reset flags
            hasStartedAutoDrivingSwitchLogic = false
            hasStartedAutoOndutySwitchLogic = false

            updateClock()
            result(isSuccess)
            updateDriverStatusInVehicleState(driverStatus, modifier)
        }
        // Hardware data and connection status are read from VehicleState when this is called, so
        // the entry carries the latest snapshot.
        dailyLogManager.createNewDailyLogEntry(driverStatus, location, coordinates, remarks, modifier, VehicleState.eldHardwareData.value, VehicleState.eldConnectionStatus.value, fromEld, isReadOnly, locationEntryType, result = callback)
    }

    fun markDeferralTime(driverStatus: DriverStatus, location: String, deferralStatus: Int, deferralTime: Double, result: (Boolean) -> Unit) {
        // A deferral is always stored as an OFF_DUTY_DEFERRAL value with event value "1", no
        // modifier and an Auto location entry; only the status, location and deferral figures
        // vary.
        dailyLogManager.markDeferralTime(driverStatus, location, null, VehicleState.eldHardwareData.value, VehicleState.eldConnectionStatus.value, DailyLogValueType.OFF_DUTY_DEFERRAL, "1", DailyLogLocationEntryType.Auto, deferralStatus,
            deferralTime, result)
    }

    fun updateUdLogEntry(udLogEntry: UnIdentifiedLogEntryEntity, result: (Int) -> Unit) {
        udLogManager.updateUdLogEntry(udLogEntry, result)
    }

    fun createNewDailyLogValue(driverStatus: DriverStatus, location: String?, modifier: DriverStatusModifier?, hardwareData: HardwareData?, eventType: DailyLogValueType, eventValue: String?, result: (Boolean) -> Unit, isDiagnosticTriggered: Boolean? = null, locationEntryType: DailyLogLocationEntryType) {
        // Unlike the zone and cycle helpers, the caller supplies the hardware data here; only the
        // connection status comes from VehicleState.
        dailyLogManager.createNewDailyLogValue(driverStatus, location, modifier, hardwareData, VehicleState.eldConnectionStatus.value, eventType, eventValue, result, isDiagnosticTriggered, locationEntryType)
    }

    fun getTodayDailyLog(): DailyLogWithCompleteData? {
        // Returns the manager's current-day log as held in memory, with no database lookup; it may
        // be null.
        return dailyLogManager.todayDailyLog
    }

    fun deleteOldDailyLogEntriesFromChart(dailyLog: DailyLog?, dailyLogEntries: List<DailyLogEntry>?, result: (Boolean) -> Unit) {
        dailyLogManager.deleteOldDailyLogEntriesFromChart(dailyLog, dailyLogEntries, result)
    }

    fun createNewDailyLogEntriesFromChart(dailyLog: DailyLog?, result: (Boolean) -> Unit) {
        dailyLogManager.saveNewDailyLogEntriesFromChart(dailyLog, result)
    }

    suspend fun saveDailyLogEditedEntry(editedEventsEntity: List<EditedEventsEntity>, result: (Long) -> Unit) {
        dailyLogManager.saveDailyLogEditedEntry(editedEventsEntity) { it?.let(result) }
    }
    //endregion ELD Methods

    //region ELD Hardware Related Functions
    fun clearBluetoothDeviceInfoInPref() {
        // Both values are cleared together; startEldServiceAndAutoConnect treats a null address as
        // having no device to reconnect to.
        EldPrefHelper.eldDeviceAddress = null
        EldPrefHelper.eldDeviceName = null
    }

    fun scanForEld(hardwareKey: Int, context: Context, scanPeriod: Long?, bluetoothScanResult: BleHelper.BluetoothScanResult) {
        // The saved device is forgotten and any running service stopped, so a scan always begins
        // with no live hardware connection.
        clearBluetoothDeviceInfoInPref()
        stopEldService(context)

        // hardwareKey must map to BluetoothHardwareDetails; any other kind of details makes this
        // cast throw.
        val hardwareDetails = HardwareDetails.getHardwareDetails(hardwareKey) as BluetoothHardwareDetails
        val serviceUUID = hardwareDetails.serviceUUID
        val deviceNameForScanning = hardwareDetails.deviceNameForScanning
        BleHelper.scanLeDevice(serviceUUID, deviceNameForScanning, context, scanPeriod, bluetoothScanResult)
    }

    /**
     * Order matters: UD data is processed first, then the old service is stopped, the new static
     * settings and listeners are set, and the service starts only after every listener is in
     * place, so no callback arrives before its listener exists.
     */
    fun startEldServiceAndConnect(context: Context, deviceAddress: String, selectedHardwareKey: Int, notification: Notification.Builder, isAutoConnect: Boolean = false) {

        // Process & Sync UD first
        processAndSyncUd(selectedHardwareKey, context)

        // Any running service is stopped before its static settings are overwritten, so the new
        // connection starts from the new settings alone.
        stopEldService(context)

        // Saved before starting so auto-connect can reuse it; for intent-based hardware the data
        // listener later replaces it with the serial key.
        EldPrefHelper.eldDeviceAddress = deviceAddress

        EldHardwareService.setDeviceAddress(deviceAddress)
        EldHardwareService.setUserIdentifier(UserState.userInfo.driverId)
        // The email is passed on only when the user has one.
        UserState.userInfo.email?.let { EldHardwareService.setUserEmail(it) }
        val eldHardware = HardwareDetails.getHardwareDetails(selectedHardwareKey)
        EldHardwareService.setHardware(eldHardware)
        EldHardwareService.isAutoConnect = isAutoConnect

        // On every connection change, VehicleState and the malfunction analyzer are updated, the
        // stored device address is written to the log as the ELD auth value when the status is
        // Connected, and both auto-switch flags are cleared.
        EldHardwareService.setConnectionStatusListener { connectionStatus ->
            VehicleState.setEldConnectionStatus(connectionStatus)

            malfunctionAnalyzer.updateEldConnectionStatus(connectionStatus)

            EldPrefHelper.eldDeviceAddress?.let { eldDeviceAddress ->
                if (connectionStatus == HwConnectionStatus.Connected) {
                    dailyLogManager.updateEldAuthValue(eldDeviceAddress)
                }
            }

            // reset flags
            hasStartedAutoDrivingSwitchLogic = false
            hasStartedAutoOndutySwitchLogic = false
        }

        // For each hardware packet, a contained vehicle location goes to VehicleState, and so to
        // the tracking observer; then the whole snapshot goes to VehicleState and the malfunction
        // analyzer, and odometer and engine hours go to the current daily log.
        EldHardwareService.setHardwareDataListener({ hardwareData ->
            hardwareData?.vehicleLocation?.let {
                VehicleState.setVehicleLocation(it)
            }
            VehicleState.setEldHardwareData(hardwareData)
            malfunctionAnalyzer.setEldHardwareData(hardwareData)
            updateOdometerAndEngineHours(hardwareData?.odometer, hardwareData?.engineHours)

            // For intent-based hardware the serial key is stored as the device address
            if (HardwareDetails.getHardwareDetails(selectedHardwareKey).hardwareConnection == HardwareConnection.INTENT) EldPrefHelper.eldDeviceAddress = hardwareData?.serialKey ?: ""

        }, StartEldServiceEngineCallback)


        /*------ START: Set listeners for UD-status and Raw-UD values ------*/
        setupUd(context, selectedHardwareKey)
        /*------ END: Set listeners for UD-status and Raw-UD values ------*/

        /*------ START: Set listeners for Malfunction analyzer and a Malfunction alert popup ------*/
        setMalfunctionListener(context)
        /*------ END: Set listeners for Malfunction analyzer and a Malfunction alert popup ------*/

        EldHardwareService.start(context, notification, this, malfunctionAnalyzer)
    }

    /**
     * The UD manager class receives the time zone and context before the listeners are attached,
     * the same preparation processAndSyncUd performs.
     */
    private fun setupUd(context: Context, selectedHardwareKey: Int) {
        UDLogManager.setCompanyTimezone(UserState.userInfo.timeZone)
        UDLogManager.setContext(context)

        // Raw unidentified data is converted first and dropped if conversion yields null;
        // otherwise it is saved with the current vehicle, the saved device address, the time zone
        // and the driver id.
        EldHardwareService.setUnIdentifiedDataListener { unIdentifiedData ->
            val eldUnIdentifiedData = UdLogUtils.getEldUnIdentifiedDataFromHardwareData(unIdentifiedData)
            eldUnIdentifiedData?.let {
                udLogManager.saveRawDataToDB(eldUnIdentifiedData, UserState.userInfo.vehicleId, UserState.userInfo.vehicleName, EldPrefHelper.eldDeviceAddress, UserState.userInfo.timeZone, UserState.userInfo.driverId)
            }
        }

        // Every sync status is mirrored into VehicleState; only Started and Completed trigger UD
        // manager work, and Completed uses the hardware key captured when the service was started.
        EldHardwareService.setUnIdentifiedSyncStatusListener { syncStatus, _ ->
            VehicleState.setEldUdSyncStatus(syncStatus)

            when (syncStatus) {
                SyncStatus.Started -> udLogManager.onUnIdentifiedSyncStarted()
                SyncStatus.Completed -> {
                    udLogManager.onUnIdentifiedLogCompleted(selectedHardwareKey)
                }
                else -> Unit
            }

        }
    }

    fun startEldServiceAndAutoConnect(context: Context, selectedHardwareKey: Int, notification: Notification.Builder) {
        // Intent-based hardware skips the Bluetooth checks and connects with the saved address, or
        // with an empty string if none is saved; Bluetooth hardware needs Bluetooth on and a
        // non-empty saved address.
        if (HardwareDetails.getHardwareDetails(selectedHardwareKey).hardwareConnection == HardwareConnection.INTENT) {
            LogUtil.d(tag(), "**startEldServiceAndAutoConnect")
            val eldDeviceAddress = EldPrefHelper.eldDeviceAddress
            startEldServiceAndConnect(context, eldDeviceAddress ?: "", selectedHardwareKey, notification, true)
            return
        }

        if (!BluetoothHelper.isBluetoothEnabled(context)) {
            LogUtil.d("AutoConnection", "Cannot auto connect. Bluetooth is not enabled.")
            return
        }

        val eldDeviceAddress = EldPrefHelper.eldDeviceAddress

        if (eldDeviceAddress == null) {
            LogUtil.d("AutoConnection", "Cannot auto connect. Device address is empty.")
            return
        }

        // Example: a saved address of "", which the intent-based data listener can leave behind,
        // reaches the else branch and no connection is attempted.
        if (eldDeviceAddress.isNotEmpty()) {
            startEldServiceAndConnect(context, eldDeviceAddress, selectedHardwareKey, notification, true)
        } else {
            LogUtil.d("AutoConnection", "Cannot auto connect. Device address is empty.")
        }
    }

    fun stopEldService(context: Context) {
        // Also called before every scan and every connect, so a new service is not started next to
        // a running one.
        EldHardwareService.stop(context, malfunctionAnalyzer)
    }

    /// Direct Passthrough methods
    fun isFirmwareUpdateAvailable(callback: (Boolean) -> Unit) {
        // These forward to the current hardware manager; when there is none, the callback is never
        // invoked and the Boolean queries return null.
        EldHardwareService.hardwareManager?.isFirmwareUpdateAvailable(callback)
    }

    fun updateFirmware(newVersion: String? = null, callback: (SyncStatus, Int?) -> Unit) {
        EldHardwareService.hardwareManager?.updateFirmware(newVersion, callback)
    }

    fun cancelFirmwareUpdate() {
        EldHardwareService.hardwareManager?.cancelFirmwareUpdate()
    }

    fun isFirmwareUpdateCancelable(): Boolean? {
        return EldHardwareService.hardwareManager?.isFirmwareUpdateCancelable()
    }

    fun isFirmwareUpdateProgressAvailable(): Boolean? {
        return EldHardwareService.hardwareManager?.isFirmwareUpdateProgressAvailable()
    }

    fun onOdometerOffsetRequest(callback: (() -> Unit)?) {
        EldHardwareService.onOdometerOffsetRequest(callback)
    }

    fun updateOdometerValue(odometerValue: Double) {
        EldHardwareService.updateOdometerValue(odometerValue)
    }
    /// Direct Passthrough methods

    fun clearSpecialDrivingCondition(hardwareData: HardwareData?, result: (Boolean) -> Unit) {
        // The flags are cleared as soon as the request is issued, not inside its result callback.
        dailyLogManager.clearSpecialDrivingCondition(hardwareData, VehicleState.eldConnectionStatus.value, result)

        // reset flags
        hasStartedAutoDrivingSwitchLogic = false
        hasStartedAutoOndutySwitchLogic = false
    }

    //endregion ELD Hardware Related Functions

    //region ELD UnIdentified Log related
    fun getUDLogsForListing(): List<UnIdentifiedLog> {
        return udLogManager.getUDLogsForListing()
    }

    fun syncUnIdentifiedLogs() {
        udLogManager.syncUnIdentifiedLogs()
    }

    fun processAndSyncUd(hardwareKey: Int, context: Context) {
        // The time zone and context are set here as well, because startEldServiceAndConnect calls
        // this before setupUd has run.
        UDLogManager.setCompanyTimezone(UserState.userInfo.timeZone)
        UDLogManager.setContext(context)
        udLogManager.processAndSyncUd(hardwareKey)
    }
    //endregion ELD UnIdentified Log related


    //region Dummy Advanced Feature
    fun onEldReconnectionFailed(listener: (() -> Unit)?) {
        EldHardwareService.setReconnectionListener(listener)
    }
    //endregion Dummy Advanced Feature

    //region ELD Malfunction
    fun setMalfunctionListener(context: Context) {
        // For each malfunction, the last log value with that malfunction code is looked up, and
        // SetMalfunctionListenerCallback receives the result together with this manager, the
        // malfunction and the context.
        malfunctionAnalyzer.setMalfunctionListener({ eldMalfunction ->
            dailyLogManager.getLastDailyLogValueWithMalfunctionCode(eldMalfunction, SetMalfunctionListenerCallback(this, eldMalfunction, context))
        })
    }

    fun triggerMalfunction(eldMalfunction: EldMalfunction) {
        // Injects a test malfunction into the analyzer.
        malfunctionAnalyzer.triggerDummyMalfunction(eldMalfunction)
    }

    fun analyzeDTCM() {
        malfunctionAnalyzer.analyzeDataTransferMonitoring()
    }
    //endregion ELD Malfunction

    //region Clock Calculation
    fun startCycleClock() {
        // Cancelling first means only one minute loop runs at a time.
        stopCycleClock()

        cycleRuleManager?.let {
            // The rest-break flag is recomputed only when a rule manager exists; the !! on
            // cycleRule, on the rule lookup and on vehicleType require a known rule and a vehicle
            // type in the user info, unlike the fallbacks in setUserInfo.
            val isMandatoryRestBreak = it.isRestBreakMandatory(CycleRule.get(userInfo.cycleRule!!)!!, userInfo.vehicleType!!, userInfo.exceptions?.contains(Exceptions.Minutes30) ?: false)
            HosState.markMandatoryRestBreak(isMandatoryRestBreak)
        }

        // The first refresh comes one minute after start, not at once; cancellation interrupts the
        // delay, so stopCycleClock ends the loop without waiting out the minute.
        calculateClocksJob = CoroutineScope(Dispatchers.IO).launch {
            LogUtil.d(tag(), "Calculate clocks job started...")
            while (isActive) {
                delay(1000 * 60) // every minute 60*1000
                updateClock()
            }
        }
    }

    fun getLogsForClockCalculations(result: (List<DailyLog>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The rule's delimiter selects which logs are fetched; a missing rule falls back to
            // CycleRule.default and a null list becomes empty. The result is delivered on an IO
            // thread.
            result(dailyLogManager.getLogsForClockCalculations(CalculationData.getDelimiter(UserState.userInfo.cycleRule?.let { CycleRule.get(it) } ?: CycleRule.default)) ?: emptyList())
        }
    }

    fun updateClock() {
        // Open logs are completed first, and only then are the clocks recomputed, on a separate IO
        // coroutine that stopCycleClock does not cancel.
        dailyLogManager.checkAndCompleteLogs {
            CoroutineScope(Dispatchers.IO).launch {
                updateClockInBackground(this@SDKManager)
            }
        }
    }

    /**
     * Sums the distance of Off Duty entries marked for personal use, skipping null or zero
     * distances; for example, such entries with 12.5 and 0.0 give 12.5. dailyLogEntries must not
     * be null.
     */
    internal fun calculateTotalPcDistance(logs: DailyLog): Double {
        var distance = 0.0
        for (entry in logs.dailyLogEntries!!) {
            if (entry.driverState == DriverStatus.OffDuty.value && entry.personalUse == true && entry.distance != null && entry.distance != 0.0) {
                distance += entry.distance!!
            }
        }
        return distance
    }

    fun isToday(day: String?): Boolean {
        // Compares against today's date string in DateFormatter's zone, so the day must use the
        // same YYYY_MM_DD form.
        if (day == null) return false
        val today = DateFormatter.getCurrentDateString(DateFormatter.FORMAT.YYYY_MM_DD)
        return day == today
    }

    fun stopCycleClock() {
        calculateClocksJob?.let {
            // Cancels only a job that is not already cancelled; the handle is cleared either way,
            // so a second call does nothing.
            if (it.isActive || it.isCancelled.not()) {
                it.cancel()
            }
            calculateClocksJob = null

            LogUtil.d(tag(), "Calculate clocks job stopped..")
        }
    }

    fun updateHosInfo(cycleInfo: CycleInfo) {
        // Publishes the computed cycle info to HosState as HosInfo; the location sync reads this
        // value when building the driver status it sends.
        LogUtil.d(tag(), cycleInfo.toString())

        HosState.setHosData(HosInfo(cycleInfo))
    }

    /**
     * Writes the new settings into the user info, rebuilds the rule manager, refreshes the clocks,
     * recomputes the rest break and updates the current log; it uses the passed values, so none of
     * startCycleClock's !! checks apply.
     */
    fun updateSettings(exceptions: List<Exceptions>?, vehicleType: VehicleType, cycleRule: CycleRule, deviceKey: Int?) {
        UserState.userInfo.vehicleType = vehicleType
        UserState.userInfo.cycleRule = cycleRule.value
        UserState.userInfo.exceptions = exceptions
        UserState.userInfo.hardwareDeviceKey = deviceKey

        cycleRuleManager = CycleRuleManager(cycleRule, vehicleType, exceptions?.contains(Exceptions.Minutes30) ?: false, exceptions?.contains(Exceptions.Hour24) ?: false, UserState.userInfo.coDriverIds != null)
        updateClock()
        // Calculate new mandatory rest break
        cycleRuleManager?.let {
            val isMandatoryRestBreak = it.isRestBreakMandatory(cycleRule, vehicleType, exceptions?.contains(Exceptions.Minutes30) ?: false)
            HosState.markMandatoryRestBreak(isMandatoryRestBreak)
        }
        dailyLogManager.updateSettingsInCurrentDailyLog()
    }
    //endregion Clock Calculation

    //region Additional Cycle Rule

    // Checks if DriverStatus Driving or not
    fun isDriverStatusDriving(): Boolean {
        return VehicleState.driverStatus.value == DriverStatus.Driving
    }

    fun validateCycleChange(currentCycleRule: CycleRule, nextCycleRule: CycleRule, data: List<DailyLog>, callback: (Pair<Boolean, Int>) -> Unit) {
        // Without a rule manager the callback is never called; otherwise it receives the status
        // and the break needed as a pair.
        val result = cycleRuleManager?.validateCycleChange(currentCycleRule, nextCycleRule, data)
        result?.apply {
            callback(Pair(this.status, this.breakNeeded))
        }
    }

    fun isSufficientBreakForCycleResetTaken(currentCycleRule: CycleRule, data: List<DailyLog>, callback: (Pair<Boolean, Int>) -> Unit) {
        // Same contract as validateCycleChange: no callback without a rule manager.
        val result = cycleRuleManager?.isSufficientBreakForCycleResetTaken(currentCycleRule, data)
        result?.apply {
            callback(Pair(this.status, this.breakNeeded))
        }
    }


    // Periodically sends unsynced vehicle positions to the server
    private var locationSyncJob: Job? = null
    /**
     * Each pass reads all unsynced positions, geocodes the newest one, waits five seconds, sends
     * the batch with HOS data, user info and odometer, and prunes stored rows on success, then
     * sleeps five minutes. Calling this again cancels the previous loop first.
     */
    fun sendLocationToServer(context: Context) {
        stopCoordinatesSync()
        LogUtil.d(tag(), "Location Sync job")

        locationSyncJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                val allUnSyncedEntities: List<VehiclePositionEntity> = vehiclePositionDataManager.getAllUnSyncedPositions()
                val vehiclePositions: List<Position> = allUnSyncedEntities.map { Position(it) }

                if (vehiclePositions.isNotEmpty()) {
                    // mLocationNew is read as longitude at index 0 and latitude at index 1;
                    // geocoding is skipped when either is null.
                    if (!vehiclePositions.last().mLocationNew.contains(null)) {
                        val currentLocation = Location("provider").apply {
                            longitude = vehiclePositions.last().mLocationNew[0]!!
                            latitude = vehiclePositions.last().mLocationNew[1]!!
                        }
                        vehiclePositions.last().geocodedLocation = locationManager.getAddressFromLocation(currentLocation, context)
                    }

                    delay(5000L)
                    val driverCurrentStatus = DriverCurrentStatus(HosState.hosData.value, this@SDKManager.userInfo)
                    val result = with(NetworkRequest) {
                        // A missing odometer is sent as 0.0.
                        sendLocationToServer(apiInterface, CoordinateStatus(driverCurrentStatus, vehiclePositions, ELDManager.observeHardwareData().value?.odometer ?: 0.0))
                    }
                    if (result is ApiResult.Success) {
                        LogUtil.d(tag(), "Location Sync job: Synced ${allUnSyncedEntities.size} entities")
                        // On success the newest five rows are kept and marked synced, and the
                        // older rows of this batch are deleted in chunks of 100 and then a
                        // remainder. Example: 237 rows leave 232 older ones; rows 0 to 199 go in
                        // two chunks, then the last 32, and the final five are marked synced.
                        val lastFiveEntities = allUnSyncedEntities.takeLast(5)
                        val remainingEntities = if (allUnSyncedEntities.size > 5) {
                            allUnSyncedEntities.take(allUnSyncedEntities.size - 5)
                        } else {
                            emptyList()
                        }
                        vehiclePositionDataManager.deleteSyncedEntries()

                        if (remainingEntities.size > 100) {
                            val howManyGroups = remainingEntities.size / 100
                            for (i in 0 until howManyGroups) {
                                vehiclePositionDataManager.deleteEntriesById(remainingEntities.subList(i * 100, (i + 1) * 100).map { it.id!! }) // Need `!!` as an Entity will always have an ID
                            }
                        }

                        vehiclePositionDataManager.deleteEntriesById(remainingEntities.takeLast(remainingEntities.size % 100).map { it.id!! }) // Need `!!` as an Entity will always have an ID

                        vehiclePositionDataManager.updateIsSyncedValue(lastFiveEntities.takeLast(5).map { it.id!! }, true)
                    }
                }
                // The five-minute pause is taken on every pass, including passes that sent nothing
                // or whose send failed.
                delay((1000 * 60 * 5).toLong())
            }
        }
    }

    fun saveDummyLocationOnStateChange() {
        coordinatesHelper.saveDummyLocationOnStateChange()
    }

    private fun stopCoordinatesSync() {
        locationSyncJob?.let {
            if (it.isActive || it.isCancelled.not()) {
                it.cancel()
            }
            locationSyncJob = null
            LogUtil.d(tag(), "Location Sync job stopped..")
        }
    }

    internal fun checkForIntermediateLogValue(lastEntryStatusLength: Int) {
        // Sets the flag only at whole hours of at least one: 60 and 120 set it, while 0 and 90 do
        // not. The code here only ever sets it to true.
        if (lastEntryStatusLength >= 60 && lastEntryStatusLength % 60 == 0) {
            HosState.setIntermediateLogValue(true)
        }
    }

    // Network methods for Cycle Rule
    suspend fun approveRejectPendingLog(approveRejectReq: ApproveDailyLogRequest, dailyLog: DailyLog): ApiResult<ApproveDailyLogResponse> {
        return dailyLogManager.approveRejectPendingLog(approveRejectReq, dailyLog)
    }

    fun arePendingLogsAvailable(): Boolean {
        return dailyLogManager.arePendingLogsAvailable()
    }

    suspend fun reassignDailyLogToCoDriver(request: DailyLog): ApiResult<ReassignDailyLogResponse> {
        return dailyLogManager.reassignDailyLogToCoDriver(request)
    }

    fun updateCoDriverDetailsInCurrentDailyLog(coDriverIds: String?, coDriverNames: String?) {
        // The shared user info and the current log receive the same values, and nulls clear both.
        with(UserState.userInfo) {
            this.coDriverIds = coDriverIds
            this.coDriverNames = coDriverNames
        }
        dailyLogManager.updateCoDriverDetailsInCurrentDailyLog(coDriverIds, coDriverNames)
    }


    fun updateOdometerAndEngineHours(odometer: Double?, engineHours: Double?) {
        // Called for every hardware packet, including packets whose odometer or engine hours are
        // null.
        dailyLogManager.updateDistanceAndEngineHours(odometer, engineHours)
    }

    fun mockHardwareData() {
        // Test loop that waits five seconds and then pushes a random odometer from 10 to 100 into
        // VehicleState every five seconds; the job is not stored, so nothing in this class cancels
        // it.
        CoroutineScope(Dispatchers.IO).launch {
            LogUtil.d(tag(), "Mocking Hardware Data...")
            delay(1000 * 5)
            while (true) {
                val mockData = HardwareData().apply {
                    odometer = (10..100).random().toDouble()
                }
                LogUtil.d(tag(), "Odometer: ${mockData.odometer}")
                VehicleState.setEldHardwareData(mockData)
                delay(1000 * 5)
            }
        }
    }

    fun clearCoDrivers() {
        // Clears only the user info; the current daily log keeps its co-driver fields, unlike
        // updateCoDriverDetailsInCurrentDailyLog.
        with(UserState.userInfo) {
            LogUtil.d(tag(), "Clear Codrivers")
            this.coDriverIds = null
            this.coDriverNames = null
        }
    }

    suspend fun syncPendingLogs() {
        dailyLogManager.syncPendingLogsFromServer()
    }

    suspend fun syncReassignedLogs() {
        dailyLogManager.syncReassignedLogsFromServer()
    }

    suspend fun syncActivityLog(deviceInfo: DeviceInfo) {
        activitySyncManager.syncActivityLog(deviceInfo)
    }

    suspend fun syncUnIdentifiedEvent(udLog: UnIdentifiedLog): ApiResult<Void?> {
        return udLogManager.syncUnIdentifiedEvent(udLog)
    }

    fun acceptUdEvent(udLog: UnIdentifiedLog) {
        udLogManager.acceptUdEvent(udLog)
    }

    fun getPendingDailyLogByDay(day: String, driverId: Int): DailyLogWithCompleteData? {
        return dailyLogManager.getPendingDailyLogByDay(day, driverId)
    }

    fun mockCreateUdData(speed: Double?, engOn: Boolean?, engHrs: Double?, odometer: Double?, timeMillis: Long, complete: Boolean = false, connected: Boolean = false) {
        // With complete set, this marks UD sync as finished and runs completion for the user's
        // hardware key without creating data; otherwise it builds one hardware sample at a fixed
        // location, with date and time in UTC from timeMillis, and saves it as raw UD data.
        if (complete) {
            VehicleState.setEldUdSyncStatus(SyncStatus.Completed)
            userInfo.hardwareDeviceKey?.let { udLogManager.onUnIdentifiedLogCompleted(it) }
            return
        }
        // 37.358157 -120.18748
        val location = Location("").apply {
            latitude = 37.358157
            longitude = -120.18748
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        val dateFormatter = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val date = dateFormatter.format(calendar.time)
        val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        timeFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val time = timeFormatter.format(calendar.time)
        val vehicleLocation = VehicleLocation(location, PositionSource.HARDWARE, null, timeMillis)

        // Connected takes priority, then positive speed, then any known speed, else no alert; for
        // example, connected false and speed 0.0 gives 12, and a null speed gives null.
        val alert = if (connected) 39L else if (speed != null && speed > 0) 13L else if (speed != null) 12L else null
        val hardwareData = HardwareData(
            speed, engOn, engHrs, odometer, vehicleLocation, null, timeMillis, true, null, null, time, date, alert
        )

        val eldUnIdentifiedDataFromHardwareData = UdLogUtils.getEldUnIdentifiedDataFromHardwareData(hardwareData)
        eldUnIdentifiedDataFromHardwareData?.let {
            // A fixed address string is used here in place of the saved device address.
            udLogManager.saveRawDataToDB(eldUnIdentifiedDataFromHardwareData, UserState.userInfo.vehicleId, UserState.userInfo.vehicleName, "00:11:22:33:FF:EE", UserState.userInfo.timeZone, UserState.userInfo.driverId)
        }
    }

    fun signAndSyncLocalRadiusDailyLogsToServer() {
        dailyLogManager.signAndSyncLocalRadiusDailyLogsToServer()
    }

    fun sendLogsViaEmail(emailAddress: String, notation: String, response: (Boolean, String) -> Unit) {
        // A null message reaches the caller as an empty string.
        dailyLogManager.sendLogsViaEmail(emailAddress, notation) { success, message -> response(success, message ?: "") }
    }

    private fun tag(): String = SDKManager::class.java.simpleName

    fun getAllAvailableStatusModifiers(): List<DriverStatusModifier>? {
        // Returns null without a rule manager, whereas getDriverStatusModifier returns an empty
        // list in that case.
        return cycleRuleManager?.getAllAvailableStatusModifiers()
    }

    fun getDriverStatusModifier(driverStatus: DriverStatus): List<DriverStatusModifier> {
        return cycleRuleManager?.getStatusModifiers(driverStatus) ?: emptyList()
    }

    //region Automatic Driving
    private fun switchToDrivingWhenVehicleInMotion() {
        // The flag is set before the asynchronous lookup, so signals arriving meanwhile are
        // ignored; it stays set when there is no entry or auto Driving is not valid, until one of
        // the reset points clears it.
        hasStartedAutoDrivingSwitchLogic = true
        getLastDailyLogEntryForToday { dailyLogEntry ->
            // auto move to 'Driving'
            dailyLogEntry?.let {
                // The Driving entry uses English remarks whatever the device locale and is marked
                // as from ELD and read-only.
                if (dailyLogManager.isAutoDrivingValid(it)) {
                    LogUtil.d("Auto_Switch", "AutoDrivingValid: true | Thread: ${Thread.currentThread().id}")
                    // Automatically switched to Driving
                    createNewAutomaticDailyLogEntry(DriverStatus.Driving, applicationContext.getLocalizedString(Locale.ENGLISH, R.string.status_switch_auto_driving_remarks), true, true)
                }
            }
        }
    }

    private fun createNewAutomaticDailyLogEntry(driverStatus: DriverStatus, remarks: String, fromEld: Boolean, isReadOnly: Boolean) {
        LogUtil.d("Auto_Switch", "createNewAutomaticDailyLogEntry: ${driverStatus.name} | Thread: ${Thread.currentThread().id}")
        // Coordinates are passed as latitude then longitude; with no known location they are null,
        // and with no app context the address is empty.
        val latestLocation = latestLocation
        createNewDailyLogEntry(driverStatus, applicationContext?.let { getLatestLocationAddress(it) } ?: "", latestLocation?.let { listOf(it.latitude, it.longitude) }, remarks, modifier = null, fromEld, isReadOnly, DailyLogLocationEntryType.Auto, result = CreateNewAutomaticDailyLogEntryCallback(driverStatus, this))
    }

    fun observeSwitchToDriving() {
        // Registers a forever observer; only a true signal while no Driving switch is pending
        // starts one.
        VehicleState.switchToDriving.observeForever { shouldSwitchToDriving ->
            LogUtil.d("Auto_Switch", "hasStartedAutoDrivingSwitchLogic: $hasStartedAutoDrivingSwitchLogic | Thread: ${Thread.currentThread().id}")

            if (shouldSwitchToDriving.not() || hasStartedAutoDrivingSwitchLogic) { /*DONOTHING*/
            } else {
                LogUtil.d("Auto_Switch", "observeSwitchToDriving shouldSwitchToDriving: $shouldSwitchToDriving | Thread: ${Thread.currentThread().id}")

                switchToDrivingWhenVehicleInMotion()
            }
        }
    }
    //endregion Automatic Driving

    //region Automatic On Duty
    private fun switchToOnDutyWhenVehicleIsIdle() {
        LogUtil.d("Auto_OnDuty", "switchToOnDutyWhenVehicleIsIdle")
        LogUtil.d("Auto_Switch", "switchToOnDutyWhenVehicleIsIdle | Thread: ${Thread.currentThread().id}")

        // Set before the lookup for the same reason as the Driving flag: signals that arrive
        // during it are ignored.
        hasStartedAutoOndutySwitchLogic = true

        getLastDailyLogEntryForToday { dailyLogEntry ->
            // auto move to 'OnDuty'
            dailyLogEntry?.let {
                // Automatic On Duty entries are neither from ELD nor read-only, unlike the
                // automatic Driving entries.
                if (dailyLogManager.isAutoOnDutyValid(it)) {
                    // Automatically switched to OnDuty
                    createNewAutomaticDailyLogEntry(DriverStatus.OnDuty, applicationContext.getLocalizedString(Locale.ENGLISH, R.string.status_switch_auto_on_duty_remarks), false, false)
                }
            }
        }
    }

    fun observeSwitchToOnDuty() {
        VehicleState.moveToOnduty.observeForever { shouldMoveToOnduty ->
            LogUtil.d("Auto_OnDuty", "shouldMoveToOnduty: $shouldMoveToOnduty")
            LogUtil.d("Auto_Switch", "shouldMoveToOnduty: $shouldMoveToOnduty | Thread: ${Thread.currentThread().id}")
            LogUtil.d("Auto_Switch", "hasStartedAutoOndutySwitchLogic: $hasStartedAutoOndutySwitchLogic | Thread: ${Thread.currentThread().id}")

            // A false signal, or one that arrives while an On Duty switch is pending, is ignored.
            if (shouldMoveToOnduty.not() || hasStartedAutoOndutySwitchLogic) { /*DONOTHING*/
            } else {
                switchToOnDutyWhenVehicleIsIdle()
            }
        }
    }
    //endregion Automatic On Duty

    fun saveUdLogAndEntries(data: List<UnIdentifiedLog>, fromServer: Boolean) {
        udLogManager.saveUdLogAndEntries(data, fromServer)
    }

    fun markStartTimeInCanadaCycle(startTimeInMinutes: Int) {
        dailyLogManager.markStartTimeInCanadaCycle(startTimeInMinutes)
    }

    fun isDeferralAlertNeedsToShow(): Boolean {
        return EldPrefHelper.isDeferralAlertNeedsToShow()
    }

    fun setDeferralAlertNeedsToShow(value: Boolean) {
        EldPrefHelper.setDeferralAlertNeedsToShow(value)
    }

    fun getHardwareConnectionType(hardwareKey: Int): HardwareConnection {
        // Falls back to BLUETOOTH when the key yields no hardware details.
        return (HardwareDetails.getHardwareDetails(hardwareKey)?.hardwareConnection) ?: HardwareConnection.BLUETOOTH
    }
}
