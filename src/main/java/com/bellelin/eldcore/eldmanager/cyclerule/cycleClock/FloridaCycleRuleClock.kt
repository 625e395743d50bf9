/*
 * Computes remaining hours for the Florida 70/7 intrastate property cycle from a list of log
 * records, taking every limit from one Florida70RuleConfig loaded in the companion object. Driving
 * and on-duty remaining are the configured limit minus sums from the Counter helpers. Off-duty and
 * sleeper-berth remaining also subtract split-break, penultimate-break and last-break lengths, and
 * are then capped by a continuous-break limit. These four computed results are clamped at zero.
 * Rest-break, streak and daily queries return fixed config limits, and no status modifiers are
 * offered.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.Florida70RuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.settings.CycleRule

/**
 * Concrete [CycleRuleClock] implementation for the Florida 70/7 intrastate property cycle.
 *
 * Extends the generic [Counter] helper for the shared accounting primitives.
 */
class FloridaCycleRuleClock(var isRestBreakExempted: Boolean = false) : Counter(), CycleRuleClock {

    /**
     * Loaded once through the companion object and shared by every instance; the cast throws
     * ClassCastException if the config returned for FLORIDA_PROPERTY_INTRASTATE_70_7 is not a
     * Florida70RuleConfig.
     */
    companion object {
        val config = CycleRuleConfig.getCycleRuleConfig(CycleRule.FLORIDA_PROPERTY_INTRASTATE_70_7) as Florida70RuleConfig
    }

    /** Oilfield-Waiting off-duty records. */
    private val filterOW = object : Filter() {
        // The !! assertion throws NullPointerException for an off-duty record whose
        // isOilFieldWaiting is null; the OffDuty check runs first, so records with other statuses
        // never reach it.
        override fun isGood(record: LogRecord): Boolean =
            record.driverStatus == DriverStatus.OffDuty && record.isOilFieldWaiting!!
    }

    /** All rest breaks (Off-Duty + Sleeper-Berth). */
    private val filterRestBreak = object : Filter() {
        override fun isGood(record: LogRecord): Boolean =
            record.driverStatus == DriverStatus.OffDuty ||
            record.driverStatus == DriverStatus.SleeperBerth
    }

    /** Long Sleeper-Berth breaks (>= [Florida70RuleConfig.longSleeperMinEventForSplit]). */
    private val filterLongBreak = object : Filter() {
        // The threshold is inclusive, so a sleeper-berth record exactly at
        // longSleeperMinEventForSplit counts as a long split break.
        override fun isGood(record: LogRecord): Boolean =
            record.driverStatus == DriverStatus.SleeperBerth &&
            record.length >= config.longSleeperMinEventForSplit
    }

    /** Off-Duty and Sleeper-Berth break periods. */
    private val filterOffOrSbBreak = object : Filter() {
        override fun isGood(record: LogRecord): Boolean =
            record.driverStatus == DriverStatus.OffDuty ||
            record.driverStatus == DriverStatus.SleeperBerth
    }

    /** Non-rest statuses: Driving, On-Duty, or short off-duty/sleeper (< rest-break limit). */
    private val filterNotRestBreak = object : Filter() {
        // Off-duty and sleeper-berth records qualify only when strictly shorter than
        // restBreakLimit; a record exactly at the limit is excluded.
        override fun isGood(record: LogRecord): Boolean =
            record.driverStatus == DriverStatus.Driving ||
            record.driverStatus == DriverStatus.OnDuty ||
            (record.driverStatus == DriverStatus.OffDuty   && record.length < config.restBreakLimit) ||
            (record.driverStatus == DriverStatus.SleeperBerth && record.length < config.restBreakLimit)
    }

    /** Only Driving records. */
    private val filterDriving = object : Filter() {
        override fun isGood(record: LogRecord): Boolean =
            record.driverStatus == DriverStatus.Driving
    }

    // ── Abstract overrides ────────────────────────────────────────────────────

    override fun getLengthOfState(state: DriverStatus?, logRecords: List<LogRecord>?): Int = when (state) {
        // Limits come straight from config and ignore logRecords; a null or unlisted state yields
        // 0.
        DriverStatus.Driving       -> config.drivingLimit
        DriverStatus.OnDuty        -> config.onDutyLimit
        DriverStatus.OffDuty       -> config.offDutyLimit
        DriverStatus.SleeperBerth  -> config.sleeperBerthLimit
        else                       -> 0
    }

    override fun getHoursBeforeRestBreak(logRecords: List<LogRecord>?): Int =
        config.hoursBeforeRestBreak

    /**
     * Subtracts the Counter driving sum from the driving limit; e.g. a limit of 600 with 650
     * already driven gives max(0, -50) = 0.
     */
    override fun getDrivingLeft(logRecords: List<LogRecord>?): Int =
        maxOf(
            0,
            getLengthOfState(DriverStatus.Driving, logRecords) -
            getSum(logRecords, DriverStatus.Driving)
        )

    // On-Duty remaining:
    //   limit − full sum + long sleeper-berth time + split sum
    override fun getOnDutyLeft(logRecords: List<LogRecord>?): Int =
        maxOf(
            0,
            getLengthOfState(DriverStatus.OnDuty, logRecords) -
            getFullSum(logRecords) +
            getSum(logRecords, DriverStatus.SleeperBerth, config.longSleeperMinEventForSplit) +
            getSplitSum(logRecords)
        )

    /**
     * Returns 0 only for a non-null empty list; for a null list the safe call yields null, null ==
     * true is false, and the null list is passed on to the Counter helpers.
     */
    override fun getOffDutyLeft(logRecords: List<LogRecord>?, deferralStatusOfToday: Int, deferredTime: Double): Int {
        if (logRecords?.isEmpty() == true) return 0

        // penultimateOw comes from getSumExcludingLast with filterLongBreak, so only sleeper-berth
        // records at or above longSleeperMinEventForSplit feed it.
        val penultimateOw  = getSumExcludingLast(logRecords, filterLongBreak)
        val lastBreakLen   = lastStateLength(logRecords, DriverStatus.OffDuty)
        val penultimateLen = getPenUltimateOffOrSB(logRecords, filterOffOrSbBreak)

        var offDutyLeft = getLengthOfState(DriverStatus.OffDuty, logRecords)

        // With a long split break, the limit loses that break (capped at
        // longSleeperMaxEventForSplit), the penultimate break unless it exceeds the limit minus
        // penultimateOw, and the last off-duty length; e.g. limit 600, penultimateOw 180, cap 120,
        // penultimateLen 100, lastBreakLen 50 gives 600-120-100-50 = 330, since 100 does not
        // exceed 420.
        if (penultimateOw > 0) {
            val deduction = minOf(penultimateOw, config.longSleeperMaxEventForSplit)
            offDutyLeft -= deduction
            offDutyLeft -= if (penultimateLen > getLengthOfState(DriverStatus.OffDuty, logRecords) - penultimateOw) {
                0
            } else {
                penultimateLen
            }
            offDutyLeft -= lastBreakLen
        } else {
            offDutyLeft = getLengthOfState(DriverStatus.OffDuty, logRecords)
        }

        // The continuous cap removes the penultimate break and then the last off-duty length; with
        // the numbers above it is 600-100-50 = 450, so the smaller 330 is returned, floored at 0.
        val maxLimitForContinuousOff = if (penultimateLen > 0) {
            getLengthOfState(DriverStatus.OffDuty, logRecords) - penultimateLen
        } else {
            getLengthOfState(DriverStatus.OffDuty, logRecords)
        }

        val finalLimitExcludingLastBreakLen = maxLimitForContinuousOff - lastBreakLen

        return maxOf(0, minOf(offDutyLeft, finalLimitExcludingLastBreakLen))
    }

    /**
     * Sleeper-Berth time remaining, accounting for split breaks.
     */
    override fun getSleeperBerthLeft(logRecords: List<LogRecord>?): Int {
        // As in getOffDutyLeft, only a non-null empty list short-circuits to 0.
        if (logRecords?.isEmpty() == true) return 0

        val shortSleeperLimit = getSumOfAdjacentEntries(logRecords, filterOffOrSbBreak)
        val penultimateOw     = getSumExcludingLast(logRecords, filterLongBreak)
        val lastBreakLen      = lastStateLength(logRecords, DriverStatus.SleeperBerth)
        val penultimateLen    = getPenUltimateOffOrSB(logRecords, filterOffOrSbBreak)

        var sbValue = getLengthOfState(DriverStatus.SleeperBerth, logRecords)

        // The split deduction uses the long-break sum capped at longSleeperMaxEventForSplit when
        // that sum is positive. Otherwise it uses the adjacent off/sleeper sum capped at
        // shortSleeperEventForSplit; e.g. with a short split of 120, an adjacent sum of 150
        // deducts 120 and 90 deducts 90. An adjacent sum of 0 or less deducts nothing.
        if (shortSleeperLimit > 0) {
            val deduction = when {
                penultimateOw > 0 -> minOf(penultimateOw, config.longSleeperMaxEventForSplit)
                shortSleeperLimit > config.shortSleeperEventForSplit -> config.shortSleeperEventForSplit
                else              -> shortSleeperLimit
            }
            sbValue -= deduction
        }

        // The last sleeper-berth length is always subtracted; adjacent break time from
        // addAdjacentBreakTime with longSleeperMinEventForSplit is subtracted only when a long
        // split break exists.
        sbValue -= lastBreakLen
        if (penultimateOw > 0) {
            sbValue -= addAdjacentBreakTime(logRecords, filterOffOrSbBreak, config.longSleeperMinEventForSplit)
        }

        // e.g. limit 600, penultimateLen 100 and lastBreakLen 50 cap the result at 450; the
        // smaller of this cap and sbValue is returned, floored at 0.
        val continuousLimit = getLengthOfState(DriverStatus.SleeperBerth, logRecords) -
                              penultimateLen - lastBreakLen

        return maxOf(0, minOf(sbValue, continuousLimit))
    }

    // ── Rest-Break ────────────────────────────────────────────────────────────

    override fun getTimeToTakeRestBreak(logRecords: List<LogRecord>?): Int = config.offDutyLimit

    /**
     * Like the other rest, streak and daily queries here, this ignores logRecords and returns a
     * constant config limit rather than a value computed from the log.
     */
    override fun getRestLeft(logRecords: List<LogRecord>?): Int = config.offDutyLimit

    override fun getRestLength(logRecords: List<LogRecord>?): Int = config.offDutyLimit

    // ── Streak ────────────────────────────────────────────────────────────────

    override fun getElapsedTimeLeft(logRecords: List<LogRecord>?): Int = config.onDutyLimit

    // ── Daily ─────────────────────────────────────────────────────────────────

    override fun getOffDutyTimeLeftForToday(logRecords: List<LogRecord>?): Int = config.offDutyLimit

    override fun getDailyOffDutyTimeForLastDay(logRecords: List<LogRecord>?): Int =
        config.offDutyLimit

    // ── Status Modifiers ──────────────────────────────────────────────────────

    override fun getAllAvailableStatusModifiers(): List<DriverStatusModifier> = emptyList()

    /**
     * No modifier is returned for any status, including null.
     */
    override fun getStatusModifiers(driverStatus: DriverStatus?): List<DriverStatusModifier> = emptyList()
}
