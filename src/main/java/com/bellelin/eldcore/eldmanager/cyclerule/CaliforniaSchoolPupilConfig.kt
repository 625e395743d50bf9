package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * California school pupil transportation (school buses, school pupil activity buses): 10 h
 * driving and no driving after 16 h on duty, both after 8 consecutive hours off; 80 hours in 8
 * days with no restart, as for the other intrastate passenger carriers. Limits are minutes.
 * Rest breaks follow the California property rule's config.
 */
data class CaliforniaSchoolPupilConfig(
    override val onDutyLimit: Int = 16 * 60,
    override val drivingLimit: Int = 10 * 60,
    override val offDutyLimit: Int = 8 * 60,
    override val sleeperBerthLimit: Int = 8 * 60,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = 80 * 60,
    override val cycleDaysLimit: Int = 8,
    override val cycleRestHours: Int = 34 * 60,
    override val isRestBreakMandatory: Boolean = true,
    override val isCycleResetApplicable: Boolean = false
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
