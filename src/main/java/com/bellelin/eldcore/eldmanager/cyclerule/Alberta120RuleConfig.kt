package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule

/**
 * Model designed for ALBERTA 120 Cycle Rule
 *
 * @property onDutyLimit total minutes allowed in on-duty status
 * @property drivingLimit total minutes allowed for driving
 * @property offDutyLimit total minutes allowed for off duty status
 * @property sleeperBerthLimit total minutes allowed for sleeper berth status
 * @property cycleRule CycleRule instance
 * @property cycleHoursLimit total minutes allowed for the cycle rule
 * @property cycleDaysLimit number of days in the cycle rule
 * @property cycleRestHours number of off-duty minutes required to restart the cycle
 * @property isRestBreakMandatory Rest break settings, mandatory by default
 * @property hoursBeforeRestBreak1 minutes allowed before first rest break
 * @property hoursBeforeRestBreak2 minutes allowed before second rest break
 * @property restBreakLimit1 length of first rest break
 * @property restBreakLimit2 length of second rest break
 * @property dailyOffdutyTime daily off-duty time reset
 * @property sleeperSplitMinHours minimum minutes for a split in sleeper berth status
 */
data class Alberta120RuleConfig(
    override val onDutyLimit: Int = 15 * 60,
    override val drivingLimit: Int = 13 * 60,
    override val offDutyLimit: Int = 8 * 60,
    override val sleeperBerthLimit: Int = 8 * 60,
    private val cycleRule: CycleRule,
    override val cycleHoursLimit: Int = 120 * 60,
    override val cycleDaysLimit: Int = 14,
    override val cycleRestHours: Int = 24 * 60,
    override val isRestBreakMandatory: Boolean = true,
    val hoursBeforeRestBreak1: Int = 4 * 60,
    val hoursBeforeRestBreak2: Int = 6 * 60,
    val restBreakLimit1: Int = 10,
    val restBreakLimit2: Int = 30,
    val dailyOffdutyTime: Int = 10 * 60,
    val sleeperSplitMinHours: Int = 4 * 60
) : RuleConfig(
    onDutyLimit,
    drivingLimit,
    offDutyLimit,
    sleeperBerthLimit,
    cycleHoursLimit,
    cycleDaysLimit,
    cycleRestHours,
    isRestBreakMandatory
)
