/*
 * Bundles default duty, driving, rest and cycle limits into one data object and hands the shared
 * ones to RuleConfig.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * Limits are in minutes (18 * 60 is 18 hours) except cycleDaysLimit, a day count; only cycleRule
 * lacks a default.
 */
data class CanadaNorth80RuleConfig(
    override val onDutyLimit: Int = 18 * 60,
    override val drivingLimit: Int = 15 * 60,
    override val offDutyLimit: Int = 8 * 60,
    val isTeamDrivingEnabled: Boolean = false,
    override val sleeperBerthLimit: Int = 8 * 60,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = 80 * 60,
    override val cycleDaysLimit: Int = 7,
    override val cycleRestHours: Int = 36 * 60,
    override val isRestBreakMandatory: Boolean = false,
    override val isCycleResetApplicable: Boolean = true,
    val elapsedTimeLimit: Int = 20 * 60,
    val skipBreakLimit: Int = 2 * 60,
    val skipSleeperBreakLimit: Int = 8 * 60,
    val dailyOffdutyTime: Int = 8 * 60,
    val sleeperSplitMinHours: Int = 2*60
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
