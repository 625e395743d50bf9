/*
 * Connects the settings screens to the server API, local settings storage and the ELD hardware
 * layer. Loading and saving report through LiveData holders that first get a loading Resource and
 * then the result. A save goes to the API first; whatever the response status, the observer then
 * stores the settings locally, pushes them to ELDManager and records whether the server save is
 * still pending. Scanning, connecting and the hardware lookups depend on the current vehicle's
 * hardware device key. The Canadian cycle checks answer through callbacks with a Pair of a flag
 * and a number.
 */
package com.bellelin.eldcore.repositories

import android.app.Notification
import android.bluetooth.BluetoothDevice
import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.SDKManager
import com.bellelin.eldcore.eldmanager.hardware.bluetooth.BleHelper
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareConnection
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.User
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.DistanceUnit
import com.bellelin.eldcore.models.settings.DriverSettings
import com.bellelin.eldcore.models.settings.Exceptions
import com.bellelin.eldcore.models.settings.HardwareType
import com.bellelin.eldcore.models.settings.VehicleType
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.responsemodels.AdditionalRulesResponse
import com.bellelin.eldcore.network.responsemodels.DriverSettingsResponse
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.subscriptions.SubscriptionsManager
import com.bellelin.eldcore.utils.EldManagerUtils
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.SettingsUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsRepository(
    val apiInterface: ApiInterface,
    val userManager: UserManager,
    val vehicleManager: VehicleManager,
    val settingsManager: SettingsManager,
    val subscriptionsManager: SubscriptionsManager,
    val sdkManager: SDKManager
) : BaseRepository() {

    /**
     * The user and the available status modifiers are read once, when the repository is built.
     * Nothing in this class refreshes them, so the feature flags below reflect that moment.
     */
    private var user: User? = userManager.currentUser
    private var availableStatusModifiers = sdkManager.getAllAvailableStatusModifiers()

    val observeSaveSettings = MutableLiveData<Resource<Void>>()
    val observeLoadSettings = MutableLiveData<Resource<DriverSettings>>()
    val observeAdditionalRules = MutableLiveData<Resource<AdditionalRulesResponse?>>()

    /**
     * True only when the user has yard moves on and the SDK offers the YardMoves modifier. A null
     * user or a null modifier list gives false.
     */
    val isYardMovesEnabled: Boolean
        get() = user?.isYardMovesEnabled == true && availableStatusModifiers?.contains(DriverStatusModifier.YardMoves) == true

    val isPersonalConveyanceEnabled: Boolean
        get() = user?.isPersonalConveyanceEnabled == true && availableStatusModifiers?.contains(DriverStatusModifier.PersonalUse) == true

    val isNonDotEnabled: Boolean
        get() = user?.isNonDotTripEnabled == true && availableStatusModifiers?.contains(DriverStatusModifier.NonDotTrip) == true

    /**
     * Maps the vehicle's hardware key to a label. A missing vehicle, a missing key, or a null from
     * HardwareType.get all fall back to the NONE label.
     */
    fun getHardware(context: Context): String {
        val hardwareType = vehicleManager.vehicle?.hardwareDeviceKey?.let {
            HardwareType.get(it)
        }

        return hardwareType?.let {
            with(SettingsUtils) { it.getLabel(context) }
        } ?: with(SettingsUtils) { HardwareType.NONE.getLabel(context) }
    }

    fun loadSettings() {
        observeLoadSettings.postValue(Resource.loading())

        // The complete settings are read on an IO thread, which is why postValue is used rather
        // than setting the value directly.
        CoroutineScope(Dispatchers.IO).launch {
            observeLoadSettings.postValue(Resource.success(settingsManager.getCompleteDriverSettings()))
        }
    }

    fun saveSettings(
        lifecycleOwner: LifecycleOwner,
        vehicleType: VehicleType,
        cycleRule: CycleRule,
        exceptions: List<Exceptions>,
        distanceUnit: DistanceUnit,
        context: Context,
        startTimeInMinutes: Int
    ) {
        // This runs before the request is sent. A switch to a local radius cycle therefore
        // rewrites the current duty status even if the server save later fails.
        updateDriverStatusForLocalRadius(context, cycleRule)
        observeSaveSettings.postValue(Resource.loading())
        // The string list is built once and reused for the request and the local save, so both get
        // the same values.
        val exceptionsStringList = SettingsUtils.getExceptionsStringList(exceptions)

        val driverSettingsRequest = DriverSettingsResponse(
            vehicleType = vehicleType.value,
            cycleRule = cycleRule.value,
            exceptions = exceptionsStringList,
            distanceUnit = distanceUnit.value,
            startTime = startTimeInMinutes
        )

        // The observer saves the settings locally, clears the show-settings flag and updates
        // ELDManager for every response, not only on success. Only the pending-save flag depends
        // on the status.
        callApiForApiResult {
            NetworkRequest.saveSettings(
                apiInterface,
                driverSettingsRequest
            )
        }.observe(lifecycleOwner) { saveSettingsResponse ->
            CoroutineScope(Dispatchers.IO).launch {
                // This launch is not awaited. The ELDManager update and the posted result can
                // happen before the local save completes.
                settingsManager.saveSettings(
                    cycleRule = cycleRule.value,
                    vehicleType = vehicleType.value,
                    exceptions = exceptionsStringList,
                    distanceUnit = distanceUnit.value,
                    startTime = startTimeInMinutes
                )
            }
            PreferenceHelper.setShowSettings(false)
            ELDManager.updateSettings(
                exceptions,
                vehicleType,
                cycleRule,
                vehicleManager.vehicle?.hardwareDeviceKey
            )
            // Any status other than SUCCESS marks the settings as still pending on the server.
            when (saveSettingsResponse.status) {
                Status.SUCCESS -> PreferenceHelper.setPendingSettingsSave(false)
                else -> PreferenceHelper.setPendingSettingsSave(true)
            }
            observeSaveSettings.postValue(saveSettingsResponse)
        }
    }

    /**
     * Applies only to local radius cycles. Driving gets a new OnDuty entry and SleeperBerth a new
     * OffDuty entry; any other status is left unchanged.
     */
    private fun updateDriverStatusForLocalRadius(context: Context, cycleRule: CycleRule) {
        if (!cycleRule.isLocalRadius) return
        when (EldManagerUtils.getCurrentDriverStatus()) {
            DriverStatus.Driving -> EldManagerUtils.createNewDailyLogEntry(context, DriverStatus.OnDuty)
            DriverStatus.SleeperBerth -> EldManagerUtils.createNewDailyLogEntry(context, DriverStatus.OffDuty)
            else -> return
        }
    }

    fun getAdditionalRules(lifecycleOwner: LifecycleOwner) {
        observeAdditionalRules.postValue(Resource.loading())

        callApiForApiResult {
            NetworkRequest.getAdditionalRules(apiInterface)
        }.observe(lifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        // A null data object or a null flag stores false. Non-success responses
                        // store nothing but are still posted below.
                        settingsManager.saveSettings(
                            isOilfieldWaitingAvailable = it.data?.showOilfieldWaiting ?: false
                        )
                    }
                }
                else -> { }
            }

            observeAdditionalRules.postValue(it)
        }
    }

    /**
     * The order of the checks sets the priority. A null user or an empty signature link sends to
     * Signature before any role check, even for a mechanic.
     */
    fun getNextScreen(): String {
        return when {
            !(user?.signatureLink?.isNotEmpty() ?: false) -> "Signature"
            subscriptionsManager.isPoliciesAndProceduresEnabled() -> "PoliciesAndProcedures"
            user?.selectedRole == UserRole.Mechanic ->  "MECHANIC_DASHBOARD"
            PreferenceHelper.isDvirOnlyApp() == true -> "DVIR_DRIVER_DASHBOARD"
            else -> "Dashboard"
        }
    }

    /**
     * Gives false when no settings have been loaded yet.
     */
    val isOilfieldExceptionAvailable: Boolean
        get() = settingsManager.settings?.isOilfieldWaitingAvailable ?: false

    fun scanEldDevices(context: Context, bluetoothScanResult: BleHelper.BluetoothScanResult) {
        // Manual bluetooth search
        LogUtil.d("DEBUG", "Manual Bluetooth scan initiated")
        // Without a vehicle or a hardware key, no scan starts and bluetoothScanResult is never
        // called.
        vehicleManager
            .vehicle
            ?.hardwareDeviceKey
            ?.let { hardwareEnumKey ->
                ELDManager.scanForEld(
                    hardwareEnumKey,
                    context,
                    10000,
                    bluetoothScanResult
                )
            }
    }

    fun connectToHardware(context: Context, device: BluetoothDevice, notificationBuilder: Notification.Builder) {

        vehicleManager
            .vehicle
            ?.hardwareDeviceKey
            ?.let { hardwareEnumKey ->
                ELDManager.connectToEldDevice(
                    context,
                    device.address,
                    hardwareEnumKey,
                    notificationBuilder
                )

                // The device name falls back to its Bluetooth address when the device reports no
                // name.
                ELDManager.saveEldDeviceName(device.name ?: device.address)
            }
    }

    /**
     * Only a change from one Canadian cycle to another is checked against the logs. Every other
     * case, and a failed log load, yields Pair(true, 0). The callback may run asynchronously after
     * this method returns.
     */
    fun isCycleChangeAllowed(nextCycleRule: CycleRule?, callback: (Pair<Boolean, Int>) -> (Unit)) {
        val cycleRule = settingsManager.getCycleRule()
        if (cycleRule.isCanada && nextCycleRule != null && nextCycleRule.isCanada) {
            ELDManager.getLogsForClockCalculations { dailyRecords ->
                dailyRecords?.let { logs ->
                    ELDManager.validateCycleChange(cycleRule, nextCycleRule, logs) {
                        callback.invoke(it)
                    }
                } ?: callback.invoke(Pair(true, 0)) // if logs failed to load, allowed with value zero
            }
        } else {
            callback.invoke(Pair(true, 0)) // not a Canada to Canada cycle change, allowed with value zero
        }
    }

    fun isSufficientBreakForCycleResetTaken(callback: (Pair<Boolean, Int>) -> (Unit)) {
        val cycleRule = settingsManager.getCycleRule()
        // For a non-Canadian cycle the callback runs right away, before this method returns.
        // Otherwise it runs once the logs arrive.
        if (!cycleRule.isCanada) {
            callback.invoke(Pair(true, 0)) // not a Canada cycle, sufficient with value zero
        } else {
            ELDManager.getLogsForClockCalculations { dailyRecords ->
                dailyRecords?.let { logs ->
                    ELDManager.isSufficientBreakForCycleResetTaken(cycleRule, logs) {
                        callback.invoke(it)
                    }
                } ?: callback.invoke(Pair(true, 0)) // if logs failed to load, sufficient with value zero
            }
        }
    }

    /**
     * Returns BLUETOOTH when there is no vehicle or no hardware device key.
     */
    fun getHardwareType(): HardwareConnection {
        return vehicleManager
            .vehicle
            ?.hardwareDeviceKey
            ?.let { hardwareDeviceKey ->
                ELDManager.getHardwareConnectionType(hardwareDeviceKey)
            }
            ?: HardwareConnection.BLUETOOTH
    }
}
