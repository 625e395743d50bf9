/*
 * Holds hours-of-service limits that rule-specific subclasses override; each numeric limit
 * defaults to -1, with rest breaks off and cycle reset on.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

/**
 * Every property is open, so a subclass can override it and still pass the same value into this
 * constructor.
 */
open class RuleConfig(
    open val onDutyLimit: Int = -1,
    open val drivingLimit: Int = -1,
    open val offDutyLimit: Int = -1,
    open val sleeperBerthLimit: Int = -1,
    open val cycleHoursLimit: Int = -1,
    open val cycleDaysLimit: Int = -1,
    open val cycleRestHours: Int = -1,
    open val isRestBreakMandatory: Boolean = false,
    open val isCycleResetApplicable: Boolean = true,
)
