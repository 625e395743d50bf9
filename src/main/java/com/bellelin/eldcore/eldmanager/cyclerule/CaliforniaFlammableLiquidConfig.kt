package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * California intrastate tank vehicles hauling flammable liquids: 12 h driving and 16 h on duty
 * after 10 consecutive hours off, 80 hours in 8 days with the 34-hour restart. Limits are minutes.
 * Rest breaks follow the California property rule's config.
 */
data class CaliforniaFlammableLiquidConfig(
    override val onDutyLimit: Int = 16 * 60,
    override val drivingLimit: Int = 12 * 60,
    override val offDutyLimit: Int = 10 * 60,
    override val sleeperBerthLimit: Int = 10 * 60,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = 80 * 60,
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
