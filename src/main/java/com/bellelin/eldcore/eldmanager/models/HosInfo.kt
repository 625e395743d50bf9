/*
 * Holds one snapshot of hours-of-service figures: a limit and a remaining amount for driving,
 * on-duty, sleeper, off-duty, pre-rest hours and cycle, plus availability flags and per-day cycle
 * data. The secondary constructor copies a CycleInfo into it, and HosState publishes instances to
 * observers.
 */
package com.bellelin.eldcore.eldmanager.models

import com.bellelin.eldcore.eldmanager.cyclerule.model.CycleInfo
import com.bellelin.eldcore.eldmanager.cyclerule.model.DayData
import com.bellelin.eldcore.models.DriverStatus

/**
 * All properties are var, so the generated equals and hashCode follow the current values rather
 * than those at construction.
 */
data class HosInfo(
    var status: DriverStatus? = null,
    var driveLimit: Int = 0,
    var driveLeft: Int = 0,
    var onDutyLimit: Int = 0,
    var onDutyLeft: Int = 0,
    var sleeperLimit: Int = 0,
    var sleeperLeft: Int = 0,
    var offDutyLimit: Int = 0,
    var offDutyLeft: Int = 0,
    var hoursBeforeRestLimit: Int = 0,
    var hoursBeforeRestLeft: Int = 0,
    var restTimerLeft: Int = 0,
    var cycleLimit: Int = 0,
    var cycleLeftForToday: Int = 0,
    var cycleLeftForTomorrow: Int = 0,
    var isADCAvailable: Boolean = true,
    var daywiseCycleData: MutableMap<String, DayData>? = null,
    var deferralStatus: Int = 0,
    var deferTime: Double = 0.0,
    var isBigDayShortHaulAvailable: Boolean = true
) {
    /**
     * Passes CycleInfo fields by position, so their order must match the primary constructor
     * exactly; many are Int, so a swapped pair would still compile. daywiseCycleData is passed as
     * the same map reference.
     */
    constructor(cycleInfo: CycleInfo) : this(
        cycleInfo.status, cycleInfo.driveLimit, cycleInfo.driveLeft,
        cycleInfo.onDutyLimit, cycleInfo.onDutyLeft, cycleInfo.sleeperLimit, cycleInfo.sleeperLeft,
        cycleInfo.offDutyLimit, cycleInfo.offDutyLeft, cycleInfo.hoursBeforeRestLimit, cycleInfo.hoursBeforeRestLeft,
        cycleInfo.restTimerLeft, cycleInfo.cycleLimit, cycleInfo.cycleLeftForToday, cycleInfo.cycleLeftForTomorrow,
        cycleInfo.isADCAvailable, cycleInfo.daywiseCycleData, cycleInfo.deferralStatus, cycleInfo.deferTime,
        cycleInfo.isBigDayShortHaulAvailable
    )

    /**
     * Replaces the data-class default with a brace-wrapped key: value listing; daywiseCycleData is
     * printed through the map's own toString.
     */
    override fun toString(): String {
        return "{" +
                "status: $status, " +
                "driveLimit: $driveLimit, " +
                "driveLeft: $driveLeft, " +
                "onDutyLimit: $onDutyLimit, " +
                "onDutyLeft: $onDutyLeft, " +
                "sleeperLimit: $sleeperLimit, " +
                "offDutyLimit: $offDutyLimit, " +
                "offDutyLeft: $offDutyLeft, " +
                "hoursBeforeRestLimit: $hoursBeforeRestLimit, " +
                "hoursBeforeRestLeft: $hoursBeforeRestLeft, " +
                "restTimerLeft: $restTimerLeft, " +
                "cycleLimit: $cycleLimit, " +
                "cycleLeftForToday: $cycleLeftForToday, " +
                "cycleLeftForTomorrow: $cycleLeftForTomorrow, " +
                "isADCAvailable: $isADCAvailable, " +
                "daywiseCycleData :${daywiseCycleData} " +
                "}"
    }
}
