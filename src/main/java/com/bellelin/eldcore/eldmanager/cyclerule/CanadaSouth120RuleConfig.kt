/*
 * Bundles the default limits for one cycle rule into a data class. It forwards the shared limits
 * to RuleConfig and keeps the extra elapsed-time, skip-break and daily off-duty values on this
 * class only.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * The sleeperBerthLimit default reads isTeamDrivingEnabled, so that parameter must stay declared
 * before it: true gives 480, false gives 600, unless a value is passed. cycleRule has no default,
 * so callers must always pass it, and it is not forwarded to RuleConfig.
 */
data class CanadaSouth120RuleConfig(
    override val onDutyLimit: Int = 840,
    override val drivingLimit: Int = 780,
    override val offDutyLimit: Int = 480,
    val isTeamDrivingEnabled: Boolean = false,
    override val sleeperBerthLimit: Int = if (isTeamDrivingEnabled) 480 else 600,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = 7200,
    override val cycleDaysLimit: Int = 14,
    override val cycleRestHours: Int = 4320,
    override val isRestBreakMandatory: Boolean = false,
    override val isCycleResetApplicable: Boolean = true,
    val elapsedTimeLimit: Int = 960,
    val skipBreakLimit: Int = 120,
    val skipSleeperBreakLimit: Int = 480,
    val dailyOffdutyTime: Int = 600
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
