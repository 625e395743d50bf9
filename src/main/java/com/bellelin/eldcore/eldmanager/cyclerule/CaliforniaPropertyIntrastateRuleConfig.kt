/*
 * Builds the same kind of RuleConfig as the passenger config, with different defaults, for example
 * cycleRestHours of 34 * 60 = 2040. It keeps two rest-break tiers that RuleConfig never receives.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * The tiers pair by suffix: threshold 240 goes with limit 10, and threshold 300 goes with limit
 * 30. cycleRule must always be supplied and takes part in data class equality even though the
 * parent never sees it.
 */
data class CaliforniaPropertyIntrastateRuleConfig(
    override val onDutyLimit: Int = 960,
    override val drivingLimit: Int = 720,
    override val offDutyLimit: Int = 600,
    override val sleeperBerthLimit: Int = 600,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = 4800,
    override val cycleDaysLimit: Int = 8,
    override val cycleRestHours: Int = 34 * 60,
    override val isRestBreakMandatory: Boolean = true,
    override val isCycleResetApplicable: Boolean = true,
    val hoursBeforeRestBreak1: Int = 240,
    val hoursBeforeRestBreak2: Int = 300,
    val restBreakLimit1: Int = 10,
    val restBreakLimit2: Int = 30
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
