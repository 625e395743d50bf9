package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

// Time limits are in minutes; cycleDaysLimit is in days.
data class TexasRuleConfig(
    override val onDutyLimit: Int = 900,
    override val drivingLimit: Int = 720,
    override val offDutyLimit: Int = 480,
    override val sleeperBerthLimit: Int = 480,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = 4200,
    override val cycleDaysLimit: Int = 7,
    override val cycleRestHours: Int = 2040,
    override val isRestBreakMandatory: Boolean = false,
    override val isCycleResetApplicable: Boolean = true,
    val adverseDrivingHours: Int = 120,
    val sleeperSplitMinHours: Int = 120,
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
