/*
 * Runs one hours-of-service recalculation pass as a suspend function. It fetches logs for the
 * cycle rule's day window and gets new cycle info seeded with today's deferral state, which it
 * stores on the SDK manager. It then feeds the unsigned-log state, the rule config and today's PC
 * distance to the violation checker, stores the result in HosState and sends alerts to the server.
 * Nothing happens when no logs come back or when there is no cycle rule manager.
 */
package com.bellelin.eldcore.eldmanager

import com.bellelin.eldcore.eldmanager.cyclerule.CalculationData
import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.models.HosState
import com.bellelin.eldcore.eldmanager.models.UserState
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.utils.LogUtil

/**
 * One clock update: recalculates the HOS clocks and the violations, then sends the alerts.
 */
suspend fun updateClockInBackground(sdkManager: SDKManager) = UpdateClockCoroutine(sdkManager).invoke()

class UpdateClockCoroutine(private val sdkManager: SDKManager) {

    suspend fun invoke() {
        val manager = sdkManager.dailyLogManager

        // When the user has no cycle rule set, CycleRule.default is used, and its delimiter
        // becomes the daysCycle passed to the log query.
        val daysCycle = CalculationData.getDelimiter(
            UserState.userInfo.cycleRule?.let { CycleRule.get(it) } ?: CycleRule.default
        )
        val logsForCalculations = manager.getLogsForClockCalculations(daysCycle)
        if (logsForCalculations != null) {
            LogUtil.d("CYCLE", "Logs Count: ${logsForCalculations.size}")
            LogUtil.d(
                "CYCLE",
                "First: ${logsForCalculations.firstOrNull()?.day} | Last: ${logsForCalculations.lastOrNull()?.day} "
            )

            val cycleRuleManager = sdkManager.cycleRuleManager
            if (cycleRuleManager != null) {
                // Today's log is the first one for which isToday returns true. If there is none,
                // deferral status 0 and deferred time 0.0 are used both in the calculation and on
                // the result.
                val todayLog = logsForCalculations.firstOrNull {
                    sdkManager.isToday(it.day)
                }
                val currentDeferStatus = todayLog?.deferralStatus ?: 0
                val currentDeferTime = todayLog?.deferredTime ?: 0.0
                val newHosInfo =
                    cycleRuleManager.getCycleInfo(
                        logsForCalculations,
                        currentDeferStatus,
                        currentDeferTime
                    )

                // The deferral fields are set again on the result before updateHosInfo publishes
                // it. The last entry's status length is then checked for an intermediate log
                // value.
                newHosInfo.apply {
                    deferralStatus = todayLog?.deferralStatus ?: 0
                    deferTime = todayLog?.deferredTime ?: 0.0

                    sdkManager.updateHosInfo(this)
                    sdkManager.checkForIntermediateLogValue(newHosInfo.lastEntryStatusLength)
                }

                // Checking for violation and send alerts
                val isDailyLogNotSigned = sdkManager.dailyLogManager.isDailyLogNotSigned()
                val rule = CycleRuleConfig.getCycleRuleConfig(
                    cycleRuleManager.cycleRule,
                    cycleRuleManager.vehicleType
                )

                val userInfo = sdkManager.userInfo

                LogUtil.d(
                    "${SDKManager::class.java.simpleName}",
                    "prefHelper.isDvirEnabled is ${sdkManager.prefHelper.isDvirEnabled()}"
                )
                // PC distance is 0.0 when there is no log for today.
                val pcAdverseAmount = todayLog?.let { log -> sdkManager.calculateTotalPcDistance(log) } ?: 0.0

                // DVIR only counts when it is enabled and the current tier is not
                // isFreemiumOrNonFreemium.
                HosState.setViolationsData(sdkManager.violationChecker.getAlertsAndViolations(
                    cycleRuleManager.cycleRule,
                    newHosInfo,
                    cycleRuleManager.vehicleType,
                    cycleRuleManager.needRestCount(),
                    isDailyLogNotSigned,
                    sdkManager.prefHelper.isDvirEnabled() && !sdkManager.prefHelper.getCurrentTier().isFreemiumOrNonFreemium(),
                    VehicleState.eldConnectionStatus.value,
                    sdkManager.userInfo.hardwareDeviceKey,
                    rule,
                    pcAdverseAmount,
                    userInfo.deviceType
                ))

                val violationChecker = sdkManager.violationChecker
                violationChecker.sendAlertsToServer()
            }
        }
    }

}
