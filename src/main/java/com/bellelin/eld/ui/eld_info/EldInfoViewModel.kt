/*
 * Backs the ELD info screen by handing out ELDManager's hardware and connection LiveData and by
 * running the firmware update flow. onUpdateFirmware checks its preconditions in order: device
 * connection, UD sync (IOSIX only), network, then update availability. A failed check posts a
 * (title, message) string pair to observeFirmwareUpdateAlert, and a found update posts true to
 * observeFirmwareUpdateConfirmation. onUpdateFirmwareConfirmed starts the update without
 * rechecking any of those conditions, so it belongs after that confirmation.
 */
package com.bellelin.eld.ui.eld_info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.hardware.model.SyncStatus
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.settings.DistanceUnit
import com.bellelin.eldcore.models.settings.HardwareType
import com.bellelin.eldcore.utils.ConnectionUtils

class EldInfoViewModel(
    val vehicleManager: VehicleManager,
    val settingsManager: SettingsManager,
    private val appConfig: AppConfiguration,
) : ViewModel() {

    /**
     * No mapping or wrapping is done; observers get the LiveData that ELDManager returns.
     */
    fun observeHardware(): MutableLiveData<HardwareData?> {
        return ELDManager.observeHardwareData()
    }

    fun observeConnectionStatus(): MutableLiveData<HwConnectionStatus> {
        return ELDManager.observeEldConnectionStatus()
    }

    /**
     * First is the title string resource and second the message, e.g. R.string.error to
     * R.string.your_are_offline.
     */
    val observeFirmwareUpdateAlert = MutableLiveData<Pair<Int, Int>>()

    val observeFirmwareUpdateConfirmation = MutableLiveData<Boolean>()
    /**
     * Status and progress as reported by ELDManager.updateFirmware; progress can be null.
     */
    val observeFirmwareUpdateProgress = MutableLiveData<Pair<SyncStatus, Int?>>()

    /**
     * Null when no vehicle is set; otherwise the vehicle's hardwareDeviceKey unchanged.
     */
    fun getHardwareType(): Int? {
        return vehicleManager.vehicle?.hardwareDeviceKey
    }

    /**
     * 1. Prevent firmware update when ELD is not online
     * 2. Prevent firmware update while UD sync is in progress
     * 3. Prevent firmware update when no new version is available
     */
    fun onUpdateFirmware(eldStatus: HwConnectionStatus) {
        // Only Connected passes; any other status posts the error alert and stops.
        if (eldStatus != HwConnectionStatus.Connected) {
            observeFirmwareUpdateAlert.postValue(
                R.string.error to R.string.eld_info_firmware_update_error
            )
            return
        }

        // The UD sync check runs only for IOSIX hardware and reads the current value at once, so a
        // null value lets the flow continue.
        if (vehicleManager.getHardwareType() == com.bellelin.eldcore.models.settings.HardwareType.IOSIX) {
            val udStatus = ELDManager.observeEldUdSyncStatus().value
            if (udStatus == SyncStatus.Started || udStatus == SyncStatus.InProgress) {
                observeFirmwareUpdateAlert.postValue(
                    R.string.error to R.string.firmware_update_error_ud_syncing
                )
                return
            }
        }
        // Without a network the flow ends here, before ELDManager is asked whether an update
        // exists.
        if (!ConnectionUtils.isNetworkAvailable(ClutchApp.instance)) {
            observeFirmwareUpdateAlert.postValue(
                R.string.error to R.string.your_are_offline
            )
            return
        }

        // postValue is used inside the callback because it can be called from any thread.
        ELDManager.isFirmwareUpdateAvailable { result ->
            if (!result) {
                observeFirmwareUpdateAlert.postValue(R.string.info to R.string.firmware_update_no_new_version_error)
            } else {
                observeFirmwareUpdateConfirmation.postValue(true)
            }
        }
    }

    fun onUpdateFirmwareConfirmed() {
        // Every callback forwards status and progress; on Completed a reboot info alert is also
        // posted, so both LiveData fire for that step.
        ELDManager.updateFirmware { status, progress ->
            observeFirmwareUpdateProgress.postValue(status to progress)
            if (status == SyncStatus.Completed) {
                observeFirmwareUpdateAlert.postValue(R.string.info to R.string.firmware_update_reboot_alert)
            }
        }
    }

    fun getDistanceUnitOfUser(): DistanceUnit {
        // Miles is the fallback when settings or distanceUnit is null; otherwise DistanceUnit.get
        // maps the stored value.
        return settingsManager.settings?.distanceUnit?.let { DistanceUnit.get(it) } ?: DistanceUnit.Miles
    }

    fun hasFaqBot(): Boolean {
        // A missing feature config counts as no FAQ bot.
        return appConfig.appFeatures?.hasFaqBot?: false
    }
}
