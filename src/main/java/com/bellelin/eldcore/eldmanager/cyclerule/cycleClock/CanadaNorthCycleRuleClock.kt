/*
 * Computes the Canada northern daily limits from log records, with every limit read from one
 * shared config. It reports the driving and on-duty remainders, the off-duty and sleeper time left
 * in the current rest, the elapsed time in which long sleeper periods are skipped, and the daily
 * off-duty time still to be taken. Counter supplies the sums, and each method clamps its result at
 * zero. No rest break is counted down: the three rest-break methods return the off-duty limit
 * whatever the records hold.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.CanadaNorth80RuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.settings.CycleRule

/**
 * Cycle rule clock for Canada north of 60°: 15 hours driving, 18 hours on duty and 20 hours
 * elapsed after 8 consecutive hours off. Both northern cycles share these daily limits, so the
 * cycle 1 config is read for both.
 */
class CanadaNorthCycleRuleClock : Counter(), CycleRuleClock {

    /**
     * Passed to getPenUltimateOffOrSB, so off-duty and sleeper records both make up the rest being
     * measured.
     */
    private val offOrSBBreak = object : Filter() {
        override fun isGood(record: LogRecord) =
            (record.driverStatus == DriverStatus.OffDuty || record.driverStatus == DriverStatus.SleeperBerth)
    }

    override fun getLengthOfState(state: DriverStatus?, logList: List<LogRecord>?): Int {
        return when (state) {
            DriverStatus.OnDuty -> config.onDutyLimit
            DriverStatus.Driving -> config.drivingLimit
            DriverStatus.SleeperBerth -> config.sleeperBerthLimit
            DriverStatus.OffDuty -> config.offDutyLimit
            else -> 0
        }
    }

    override fun getHoursBeforeRestBreak(logList: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    override fun getDrivingLeft(logList: List<LogRecord>?): Int {
        // Example: with the 900-minute driving limit and 950 minutes of Driving, the result clamps
        // to 0.
        return Math.max(0, getLengthOfState(DriverStatus.Driving, logList) - getSum(logList, DriverStatus.Driving))
    }

    /**
     * Driving and On Duty time both count against the on-duty limit.
     */
    override fun getOnDutyLeft(logList: List<LogRecord>?): Int {
        // Example: with a 1080-minute on-duty limit, 600 minutes of Driving and 300 of On Duty,
        // 1080 − 600 − 300 = 180 minutes are left.
        return Math.max(
            0,
            getLengthOfState(DriverStatus.OnDuty, logList) - getSum(logList, DriverStatus.Driving) -
                    getSum(logList, DriverStatus.OnDuty)
        )
    }

    override fun getOffDutyLeft(
        logList: List<LogRecord>?,
        deferralStatusOfToday: Int,
        deferredTime: Double
    ): Int {
        // The rest from the period before the current one is deducted, and so is the length of the
        // current off-duty state.
        val deductingTime = getPenUltimateOffOrSB(logList, offOrSBBreak)
        return Math.max(
            0,
            getLengthOfState(DriverStatus.OffDuty, logList) - deductingTime - lastStateLength(logList, DriverStatus.OffDuty)
        )
    }

    override fun getSleeperBerthLeft(logList: List<LogRecord>?): Int {
        // An empty list returns 0. A null list still goes on to the calculation.
        if (logList?.isEmpty() == true) {
            return 0
        }
        return Math.max(
            0,
            getLengthOfState(DriverStatus.SleeperBerth, logList) - getPenUltimateOffOrSB(logList, offOrSBBreak) -
                    lastStateLength(logList, DriverStatus.SleeperBerth)
        )
    }

    override fun getTimeToTakeRestBreak(logList: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    override fun getRestLeft(logList: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    override fun getRestLength(logList: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    /**
     * Sleeper berth periods of skipBreakLimit or more do not use up elapsed time.
     */
    override fun getElapsedTimeLeft(logList: List<LogRecord>?): Int {
        // All counted time is taken off the elapsed limit, then sleeper time at or above
        // skipBreakLimit is added back. Example: with a 1200-minute limit, 1000 minutes counted
        // and one 480-minute sleeper that qualifies, 1200 − 1000 + 480 = 680.
        return Math.max(
            0,
            config.elapsedTimeLimit - getFullSum(logList) + getSum(logList, DriverStatus.SleeperBerth, config.skipBreakLimit)
        )
    }

    override fun getOffDutyTimeLeftForToday(logList: List<LogRecord>?): Int {
        // With no records nothing is owed for today, so the result is 0. By contrast,
        // getDailyOffDutyTimeForLastDay returns the full requirement on empty or null input.
        if (logList.isNullOrEmpty())
            return 0
        // Example: with a 600-minute requirement and 450 minutes counted, 150 minutes are still
        // owed.
        return Math.max(0, config.dailyOffdutyTime - getDailyOffDuty(logList))
    }

    override fun getDailyOffDutyTimeForLastDay(logList: List<LogRecord>?): Int {
        if (logList.isNullOrEmpty())
            return config.dailyOffdutyTime
        // Capped at the requirement, so off-duty time beyond it is never reported.
        return Math.min(config.dailyOffdutyTime, getDailyOffDuty(logList))
    }

    override fun getAllAvailableStatusModifiers(): List<DriverStatusModifier> {
        return listOf(
            DriverStatusModifier.YardMoves,
            DriverStatusModifier.NonDotTrip,
            DriverStatusModifier.PersonalUse,
            DriverStatusModifier.OilfieldWaiting,
            DriverStatusModifier.AgExemption,
            DriverStatusModifier.AdverseDrivingCondition
        )
    }

    override fun getStatusModifiers(driverStatus: DriverStatus?): List<DriverStatusModifier> {
        // Driving offers only the adverse driving condition modifier. Off Duty offers personal
        // use, oilfield waiting and ag exemption.
        return when (driverStatus) {
            DriverStatus.OnDuty -> listOf(DriverStatusModifier.YardMoves, DriverStatusModifier.NonDotTrip)

            DriverStatus.Driving -> (listOf(DriverStatusModifier.AdverseDrivingCondition))

            DriverStatus.OffDuty ->
                (listOf(
                    DriverStatusModifier.PersonalUse,
                    DriverStatusModifier.OilfieldWaiting,
                    DriverStatusModifier.AgExemption
                ))
            else -> emptyList()
        }
    }

    /**
     * Off-duty and sleeper time taken in periods of 30 minutes or more. As in the southern clock,
     * a record's spannedMinutes counts in place of its length when it is 30 minutes or more.
     */
    private fun getDailyOffDuty(logList: List<LogRecord>): Int {
        var dailyOffduty = 0
        for (i in logList) {
            if (i.driverStatus == DriverStatus.OffDuty || i.driverStatus == DriverStatus.SleeperBerth) {
                // A null spannedMinutes counts as 0 in this test, so spannedMinutes is non-null
                // whenever this branch runs. Periods under 30 minutes by both measures add
                // nothing. For example, a record spanning 45 minutes with a length of 20 adds 45,
                // and one with no spannedMinutes and a length of 25 adds 0.
                if ((i.spannedMinutes ?: 0) >= 30) {
                    dailyOffduty += i.spannedMinutes!!
                } else if (i.length >= 30) {
                    dailyOffduty += i.length
                }
            }
        }
        return dailyOffduty
    }

    companion object {
        /**
         * Read once, when the class is loaded. The cast throws if the registered config is not a
         * CanadaNorth80RuleConfig.
         */
        val config: CanadaNorth80RuleConfig = CycleRuleConfig.getCycleRuleConfig(CycleRule.CANADA_80_7_NORTH) as CanadaNorth80RuleConfig
    }
}
