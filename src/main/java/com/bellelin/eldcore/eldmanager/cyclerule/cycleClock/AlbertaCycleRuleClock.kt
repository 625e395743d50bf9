/*
 * Each method turns the records of the current window into minutes left on one clock. It reads the
 * limits from the shared companion config and the sums from the inherited Counter helpers. Almost
 * every result is clamped at 0 with max, so an overrun reads as no time left. The two breaks are
 * compared through timeToBreak, and that choice decides both the hours before the break and its
 * length.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.Alberta70RuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.settings.CycleRule
import kotlin.math.max
import kotlin.math.min

/**
 * Cycle rule clock for the Alberta provincial rules: 13 hours driving and 15 hours on duty after
 * 8 consecutive hours off, 10 hours off in a day, and two rest breaks: restBreakLimit1 before
 * hoursBeforeRestBreak1 of driving and restBreakLimit2 before hoursBeforeRestBreak2. Both
 * Alberta cycles share these daily limits, so the 70-hour config is read for both.
 */
class AlbertaCycleRuleClock : Counter(), CycleRuleClock {

    /**
     * Counts OffDuty and SleeperBerth records as rest for the break and off-duty helpers below.
     */
    private val offOrSBBreak = object : Filter() {
        override fun isGood(record: LogRecord) =
            (record.driverStatus == DriverStatus.OffDuty || record.driverStatus == DriverStatus.SleeperBerth)
    }

    /**
     * The logRecords argument is ignored. Any status other than the four listed, including null,
     * gives 0.
     */
    override fun getLengthOfState(state: DriverStatus?, logRecords: List<LogRecord>?): Int {
        return when (state) {
            DriverStatus.OnDuty -> config.onDutyLimit
            DriverStatus.Driving -> config.drivingLimit
            DriverStatus.SleeperBerth -> config.sleeperBerthLimit
            DriverStatus.OffDuty -> config.offDutyLimit
            else -> 0
        }
    }

    /**
     * The driving allowed before the break that is due first.
     */
    override fun getHoursBeforeRestBreak(logRecords: List<LogRecord>?): Int {
        // The comparison in isSecondBreakDueFirst is strict, so a tie picks the first break.
        return if (isSecondBreakDueFirst(logRecords)) config.hoursBeforeRestBreak2 else config.hoursBeforeRestBreak1
    }

    override fun getDrivingLeft(logRecords: List<LogRecord>?): Int {
        // If getSum reaches or passes the driving limit, the result stays 0.
        return max(0, getLengthOfState(DriverStatus.Driving, logRecords) - getSum(logRecords, DriverStatus.Driving))
    }

    /**
     * Driving and On Duty time both count against the on-duty limit.
     */
    override fun getOnDutyLeft(logRecords: List<LogRecord>?): Int {
        // For example, 120 minutes of Driving plus 60 of OnDuty leave the on-duty limit minus 180.
        return max(
            0,
            getLengthOfState(DriverStatus.OnDuty, logRecords) - getSum(logRecords, DriverStatus.Driving) -
                    getSum(logRecords, DriverStatus.OnDuty)
        )
    }

    /**
     * The off-duty limit, less the rest counted by getPenUltimateOffOrSB and the current OffDuty
     * run.
     */
    override fun getOffDutyLeft(logRecords: List<LogRecord>?, deferralStatusOfToday: Int, deferredTime: Double): Int {
        return max(
            0,
            getLengthOfState(DriverStatus.OffDuty, logRecords) - getPenUltimateOffOrSB(logRecords, offOrSBBreak) -
                    lastStateLength(logRecords, DriverStatus.OffDuty)
        )
    }

    override fun getSleeperBerthLeft(logRecords: List<LogRecord>?): Int {
        // An empty list gives 0. A null list is not caught here and goes on to the calculation.
        if (logRecords?.isEmpty() == true) return 0
        return max(
            0,
            getLengthOfState(DriverStatus.SleeperBerth, logRecords) - getPenUltimateOffOrSB(logRecords, offOrSBBreak) -
                    lastStateLength(logRecords, DriverStatus.SleeperBerth)
        )
    }

    override fun getTimeToTakeRestBreak(logRecords: List<LogRecord>?): Int {
        // The sooner of the two breaks wins. A break that is already overdue gives a negative
        // value, which max turns into 0.
        return max(0, min(timeToBreak(logRecords, config.hoursBeforeRestBreak1, config.restBreakLimit1),
                timeToBreak(logRecords, config.hoursBeforeRestBreak2, config.restBreakLimit2)))
    }

    override fun getRestLeft(logRecords: List<LogRecord>?): Int {
        // The current rest run counts toward the break that is due first, as chosen by
        // getRestLength.
        return max(0, getRestLength(logRecords) - lastStateLength(logRecords, offOrSBBreak))
    }

    /**
     * The length of the break that is due first.
     */
    override fun getRestLength(logRecords: List<LogRecord>?): Int {
        return if (isSecondBreakDueFirst(logRecords)) config.restBreakLimit2 else config.restBreakLimit1
    }

    override fun getElapsedTimeLeft(logRecords: List<LogRecord>?): Int {
        // Reported as the full on-duty limit, whatever the records hold.
        return config.onDutyLimit
    }

    override fun getOffDutyTimeLeftForToday(logRecords: List<LogRecord>?): Int {
        // With no records, no daily off-duty time is shown as left.
        if (logRecords.isNullOrEmpty())
            return 0
        return max(0, config.dailyOffdutyTime - getDailyOffDuty(logRecords))
    }

    override fun getDailyOffDutyTimeForLastDay(logRecords: List<LogRecord>?): Int {
        if (logRecords.isNullOrEmpty())
            // With no records the whole daily amount is reported; otherwise the taken time is
            // capped at that amount.
            return config.dailyOffdutyTime
        return min(config.dailyOffdutyTime, getDailyOffDuty(logRecords))
    }

    override fun getAllAvailableStatusModifiers(): List<DriverStatusModifier> {
        return listOf(
            DriverStatusModifier.YardMoves,
            DriverStatusModifier.NonDotTrip,
            DriverStatusModifier.PersonalUse
        )
    }

    /**
     * Driving, SleeperBerth and null get no modifiers.
     */
    override fun getStatusModifiers(driverStatus: DriverStatus?): List<DriverStatusModifier> {
        return when (driverStatus) {
            DriverStatus.OnDuty -> listOf(DriverStatusModifier.YardMoves, DriverStatusModifier.NonDotTrip)
            DriverStatus.OffDuty -> listOf(DriverStatusModifier.PersonalUse)
            else -> emptyList()
        }
    }

    /**
     * Driving time left before a break of breakLength, counted from the latest such break.
     */
    private fun timeToBreak(logRecords: List<LogRecord>?, hoursBeforeBreak: Int, breakLength: Int): Int {
        // Goes negative once the driving since the latest qualifying break passes
        // hoursBeforeBreak. Callers compare or clamp the result.
        return hoursBeforeBreak - getLatestSumAfterBreak(logRecords, offOrSBBreak, breakLength)
    }

    private fun isSecondBreakDueFirst(logRecords: List<LogRecord>?): Boolean {
        return timeToBreak(logRecords, config.hoursBeforeRestBreak2, config.restBreakLimit2) <
                timeToBreak(logRecords, config.hoursBeforeRestBreak1, config.restBreakLimit1)
    }

    /**
     * Off-duty and sleeper time taken in periods of 30 minutes or more; a record's spannedMinutes
     * counts in place of its length when it is 30 minutes or more.
     */
    private fun getDailyOffDuty(logRecords: List<LogRecord>): Int {
        var dailyOffduty = 0
        for (i in logRecords) {
            if (i.driverStatus == DriverStatus.OffDuty || i.driverStatus == DriverStatus.SleeperBerth) {
                // OffDuty with length 20 and spannedMinutes 45 adds 45. OffDuty 20 with no
                // spannedMinutes adds nothing. SleeperBerth 60 adds 60.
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
         * Built once and shared by every instance. The cast throws if the lookup for ALBERTA_70_7
         * returns another config type.
         */
        val config: Alberta70RuleConfig = CycleRuleConfig.getCycleRuleConfig(CycleRule.ALBERTA_70_7) as Alberta70RuleConfig
    }
}
