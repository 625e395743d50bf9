/*
 * Holds a set of duty, cycle and rest-break limits as a data class. It forwards the shared limits
 * to RuleConfig and keeps the rest-break and short-haul values on this class alone.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * cycleRule only picks defaults. With USA_60_7, cycleHoursLimit defaults to 3600 and
 * cycleDaysLimit to 7, and any other rule gives 4200 and 8. Values that are passed in replace
 * these defaults.
 */
data class LocalRadiusRuleConfig(
    override val onDutyLimit: Int = 840,
    override val drivingLimit: Int = 0,
    override val offDutyLimit: Int = 600,
    override val sleeperBerthLimit: Int = 0,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = if (cycleRule == CycleRule.USA_60_7) 3600 else 4200,
    override val cycleDaysLimit: Int = if (cycleRule == CycleRule.USA_60_7) 7 else 8,
    override val cycleRestHours: Int = 2040,
    override val isRestBreakMandatory: Boolean = false,
    override val isCycleResetApplicable: Boolean = true,
    val hoursBeforeRestBreak: Int = 0,
    val restBreakLimit: Int = 30,
    val newHosRules: Boolean = false,
    val bigDayShortHaulHours: Int = 120
) : RuleConfig(
    onDutyLimit,
    drivingLimit,
    offDutyLimit,
    sleeperBerthLimit,
    cycleHoursLimit,
    cycleDaysLimit,
    cycleRestHours,
    isRestBreakMandatory,
    isCycleResetApplicable,
)
