package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * California intrastate carriage of farm products: the truck limits (12 h driving, 16 h on duty
 * after 10 consecutive hours off), but 112 on-duty hours in 8 consecutive days instead of 80.
 * Limits are minutes. The break fields are the same as the California property rule's.
 */
data class CaliforniaFarmProductRuleConfig(
    override val onDutyLimit: Int = 16 * 60,
    override val drivingLimit: Int = 12 * 60,
    override val offDutyLimit: Int = 10 * 60,
    override val sleeperBerthLimit: Int = 10 * 60,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = 112 * 60,
    override val cycleDaysLimit: Int = 8,
    override val cycleRestHours: Int = 34 * 60,
    override val isRestBreakMandatory: Boolean = true,
    override val isCycleResetApplicable: Boolean = true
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
