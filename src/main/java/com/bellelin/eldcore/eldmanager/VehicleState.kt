/*
 * Holds process-wide vehicle and driver state from the ELD hardware and GPS as LiveData, and
 * derives motion flags and duty-status prompts from it. Hardware samples enter through
 * setEldHardwareData, which turns speed into the in-motion and switch-to-driving flags. Once the
 * vehicle has moved and then stopped while the status is Driving, it starts a five-minute
 * coroutine check that may post showOnDutySwitch and then, after one more minute still in Driving,
 * moveToOnduty. setDriverStatus keeps a synchronous string copy of the status and cancels these
 * pending jobs for any status other than Driving. Hardware and GPS fixes are merged into
 * vehicleLocation through a one-minute window on recentTime, and clear cancels the jobs and resets
 * the LiveData.
 */
package com.bellelin.eldcore.eldmanager

import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.hardware.model.SyncStatus
import com.bellelin.eldcore.eldmanager.location.CoordinateValidator
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.get

internal object VehicleState : KoinComponent {

    private const val ON_DUTY_DRIVER_STATUS_CHECK_INTERVAL = 5L * 60L * 1000L // 5 minutes
    private const val AUTO_ON_DUTY_INTERVAL = 1L * 60L * 1000L // 1 minute
    /**
     * Also used by setVehicleLocation as the window that decides between hardware and GPS fixes.
     */
    private const val CLEAR_OFF_DUTY_PC_WAIT_INTERVAL = 1L * 60L * 1000L // 1 minute

    /**
     * String form of the last status passed to setDriverStatus, written synchronously, so it is
     * current even before the posted driverStatus value lands; it is compared against
     * DriverStatus.OffDuty.toString().
     */
    private var currentDriverStatus: String = ""
    /**
     * Set when speed exceeds 5 mph or by enableOnDutyAutoSwitch; nothing else here sets it back to
     * false, including clear.
     */
    private var shouldAutoSwitchToOnDuty = false
    private var hasStartedAutoOnDutySwitchLogic =
        false // This is to ensure the logic is only started once
    /**
     * Handle of the five-minute stop check; cancelOnDutySwitchJob cancels it and sets it to null.
     */
    private var autoOnDutySwitchJob: Job? = null

    var hasEngineOnChanged = false // This is used to track the change in engine state
    var previousVehicleLocation: VehicleLocation? = null
    /**
     * Timestamp used by setVehicleLocation; every hardware fix stores its own timestamp here, a
     * GPS fix only when it is posted.
     */
    var recentTime: Long = 0L

    private var clearOffDutyPcJob: Job? = null
    private var moveToOnDutyJob: Job? = null

    /**
     * Every write below uses postValue, so setters can run on any thread, but a .value read in the
     * same call may still return the previous value until the main thread applies the post.
     */
    val eldHardwareData: MutableLiveData<HardwareData?> = MutableLiveData()
    val engineOn: MutableLiveData<Boolean?> = MutableLiveData(null)
    val eldConnectionStatus = MutableLiveData(HwConnectionStatus.NotStarted)
    val eldUdSyncStatus: MutableLiveData<SyncStatus> = MutableLiveData()
    val isVehicleInMotion: MutableLiveData<Boolean> = MutableLiveData(false)

    val switchToDriving: MutableLiveData<Boolean> = MutableLiveData(false)

    val movedToDriving = MutableLiveData(false)
    val showOnDutySwitch: MutableLiveData<Boolean> = MutableLiveData()
    val clearPcOffDuty: MutableLiveData<Boolean> = MutableLiveData(false)
    val moveToOnduty: MutableLiveData<Boolean> = MutableLiveData(false)
    val driverStatus: MutableLiveData<DriverStatus?> = MutableLiveData(null)
    val driverStatusModifier: MutableLiveData<DriverStatusModifier?> = MutableLiveData(null)

    val vehicleLocation: MutableLiveData<VehicleLocation> = MutableLiveData()
    /**
     * Latest valid fix from each source; the stop check also reads the GPS fix for its speed.
     */
    private var locationFromHardwareDevice: VehicleLocation? = null
    private var locationFromGps: VehicleLocation? = null


    /**
     * A null sample counts as speed 0.0, so both motion flags go false and the stop logic is
     * tried.
     */
    internal fun setEldHardwareData(hardwareData: HardwareData?) {
        eldHardwareData.postValue(hardwareData)
        hardwareData?.let {
            LogUtil.d(
                "DEBUG",
                "EngineData(Speed:${it.speed} mph; Odometer:${it.odometer} miles; EngineHours:${it.engineHours} hours)"
            )
        }

        // Elvis binds tighter than >, so this is (speed ?: 0.0) > 3 and connected; between 3 and 5
        // mph the vehicle counts as in motion but not as driving, e.g. speed 4.0 gives true here
        // and false for hasDriverSpeedCandidate_2.
        val hasDrivingSpeedCandidate =
            hardwareData?.speed ?: 0.0 > 3 && eldConnectionStatus.value == HwConnectionStatus.Connected
        val settingsManager: SettingsManager = get()
        if (PreferenceHelper.isCanadaCompliance() == true && settingsManager.getCycleRule().isCanada) {
            currentDriverStatus.equals(DriverStatus.OnDuty)
        }


        val hasDriverSpeedCandidate_2 = hardwareData?.speed ?: 0.0 > 5 && eldConnectionStatus.value == HwConnectionStatus.Connected

        // Posts only when the flag changes, so observers are not called again for the same state;
        // the comparison reads .value, which may not yet include a post from the previous sample.
        if (isVehicleInMotion.value != hasDrivingSpeedCandidate) {
            isVehicleInMotion.postValue(hasDrivingSpeedCandidate)
        }

        if (switchToDriving.value != hasDriverSpeedCandidate_2) {
            LogUtil.d("Auto_Switch", "post to switchToDriving | Thread: ${Thread.currentThread().id}")
            LogUtil.d("Auto_Switch", "hasDrivingSpeed: $hasDriverSpeedCandidate_2 | Speed: ${hardwareData?.speed ?: 0.0}")
            switchToDriving.postValue(hasDriverSpeedCandidate_2)
        }


        if (hasDriverSpeedCandidate_2) {
            // The vehicle is moving, so the on duty auto switch may run once it stops
            shouldAutoSwitchToOnDuty = true
            // Moving again clears the one-shot guard so the next stop can start a fresh check;
            // only autoOnDutySwitchJob is cancelled here, while moveToOnDutyJob is cancelled
            // through setDriverStatus.
            if (hasStartedAutoOnDutySwitchLogic) {
                hasStartedAutoOnDutySwitchLogic = false
                cancelOnDutySwitchJob("Speed = ${hardwareData?.speed}")
                showOnDutySwitch.postValue(false) // In case modal running, dismisses
            }
        } else {
            // If the vehicle is not moving, we should switch to OnDuty if the vehicle was moving before
            startOnDutyAutoSwitchLogic()
        }
        // Canadian personal use: switch to driving once the speed reaches 46.6
        if(settingsManager.getCycleRule().isCanada) {
            // currentDriverStatus is empty until setDriverStatus runs, and matches no status then.
            if (currentDriverStatus.equals(DriverStatus.OffDuty.toString()) &&
                driverStatusModifier.value == DriverStatusModifier.PersonalUse
            ) {
                // This reads the raw speed without the connection check used above; e.g. OffDuty
                // with PersonalUse at 50 mph posts true, while at 46.5 nothing is posted and
                // switchToDriving keeps its value.
                if (hardwareData?.speed ?: 0.0 >= 46.6) {
                    switchToDriving.postValue(true)
                }
            }
        }

        LogUtil.d("Verify0", "SwitchToDriving : DrivingState: ${currentDriverStatus} | CycleRuleCanada: ${settingsManager.getCycleRule().isCanada} | HardwareSpeed: ${hardwareData?.speed ?: 0.0} | DriverStatusModifier: ${driverStatusModifier.value}")

        if (settingsManager.getCycleRule().isCanada) {
            if (currentDriverStatus.equals(DriverStatus.OffDuty.toString())) {
                if (driverStatusModifier.value == DriverStatusModifier.PersonalUse && (hardwareData?.speed ?: 0.0) >= 46.6) {
                    switchToDriving.postValue(true)
                }
            }
        }
    }

    /**
     * Starts the stop check only when the motion flag is set, no check has started since speed
     * last exceeded 5 mph, and the posted status is Driving; the guard is cleared only by
     * movement, so a finished check does not repeat while the vehicle stays stopped.
     */
    private fun startOnDutyAutoSwitchLogic() {
        LogUtil.d("Auto_Switch", "startOnDutyAutoSwitchLogic | Thread: ${Thread.currentThread().id}")
        LogUtil.d("Auto_Switch", "shouldAutoSwitchToOnDuty:$shouldAutoSwitchToOnDuty")
        LogUtil.d("Auto_Switch", "hasStartedAutoOnDutySwitchLogic:$hasStartedAutoOnDutySwitchLogic")
        LogUtil.d("Auto_Switch", "driverStatus.value :${driverStatus.value}")
        if (shouldAutoSwitchToOnDuty && !hasStartedAutoOnDutySwitchLogic && driverStatus.value == DriverStatus.Driving) {
            hasStartedAutoOnDutySwitchLogic = true
            executeDriverStatusOnDutyCheckJob()
        }
    }

    /**
     * isActive || !isCancelled is true for running and completed jobs, so either is cancelled and
     * the reference dropped; a job that is already cancelled keeps its reference.
     */
    private fun cancelOnDutySwitchJob(reasonForCancelling: String? = null) {
        autoOnDutySwitchJob?.let {
            if (it.isActive || !it.isCancelled) {
                LogUtil.d("OnDuty_Auto_Switch", "Job cancelled")
                if (reasonForCancelling != null) {
                    LogUtil.d("OnDuty_Auto_Switch", "Reason = $reasonForCancelling")
                }
                it.cancel()
                autoOnDutySwitchJob = null
            }
        }
    }


    /**
     * Losing the connection while the 3 mph flag is set forces both motion flags off, so they do
     * not stay true from the last sample, and then tries the stop check; only Disconnected writes
     * engine off to the preferences.
     */
    internal fun setEldConnectionStatus(status: HwConnectionStatus) {
        LogUtil.d("Auto_Switch", "setEldConnectionStatus: ${status.name} | Thread: ${Thread.currentThread().id}")
        eldConnectionStatus.postValue(status)
        if (status != HwConnectionStatus.Connected) {
            if (isVehicleInMotion.value == true) {
                isVehicleInMotion.postValue(false)
                LogUtil.d("Auto_Switch", "post to switchToDriving(setEldConnectionStatus): false | Thread: ${Thread.currentThread().id}")
                switchToDriving.postValue(false)
                startOnDutyAutoSwitchLogic()
            }
        }
        if (status == HwConnectionStatus.Disconnected) {
            EldPrefHelper.setEngineOn(false)
        }
    }

    internal fun isEldConnected(): Boolean {
        return eldConnectionStatus.value == HwConnectionStatus.Connected
    }

    internal fun setEldUdSyncStatus(status: SyncStatus) {
        eldUdSyncStatus.postValue(status)
    }

    /**
     * A null reading is ignored. A post happens only on a real change that is not an off reading
     * from an unknown state: null→false posts nothing, while null→true, true→false and false→true
     * post; the preference is written for every non-null reading.
     */
    internal fun setEngineOn(isEngineOn: Boolean?) {
        isEngineOn?.let {
            if (engineOn.value != it && (it || engineOn.value == true)) {
                hasEngineOnChanged = true
                engineOn.postValue(it)
            }
            EldPrefHelper.setEngineOn(it)
        }
    }

    internal fun setVehicleLocation(location: VehicleLocation) {
        if (!CoordinateValidator.isValid(location.location)) {
            return
        }
        // A hardware fix is posted if now is within CLEAR_OFF_DUTY_PC_WAIT_INTERVAL of the
        // previous recentTime; otherwise the last GPS fix is posted instead, which is null if none
        // has arrived, as on the first hardware fix while recentTime is still 0.
        if (location.positionSource.value == PositionSource.HARDWARE.value) {
            locationFromHardwareDevice = location
            if (System.currentTimeMillis() - recentTime <= CLEAR_OFF_DUTY_PC_WAIT_INTERVAL) {
                vehicleLocation.postValue(location)
            } else {
                vehicleLocation.postValue(locationFromGps)
            }
            recentTime = location.timestamp
        } else {
            locationFromGps = location
            // With recentTime 100_000, a GPS fix stamped 130_000 is only stored, while one stamped
            // 160_000 is posted and becomes the new recentTime; frequent hardware fixes keep
            // moving recentTime forward and so hold GPS posts back.
            if (location.timestamp - recentTime >= CLEAR_OFF_DUTY_PC_WAIT_INTERVAL) {
                vehicleLocation.postValue(location)
                recentTime = location.timestamp
            }
        }
    }

    internal fun enableOnDutyAutoSwitch(shouldAutoSwitch: Boolean) {
        shouldAutoSwitchToOnDuty = shouldAutoSwitch
    }

    /**
     * Any status other than Driving cancels both the stop check and the move-to-on-duty job; those
     * jobs read driverStatus.value, which changes only once this post is applied.
     */
    internal fun setDriverStatus(status: DriverStatus, modifier: DriverStatusModifier?) {
        this.currentDriverStatus = status.toString()
        this.driverStatus.postValue(status)
        this.driverStatusModifier.postValue(modifier)
        if (status != DriverStatus.Driving) {
            cancelOnDutySwitchJob("DriverStatus = ${status.value}")
        }

        if(status != DriverStatus.Driving) {
            cancelMoveToOnDutyJob("DriverStatus = ${status.value}")
        }
    }

    /**
     * Each launch uses a fresh IO scope, so the job runs until it is cancelled through
     * autoOnDutySwitchJob or it finishes. After five minutes it needs the status still Driving,
     * plus GPS speed under 5 mph after Utils.getSpeedInMilesPerHr when a GPS fix exists; with no
     * fix, Driving alone is enough.
     */
    private fun executeDriverStatusOnDutyCheckJob() {
        cancelOnDutySwitchJob("Starting new job")
        autoOnDutySwitchJob = CoroutineScope(Dispatchers.IO).launch {
            LogUtil.d("OnDuty_Auto_Switch", "Job started")
            delay(ON_DUTY_DRIVER_STATUS_CHECK_INTERVAL)
            locationFromGps?.location?.let {
                val speed = it.speed
                LogUtil.d("OnDuty_Auto_Switch", "GPS speed = $speed DriverStatus = ${driverStatus.value.toString()}")
                if (Utils.getSpeedInMilesPerHr(speed) < 5 && driverStatus.value == DriverStatus.Driving) {
                    showOnDutySwitch.postValue(true)
                    executeMoveToOnDutyJob()
                }
            } ?: run {
                LogUtil.d("OnDuty_Auto_Switch", "GPS speed = null DriverStatus = ${driverStatus.value}")
                if (driverStatus.value == DriverStatus.Driving) {
                    showOnDutySwitch.postValue(true)
                    executeMoveToOnDutyJob()
                }
            }
            LogUtil.d("OnDuty_Auto_Switch", "Job completed")
        }
    }

    /**
     * Each call restarts the one-minute timer; when it fires, clearPcOffDuty becomes true, and
     * only clear sets it back to false.
     */
    fun startClearOffDutyPcWaitTimer() {
        cancelClearOffDutyPcJob()
        clearOffDutyPcJob = CoroutineScope(Dispatchers.IO).launch {
            LogUtil.d("PC", "Starting 1 mint wait for clearing OffDuty PC")
            delay(CLEAR_OFF_DUTY_PC_WAIT_INTERVAL)
            clearPcOffDuty.postValue(true)
            LogUtil.d("PC", "Clear PC posted to live data")
        }
    }

    /**
     * The job reference is kept after cancelling; cancel has no effect on a job that has already
     * completed.
     */
    fun cancelClearOffDutyPcJob() {
        clearOffDutyPcJob?.let {
            if (it.isActive || !it.isCancelled) {
                it.cancel()
                LogUtil.d("PC", "Cancelling clear PC job")
            }
        }
    }
    /**
     * Second stage after the prompt: one minute later, moveToOnduty is posted only if the status
     * is still Driving, so a different status chosen in between ends the chain, either by
     * cancellation or by this check.
     */
    private fun executeMoveToOnDutyJob() {
        cancelMoveToOnDutyJob("Starting new job")
        moveToOnDutyJob = CoroutineScope(Dispatchers.IO).launch {
            LogUtil.d("Auto_OnDuty", "Job started")
            delay(AUTO_ON_DUTY_INTERVAL)
            LogUtil.d("Auto_OnDuty", "DriverStatus = ${driverStatus.value}")
            if(driverStatus.value == DriverStatus.Driving) {
                moveToOnduty.postValue(true)
            }
            LogUtil.d("Auto_OnDuty", "Job completed")
        }
    }

    /**
     * Unlike cancelOnDutySwitchJob, this keeps the moveToOnDutyJob reference after cancelling it.
     */
    private fun cancelMoveToOnDutyJob(reasonForCancelling: String? = null) {
        moveToOnDutyJob?.run {
            if (isActive || !isCancelled) {
                LogUtil.d("Auto_OnDuty", "Job cancelled")
                if (reasonForCancelling != null) {
                    LogUtil.d("Auto_OnDuty", "Reason = $reasonForCancelling")
                }
                cancel()
            }
        }
    }

    /**
     * Stops all three jobs and posts initial values to the LiveData; currentDriverStatus, the two
     * auto-switch flags, recentTime, previousVehicleLocation and hasEngineOnChanged keep their
     * values.
     */
    fun clear() {
        cancelOnDutySwitchJob("Clearing VehicleState")
        cancelClearOffDutyPcJob()
        cancelMoveToOnDutyJob("Clearing VehicleState")

        eldHardwareData.postValue(null)
        engineOn.postValue(null)
        driverStatus.postValue(null)
        driverStatusModifier.postValue(null)
        eldConnectionStatus.postValue(HwConnectionStatus.NotStarted)
        eldUdSyncStatus.postValue(null)
        isVehicleInMotion.postValue(false)
        LogUtil.d("Auto_Switch", "post to switchToDriving(clear): false | Thread: ${Thread.currentThread().id}")
        switchToDriving.postValue(false)
        movedToDriving.postValue(false)
        showOnDutySwitch.postValue(false)
        moveToOnduty.postValue(false)
        vehicleLocation.postValue(null)
        clearPcOffDuty.postValue(false)
        locationFromGps = null
        locationFromHardwareDevice = null
    }
}
