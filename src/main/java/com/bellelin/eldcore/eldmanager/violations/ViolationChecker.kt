/*
 * Builds a driver's hours-of-service alerts and violations for a cycle rule, and posts a summary
 * of them to the server. ViolationChecker keeps sets of malfunction and diagnostic types that
 * callers add and remove. getAlertsAndViolations merges those sets with cycle-rule limits,
 * daily-log signing, personal-conveyance distance, DVIR inspections and ELD pairing state into a
 * ViolationsData, which it also stores. sendAlertsToServer and isPostTripDvirPending read the
 * cycleInfo, driver status and ELD status stored by that call. sendAlertsToServer reads the
 * lateinit violationData, so it must come after at least one getAlertsAndViolations call.
 */
package com.bellelin.eldcore.eldmanager.violations

import com.bellelin.eldcore.eldmanager.EldConstant
import com.bellelin.eldcore.eldmanager.SDKManager
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.cyclerule.CanadaSouth70RuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.RuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.model.CycleInfo
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.malfunction.EngineDataDelayChecker
import com.bellelin.eldcore.managers.DriverInspectionDataManager
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.inspection.DvirInspectionType
import com.bellelin.eldcore.models.inspection.InspectionType
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.DeviceType
import com.bellelin.eldcore.models.settings.HardwareType
import com.bellelin.eldcore.models.settings.VehicleType
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.subscriptions.SubscriptionsManager
import com.bellelin.eldcore.utils.LogUtil
import java.util.Calendar
import java.util.EnumSet
import java.util.TimeZone
import kotlin.math.min

/**
 * Holds mutable state between calls: the last evaluation result and the inputs it was built from,
 * plus the malfunction and diagnostic sets.
 */
class ViolationChecker internal constructor(
    val apiInterface: ApiInterface,
    internal val inspectionDataManager: DriverInspectionDataManager,
    val subscriptionsManager: SubscriptionsManager
) {

    /**
     * Assigned only at the end of getAlertsAndViolations and read by sendAlertsToServer.
     */
    private lateinit var violationData: ViolationsData
    /**
     * Captured from the latest evaluation so isPostTripDvirPending and sendAlertsToServer can
     * reuse it; it stays null until the first evaluation.
     */
    private var cycleInfo: CycleInfo? = null
    private var driverStatus: DriverStatus? = null
    /**
     * Starts as Disconnected, and a null connection status passed to getAlertsAndViolations also
     * resets it to Disconnected.
     */
    private var eldStatus: HwConnectionStatus = HwConnectionStatus.Disconnected

    /**
     * EnumSets keep each type at most once, so repeated adds or removes of the same type change
     * nothing.
     */
    private val malfunctionViolations = EnumSet.noneOf(ViolationType::class.java)
    private val diagnosticAlerts = EnumSet.noneOf(ViolationType::class.java)

    /**
     * Null types and types whose isMalfunction is false are silently ignored, so this set only
     * ever holds malfunction types.
     */
    fun addMalfunctionViolation(violationType: ViolationType?) {
        if (violationType == null)
            return
        if (!violationType.isMalfunction)
            return
        malfunctionViolations.add(violationType)
    }

    fun removeMalfunctionViolation(violationType: ViolationType?) {
        if (violationType == null)
            return
        if (!violationType.isMalfunction)
            return
        malfunctionViolations.remove(violationType)
    }

    /**
     * Same filtering as the malfunction set, keyed on isDiagnostic, so a type cannot reach this
     * set through this method unless it is flagged diagnostic.
     */
    fun addDiagnosticAlert(violationType: ViolationType?) {
        if (violationType == null)
            return
        if (!violationType.isDiagnostic)
            return
        diagnosticAlerts.add(violationType)
    }

    fun removeDiagnosticAlert(violationType: ViolationType?) {
        if (violationType == null)
            return
        if (!violationType.isDiagnostic)
            return
        diagnosticAlerts.remove(violationType)

    }

    /**
     * Evaluates everything for the current moment, stores the inputs for later calls, and returns
     * a new ViolationsData that also replaces violationData.
     */
    fun getAlertsAndViolations(
        cycleRule: CycleRule, cycleInfo: CycleInfo, vehicleType: VehicleType, needRestCount: Boolean,
        isDailyLogNotSigned: Boolean, isDvirEnabled: Boolean, eldConnectionStatus: HwConnectionStatus?, hardwareDeviceKey: Int?,
        ruleConfig: RuleConfig, totalDistancePC: Double, deviceType: String?)
    : ViolationsData {
        this.cycleInfo = cycleInfo
        this.driverStatus = cycleInfo.status
        this.eldStatus = eldConnectionStatus ?: HwConnectionStatus.Disconnected
        val alerts = getCycleRuleAlerts(cycleInfo, needRestCount, cycleRule, cycleInfo.status, ruleConfig)
        // Alerts come first, then violations; a type present in both is dropped from alerts so it
        // is reported only as a violation. Only the cycle-rule alerts are filtered this way;
        // entries added further down are not checked against violations.
        val violations = getCycleRuleViolations(cycleInfo, needRestCount, cycleInfo.hasDrive, cycleRule, cycleInfo.status, ruleConfig)
        for(violation in violations)
            alerts.remove(violation.key)
        // An unsigned daily log is a violation for every rule except local-radius ones.
        if (isDailyLogNotSigned && cycleRule.isLocalRadius.not())
            violations[ViolationType.DAILY_LOG_NOT_SIGNED] = ViolationDetails()
        // A personal-conveyance distance above the constant raises a P3 alert; a distance exactly
        // at the limit raises nothing.
        if (totalDistancePC > EldConstant.MAX_PC_DISTANCE_FOR_ALERT) {
            alerts[ViolationType.PC_DISTANCE_LIMIT_TODAY] = AlertDetails(AlertSeverity.P3)
        }
        // Inspection checks run only when both the subscription and the caller's flag allow DVIR.
        if (subscriptionsManager.isDvirEnabled() && isDvirEnabled ) {
            LogUtil.d(
                SDKManager::class.java.simpleName,
                "prefHelper.isDvirEnabled && !prefHelper.currentTier.isFreemiumOrNonFreemium is $isDvirEnabled"
            )
            LogUtil.d(
                SDKManager::class.java.simpleName,
                "subscriptionsManager.isDvirEnabled is ${subscriptionsManager.isDvirEnabled()}"
            )
            val inspectionAlertsAndViolations = getInspectionAlertsAndViolations(cycleInfo, cycleRule)
            alerts.putAll(inspectionAlertsAndViolations.first)
            violations.putAll(inspectionAlertsAndViolations.second)

        }
        // Every stored malfunction becomes a violation and every stored diagnostic becomes a P3
        // alert, whatever the cycle rule is.
        for (malfunctionViolation in malfunctionViolations) {
            violations[malfunctionViolation] = ViolationDetails()
        }
        for (malfunctionViolation in diagnosticAlerts) {
            alerts[malfunctionViolation] = AlertDetails(AlertSeverity.P3)
        }
        // ELD alerts are skipped for local-radius rules and when the device type matches
        // DeviceType.NONE; any ELD alert overwrites an existing entry with the same key.
        if(!cycleRule.isLocalRadius && !deviceType.equals(DeviceType.NONE.deviceType)) {
            val eldAlerts = getEldAlerts(eldConnectionStatus)
            if (!eldAlerts.isEmpty()) {
                for ((key, value) in eldAlerts) {
                    alerts[key] = value
                }
            }
        }
        // A null key, or one HardwareType.get does not recognise, falls back to HardwareType.NONE.
        val hardwareType = if(hardwareDeviceKey != null) HardwareType.get(hardwareDeviceKey) ?: HardwareType.NONE else HardwareType.NONE;
        violationData = ViolationsData(cycleRule, vehicleType, alerts, violations, hardwareType)
        return violationData;
    }

    /**
     * Freemium tiers get no ELD alerts. With no stored device address the result is a P0
     * ELD_NOT_PAIRED. Otherwise an alert appears only when engine data is delayed: P3 if the
     * device reports Connected, P0 for any other status. A paired device with fresh data gives an
     * empty map even if it is disconnected.
     */
    private fun getEldAlerts(eldConnectionStatus: HwConnectionStatus?): MutableMap<ViolationType, AlertDetails> {
        val alerts = mutableMapOf<ViolationType, AlertDetails>()
        if (PreferenceHelper.getCurrentTier().isFreemium()) {
            return alerts
        }

        if (EldPrefHelper.eldDeviceAddress.isNullOrEmpty()) {
            alerts[ViolationType.ELD_NOT_PAIRED] = AlertDetails(AlertSeverity.P0)
        } else if (EngineDataDelayChecker.areParamsDelayed()) {
            if (eldConnectionStatus == HwConnectionStatus.Connected) {
                alerts[ViolationType.ELD_NOT_CONNECTED] = AlertDetails(AlertSeverity.P3)
            } else {
                alerts[ViolationType.ELD_NOT_CONNECTED] = AlertDetails(AlertSeverity.P0)
            }
        }
        return alerts
    }

    /**
     * Local-radius rules are handled separately. Otherwise, a driver who is neither Driving nor
     * OnDuty, or any Mexico rule, gets no alerts. Each limit is built as a candidate and kept only
     * if its time left falls between 1 and 60. Severity is P0 for 1–2, P1 for 3–5, P2 for 6–30 and
     * P3 for 31–60. For example, driveLeft 25 gives a P2 LIMIT_DRIVE alert, while driveLeft 0 or
     * 90 gives no alert.
     */
    private fun getCycleRuleAlerts(cycleInfo: CycleInfo, needRestCount: Boolean,
                          cycleRule: CycleRule, driverStatus: DriverStatus?, ruleConfig: RuleConfig): MutableMap<ViolationType, AlertDetails> {
        if (cycleRule.isLocalRadius)
            return getCycleRuleAlertsForLocalRadius(cycleInfo, driverStatus, ruleConfig);
        var alarmDetailsList1 = mutableMapOf<ViolationType, AlertDetails>()
        if(driverStatus != DriverStatus.Driving && driverStatus != DriverStatus.OnDuty) {
            return alarmDetailsList1
        }
        if(cycleRule.isMexico) {
            return alarmDetailsList1
        }
        val alarmDetailsList = mutableMapOf<ViolationType, AlertDetails>()
        if(cycleRule.isCanada) {
            // The Canada elapsed-time candidate carries no limit value, only the time left.
            alarmDetailsList[ViolationType.LIMIT_ELAPSED_TIME] = AlertDetails(AlertSeverity.P3, cycleInfo.elapsedTimeLeft)
        }
        alarmDetailsList[ViolationType.LIMIT_DRIVE] = AlertDetails(AlertSeverity.P3, cycleInfo.driveLeft, ruleConfig.drivingLimit)
        alarmDetailsList[ViolationType.LIMIT_DUTY] = AlertDetails(AlertSeverity.P3, cycleInfo.onDutyLeft, ruleConfig.onDutyLimit)
        alarmDetailsList[ViolationType.LIMIT_CYCLE] = AlertDetails(AlertSeverity.P3, cycleInfo.cycleLeftForToday, ruleConfig.cycleHoursLimit)
        // The rest-break candidate applies only when the caller asks for rest counting and the
        // rule is not a Canada north or south rule.
        if (needRestCount && !cycleRule.isCanadaNorth && !cycleRule.isCanadaSouth && !cycleRule.isMexico)
                alarmDetailsList[ViolationType.LIMIT_REST] = AlertDetails(AlertSeverity.P3, cycleInfo.hoursBeforeRestLeft, cycleInfo.restBreakLimit)
        //return alerts which should happen in or less than 60 min
        for(element in alarmDetailsList) {
            // Candidates with a null time left are skipped.
            val timeLeft = element.value.timeLeft ?: continue
            if(timeLeft <= 0 || timeLeft > 60){
                continue
            }
            val severity = if(timeLeft <=0 || timeLeft > 2)
                if(timeLeft <= 5) AlertSeverity.P1 else if(timeLeft <=30) AlertSeverity.P2 else AlertSeverity.P3
            else
                AlertSeverity.P0
            alarmDetailsList1[element.key] = AlertDetails(severity, timeLeft, element.value.timeLimit)
        }
        return alarmDetailsList1
    }

    /**
     * For local-radius rules, only the on-duty limit is checked, and only while the status is
     * exactly OnDuty, so Driving produces no alert here. It uses the same 1–60 window and severity
     * bands as getCycleRuleAlerts.
     */
    private fun getCycleRuleAlertsForLocalRadius(cycleInfo: CycleInfo, driverStatus: DriverStatus?, ruleConfig: RuleConfig)
    : MutableMap<ViolationType, AlertDetails> {
        var alarmDetailsList1 = mutableMapOf<ViolationType, AlertDetails>()
        if (driverStatus != DriverStatus.OnDuty) {
            return alarmDetailsList1
        }
        val alarmDetailsList = mutableMapOf<ViolationType, AlertDetails>()
        alarmDetailsList[ViolationType.LIMIT_DUTY] = AlertDetails(AlertSeverity.P3, cycleInfo.onDutyLeft, ruleConfig.onDutyLimit)
        for(element in alarmDetailsList) {
            val timeLeft = element.value.timeLeft ?: continue
            if(timeLeft <= 0 || timeLeft > 60){
                continue
            }
            val severity = if(timeLeft <=0 || timeLeft > 2)
                if(timeLeft <= 5) AlertSeverity.P1 else if(timeLeft <=30) AlertSeverity.P2 else AlertSeverity.P3
            else
                AlertSeverity.P0
            alarmDetailsList1[element.key] = AlertDetails(severity, timeLeft, element.value.timeLimit)
        }
        return alarmDetailsList1
    }

    /**
     * A violation is raised once a remaining time reaches zero or below, and each one carries only
     * its limit. Mexico rules yield none, and local-radius rules use their own check.
     */
    private fun getCycleRuleViolations(cycleInfo: CycleInfo, needRestCount: Boolean, hasDrive:Boolean,
                              cycleRule: CycleRule, driverStatus: DriverStatus?, ruleConfig: RuleConfig)
    : MutableMap<ViolationType, ViolationDetails> {
        if (cycleRule.isLocalRadius)
            return getCycleRuleViolationsForLocalRadius(cycleInfo, driverStatus, ruleConfig)
        val violationsList = mutableMapOf<ViolationType, ViolationDetails>()
        if(cycleRule.isMexico) {
            return violationsList
        }
        // Duty and cycle limits count while Driving or OnDuty, but the drive and rest limits below
        // count only while Driving and only if the cycle has any driving.
        if (cycleInfo.onDutyLeft <= 0 && (driverStatus == DriverStatus.Driving || driverStatus == DriverStatus.OnDuty)) {
            violationsList[ViolationType.LIMIT_DUTY] = ViolationDetails(null, ruleConfig.onDutyLimit)
        }
        if(hasDrive) {
            // Driving is blocked by whichever of the drive or duty allowance runs out first. For
            // example, driveLeft 30 and onDutyLeft 0 give 0, so a driving driver also gets
            // LIMIT_DRIVE.
            val lengthBeforeDrive = min(cycleInfo.driveLeft, cycleInfo.onDutyLeft)
            if (lengthBeforeDrive <= 0 && driverStatus == DriverStatus.Driving) {
                violationsList[ViolationType.LIMIT_DRIVE] = ViolationDetails(null, ruleConfig.drivingLimit)
            }
            if (cycleInfo.hoursBeforeRestLeft <= 0 && needRestCount && !cycleRule.isCanadaNorth && !cycleRule.isCanadaSouth && !cycleRule.isMexico && driverStatus == DriverStatus.Driving)
                violationsList[ViolationType.LIMIT_REST] = ViolationDetails(null, cycleInfo.hoursBeforeRestLimit)
        }
        if (cycleInfo.cycleLeftForToday <= 0 && (driverStatus == DriverStatus.Driving || driverStatus == DriverStatus.OnDuty)) {
            violationsList[ViolationType.LIMIT_CYCLE] = ViolationDetails(null, ruleConfig.cycleHoursLimit)
        }
        if (cycleRule.isCanada) {
            // This treats DateFormatter.getMinutes as minutes since midnight, as the 24 * 60
            // arithmetic implies, and flags the case where required off-duty time can no longer
            // fit before the day ends. At 20:00 (1200) there are 240 minutes left; with 300
            // minutes of off-duty still owed, 300 - 240 = 60 > 1, so a violation is raised.
            if(cycleInfo.dailyOffdutyTimeLeft - ((24 * 60) - DateFormatter.getMinutes()) > 1)
                violationsList[ViolationType.OFF_DUTY_LIMIT_TODAY] = ViolationDetails()
            if (cycleRule.isCanadaSouth) {
                // The Canada-south limits come from that rule's config object, which the cast
                // assumes is a CanadaSouth70RuleConfig.
                val ruleCanadaSouth = CycleRuleConfig.getCycleRuleConfig(CycleRule.CANADA_70_7_SOUTH) as CanadaSouth70RuleConfig
                // The elapsed-time check matches only exactly zero, and only while Driving.
                if (cycleInfo.elapsedTimeLeft == 0 && driverStatus == DriverStatus.Driving) {
                    violationsList[ViolationType.LIMIT_ELAPSED_TIME] = ViolationDetails(null,ruleCanadaSouth.elapsedTimeLimit)
                }
                // The previous shift day is compared against the rule's daily off-duty
                // requirement, regardless of the current status.
                if (cycleInfo.dailyOffdutyTimeLeftForLastDay < ruleCanadaSouth.dailyOffdutyTime)
                    violationsList[ViolationType.OFF_DUTY_LIMIT_LAST_SHIFT_DAY] = ViolationDetails(null,ruleCanadaSouth.dailyOffdutyTime)
            }
        }
        return violationsList
    }

    /**
     * Only the on-duty limit applies here, and only while the status is OnDuty.
     */
    private fun getCycleRuleViolationsForLocalRadius(cycleInfo: CycleInfo, driverStatus: DriverStatus?, ruleConfig: RuleConfig)
    : MutableMap<ViolationType, ViolationDetails> {
        val violationsList = mutableMapOf<ViolationType, ViolationDetails>()
        if (cycleInfo.onDutyLeft <= 0 && driverStatus == DriverStatus.OnDuty) {
            violationsList[ViolationType.LIMIT_DUTY] = ViolationDetails(null, ruleConfig.onDutyLimit)
        }
        return violationsList
    }

    /**
     * Looks for a pre-trip DVIR in a window that starts fullLength minutes ago and lasts
     * lengthBeforeDriving minutes, wrapping across midnight in either direction. For example, at
     * 00:30 (30) with fullLength 90, the start is -60, which becomes 1380 on the previous day.
     * With lengthBeforeDriving 60 the end is 1440, which becomes 0 on the following calendar day.
     * The returned alert map is always empty here.
     */
    private fun getInspectionAlertsAndViolations(cycleInfo: CycleInfo, cycleRule: CycleRule)
    : Pair<MutableMap<ViolationType, AlertDetails>,MutableMap<ViolationType, ViolationDetails>> {
        val alertsList = mutableMapOf<ViolationType, AlertDetails>()
        val violationsList = mutableMapOf<ViolationType, ViolationDetails>()
        var fromMinutes = DateFormatter.getMinutes().toInt()
        val cal = Calendar.getInstance()

        fromMinutes -= cycleInfo.fullLength
        var cl: String
        if(fromMinutes < 0) {
            fromMinutes += (24 * 60)
            cal.add(Calendar.DATE, -1)
            cl = DateFormatter.getDateStr(cal, DateFormatter.FORMAT.YYYY_MM_DD)
        } else {
            cl = DateFormatter.getDateStr(cal, DateFormatter.FORMAT.YYYY_MM_DD)
        }

        var toMinutes = fromMinutes + cycleInfo.lengthBeforeDriving

        // the same calendar is moved forward, so the end date is relative to the start date
        if(toMinutes >= 24 * 60) {
            toMinutes -= (24 * 60)
            cal.add(Calendar.DATE, 1)
        }
        var cl1 = DateFormatter.getDateStr(cal, DateFormatter.FORMAT.YYYY_MM_DD)

        val dvirInspection = inspectionDataManager.getLatestInspectionsInTimeRange(
            cl, fromMinutes, cl1, toMinutes
        )

        val alertExist = dvirInspection.filter {
            it.inspectionType == InspectionType.DVIR.name &&
                    it.prePost == DvirInspectionType.PRE_TRIP.value
        }.isNotEmpty()

        // Before-driving time shorter than the full length means driving happened within the span.
        val isDvirPendingBeforeDrive = cycleInfo.lengthBeforeDriving < cycleInfo.fullLength

        // The violation needs a non-empty span, some driving, and no pre-trip DVIR in the window.
        if(cycleInfo.fullLength > 0 && isDvirPendingBeforeDrive && !alertExist) {
            violationsList[ViolationType.DVIR_BEFORE_DRIVING] = ViolationDetails()
        }

        // Local-radius rules never report this violation, even when it was found above.
        if(cycleRule.isLocalRadius) {
            violationsList.clear()
        }
        return alertsList to violationsList
    }

    /**
     * Returns true only when DVIR is allowed by the subscription, the preference and the tier, and
     * an earlier evaluation stored cycleInfo. The cycle must also include driving that has ended:
     * drive time is used up or the status is SleeperBerth or OffDuty. Finally, no post-trip DVIR
     * may exist in the last lengthAfterDriving minutes. A null argument falls back to the status
     * stored by the last evaluation.
     */
    fun isPostTripDvirPending(newDriverStatus: DriverStatus? = null): Boolean {

        val enabled = subscriptionsManager.isDvirEnabled()
        val isDvirEnabled = PreferenceHelper.isDvirEnabled()
        if (enabled && isDvirEnabled && !PreferenceHelper.getCurrentTier().isFreemiumOrNonFreemium()) {
            val cycleInfo = cycleInfo ?: return false
            val status = newDriverStatus ?: cycleInfo.status
            val currentMinutes = DateFormatter.getMinutes().toInt()
            var fromMinutes = currentMinutes
            val isDvirPendingAfterDrive = cycleInfo.lengthBeforeDriving < cycleInfo.fullLength
            if(isDvirPendingAfterDrive) {
                var cl: String
                if (cycleInfo.driveLeft <= 0
                    || status == DriverStatus.SleeperBerth
                    || status == DriverStatus.OffDuty
                )
                {
                    val cal = Calendar.getInstance()
                    // The look-back start wraps to the previous day the same way as in the
                    // pre-trip window. The end is always the current minute of today.
                    fromMinutes -= cycleInfo.lengthAfterDriving
                    if(fromMinutes < 0) {
                        fromMinutes += (24 * 60)
                        cal.add(Calendar.DATE, -1)
                        cl = DateFormatter.getDateStr(cal, DateFormatter.FORMAT.YYYY_MM_DD)
                    } else {
                        cl = DateFormatter.getDateStr(cal, DateFormatter.FORMAT.YYYY_MM_DD)
                    }
                    val cl1 = DateFormatter.getCurrentDateStr()

                    val dvirInspection = inspectionDataManager.getLatestInspectionsInTimeRange(
                        cl, fromMinutes, cl1, currentMinutes
                    )
                    val alertExist = dvirInspection.filter {
                        it.inspectionType == InspectionType.DVIR.name &&
                                it.prePost == DvirInspectionType.POST_TRIP.value
                    }.any()
                    return !alertExist
                }
            }
        }
        return false
    }

    /**
     * Sends the stored driver status, ELD status, a UTC timestamp, the names of P0 alerts only,
     * all violation names and four remaining-time values. A failed request is logged and not
     * rethrown.
     */
    suspend fun sendAlertsToServer() {
        var driverStatus = this.driverStatus
        // driverStatus is set from the same cycleInfo, so a non-null status means cycleInfo was
        // stored, which the !! reads below rely on.
        if (driverStatus == null) {
            LogUtil.e(tag(), "driverStatus == null")
            return
        }

        // An empty alert or violation map yields an empty list, just as filtering an empty map
        // would.
        val criticalAlerts = violationData
            .alerts
            .takeIf { it.isNotEmpty() }
            ?.filter { it.value.severity === AlertSeverity.P0 }
            ?.map { it.key.name }
            ?: emptyList()

        val violations = violationData
            .violations
            .takeIf { it.isNotEmpty() }
            ?.map { it.key.name }
            ?: emptyList()

        val remainingTimes = mapOf(
            ViolationType.LIMIT_DUTY.name to cycleInfo!!.onDutyLeft,
            ViolationType.LIMIT_DRIVE.name to cycleInfo!!.driveLeft,
            ViolationType.LIMIT_CYCLE.name to cycleInfo!!.cycleLeftForToday,
            ViolationType.LIMIT_REST.name to cycleInfo!!.hoursBeforeRestLeft
        )

        val statusString = driverStatus?.value
        val elnStatus = eldStatus.value
        val timestamp = DateFormatter.getCurrentDateStr(
            DateFormatter.FORMAT.DATE_HH_MM_SS, TimeZone.getTimeZone("UTC")
        )

        val request = AlertRequest(statusString, elnStatus, timestamp, criticalAlerts, violations, remainingTimes)
        val result = NetworkRequest.sendAlerts(
            apiInterface = this.apiInterface,
            body = request
        )

        if (result is ApiResult.Error) {
            LogUtil.e(tag(), "Unable to send alerts to server.")
            LogUtil.e(tag(), result.error.errorResponse ?: "")
        }
    }

    private fun tag() = ViolationChecker::class.java.simpleName


    /**
     * Replaces the diagnostic set with a fixed group of four types, so the next evaluation reports
     * each as a P3 alert.
     */
    private fun mockDiagnosticEvents() {
        diagnosticAlerts.clear()
        diagnosticAlerts.add(ViolationType.ENGINE_SYNCHRONIZATION_DATA_DIAGNOSTIC)
        diagnosticAlerts.add(ViolationType.DATA_TRANSFER_DATA_DIAGNOSTIC)
        diagnosticAlerts.add(ViolationType.POWER_DATA_DIAGNOSTIC)
        diagnosticAlerts.add(ViolationType.UNIDENTIFIED_DRIVING_RECORD_DATA_DIAGNOSTIC)
    }

    /**
     * Replaces the malfunction set with a fixed group of five types, which the next evaluation
     * reports as violations.
     */
    private fun mockMalfunctionEvents() {
        malfunctionViolations.clear()
        malfunctionViolations.add(ViolationType.ENGINE_SYNCHRONIZATION_COMPLIANCE_MALFUNCTION)
        malfunctionViolations.add(ViolationType.DATA_TRANSFER_COMPLIANCE_MALFUNCTION)
        malfunctionViolations.add(ViolationType.POWER_COMPLIANCE_MALFUNCTION)
        malfunctionViolations.add(ViolationType.POSITIONING_COMPLIANCE_MALFUNCTION)
        malfunctionViolations.add(ViolationType.DATA_RECORDING_COMPLIANCE_MALFUNCTION)
    }
}
