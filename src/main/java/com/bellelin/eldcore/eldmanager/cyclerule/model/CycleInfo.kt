/*
 * Holds one snapshot of a driver's hours-of-service counters: a limit and an amount left for each
 * duty status, plus rest-break, elapsed-time, cycle and per-day data. Only status and
 * daywiseCycleData have no default, so every other counter is 0 (or the given Boolean) unless set.
 * Nearly all properties are read-only; deferralStatus, deferTime and restBreakLimit are var, so
 * they can change after construction. toString turns the time counters into text through
 * CalculationData.formatTime for logging.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.model

import com.bellelin.eldcore.eldmanager.cyclerule.CalculationData
import com.bellelin.eldcore.models.DriverStatus

/**
 * Being a data class, equals and hashCode take in every constructor property, including the
 * mutable daywiseCycleData map. copy() is shallow, so copies share that same map instance.
 */
data class CycleInfo(
    val status: DriverStatus?,
    val driveLimit: Int = 0,
    val driveLeft: Int = 0,
    val onDutyLimit: Int = 0,
    val onDutyLeft: Int = 0,
    val sleeperLimit: Int = 0,
    val sleeperLeft: Int = 0,
    val offDutyLimit: Int = 0,
    val offDutyLeft: Int = 0,
    val hoursBeforeRestLimit: Int = 0,
    val hoursBeforeRestLeft: Int = 0,
    val restTimerLeft: Int = 0,
    val elapsedTimeLeft: Int = 0,
    val cycleLimit: Int = 0,
    val cycleLeftForToday: Int = 0,
    val cycleLeftForTomorrow: Int = 0,
    val dailyOffdutyTimeLeft: Int = 0,
    val hasDrive: Boolean = false,
    val isADCAvailable: Boolean = true,
    val daywiseCycleData: MutableMap<String, DayData>,
    val lastEntryStatusLength: Int = 0,
    val dailyOffdutyTimeLeftForLastDay: Int = 0,
    val lengthBeforeDriving: Int = 0,
    val lengthAfterDriving: Int = 0,
    val fullLength: Int = 0,
    var deferralStatus: Int = 0,
    var deferTime: Double = 0.0,
    var restBreakLimit: Int = 0,
    val isBigDayShortHaulAvailable: Boolean = true
) {
    /**
     * Each duty status is printed as "limit | left", and the cycle line as limit | today |
     * tomorrow, all through formatTime. The length fields, deferralStatus and deferTime are
     * printed raw. daywiseCycleData, lastEntryStatusLength and dailyOffdutyTimeLeftForLastDay are
     * left out.
     */
    override fun toString(): String {
        return "CycleInfo(DriverStatus: $status\n" +
                " Driving: ${CalculationData.formatTime(driveLimit)} | ${CalculationData.formatTime(driveLeft)}\n" +
                " OnDuty: ${CalculationData.formatTime(onDutyLimit)} | ${CalculationData.formatTime(onDutyLeft)}\n" +
                " SleeperBerth: ${CalculationData.formatTime(sleeperLimit)} | ${CalculationData.formatTime(sleeperLeft)}\n" +
                " OffDuty: ${CalculationData.formatTime(offDutyLimit)} | ${CalculationData.formatTime(offDutyLeft)}\n" +
                " HoursBeforeRest: ${CalculationData.formatTime(hoursBeforeRestLimit)} | ${CalculationData.formatTime(hoursBeforeRestLeft)}\n" +
                " RestTimerLeft: ${CalculationData.formatTime(restTimerLeft)}\n" +
                " RestBreakLimit: ${CalculationData.formatTime(restBreakLimit)}\n" +
                " ElapsedTimeLeft: ${CalculationData.formatTime(elapsedTimeLeft)}\n" +
                " CycleTimeLeft: ${CalculationData.formatTime(cycleLimit)} | ${CalculationData.formatTime(cycleLeftForToday)} | " +
                "${CalculationData.formatTime(cycleLeftForTomorrow)}\n" +
                " DailyOffdutyTimeLeft: ${CalculationData.formatTime(dailyOffdutyTimeLeft)}\n" +
                " HasDrive: $hasDrive\n" +
                " IsADCAvailable: $isADCAvailable\n" +
                " LengthBeforeDriving: $lengthBeforeDriving\n" +
                " LengthAfterDriving: $lengthAfterDriving\n" +
                " FullLength: $fullLength\n" +
                " DeferralStatus: $deferralStatus\n" +
                " DeferTime: $deferTime" +
                " IsBigDayShortHaulAvailable: $isBigDayShortHaulAvailable\n"
    }
}
