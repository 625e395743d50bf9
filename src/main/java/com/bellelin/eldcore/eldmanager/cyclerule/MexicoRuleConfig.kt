/*
 * Holds default duty, driving, sleeper and cycle limits as a data class. It passes the shared
 * limits up to RuleConfig, while the rest-break timing stays only on this class.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * By default rest breaks are mandatory and cycle reset is off. cycleRule has no default and must
 * always be supplied.
 */
data class MexicoRuleConfig(
    override val onDutyLimit: Int = 840,
    override val drivingLimit: Int = 600,
    override val offDutyLimit: Int = 480,
    override val sleeperBerthLimit: Int = 480,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = -1,
    override val cycleDaysLimit: Int = 7,
    override val cycleRestHours: Int = 34,
    override val isRestBreakMandatory: Boolean = true,
    override val isCycleResetApplicable: Boolean = false,
    val hoursBeforeRestBreak: Int = 300,
    val restBreakLimit: Int = 30,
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
