/*
 * Exposes the ELD SDK to the app as one Koin-backed singleton, and nearly every call is passed on
 * unchanged to an injected SDKManager. The observe methods hand back LiveData held by VehicleState
 * and HosState, and a few small readers pull a single field from the current HosState.hosData
 * value. Saving entries, values and notes runs in a fresh IO coroutine and returns at once; other
 * calls answer through callbacks, suspend, or return directly as SDKManager does. init supplies
 * the user info, the app context and EldPrefHelper's context. startTracking depends on the
 * notification builder being stored before the location service is started.
 */
package com.bellelin.eldcore.eldmanager

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build

import androidx.lifecycle.MutableLiveData

import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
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
import com.bellelin.eldcore.eldmanager.hardware.bluetooth.BleHelper
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareConnection
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.hardware.model.SyncStatus
import com.bellelin.eldcore.eldmanager.location.service.LocationUpdateService
import com.bellelin.eldcore.eldmanager.models.HosInfo
import com.bellelin.eldcore.eldmanager.models.HosState
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.eldmanager.models.UserState
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntryEntity
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog
import com.bellelin.eldcore.eldmanager.violations.ViolationsData
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.EldMalfunction
import com.bellelin.eldcore.models.EmailWithLogAndPosition
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.Exceptions
import com.bellelin.eldcore.models.settings.VehicleType
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.requestmodels.DeviceInfo

import kotlin.Pair

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Being an object, it holds no state of its own beyond the injected manager. Every caller in the
 * process shares the same SDKManager, VehicleState and HosState through it.
 */
object ELDManager : KoinComponent {

    /**
     * Resolved lazily by Koin on first access. The first ELDManager call that touches sdkManager
     * therefore needs the Koin module providing SDKManager to be loaded already.
     */
    private val sdkManager: SDKManager by inject()

    /**
     * User info is set before the context is stored. init is the only place here that hands a
     * context to EldPrefHelper, which saveEldDeviceName, getEldDeviceName and saveEldDeviceAddress
     * use directly.
     */
    fun init(userInfo: UserInfo, context: Context) {
        sdkManager.setUserInfo(userInfo)
        EldPrefHelper.initWith(context)
        sdkManager.setAppContext(context)
    }

    /**
     * Private, so the builder only reaches SDKManager through startTracking. The ELD connect
     * methods take their own builder and pass it straight on.
     */
    private fun setNotificationBuilder(notificationBuilder: Notification.Builder) {
        sdkManager.setNotificationBuilder(notificationBuilder)
    }

    /**
     * Both flags default to false, so a plain call neither syncs from the server nor pre-creates
     * logs. The callback receives whatever SDKManager reports: a success flag, a message and an
     * optional code.
     */
    fun initLogs(
        appContext: Context, syncFromServer: Boolean = false,
        preLogCreation: Boolean = false, result: (Boolean, String, Int?) -> Unit
    ) {
        sdkManager.initLogs(appContext, syncFromServer, preLogCreation, result)
    }

    val userInfo: UserInfo
        get() = sdkManager.userInfo

    /**
     * clearData defaults to false, so stored data is kept unless the caller asks otherwise.
     */
    fun stop(appContext: Context, clearData: Boolean = false) {
        sdkManager.stop(appContext, clearData)
    }

    fun getAllDailyLogs(result: (List<DailyLog>) -> Unit) {
        sdkManager.getAllDailyLogs(result)
    }

    fun getDailyLogsForListing(cycleDays: Int, result: (List<DailyLog>) -> Unit) {
        sdkManager.getDailyLogsForListing(cycleDays, result)
    }

    fun getDailyLog(id: Long, result: (DailyLog?) -> Unit) {
        sdkManager.getDailyLog(id, result)
    }

    fun getDailyLogEditedEvents(result: (List<EditedEventsEntity>?) -> Unit) {
        sdkManager.getDailyLogEditedEvents(result)
    }

    /**
     * Runs on the calling thread and returns SDKManager's result directly, which may be null.
     * Unlike the entry, value and note savers below, it is not moved to a background coroutine.
     */
    fun saveDailyLog(dailyLog: DailyLogEntity): Long? {
        return sdkManager.saveDailylog(dailyLog)
    }

    fun getDailyLogByDay(day: String): DailyLogWithCompleteData? {
        return sdkManager.getDailyLogByDay(day)
    }

    fun getLastDailyLogEntryForToday(result: (DailyLogEntry?) -> Unit) {
        sdkManager.getLastDailyLogEntryForToday(result)
    }

    fun isBreakInProgress(
        context: Context?,
        result: (Boolean) -> Unit
    ) {
        sdkManager.isBreakInProgress(context, result)
    }

    fun saveDailyLogEntry(dailyLogEntry: DailyLogEntryEntity) {
        // Each call builds a new CoroutineScope that nothing keeps a reference to. The save cannot
        // be cancelled or awaited by the caller, and the method returns before the entry is
        // stored.
        CoroutineScope(Dispatchers.IO).launch {
            sdkManager.saveDailyLogEntry(dailyLogEntry)
            // Runs inside the same coroutine after saveDailyLogEntry returns, so the clock update
            // is requested only once the save call has finished, never before it.
            updateClock()
        }
    }

    fun updateDailyLogEditedEntryId(entryId: Int, dailyLogEntry: DailyLogEntryEntity) {
        // Same fire-and-forget pattern as saveDailyLogEntry, but no clock update follows. The same
        // is true for saveDailyLogValue and saveDailyLogNote.
        CoroutineScope(Dispatchers.IO).launch {
            sdkManager.updateDailyLogEditedEntryId(entryId, dailyLogEntry)
        }
    }

    fun saveDailyLogValue(dailyLogValue: DailyLogValueEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            sdkManager.saveDailyLogValue(dailyLogValue)
        }
    }

    fun saveDailyLogNote(dailyLogNote: DailyLogNoteEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            sdkManager.saveDailyLogNote(dailyLogNote)
        }
    }

    fun deleteAllDailyLogs(result: (Boolean) -> Unit) {
        sdkManager.deleteAllDailyLogs(result)
    }

    fun syncDocuments(context: Context, delaySync: Boolean = false, isSynced: (Boolean) -> Unit) {
        sdkManager.syncDocuments(context, delaySync, isSynced)
    }

    /**
     * Only asks SDKManager to start tracking. Unlike startTracking, it does not set a notification
     * builder, start LocationUpdateService or begin location uploads.
     */
    fun trackPosition() {
        sdkManager.startTracking()
    }

    /**
     * The builder must be stored first, since the service started next may read it. The vehicle
     * observation, GPS-based vehicle tracking and location upload are then started through
     * SDKManager.
     */
    fun startTracking(context: Context, notificationBuilder: Notification.Builder) {
        setNotificationBuilder(notificationBuilder)
        val intent = Intent(context, LocationUpdateService::class.java)
        // From Android O (API 26) onward, a background start needs startForegroundService, and the
        // service must then promote itself to the foreground. Older versions use a plain
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
        sdkManager.observeVehicleTracking()
        sdkManager.startVehicleFromGpsTracking()
        sdkManager.sendLocationToServer(context)
    }

    /**
     * Only stops LocationUpdateService. The vehicle observation, GPS tracking and location sending
     * that startTracking began through SDKManager are not undone here.
     */
    fun stopTracking(context: Context) {
        context.stopService(Intent(context, LocationUpdateService::class.java))
    }

    fun getLatestLocationAddress(context: Context): String {
        // A null address from SDKManager is turned into an empty string, so callers always get a
        // non-null String.
        return sdkManager.getLatestLocationAddress(context) ?: ""
    }

    fun getLatestLocation(): Location? {
        return sdkManager.latestLocation
    }

    /**
     * The callback is optional and defaults to null, so callers may fire the sync without waiting
     * for its outcome.
     */
    fun syncIncompleteLogsToServer(result: ((Boolean, String?, Int) -> Unit)? = null) {
        sdkManager.syncIncompleteLogsToServer(result)
    }

    fun isLogCertificationPending(): Boolean {
        return sdkManager.isLogCertificationPending()
    }

    fun signDailyLogs(
        dailyLog: DailyLog,
        locationAddress: String,
        onError: (String) -> Unit,
        onSuccess: () -> Unit
    ) {
        // The lambdas only forward to onError and onSuccess. The outcome reaches the caller
        // through exactly those two callbacks.
        sdkManager.signDailyLogs(dailyLog, locationAddress, { onError(it) }, { onSuccess() })
    }

    fun saveDailyLogEdit(dailyLog: DailyLog, dailyLogId: (Long) -> Unit) {
        sdkManager.saveDailyLogEdit(dailyLog, dailyLogId)
    }

    fun saveDailyLogEntryEdit(dailyLogEntry: DailyLogEntry, dailyLogEntryId: (Long) -> Unit) {
        sdkManager.saveDailyLogEntryEdit(dailyLogEntry, dailyLogEntryId)
    }

    fun updateVehicleDetailInCurrentDailyLog(
        updatedVehicle: Vehicle?,
        syncLogs: Boolean = true,
        updateTodayLog: Boolean = true,
        isVehicleChange: Boolean = false
    ) {
        sdkManager.updateVehicleDetailInCurrentDailyLog(updatedVehicle, syncLogs, updateTodayLog, isVehicleChange)
    }

    fun syncLogHistory() {
        sdkManager.syncLogHistory()
    }

    fun sendLogsToFmcsa(
        emailWithLogAndPosition: EmailWithLogAndPosition,
        error: (String) -> Unit, success: () -> Unit
    ) {
        sdkManager.sendLogsToFmcsa(emailWithLogAndPosition, error, success)
    }

    /**
     * The arguments are passed positionally in a different order from this method's parameters:
     * fromEld, isReadOnly and locationEntryType come before result. Any change to either signature
     * must keep that order aligned. fromEld and isReadOnly default to false.
     */
    @Suppress("SameParameterValue")
    fun createNewDailyLogEntry(
        driverStatus: DriverStatus,
        location: String,
        coordinates: List<Double>? = null,
        remarks: String?,
        modifier: DriverStatusModifier?,
        result: (Boolean) -> Unit,
        fromEld: Boolean = false,
        locationEntryType: DailyLogLocationEntryType,
        metadata: String = "",
        isReadOnly: Boolean = false
    ) {
        sdkManager.createNewDailyLogEntry(
            driverStatus, location, coordinates, remarks, modifier, fromEld, isReadOnly, locationEntryType, result
        )
    }

    @Suppress("unused")
    fun analyzeDtcmMalfunction(context: Context) {
        // The malfunction listener is registered first, so it is in place before the DTC analysis
        // runs.
        sdkManager.setMalfunctionListener(context)
        sdkManager.analyzeDTCM()
    }

    @Suppress("SameParameterValue")
    fun createNewDailyLogValue(
        driverStatus: DriverStatus,
        location: String?,
        modifier: DriverStatusModifier?,
        eventType: DailyLogValueType,
        eventValue: String?,
        locationEntryType: DailyLogLocationEntryType,
        result: (Boolean) -> Unit
    ) {
        // The hardware data is read from VehicleState at the moment of the call and may be null if
        // no ELD data has arrived. locationEntryType is passed by name, unlike the other
        // arguments.
        sdkManager.createNewDailyLogValue(
            driverStatus, location, modifier, VehicleState.eldHardwareData.value,
            eventType, eventValue, result, locationEntryType = locationEntryType
        )
    }

    @Suppress("unused")
    fun createTempListener(context: Context) {
        sdkManager.setMalfunctionListener(context)
    }

    @Suppress("unused")
    fun createDummyMalfunction(eldMalfunction: EldMalfunction) {
        sdkManager.triggerMalfunction(eldMalfunction)
    }

    fun getTodayDailyLog(): DailyLogWithCompleteData? {
        return sdkManager.getTodayDailyLog()
    }

    fun deleteOldDailyLogEntriesFromChart(
        dailyLog: DailyLog?,
        dailyLogEntries: List<DailyLogEntry>?, result: (Boolean) -> Unit
    ) {
        sdkManager.deleteOldDailyLogEntriesFromChart(dailyLog, dailyLogEntries, result)
    }

    fun createNewDailyLogEntriesFromChart(
        dailyLog: DailyLog?,
        result: (Boolean) -> Unit
    ) {
        sdkManager.createNewDailyLogEntriesFromChart(dailyLog, result)
    }

    /**
     * Suspends in the caller's coroutine rather than launching its own. The caller chooses the
     * dispatcher, and the save is cancelled along with the caller's scope.
     */
    suspend fun saveDailyLogEditedEntry(
        editedEventsEntity: List<EditedEventsEntity>,
        result: (Long) -> Unit
    ) {
        sdkManager.saveDailyLogEditedEntry(editedEventsEntity, result)
    }

    /**
     * scanPeriod may be null; how a null period is handled is left to SDKManager. Results arrive
     * through the supplied BleHelper.BluetoothScanResult.
     */
    fun scanForEld(
        hardwareKey: Int,
        context: Context,
        scanPeriod: Long?,
        bluetoothScanResult: BleHelper.BluetoothScanResult
    ) {
        sdkManager.scanForEld(hardwareKey, context, scanPeriod, bluetoothScanResult)
    }

    /**
     * The caller supplies a specific device address here. autoConnectToEldDevice instead passes
     * only the hardware key and leaves device choice to SDKManager.
     */
    fun connectToEldDevice(
        context: Context,
        deviceAddress: String,
        key: Int,
        notification: Notification.Builder
    ) {
        sdkManager.startEldServiceAndConnect(
            context,
            deviceAddress,
            key,
            notification
        )
    }

    fun autoConnectToEldDevice(
        context: Context,
        selectedHardwareKey: Int,
        notification: Notification.Builder
    ) {
        sdkManager.startEldServiceAndAutoConnect(context, selectedHardwareKey, notification)
    }

    fun stopEldService(context: Context) {
        sdkManager.stopEldService(context)
    }

    fun clearBluetoothDeviceInfoInPref() {
        sdkManager.clearBluetoothDeviceInfoInPref()
    }

    fun onOdometerOffsetRequest(callback: (() -> Unit)?) {
        sdkManager.onOdometerOffsetRequest(callback)
    }

    fun onEldReconnectionFailed(listener: (() -> Unit)?) {
        sdkManager.onEldReconnectionFailed(listener)
    }

    fun updateOdometerValue(odometerValue: Double) {
        sdkManager.updateOdometerValue(odometerValue)
    }

    /**
     * The returned object is the shared MutableLiveData itself, not a read-only view. Anything
     * that sets a value on it changes the state seen by every other observer. The same holds for
     * each observe method below.
     */
    fun observeEldConnectionStatus(): MutableLiveData<HwConnectionStatus> {
        return VehicleState.eldConnectionStatus
    }

    fun observeVehicleInMotion(): MutableLiveData<Boolean> {
        return VehicleState.isVehicleInMotion
    }

    fun observeSwitchToDriving(): MutableLiveData<Boolean> { return VehicleState.switchToDriving }

    fun observeShowOnDutySwitch(): MutableLiveData<Boolean> {
        return VehicleState.showOnDutySwitch
    }

    fun enableOnDutyAutoSwitch(isVehicleSpeedToZero: Boolean) {
        VehicleState.enableOnDutyAutoSwitch(isVehicleSpeedToZero)
    }

    fun observeEldUdSyncStatus(): MutableLiveData<SyncStatus> {
        return VehicleState.eldUdSyncStatus
    }

    fun observeHardwareData(): MutableLiveData<HardwareData?> {
        return VehicleState.eldHardwareData
    }

    fun observeEngineOnData(): MutableLiveData<Boolean?> {
        return VehicleState.engineOn
    }

    fun saveEldDeviceName(deviceName: String?) {
        // A null deviceName is written as is. getEldDeviceName still returns a non-null String, an
        // empty one after null.
        EldPrefHelper.eldDeviceName = deviceName
    }

    fun getEldDeviceName(): String {
        return EldPrefHelper.eldDeviceName ?: ""
    }

    @Suppress("unused")
    fun clearSpecialDrivingCondition(result: (Boolean) -> Unit) {
        // Like createNewDailyLogValue, this takes a snapshot of the current, possibly null,
        // hardware data from VehicleState and hands it over with the callback.
        sdkManager.clearSpecialDrivingCondition(
            VehicleState.eldHardwareData.value,
            result
        )
    }

    fun getUdLogsForListing(): List<UnIdentifiedLog>? {
        return sdkManager.getUDLogsForListing()
    }

    fun syncUnIdentifiedLogs() {
        sdkManager.syncUnIdentifiedLogs()
    }

    fun saveEldDeviceAddress(address: String?) {
        EldPrefHelper.eldDeviceAddress = address
    }

    fun processAndSyncUd(hardwareKey: Int, context: Context) {
        sdkManager.processAndSyncUd(hardwareKey, context)
    }

    fun observeCycleData(): MutableLiveData<HosInfo?> {
        return HosState.hosData
    }

    fun observeIntermediateLogValue(): MutableLiveData<Boolean> {
        return HosState.isIntermediateLogValue
    }

    fun resetIntermediateLogValue() {
        HosState.setIntermediateLogValue(false)
    }

    fun observeAlertsAndViolationsData(): MutableLiveData<ViolationsData?> {
        return HosState.violationsData
    }

    fun updateSettings(
        exceptions: List<Exceptions>?,
        vehicleType: VehicleType,
        cycleRule: CycleRule,
        deviceKey: Int?
    ) {
        sdkManager.updateSettings(exceptions, vehicleType, cycleRule, deviceKey)
    }

    fun updateClock() {
        sdkManager.updateClock()
    }

    fun isDriverStatusDriving(): Boolean {
        return sdkManager.isDriverStatusDriving()
    }

    fun getLogsForClockCalculations(result: (List<DailyLog>?) -> Unit) {
        sdkManager.getLogsForClockCalculations(result)
    }

    fun validateCycleChange(
        currentCycleRule: CycleRule,
        nextCycleRule: CycleRule,
        data: List<DailyLog>,
        callback: (Pair<Boolean, Int>) -> Unit
    ) {
        // Returning the delegate's call just returns Unit. The actual answer comes through the
        // callback as a Boolean paired with an Int.
        return sdkManager.validateCycleChange(currentCycleRule, nextCycleRule, data, callback)
    }

    fun isSufficientBreakForCycleResetTaken(
        currentCycleRule: CycleRule,
        data: List<DailyLog>,
        callback: (Pair<Boolean, Int>) -> Unit
    ) {
        return sdkManager.isSufficientBreakForCycleResetTaken(currentCycleRule, data, callback)
    }

    fun observeRestBreakOption(): MutableLiveData<Boolean> {
        return HosState.isRestBreakMandatory
    }

    @Suppress("unused")
    fun syncLoctionToServer(context: Context) {
        sdkManager.sendLocationToServer(context)
    }

    fun isFirmwareUpdateAvailable(callback: (Boolean) -> Unit) {
        return sdkManager.isFirmwareUpdateAvailable(callback)
    }

    fun updateFirmware(newVersion: String? = null, callback: (SyncStatus, Int?) -> Unit) {
        sdkManager.updateFirmware(newVersion, callback)
    }

    fun cancelFirmwareUpdate() {
        sdkManager.cancelFirmwareUpdate()
    }

    /**
     * The nullable Boolean is passed through unchanged, so callers must treat null as a third
     * case, separate from true and false. isFirmwareUpdateProgressAvailable below works the same
     * way.
     */
    fun isFirmwareUpdateCancelable(): Boolean? {
        return sdkManager.isFirmwareUpdateCancelable()
    }

    fun isFirmwareUpdateProgressAvailable(): Boolean? {
        return sdkManager.isFirmwareUpdateProgressAvailable()
    }

    /**
     * Suspends and returns SDKManager's ApiResult as is, leaving callers to tell success from
     * failure.
     */
    suspend fun approveRejectPendingLog(
        approveRejectReq: ApproveDailyLogRequest,
        dailyLog: DailyLog
    ): ApiResult<ApproveDailyLogResponse> {
        return sdkManager.approveRejectPendingLog(approveRejectReq, dailyLog)
    }

    fun arePendingLogsAvailable(): Boolean {
        return sdkManager.arePendingLogsAvailable()
    }

    suspend fun reassignDailyLogToCoDriver(request: DailyLog): ApiResult<ReassignDailyLogResponse> {
        return sdkManager.reassignDailyLogToCoDriver(request)
    }

    fun updateCoDriverDetailsInCurrentDailyLog(coDriverIds: String?, coDriverNames: String?) {
        sdkManager.updateCoDriverDetailsInCurrentDailyLog(coDriverIds, coDriverNames)
    }

    fun hasCodriver(): Boolean {
        // Reads UserState directly instead of sdkManager.userInfo. Null, empty or whitespace-only
        // co-driver names, such as "  ", give false; any name with a visible character gives true.
        return !UserState.userInfo.coDriverNames.isNullOrBlank()
    }

    fun saveDummyLocationOnStateChange() {
        sdkManager.saveDummyLocationOnStateChange()
    }

    fun clearCoDrivers() {
        sdkManager.clearCoDrivers()
    }

    fun startClearOffDutyPcWaitTimer() {
        VehicleState.startClearOffDutyPcWaitTimer()
    }

    fun observeClearOffDutyPc(): MutableLiveData<Boolean> {
        return VehicleState.clearPcOffDuty
    }

    fun cancelClearOffDutyPcJob() {
        VehicleState.cancelClearOffDutyPcJob()
    }

    suspend fun syncPendingLogs() {
        sdkManager.syncPendingLogs()
    }

    suspend fun syncReassignedLogs() {
        sdkManager.syncReassignedLogs()
    }

    /**
     * This flag lives in VehicleState and is only read and set here, with no observers involved.
     * Callers reset it themselves through setEngineOnChanged.
     */
    fun hasEngineOnChanged(): Boolean {
        return VehicleState.hasEngineOnChanged
    }

    fun setEngineOnChanged(b: Boolean) {
        VehicleState.hasEngineOnChanged = b
    }

    suspend fun syncActivityLog(deviceInfo: DeviceInfo) { sdkManager.syncActivityLog(deviceInfo) }

    fun observeDriverStatusModifier(): MutableLiveData<DriverStatusModifier?> { return VehicleState.driverStatusModifier }

    /**
     * Returns SDKManager's ApiResult unchanged. A successful result carries no body, as its Void?
     * type shows.
     */
    suspend fun syncUnIdentifiedEvent(udLog: UnIdentifiedLog): ApiResult<Void?> { return sdkManager.syncUnIdentifiedEvent(udLog) }

    fun acceptUdEvent(udLog: UnIdentifiedLog) { sdkManager.acceptUdEvent(udLog) }

    fun getPendingDailyLogByDay(day: String, driverId: Int): DailyLogWithCompleteData? {
       return sdkManager.getPendingDailyLogByDay(day, driverId)
    }

    @Suppress("unused")
    fun mockCreateUdData(
        speed: Double?, engOn: Boolean?,
        engHrs: Double?, odometer: Double?,
        timeMillis: Long, complete: Boolean = false,
        connected: Boolean = false
    ) {
        sdkManager.mockCreateUdData(speed, engOn, engHrs, odometer, timeMillis, complete, connected)
    }

    @Suppress("unused")
    fun signAndSyncLocalRadiusDailyLogsToServer() {
        sdkManager.signAndSyncLocalRadiusDailyLogsToServer()
    }

    @Suppress("unused")
    fun isAdcAvailable(): Boolean { return HosState.hosData.value?.isADCAvailable ?: false }

    /**
     * Gives null whenever HosState has no current data, so callers cannot tell "no data" apart
     * from a null field.
     */
    fun hosOffDutyLeft(): Int? { return HosState.hosData.value?.offDutyLeft }

    fun sendLogsViaEmail(emailAddress: String, notation: String, response: (Boolean, String) -> Unit) {
        sdkManager.sendLogsViaEmail(emailAddress, notation, response)
    }

    fun observeMovedToDriving(): MutableLiveData<Boolean> { return VehicleState.movedToDriving }

    fun markCycleRuleZoneChange(
        driverStatus: DriverStatus,
        location: String,
        modifier: DriverStatusModifier?,
        eventValue: String,
        locationEntryType: DailyLogLocationEntryType,
        result: (Boolean) -> Unit
    ) {
        sdkManager.markCycleRuleZoneChange(driverStatus, location, modifier, eventValue, locationEntryType, result)
    }

    fun markCycleRuleCycleChange(
        driverStatus: DriverStatus,
        location: String,
        modifier: DriverStatusModifier?,
        eventValue: String,
        locationEntryType: DailyLogLocationEntryType,
        result: (Boolean) -> Unit
    ) {
        sdkManager.markCycleRuleCycleChange(driverStatus, location, modifier, eventValue, locationEntryType, result)
    }

    fun markDeferralTime(driverStatus: DriverStatus, location: String,
                         deferralStatus: Int, deferralTime: Double,
                         result: (Boolean) -> Unit) {
        sdkManager.markDeferralTime(driverStatus, location, deferralStatus, deferralTime, result)
    }

    fun saveUdLogAndEntries(data: List<UnIdentifiedLog>, fromServer: Boolean) {
        sdkManager.saveUdLogAndEntries(data, fromServer)
    }

    /**
     * Gives 0 when there is no current HOS data, which reads the same as a real deferral status of
     * 0.
     */
    fun getDeferralStatus(): Int { return HosState.hosData.value?.deferralStatus ?: 0 }

    fun markStartTimeInCanadaCycle(startTimeInMinutes: Int) {
        sdkManager.markStartTimeInCanadaCycle(startTimeInMinutes)
    }

    fun updateUdLogEntry(udLogEntry: UnIdentifiedLogEntryEntity, result: (Int) -> Unit) {
        sdkManager.updateUdLogEntry(udLogEntry, result)
    }

    /**
     * Only reads the flag; setDeferralAlertNeedsToShow writes it. Both keep the value inside
     * SDKManager rather than in HosState.
     */
    fun isDeferralAlertNeedsToShow(): Boolean { return sdkManager.isDeferralAlertNeedsToShow() }

    fun setDeferralAlertNeedsToShow(value: Boolean) { sdkManager.setDeferralAlertNeedsToShow(value) }

    @Suppress("unused")
    fun getHardwareConnectionType(hardwareKey: Int): HardwareConnection {
        return sdkManager.getHardwareConnectionType(hardwareKey)
    }
}
