/*
 * Holds the default property limits and passes nine of them to RuleConfig; the rest-break,
 * adverse-driving and sleeper-split values live only on this class.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * Defaults are read in parameter order, so cycleRule sets the cycle limits (USA_60_7 gives 3600
 * and 7, else 4200 and 8), and newHosRules true lowers longSleeperMinEventForSplit to 420 from
 * 480.
 */
data class PropertyRuleConfig(
    override val onDutyLimit: Int = 840,
    override val drivingLimit: Int = 660,
    override val offDutyLimit: Int = 600,
    override val sleeperBerthLimit: Int = 600,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = if (cycleRule == CycleRule.USA_60_7) 3600 else 4200,
    override val cycleDaysLimit: Int = if (cycleRule == CycleRule.USA_60_7) 7 else 8,
    override val cycleRestHours: Int = 2040,
    override val isRestBreakMandatory: Boolean = true,
    override val isCycleResetApplicable: Boolean = true,
    val hoursBeforeRestBreak: Int = 480,
    val restBreakLimit: Int = 30,
    val adverseDrivingHours: Int = 120,
    val newHosRules: Boolean = false,
    val longSleeperMinEventForSplit: Int = if (newHosRules) 420 else 480,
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
    isCycleResetApplicable,
)
