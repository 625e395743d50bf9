/*
 * Watches ELD conditions and turns them into diagnostic and malfunction events. Callers push
 * connection status, driver status, hardware data and GPS speed into fields, and startMonitoring
 * runs a coroutine loop that evaluates data recording, engine synchronization (only while active
 * or hourly), position and power once a minute. Unidentified-driving and data-transfer checks are
 * one-off server queries instead. The loop checks share one path: checkAndUpdateMalfunction adds a
 * minute of active time per round and raises a diagnostic and then a malfunction, while
 * onMalfunctionCleared undoes both when the condition stops. Flag changes go to the listener, the
 * ViolationChecker and persistence, and startMonitoring must run first because it supplies the
 * Context used for log files and uploads.
 */
package com.bellelin.eldcore.eldmanager.malfunction

import android.content.Context
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogValue
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.location.CoordinateValidator
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog
import com.bellelin.eldcore.eldmanager.violations.ViolationChecker
import com.bellelin.eldcore.eldmanager.violations.ViolationType
import com.bellelin.eldcore.managers.EldMalfunctionManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.EldMalfunction
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.requestmodels.MalfunctionReportRequest
import com.bellelin.eldcore.network.responsemodels.FmscaLastDateResponse
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.MalfunctionUtil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The fields below are written by the public setters and read by the coroutines this class
 * launches on Dispatchers.IO; each malfunction type has one cached EldMalfunction that is mutated
 * in place.
 */
internal class MalfunctionAnalyzer(
    private val apiInterface: ApiInterface,
    private val eldMalfunctionManager: EldMalfunctionManager,
    private val malFunctionLog: MalfunctionLog,
    private val vehicleManager: VehicleManager,
    private val eldPref: EldPrefHelper,
    private val violationChecker: ViolationChecker
) {


    /**
     * Anything other than Connected, null included, counts as disconnected in the power check, and
     * a non-Connected update also clears hardwareData.
     */
    var eldConnectionStatus: HwConnectionStatus? = null
    var driverStatus: DriverStatus? = null
    /**
     * Cleared whenever the connection drops, so the position check sees null and stays untriggered
     * while disconnected.
     */
    var hardwareData: HardwareData? = null
    /**
     * Only written through setVehicleSpeedFromMobileGps and compared against 3.0 in the power
     * check.
     */
    private var vehicleSpeedFromGps: Double = 0.0
        // Malfunction Trackers
    private var drcmMalfunction: EldMalfunction? = null
    /**
     * Replaced with a new object by analyzeUdLogMonitoring rather than updated in place like the
     * other records.
     */
    private var udLogMalfunction: EldMalfunction? = null
    private var escmMalfunction: EldMalfunction? = null
    private var positionMalfunction: EldMalfunction? = null
    private var powerMalfunction: EldMalfunction? = null
    /**
     * Only changed by analyzeDataTransferMonitoring, from the server's dtcmType; the loop never
     * touches it.
     */
    private var dtcmMalfunction: EldMalfunction? = null
    /**
     * Each of these is set to the round's time while its condition holds, reset to null when it
     * clears, and handed to checkAndUpdateMalfunction along with the record.
     */
    private var drcmLastActiveTime: Long? = null
    private var pcmLastActiveTime: Long? = null
    private var escmLastActiveTime: Long? = null
    private var powerMalfunctionLastActiveTime: Long? = null

    private var startMonitoringTime: Long = 0
    /**
     * Set at start, so with no active ESCM the first engine check runs once ESCM_CHECK_INTERVAL
     * (3,600,000) has passed, around the sixtieth loop round.
     */
    private var escmLastCheckTime: Long = 0

    private var monitoringJob: Job? = null
    /**
     * Checked after each round of analyzers, so stopMonitoring ends the loop at the next round
     * even if the job was not cancelled.
     */
    private var isMonitoring = false
    /**
     * Receives a record when its flags change; apart from triggerDummyMalfunction, calls come from
     * Dispatchers.IO coroutines, not the main thread.
     */
    private var malfunctionListener: ((EldMalfunction) -> Unit)? = null

    /**
     * Set only by startMonitoring; the log writers and reportMalfunction use it, so none of them
     * may run before the first start.
     */
    private lateinit var context: Context

    companion object {
        fun tag() = MalfunctionAnalyzer::class.java.simpleName

        /**
         * Both UD thresholds are compared with sums of endTime minus startTime from
         * getDrivingTime: today's sum above 30 raises the diagnostic, and a window total below 15
         * clears it.
         */
        private const val UD_DIAGNOSTIC_THRESHOLD_TIME = 15
        private const val UD_DIAGNOSTIC_TIME = 30
        private const val POWER_MALFUNCTION_TIME = 30 * 60 * 1000L // 30mins
        private const val POWER_DIAGNOSTIC_TIME = 2 * 60 * 1000L // 2mins
        private const val MALFUNCTION_COMPLIANCE_CHECK_INTERVAL = 24 * 60 * 60 * 1000L // 24 hours interval
        private const val ONE_MINT_IN_MILLIS = 60 * 1000L // 1min

        /**
         * Loop period, and also the amount added to a record's duration for each active round.
         */
        private const val MALFUNCTION_CHECK_INTERVAL = 1 * 60 * 1000L // 1min
        private const val ESCM_CHECK_INTERVAL = 60 * 60 * 1000L // 1hr interval

        /**
         * Values of dtcmType in the FMCSA response; any other value, or a null response, changes
         * nothing.
         */
        private const val DTCM_NOT_MALFUNCTION = 0
        private const val DTCM_MALFUNCTION = 1
        private const val DTCM_DIAGNOSTIC = 2
    }

    /**
     * Loads the cached records at construction; startMonitoring loads them again on every start.
     */
    init {
        initMalfunctions()
    }

    /**
     * Fills the six records asynchronously, so they may still be null right after this returns.
     * The loop's first round waits one MALFUNCTION_CHECK_INTERVAL, and the analyzers dereference
     * these records with !!, so each type must have a record by then.
     */
    private fun initMalfunctions() {
        LogUtil.d(tag(), "initMalfunctions")
        CoroutineScope(Dispatchers.IO).launch {
            drcmMalfunction =
                eldMalfunctionManager.getEldMalfunction(MalfunctionType.DataRecording)
            udLogMalfunction =
                eldMalfunctionManager.getEldMalfunction(MalfunctionType.UnidentifiedLog)
            positionMalfunction =
                eldMalfunctionManager.getEldMalfunction(MalfunctionType.Position)
            escmMalfunction =
                eldMalfunctionManager.getEldMalfunction(MalfunctionType.EngineSynchronization)
            powerMalfunction =
                eldMalfunctionManager.getEldMalfunction(MalfunctionType.Power)
            dtcmMalfunction =
                eldMalfunctionManager.getEldMalfunction(MalfunctionType.DataTransfer)
        }
    }

    fun setMalfunctionListener(listener: (EldMalfunction) -> Unit) {
        malfunctionListener = listener
    }

    /**
     * Forwards the record to the listener only; no flags, violations or storage change.
     */
    fun triggerDummyMalfunction(eldMalfunction: EldMalfunction) {
        malfunctionListener?.invoke(eldMalfunction)
    }

    /**
     * Starts monitoring all ELD malfunctions @param context Used for writing log files
     */
    fun startMonitoring(context: Context) {
        LogUtil.d(tag(), "startMonitoring")
        this.context = context
        isMonitoring = true
        initMalfunctions()
        startMonitoringTime = DateFormatter.getTimestampMillis()
        escmLastCheckTime = DateFormatter.getTimestampMillis()
        // The unidentified-driving check runs once per start, not on each loop round.
        analyzeUdLogMonitoring()
        // A null job makes this condition true and the safe call then does nothing; an active job
        // is cancelled so only the new loop keeps ticking.
        if (monitoringJob?.isActive == true || monitoringJob?.isCancelled != false) {
            monitoringJob?.cancel() // Cancel previous job before starting a new one
        }
        monitoringJob = CoroutineScope(Dispatchers.IO).launch {
            if (!isMonitoring) return@launch
            // The wait comes before the first round, giving initMalfunctions time to load the
            // records before any analyzer dereferences them.
            delay(MALFUNCTION_CHECK_INTERVAL)
            while (true) {
                LogUtil.d(tag(), "monitoring malfunctions...")
                // Each analyzer decides from the shared fields alone and does not depend on the
                // others' results in the same round.
                analyzeDataRecordingMalfunction()
                analyzeEngineSyncMalfunction()
                analyzePositionMonitoring()
                analyzePowerMonitoring()
                if (!isMonitoring) break
                delay(MALFUNCTION_CHECK_INTERVAL)
            }
        }
    }

    fun updateEldConnectionStatus(status: HwConnectionStatus) {
        eldConnectionStatus = status
        // Dropping hardwareData on any non-Connected status keeps stale location and engine values
        // out of later checks.
        if (status != HwConnectionStatus.Connected) {
            hardwareData = null
        }
    }

    fun updateDriverStatus(status: DriverStatus) {
        driverStatus = status
    }

    fun setEldHardwareData(hardwareData: HardwareData?) {
        this.hardwareData = hardwareData
    }

    fun setVehicleSpeedFromMobileGps(speed: Double) {
        this.vehicleSpeedFromGps = speed
    }

    private fun analyzeEngineSyncMalfunction() {
        // escmLastCheckTime moves only when the body below runs, so this measures time since the
        // last real ESCM evaluation.
        val shouldCheckImmediately = DateFormatter.getTimestampMillis() - escmLastCheckTime >= ESCM_CHECK_INTERVAL

        // While the record is active the check runs every round, adding a minute each time; once
        // inactive it waits for the hourly check. Example: a delay that clears at an evaluation
        // stamped 10:05 means the next evaluation comes at 11:05 or later.
        if (escmMalfunction?.isActive == true || shouldCheckImmediately) {

            // Reset ESCM malfunction if more than 24 hours have passed since it was last updated.
            check24HourConditionAndRemoveMalfunction(escmMalfunction)

            // Check engine data delay
            EngineDataDelayChecker.checkForParamDelay(hardwareData)

            // Check if any engine params are delayed or not
            val isMalfunctionTriggered =
                EngineDataDelayChecker.areParamsDelayed() && driverStatus == DriverStatus.Driving

            // Triggering needs delayed engine parameters and Driving together; delayed parameters
            // while not driving count as cleared.
            if (isMalfunctionTriggered) {
                checkAndUpdateMalfunction(escmMalfunction!!, escmLastActiveTime)
                logMalfunctionDetails(escmMalfunction!!, EngineDataDelayChecker.areParamsDelayed())
                escmLastActiveTime = DateFormatter.getTimestampMillis()
            } else {
                escmLastActiveTime = null
                // onMalfunctionCleared does nothing unless a flag is set, so calling it on every
                // quiet evaluation changes nothing for an idle record.
                onMalfunctionCleared(escmMalfunction!!)
            }

            // Mark the ESCM malfunction as active or inactive based on param delay status
            escmMalfunction?.isActive =  isMalfunctionTriggered
            escmLastCheckTime = DateFormatter.getTimestampMillis()
        }
    }

    /**
     * Resets a record whose lastUpdatedTime is more than 24 hours old, whatever its flags; a null
     * or non-positive timestamp yields -1 and is skipped. Example: last update 25 hours ago gives
     * a diff of 90,000,000, above 86,400,000, so reset() runs and the record is saved.
     * checkAndUpdateMalfunction stops stamping once the malfunction fires, so the 24 hours count
     * from that point.
     */
    private fun check24HourConditionAndRemoveMalfunction(malfunction: EldMalfunction?) {
        val diff =
            if (malfunction?.lastUpdatedTime != null && malfunction.lastUpdatedTime!! > 0) {
                DateFormatter.getTimestampMillis() - malfunction.lastUpdatedTime!!
            } else {
                -1L
            }

        val isMoreThan24HoursConditionTrue =
            diff != -1L && diff > 24 * 60 * 60 * 1000

        if (isMoreThan24HoursConditionTrue) {
            malfunction?.reset()
            saveEldMalfunction(malfunction!!)
        }
    }


    /**
     * Asks the server once for the data-transfer state and mirrors its dtcmType into
     * dtcmMalfunction. The early returns make a repeated answer a no-op, so the listener and
     * violation list see only transitions, and a failed request leaves everything as it was.
     */
    fun analyzeDataTransferMonitoring() {
        CoroutineScope(Dispatchers.IO).launch {
            val result = NetworkRequest.getFmcsaResponse(apiInterface)

            when (result) {
                is ApiResult.Success -> {
                    val fmscaLastDateResponse = result.data as FmscaLastDateResponse?
                    when (fmscaLastDateResponse?.dtcmType) {
                        DTCM_MALFUNCTION -> {
                            // Moving to malfunction drops any standing diagnostic alert before
                            // adding the malfunction violation.
                            dtcmMalfunction?.let { malfunctionUtils ->
                                if (malfunctionUtils.getIsMalfunctionTriggered()) return@launch
                                malfunctionUtils.setDiagnosticTriggered(false)
                                malfunctionUtils.setMalfunctionTriggered(true)
                                malfunctionUtils.lastUpdatedTime = DateFormatter.getTimestampMillis()
                                malfunctionListener?.invoke(malfunctionUtils)
                                violationChecker.removeDiagnosticAlert(ViolationType.DATA_TRANSFER_DATA_DIAGNOSTIC)
                                violationChecker.addMalfunctionViolation(ViolationType.DATA_TRANSFER_COMPLIANCE_MALFUNCTION)
                                saveEldMalfunction(malfunctionUtils)
                            }
                        }

                        DTCM_DIAGNOSTIC -> {
                            dtcmMalfunction?.let { malfunctionUtils ->
                                if (malfunctionUtils.getIsDiagnosticTriggered()) return@launch
                                malfunctionUtils.setDiagnosticTriggered(true)
                                malfunctionUtils.setMalfunctionTriggered(false)
                                malfunctionUtils.lastUpdatedTime = DateFormatter.getTimestampMillis()
                                malfunctionListener?.invoke(malfunctionUtils)
                                violationChecker.addDiagnosticAlert(ViolationType.DATA_TRANSFER_DATA_DIAGNOSTIC)
                                saveEldMalfunction(malfunctionUtils)
                            }
                        }

                        DTCM_NOT_MALFUNCTION -> {
                            dtcmMalfunction?.let { malfunctionUtils ->
                                if (!malfunctionUtils.getIsMalfunctionTriggered() && !malfunctionUtils.getIsDiagnosticTriggered()) return@launch
                                // Captured before the reset so the matching violation or alert can
                                // be removed; lastUpdatedTime is left unchanged on this path.
                                val wasMalfunction = malfunctionUtils.getIsMalfunctionTriggered()
                                malfunctionUtils.setMalfunctionTriggered(false)
                                malfunctionUtils.setDiagnosticTriggered(false)
                                malfunctionListener?.invoke(malfunctionUtils)
                                if (wasMalfunction) {
                                    violationChecker.removeMalfunctionViolation(ViolationType.DATA_TRANSFER_COMPLIANCE_MALFUNCTION)
                                } else {
                                    violationChecker.removeDiagnosticAlert(ViolationType.DATA_TRANSFER_DATA_DIAGNOSTIC)
                                }
                                saveEldMalfunction(malfunctionUtils)
                            }
                        }
                    }
                }
                else -> {}

            }
        }
    }

    private fun analyzeDataRecordingMalfunction() {
        check24HourConditionAndRemoveMalfunction(drcmMalfunction)
        // Low memory means getMemorySize() is below 52,428,800 (50 × 1024 × 1024).
        val isMalfunctionLowMemory = MalfunctionUtil.getMemorySize() < 50 * 1024 * 1024L
        logMalfnParams(isMalfunctionLowMemory)
        // Driver is Driving or OnDuty
        // ELD device is connected
        val isMalfunctionTriggered =
            isMalfunctionLowMemory
                    && (driverStatus == DriverStatus.Driving || driverStatus == DriverStatus.OnDuty)
                    && eldConnectionStatus == HwConnectionStatus.Connected

        // Low memory alone is not enough: with the driver neither Driving nor OnDuty, or the
        // device not Connected, the record is treated as cleared.
        if (isMalfunctionTriggered) {
            LogUtil.d("Memory size ", "Not available")
            checkAndUpdateMalfunction(drcmMalfunction!!, drcmLastActiveTime)
            logMalfunctionDetails(drcmMalfunction!!)
            drcmLastActiveTime = DateFormatter.getTimestampMillis()
        } else {
            LogUtil.d("Memory size ", "Available")
            drcmLastActiveTime = null
            onMalfunctionCleared(drcmMalfunction!!)
        }

        // isActive mirrors this round's condition; the diagnostic and malfunction flags only
        // change through the event and clear paths.
        drcmMalfunction?.isActive = isMalfunctionTriggered
    }

    private fun analyzePowerMonitoring() {
        check24HourConditionAndRemoveMalfunction(powerMalfunction)

        // Calculate if power malfn triggers
        val isMalfunctionTriggered =
            eldConnectionStatus != HwConnectionStatus.Connected
                    && driverStatus == DriverStatus.Driving
                    && vehicleSpeedFromGps > 3.0

        // Example: status null, Driving, speed 5.0 triggers; the same with speed 3.0 does not,
        // because the comparison is strictly greater.
        if (isMalfunctionTriggered) {
            checkAndUpdateMalfunction(powerMalfunction!!, powerMalfunctionLastActiveTime)
            logMalfunctionDetails(powerMalfunction!!)
            powerMalfunctionLastActiveTime = DateFormatter.getTimestampMillis()
        } else {
            powerMalfunctionLastActiveTime = null
            onMalfunctionCleared(powerMalfunction!!)
        }

        powerMalfunction?.isActive = isMalfunctionTriggered
    }

    private fun analyzePositionMonitoring() {
        check24HourConditionAndRemoveMalfunction(positionMalfunction)
        // Without hardwareData the check is never triggered, so a disconnection clears any
        // position flags on the next round; with data, an invalid location while Driving triggers.
        val isMalfunctionTriggered =
            if (hardwareData != null) {
                !CoordinateValidator.isValid(hardwareData?.vehicleLocation?.location) &&
                        driverStatus == DriverStatus.Driving
            } else {
                false
            }

        if (isMalfunctionTriggered) {
            checkAndUpdateMalfunction(positionMalfunction!!, pcmLastActiveTime)
            logMalfunctionDetails(positionMalfunction!!)
            pcmLastActiveTime = DateFormatter.getTimestampMillis()
        } else {
            pcmLastActiveTime = null
            onMalfunctionCleared(positionMalfunction!!)
        }

        positionMalfunction?.isActive = isMalfunctionTriggered
    }

    /**
     * Called once per active round. Once the malfunction flag is set it returns before touching
     * duration or lastUpdatedTime; otherwise it adds one interval, stamps the time, tests the
     * malfunction threshold before the diagnostic one, and saves.
     */
    private fun checkAndUpdateMalfunction(
        eldMalfunction: EldMalfunction,
        lastActiveTime: Long?
    ) {

        if (eldMalfunction.getIsMalfunctionTriggered()) {
            LogUtil.e(tag(), "Malfunction already triggered.")
            return
        }

        var totalActiveDuration: Long
        val now = DateFormatter.getTimestampMillis()
        // Duration grows by the fixed interval rather than measured time, so it counts active
        // rounds: ten active rounds give 600,000.
        eldMalfunction.duration += MALFUNCTION_CHECK_INTERVAL

        totalActiveDuration = eldMalfunction.duration
        eldMalfunction.lastUpdatedTime = now

        // The malfunction test comes first, so a type with no malfunction code can only reach the
        // diagnostic. Example with a 5-minute diagnostic, a 30-minute malfunction and
        // diagnosticActiveDuration 0: round 5 raises the diagnostic, rounds 6 to 29 keep it, and
        // round 30 replaces it with the malfunction.
        if (eldMalfunction.malfunctionType.getMalfunctionCode() != null
            && totalActiveDuration >= eldMalfunction.malfunctionType.getMalfunctionDuration()
            && !eldMalfunction.getIsMalfunctionTriggered()
        ) {
            onMalfunctionEventOccurred(eldMalfunction)
        } else if (eldMalfunction.malfunctionType.getDiagnosticCode() != null
            && (totalActiveDuration - eldMalfunction.diagnosticActiveDuration) >= eldMalfunction.malfunctionType.getDiagnosticDuration()
            && !eldMalfunction.getIsDiagnosticTriggered()
        ) {
            onDiagnosticEventOccurred(eldMalfunction)
        }

        LogUtil.e(tag(), "${eldMalfunction.malfunctionType.name} is active")
        LogUtil.e(tag(), "Total active duration = $totalActiveDuration")

        // Saved every active round, including rounds that raise no event, so the stored duration
        // follows the in-memory one.
        saveEldMalfunction(eldMalfunction)
    }

    /**
     * The listener is called before the flags are reset, so it still sees the old malfunction or
     * diagnostic flag together with the cleared code. Duration is not changed here.
     */
    private fun onMalfunctionCleared(eldMalfunction: EldMalfunction) {

        if (eldMalfunction.getIsMalfunctionTriggered() || eldMalfunction.getIsDiagnosticTriggered()) {

            val wasMalfunction = eldMalfunction.getIsMalfunctionTriggered()  // Store the state before reset

            LogUtil.d(tag(), "onMalfunctionCleared")
            eldMalfunction.dailyLogValueType = DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE
            malfunctionListener?.invoke(eldMalfunction)
            eldMalfunction.setDiagnosticTriggered(false)
            eldMalfunction.setMalfunctionTriggered(false)
            eldMalfunction.dailyLogValueType = DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE
            saveEldMalfunction(eldMalfunction)
            // Only one violation entry is removed, chosen by which flag was set before the reset.
            if (wasMalfunction) {
                violationChecker.removeMalfunctionViolation(eldMalfunction.malfunctionType.getMalfunctionViolationType())
            } else {
                violationChecker.removeDiagnosticAlert(eldMalfunction.malfunctionType.getDiagnosticViolationType())
            }
        }
    }

    /**
     * Sets the malfunction flag, uploads the type's log file, notifies the listener and swaps the
     * diagnostic alert for the malfunction violation; the record is saved by
     * checkAndUpdateMalfunction after this returns.
     */
    private fun onMalfunctionEventOccurred(eldMalfunction: EldMalfunction) {
        LogUtil.d(tag(), "onMalfunctionEventOccurred")
        LogUtil.d(tag(), eldMalfunction.malfunctionType.name)
        eldMalfunction.setDiagnosticTriggered(false)
        eldMalfunction.setMalfunctionTriggered(true)
        eldMalfunction.dailyLogValueType = DailyLogValueType.ELD_MALFUNCTION_CODE
        // Uses the lateinit context, so startMonitoring must already have run.
        reportMalfunction(context, eldMalfunction)
        malfunctionListener?.invoke(eldMalfunction)

        // Reset the params delay property, so that new delay can be calculated
        if (eldMalfunction.malfunctionType == MalfunctionType.EngineSynchronization) {
            EngineDataDelayChecker.clearParamsDelayed()
        }

        violationChecker.removeDiagnosticAlert(eldMalfunction.malfunctionType.getDiagnosticViolationType())
        violationChecker.addMalfunctionViolation(eldMalfunction.malfunctionType.getMalfunctionViolationType())
    }

    /**
     * Unlike the malfunction path, nothing is uploaded and no violation is removed; saving is left
     * to checkAndUpdateMalfunction.
     */
    private fun onDiagnosticEventOccurred(eldMalfunction: EldMalfunction) {
        LogUtil.d(tag(), "onDiagnosticEventOccurred")
        LogUtil.d(tag(), eldMalfunction.malfunctionType.name)
        eldMalfunction.setDiagnosticTriggered(true)
        eldMalfunction.setMalfunctionTriggered(false)
        eldMalfunction.dailyLogValueType = DailyLogValueType.ELD_MALFUNCTION_CODE
        malfunctionListener?.invoke(eldMalfunction)

        violationChecker.addDiagnosticAlert(eldMalfunction.malfunctionType.getDiagnosticViolationType())

    }

    /**
     * Needs a stored device address and returns silently without one. Today's unidentified driving
     * above 30 raises the diagnostic at once and skips the rest. Otherwise earlier days in the
     * window are added, and a total below 15 while a diagnostic is set installs a cleared record;
     * totals from 15 to 30 change nothing.
     */
    private fun analyzeUdLogMonitoring() {
        val eldAuthValue = eldPref.eldDeviceAddress // Eld device address
        if (eldAuthValue == null) {
            LogUtil.e(tag(), "analyzeUdLogMonitoring eldAuthValue = null")
            return
        }
        var drivingTimeToday = 0
        var drivingTimeLastDays = 0
        val noOfDays = 7
        val noOfDaysIncludingToday =
            noOfDays + 1 // Plus 1-day, because we need to include today as well

        CoroutineScope(Dispatchers.IO).launch {

            // Only the server window doubles to 14 days under Canada compliance; the local date
            // filter below still uses noOfDaysIncludingToday.
            val noOfDaysToGetUdLog: Int =
                if (PreferenceHelper.isCanadaCompliance() == true) {
                    2 * noOfDays // i.e 7 days * 2 = 14days for Canada Compliance
                } else {
                    noOfDays
                }

            val result = NetworkRequest.getUdLogsFromServer(
                apiInterface,
                eldAuthValue,
                noOfDaysToGetUdLog
            )

            when (result) {
                is ApiResult.Success -> {
                    drivingTimeToday = 0
                    // A null list counts as empty, giving today a total of 0; the later filter
                    // then yields null, which skips the clear step.
                    for (udLog in (result.data as List<UnIdentifiedLog>?).orEmpty()) {
                        if (udLog.day == DateUtils.getCurrentDateStr(DateUtils.FORMAT.YYYY_MM_DD)) {
                            drivingTimeToday += getDrivingTime(udLog)
                        }
                    }

                    // Example: two logs today with 20 and 15 of driving give 35, above 30, so the
                    // diagnostic is raised even if one is already set, and a fresh record replaces
                    // the cached one.
                    if (drivingTimeToday > UD_DIAGNOSTIC_TIME) {
                        LogUtil.d("UD Malfunction ", "Happened")
                        val eldMalfunction = EldMalfunction(
                            malfunctionType = MalfunctionType.UnidentifiedLog,
                            dailyLogValueType = DailyLogValueType.ELD_MALFUNCTION_CODE,
                            isDiagnosticTriggered = true,
                            lastUpdatedTime = DateFormatter.getTimestampMillis()
                        )

                        udLogMalfunction = eldMalfunction
                        saveEldMalfunction(eldMalfunction)
                        malfunctionListener?.invoke(eldMalfunction)

                        violationChecker.addDiagnosticAlert(ViolationType.UNIDENTIFIED_DRIVING_RECORD_DATA_DIAGNOSTIC)

                        return@launch
                    }

                    // The running total starts from today's sum, so the clear threshold applies to
                    // today plus the earlier days.
                    drivingTimeLastDays += drivingTimeToday

                    val today = DateUtils.getCurrentDate()
                    val last7Days = DateUtils.getPreviousDate(DateUtils.getCurrentDate(), noOfDaysIncludingToday)

                    val filteredLogs =
                        (result.data as List<UnIdentifiedLog>?)?.filter { udLog ->
                            val logDate =
                                DateUtils.getDate(udLog.day!!, DateUtils.FORMAT.YYYY_MM_DD)?.time // Parse log date
                            // Keeps dates before today back to last7Days inclusive; today's logs
                            // are already counted above. Dates that fail to parse are dropped.
                            udLog.day != DateUtils.getCurrentDateStr(DateUtils.FORMAT.YYYY_MM_DD) &&
                                    (logDate == today || (logDate != null && logDate.before(today) && (logDate == last7Days || logDate.after(
                                last7Days
                            ))))
                        }


                    filteredLogs?.forEach { udLog ->
                        drivingTimeLastDays += getDrivingTime(udLog)
                    }

                    // Example: today 5 plus earlier days 8 gives 13, below 15, and clears a set
                    // diagnostic; a total of 20 leaves it in place.
                    if (filteredLogs != null && drivingTimeLastDays < UD_DIAGNOSTIC_THRESHOLD_TIME) {
                        if (udLogMalfunction != null && udLogMalfunction!!.getIsDiagnosticTriggered()) {
                            val eldMalfunction = EldMalfunction(
                                malfunctionType = MalfunctionType.UnidentifiedLog,
                                dailyLogValueType = DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE,
                                isDiagnosticTriggered = false,
                                lastUpdatedTime = DateFormatter.getTimestampMillis()
                            )
                            udLogMalfunction = eldMalfunction
                            saveEldMalfunction(eldMalfunction)
                            malfunctionListener?.invoke(eldMalfunction)
                            violationChecker.removeDiagnosticAlert(ViolationType.UNIDENTIFIED_DRIVING_RECORD_DATA_DIAGNOSTIC)
                        }

                    }
                }
                else -> {}

            }
        }
    }


    /**
     * Sums endTime minus startTime over Driving entries, converting both to Long and narrowing the
     * difference to Int. startTime is dereferenced with !! whenever endTime is present. Example:
     * entries 100 to 130 and 200 to 215 give 45.
     */
    private fun getDrivingTime(udLog: UnIdentifiedLog): Int {
        var drivingTime: Int = 0
        udLog.dailyLogEntries?.forEach { dailyLogEntry ->
            if (dailyLogEntry.driverState == DriverStatus.Driving.value) {
                // Skip entries without an end time.
                if (dailyLogEntry.endTime != null) {
                    drivingTime += (dailyLogEntry.endTime!!.toLong() - dailyLogEntry.startTime!!.toLong()).toInt()
                }
            }
        }
        return drivingTime
    }

    /**
     * Only the loop job is cancelled; network and save coroutines started through their own
     * CoroutineScope are separate and keep running.
     */
    fun stopMonitoring() {
        LogUtil.d(tag(), "stopMonitoring")
        isMonitoring = false
        if (monitoringJob?.isActive == true || monitoringJob?.isCancelled != false) {
            monitoringJob?.cancel() // Cancel the job and release resources
        }
    }

    /**
     * Uploads the type's malfunction log as a multipart "files" part plus a JSON body of device
     * address, unit id and violation type name. A type without a malfunction violation type, or
     * without a log file, sends nothing. The file is cleared only after a successful response, so
     * a failed upload leaves it uncleared.
     */
    fun reportMalfunction(
        context: Context,
        eldMalfunction: EldMalfunction,
    ) {
        // vehicleId may be null, and unitId in the request is then null too.
        val vehicleId = vehicleManager.vehicle?.id
        val malfunctionName =
            eldMalfunction.malfunctionType.getMalfunctionViolationType()?.name ?: run {
                // Handle the case where the malfunction violation type is null
                LogUtil.e(tag(), "malfunctionName == null")
                return // Exit the function early
            }

        // Retrieve the log file based on the given malfunction type
        val logFile = malFunctionLog.getLogFile(context, eldMalfunction.malfunctionType)
        // Check if the log file exists
        logFile?.let { file ->
            val malfunctionDetails = MalfunctionReportRequest(
                eldAuthValue = eldPref.eldDeviceAddress,
                unitId = vehicleId?.toLong(),
                malfunctionType = malfunctionName
            )
            // Create a request body for the log file
            val requestFile = file.asRequestBody("text/plain".toMediaType())

            // The JSON part is sent with no media type.
            val umRequestBody = Gson().toJson(malfunctionDetails).toRequestBody(null)

            // Create a multipart form data part
            val multipartFile =
                MultipartBody.Part.createFormData("files", file.name, requestFile)

            // The upload runs in its own coroutine, so the loop round that raised the malfunction
            // does not wait for the response.
            CoroutineScope(Dispatchers.IO).launch {
                val result = NetworkRequest.reportMalfunction(
                    apiInterface,
                    multipartFile,
                    umRequestBody
                )

                when (result) {
                    is ApiResult.Success -> {
                        malFunctionLog.clearLogFile(file)
                        LogUtil.d("Successfully sent", "Malfunction report")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Each save is a separate fire-and-forget coroutine, and the caller continues before the write
     * finishes.
     */
    private fun saveEldMalfunction(eldMalfunction: EldMalfunction) {
        CoroutineScope(Dispatchers.IO).launch {
            eldMalfunctionManager.saveEldMalfunction(eldMalfunction)
        }
    }


    /**
     * Writes the active duration in whole minutes (duration / 60,000, so 150,000 logs 2), then the
     * driver status when known, then type-specific lines; position gets only the first two.
     */
    private fun logMalfunctionDetails(
        eldMalfunction: EldMalfunction,
        isEngineParamsDelayed:Boolean = false
    ) {
        // Log duration for all malfunction types
        malFunctionLog.writeMalfunctionLog(
            context,
            eldMalfunction.malfunctionType,
            "Active Duration -->",
            "${eldMalfunction.duration / (60 * 1000L)}"
        )

        driverStatus?.let {
            malFunctionLog.writeMalfunctionLog(
                context,
                eldMalfunction.malfunctionType,
                "Driver Status -->",
                it.name
            )
        }


        // Log specific details based on malfunction type
        when (eldMalfunction.malfunctionType) {
            MalfunctionType.DataRecording -> logDrcmMalfunctionDetails(eldMalfunction)
            MalfunctionType.Power -> logPowerMalfunctionDetails(eldMalfunction)
            MalfunctionType.EngineSynchronization -> logEngineSynchronizMalfuntion(
                eldMalfunction,
                isEngineParamsDelayed
            )

            else -> {}
        }
    }

    /**
     * Only reached while the low-memory condition holds, which is why the memory line is the fixed
     * string "true".
     */
    private fun logDrcmMalfunctionDetails(eldMalfunction: EldMalfunction) {
        malFunctionLog.writeMalfunctionLog(
            context,
            eldMalfunction.malfunctionType,
            "Internal Memory low -->",
            "true"
        )
        malFunctionLog.writeMalfunctionLog(
            context,
            eldMalfunction.malfunctionType,
            "Engine On -->",
            hardwareData?.engineOn.toString()
        )
    }

    /**
     * A null connection status is written as the string "null".
     */
    private fun logPowerMalfunctionDetails(eldMalfunction: EldMalfunction) {
        malFunctionLog.writeMalfunctionLog(
            context,
            eldMalfunction.malfunctionType,
            "Connection Status -->",
            eldConnectionStatus?.name.toString()
        )
        malFunctionLog.writeMalfunctionLog(
            context,
            eldMalfunction.malfunctionType,
            "Gps Speed -->",
            vehicleSpeedFromGps.toString()
        )
    }


    /**
     * The delay flag comes from areParamsDelayed() read after checkAndUpdateMalfunction, which
     * calls clearParamsDelayed in the round the ESCM malfunction fires.
     */
    private fun logEngineSynchronizMalfuntion(eldMalfunction: EldMalfunction, isEngineParamsDelayed:Boolean) {
        malFunctionLog.writeMalfunctionLog(
            context,
            eldMalfunction.malfunctionType,
            "ELD params delayed -->",
            isEngineParamsDelayed.toString()
        )
        malFunctionLog.writeMalfunctionLog(
            context,
            eldMalfunction.malfunctionType,
            "Engine On -->",
            hardwareData?.engineOn.toString()
        )
    }

    /**
     * Debug output only; the location appears as (lat, lon) when present and as null otherwise.
     */
    private fun logMalfnParams(
        isLowMemory:Boolean? = null
    ) {
        LogUtil.d(
            tag(),
            "Malfunction Params -> EldStatus = $eldConnectionStatus | DriverStatus = $driverStatus |\n " +
                    "GpsSpeed = $vehicleSpeedFromGps | HwLocation = ${hardwareData?.vehicleLocation?.location?.let { "(${it.latitude}, ${it.longitude})" }} |\n " +
                    "LowMemory = $isLowMemory"
        )

    }

    /**
     * Decides whether a daily-log event should be written for newMalfunction given the last logged
     * one. Example: a last entry with the same code but a different type value, such as a clear
     * after a malfunction, returns true, while the same code and type returns false. A last entry
     * with a different code returns false, and codes compare case-sensitively.
     */
    fun shouldAddNewMalfunctionEvent(
        lastDailyLogValueWithMalfn: DailyLogValue?,
        newMalfunction: EldMalfunction
    ): Boolean {
        // Check if the latest daily log value is not a malfunction event.
        if( lastDailyLogValueWithMalfn == null){
            return true
        }

        // If the latest log value has the same malfunction or diagnostic code, add a new one only if its type differs.
        if (lastDailyLogValueWithMalfn.value.equals(newMalfunction.malfunctionOrDiagnosticCode, ignoreCase = false)) {
            return newMalfunction.dailyLogValueType?.value != lastDailyLogValueWithMalfn.type
        }

        // Otherwise, don't add the new malfunction event.
        return false
    }

}
