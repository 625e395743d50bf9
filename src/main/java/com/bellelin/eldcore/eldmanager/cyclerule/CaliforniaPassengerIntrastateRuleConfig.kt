/*
 * Holds default driving, duty and cycle limits for one rule set. The nine overridden values are
 * passed up to the RuleConfig constructor, while hoursBeforeRestBreak and restBreakLimit stay only
 * on this class.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * cycleRule has no default, so every construction must pass one. It is not forwarded to
 * RuleConfig, but as a data class property it still counts in equals, hashCode and copy.
 */
data class CaliforniaPassengerIntrastateRuleConfig(
    override val onDutyLimit: Int = 900,
    override val drivingLimit: Int = 600,
    override val offDutyLimit: Int = 480,
    override val sleeperBerthLimit: Int = 480,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = 4800,
    override val cycleDaysLimit: Int = 8,
    override val cycleRestHours: Int = 34 * 60,
    override val isRestBreakMandatory: Boolean = false,
    override val isCycleResetApplicable: Boolean = false,
    val hoursBeforeRestBreak: Int = 300,
    val restBreakLimit: Int = 0
) : RuleConfig(
    onDutyLimit = onDutyLimit,
    drivingLimit = drivingLimit,
    offDutyLimit = offDutyLimit,
    sleeperBerthLimit = sleeperBerthLimit,
    cycleHoursLimit = cycleHoursLimit,
    cycleDaysLimit = cycleDaysLimit,
    cycleRestHours = cycleRestHours,
    isRestBreakMandatory = isRestBreakMandatory,
    isCycleResetApplicable = isCycleResetApplicable
)
