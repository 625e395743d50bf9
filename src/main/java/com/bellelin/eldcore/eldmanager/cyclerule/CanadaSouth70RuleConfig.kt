/*
 * Holds the limits for the Canada south 70-hour cycle, each in minutes (14 * 60 is 840 for
 * on-duty); the shared limits go to RuleConfig, while the team driving, elapsed-time, break and
 * split values stay only on this class.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

data class CanadaSouth70RuleConfig(
    override val onDutyLimit: Int = 14 * 60,
    override val drivingLimit: Int = 13 * 60,
    override val offDutyLimit: Int = 8 * 60,
    val isTeamDrivingEnabled: Boolean = false,
    override val sleeperBerthLimit: Int = if (isTeamDrivingEnabled) 8 * 60 else 10 * 60,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = 70 * 60,
    override val cycleDaysLimit: Int = 7,
    override val cycleRestHours: Int = 36 * 60,
    override val isRestBreakMandatory: Boolean = false,
    override val isCycleResetApplicable: Boolean = true,
    val elapsedTimeLimit: Int = 16 * 60,
    val skipBreakLimit: Int = 2 * 60,
    val skipSleeperBreakLimit: Int = 8 * 60,
    val dailyOffdutyTime: Int = 10 * 60,
    val sleeperSplitMinHours: Int = 2 * 60,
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
