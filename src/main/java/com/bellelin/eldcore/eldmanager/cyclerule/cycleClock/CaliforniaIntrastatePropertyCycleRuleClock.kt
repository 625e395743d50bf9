/*
 * Computes the California property-carrier limits from log records. The daily limits come from the
 * config passed to each instance, but both rest breaks are always read from the shared property
 * config in the companion object, so a subclass changes only the daily limits. Each ...Left method
 * takes a Counter sum away from the limit that getLengthOfState returns and clamps the result at
 * zero. The two rest breaks are compared through timeToBreak: isSecondBreakDueFirst picks the
 * break with less time left, getHoursBeforeRestBreak and getRestLength report that break, and
 * getTimeToTakeRestBreak takes the smaller remainder. Sleeper periods of at least
 * LONG_SLEEPER_FOR_SPLIT minutes are kept out of the duty window and reduce the off-duty and
 * sleeper time still to take.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.CaliforniaPropertyIntrastateRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.RuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.settings.CycleRule
import kotlin.math.max
import kotlin.math.min

/**
 * Cycle rule clock for California intrastate property carriers. The farm product, flammable
 * liquid and school pupil clocks extend it with their own limits.
 *
 * The duty window runs from the calculation point; a sleeper period of at least 8 hours and the
 * flagged split period do not count against it. Two rest breaks are tracked from the California
 * property config: restBreakLimit1 before hoursBeforeRestBreak1 of driving, and restBreakLimit2
 * before hoursBeforeRestBreak2.
 *
 * @property isRestBreakExempted if set, the rest breaks are not tracked for this driver.
 */
open class CaliforniaIntrastatePropertyCycleRuleClock(
    var isRestBreakExempted: Boolean = false,
    private val config: RuleConfig = CycleRuleConfig.getCycleRuleConfig(CycleRule.CALIFORNIA_PROPERTY_INTRASTATE_80_8)
) : Counter(), CycleRuleClock {

    /**
     * Off Duty and Sleeper Berth states, which count as rest.
     */
    private val filterOffOrSbBreak = object : Filter() {
        override fun isGood(record: LogRecord): Boolean {
            return record.driverStatus == DriverStatus.OffDuty ||
                    record.driverStatus == DriverStatus.SleeperBerth
        }
    }

    /**
     * Sleeper Berth states long enough to be the long part of a split.
     */
    private val filterLongBreak = object : Filter() {
        // A sleeper record of exactly 480 minutes passes this filter; one of 479 minutes does not.
        override fun isGood(record: LogRecord): Boolean {
            return record.driverStatus == DriverStatus.SleeperBerth &&
                    record.length >= LONG_SLEEPER_FOR_SPLIT
        }
    }

    /**
     * Reads the instance config, so the limits a subclass passes in apply here.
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
        // The comparison is strict, so when both breaks have equal time left, the first break is
        // reported.
        return if (isSecondBreakDueFirst(logRecords)) breaks.hoursBeforeRestBreak2 else breaks.hoursBeforeRestBreak1
    }

    override fun getDrivingLeft(logRecords: List<LogRecord>?): Int {
        // Example: 600 − 650 clamps to 0 instead of giving −50.
        return max(0, getLengthOfState(DriverStatus.Driving, logRecords) - getSum(logRecords, DriverStatus.Driving))
    }

    override fun getOnDutyLeft(logRecords: List<LogRecord>?): Int {
        // Starts from the on-duty limit and takes off all time from getFullSum. It then adds back
        // the sleeper sum taken with the LONG_SLEEPER_FOR_SPLIT threshold, plus the split sum, so
        // those periods do not use up the window. For example, with a 900-minute limit, a full sum
        // of 960, a long-sleeper sum of 540 and a split sum of 0: 900 − 960 + 540 + 0 = 480.
        return max(0, getLengthOfState(DriverStatus.OnDuty, logRecords) -
                getFullSum(logRecords) +
                getSum(logRecords, DriverStatus.SleeperBerth, LONG_SLEEPER_FOR_SPLIT) +
                getSplitSum(logRecords))
    }

    /**
     * After a long sleeper period, only the rest that completes the split pair is left to take.
     */
    override fun getOffDutyLeft(logRecords: List<LogRecord>?, deferralStatusOfToday: Int, deferredTime: Double): Int {
        // An empty list returns 0. A null list still goes on to the calculation.
        if (logRecords?.isEmpty() == true) return 0
        // The current state is measured with the off-or-sleeper filter, so a sleeper period in
        // progress also counts toward the off-duty rest. The sleeper method below counts only the
        // Sleeper Berth state.
        return max(0, getSplitLeft(logRecords, DriverStatus.OffDuty) - lastStateLength(logRecords, filterOffOrSbBreak))
    }

    override fun getSleeperBerthLeft(logRecords: List<LogRecord>?): Int {
        if (logRecords?.isEmpty() == true) return 0
        return max(0, getSplitLeft(logRecords, DriverStatus.SleeperBerth) -
                lastStateLength(logRecords, DriverStatus.SleeperBerth))
    }

    override fun getTimeToTakeRestBreak(logRecords: List<LogRecord>?): Int {
        // An exempt driver gets the configured allowance of the break that is due first. This is
        // one of two fixed values, not a countdown.
        if (isRestBreakExempted) {
            return getHoursBeforeRestBreak(logRecords)
        }
        // Each break counts down on its own, and the smaller remainder is reported. For example,
        // 300 minutes left before break 1 and 120 left before break 2 gives 120. The max keeps an
        // overrun at 0.
        return max(0, min(timeToBreak(logRecords, breaks.hoursBeforeRestBreak1, breaks.restBreakLimit1),
                timeToBreak(logRecords, breaks.hoursBeforeRestBreak2, breaks.restBreakLimit2)))
    }

    override fun getRestLeft(logRecords: List<LogRecord>?): Int {
        if (isRestBreakExempted) {
            return 0
        }
        // The length of the break due first, less the current off-or-sleeper run. A break that is
        // being taken therefore counts down to 0.
        return max(0, getRestLength(logRecords) - lastStateLength(logRecords, filterOffOrSbBreak))
    }

    /**
     * The length of the break that is due first.
     */
    override fun getRestLength(logRecords: List<LogRecord>?): Int {
        return if (isSecondBreakDueFirst(logRecords)) breaks.restBreakLimit2 else breaks.restBreakLimit1
    }

    override fun getElapsedTimeLeft(logRecords: List<LogRecord>?): Int {
        return config.onDutyLimit
    }

    override fun getOffDutyTimeLeftForToday(logRecords: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    override fun getDailyOffDutyTimeForLastDay(logRecords: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    override fun getAllAvailableStatusModifiers(): List<DriverStatusModifier> {
        return listOf(
            DriverStatusModifier.YardMoves,
            DriverStatusModifier.NonDotTrip,
            DriverStatusModifier.PersonalUse
        )
    }

    override fun getStatusModifiers(driverStatus: DriverStatus?): List<DriverStatusModifier> {
        return when (driverStatus) {
            DriverStatus.OnDuty -> listOf(DriverStatusModifier.YardMoves, DriverStatusModifier.NonDotTrip)
            DriverStatus.OffDuty -> listOf(DriverStatusModifier.PersonalUse)
            else -> emptyList()
        }
    }

    /**
     * The state's limit, less the long sleeper period already taken before the current record.
     */
    private fun getSplitLeft(logRecords: List<LogRecord>?, state: DriverStatus): Int {
        // Only long sleeper periods before the current record count, and no more than 480 minutes
        // of them. For example, an earlier 600-minute sleeper takes 480 off the limit, and no
        // earlier long sleeper takes nothing off.
        val sumLongSleeper = getSumExcludingLast(logRecords, filterLongBreak)
        return getLengthOfState(state, logRecords) -
                (if (sumLongSleeper > 0) min(sumLongSleeper, LONG_SLEEPER_FOR_SPLIT) else 0)
    }

    /**
     * Driving time left before a break of breakLength, counted from the latest such break.
     */
    private fun timeToBreak(logRecords: List<LogRecord>?, hoursBeforeBreak: Int, breakLength: Int): Int {
        // Can go negative once the allowance is overrun. getTimeToTakeRestBreak clamps the result,
        // while isSecondBreakDueFirst compares the raw values.
        return hoursBeforeBreak - getLatestSumAfterBreak(logRecords, filterOffOrSbBreak, breakLength)
    }

    private fun isSecondBreakDueFirst(logRecords: List<LogRecord>?): Boolean {
        return timeToBreak(logRecords, breaks.hoursBeforeRestBreak2, breaks.restBreakLimit2) <
                timeToBreak(logRecords, breaks.hoursBeforeRestBreak1, breaks.restBreakLimit1)
    }

    /**
     * Shared by the base class and every subclass. LONG_SLEEPER_FOR_SPLIT is 480 minutes, and
     * breaks is read once when the class is loaded. The cast throws if the registered config is
     * not a CaliforniaPropertyIntrastateRuleConfig.
     */
    companion object {
        /**
         * Minutes of sleeper berth that make the long part of a split (8 + 2 hours).
         */
        const val LONG_SLEEPER_FOR_SPLIT = 8 * 60

        /**
         * The rest breaks of every California property clock come from this config.
         */
        val breaks = CycleRuleConfig.getCycleRuleConfig(
            CycleRule.CALIFORNIA_PROPERTY_INTRASTATE_80_8
        ) as CaliforniaPropertyIntrastateRuleConfig
    }
}
