package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * Canada north of 60°, cycle 2: the daily limits of cycle 1 (15 h driving, 18 h on duty, 20 h
 * elapsed after 8 consecutive hours off), with 120 hours over 14 days and a 72-hour reset.
 * Durations are in minutes.
 */
data class CanadaNorth120RuleConfig(
    override val onDutyLimit: Int = 18 * 60,
    override val drivingLimit: Int = 15 * 60,
    override val offDutyLimit: Int = 8 * 60,
    val isTeamDrivingEnabled: Boolean = false,
    override val sleeperBerthLimit: Int = 8 * 60,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = 120 * 60,
    override val cycleDaysLimit: Int = 14,
    override val cycleRestHours: Int = 72 * 60,
    override val isRestBreakMandatory: Boolean = false,
    override val isCycleResetApplicable: Boolean = true,
    val elapsedTimeLimit: Int = 20 * 60,
    val skipBreakLimit: Int = 2 * 60,
    val skipSleeperBreakLimit: Int = 8 * 60,
    val dailyOffdutyTime: Int = 8 * 60,
    val sleeperSplitMinHours: Int = 2 * 60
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
