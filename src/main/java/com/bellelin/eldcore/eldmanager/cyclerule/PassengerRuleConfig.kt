/*
 * Holds the default passenger limits as one data object and passes the nine shared values up to
 * RuleConfig, keeping the rest only here.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * The private cycleRule only chooses defaults: USA_60_7 gives cycleHoursLimit 3600 and
 * cycleDaysLimit 7, any other rule gives 4200 and 8. Explicit arguments replace these defaults,
 * and rest break and cycle reset default to false.
 */
data class PassengerRuleConfig(
    override val onDutyLimit: Int = 900,
    override val drivingLimit: Int = 600,
    override val offDutyLimit: Int = 480,
    override val sleeperBerthLimit: Int = 480,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = if (cycleRule == CycleRule.USA_60_7) 3600 else 4200,
    override val cycleDaysLimit: Int = if (cycleRule == CycleRule.USA_60_7) 7 else 8,
    override val cycleRestHours: Int = 1440,
    override val isRestBreakMandatory: Boolean = false,
    override val isCycleResetApplicable: Boolean = false,
    val hoursBeforeRestBreak: Int = 480,
    val adverseDrivingHours: Int = 120,
    val newHosRules: Boolean = false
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
