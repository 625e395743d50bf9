/*
 * Holds the Florida 80-hour rule limits in minutes, with the same daily limits as the 70-hour
 * variant. Its cycle, reset and rest-break flags go positionally to RuleConfig.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * A cycle of 4800 minutes over 8 days is 80 hours. The split-sleeper fields set the long period to
 * exactly 480 minutes, since its minimum and maximum are equal, and the short one to 120. These
 * fields and the rest-break fields are kept only here.
 */
data class Florida80RuleConfig(
    override val onDutyLimit: Int = 960, // 16 hours
    override val drivingLimit: Int = 720, // 12 hours
    override val offDutyLimit: Int = 600, // 10 hours
    override val sleeperBerthLimit: Int = 600, // 10 hours
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = 4800, // 80 hours
    override val cycleDaysLimit: Int = 8,
    override val cycleRestHours: Int = 2040, // 34 hours
    override val isRestBreakMandatory: Boolean = false,
    override val isCycleResetApplicable: Boolean = true, // Cycle reset is applicable for FL-80
    val hoursBeforeRestBreak: Int = 0,
    val restBreakLimit: Int = 30, // 30 minutes
    val longSleeperMinEventForSplit: Int = 480,
    val longSleeperMaxEventForSplit: Int = 480,
    val shortSleeperEventForSplit: Int = 120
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
