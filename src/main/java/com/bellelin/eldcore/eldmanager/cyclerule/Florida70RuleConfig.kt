/*
 * Holds the Florida 70-hour rule limits as minute counts with defaults, and passes the daily,
 * cycle and reset values up to RuleConfig in the order its constructor takes them.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * Only the nine overridden values reach RuleConfig; the rest-break and split-sleeper fields stay
 * on this class. The cycle limit of 4200 minutes over 7 days is 70 hours, and a reset needs 2040
 * minutes, or 34 hours.
 */
data class Florida70RuleConfig(
    override val onDutyLimit: Int = 960, // 16 hours
    override val drivingLimit: Int = 720, // 12 hours
    override val offDutyLimit: Int = 600, // 10 hours
    override val sleeperBerthLimit: Int = 600, // 10 hours
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = 4200, // 70 hours
    override val cycleDaysLimit: Int = 7,
    override val cycleRestHours: Int = 2040, // 34 hours
    override val isRestBreakMandatory: Boolean = false,
    override val isCycleResetApplicable: Boolean = true, // Cycle reset is applicable for FL-70
    val hoursBeforeRestBreak: Int = 0,
    val restBreakLimit: Int = 30, // 30 minutes
    val longSleeperMinEventForSplit: Int = 480,
    val longSleeperMaxEventForSplit: Int = 480,
    val shortSleeperEventForSplit: Int = 120,
) : RuleConfig(
    onDutyLimit,
    drivingLimit,
    offDutyLimit,
    sleeperBerthLimit,
    cycleHoursLimit,
    cycleDaysLimit,
    cycleRestHours,
    isRestBreakMandatory,
    isCycleResetApplicable
)
