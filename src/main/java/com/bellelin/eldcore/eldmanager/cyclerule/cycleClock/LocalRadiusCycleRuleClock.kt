/*
 * Computes remaining hours for the Local-Radius cycle from log records, using a
 * LocalRadiusRuleConfig loaded once in the companion object. On-duty remaining subtracts combined
 * Driving and On-Duty time from an on-duty limit, which grows by bigDayShortHaulHours when
 * needBigDayHours reports a Big Day. Off-duty remaining subtracts the latest off-duty or
 * sleeper-berth stretch. Driving returns the full limit, and sleeper-berth and rest queries return
 * 0. Rest length, streak and daily queries read PropertyCycleRuleClock's config instead, and
 * BigDayShortHaul is offered only for On-Duty.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.LocalRadiusRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.settings.CycleRule

/**
 * Concrete [CycleRuleClock] implementation for the Local-Radius cycle.
 *
 * A "Big Day" modifier extends the On-Duty limit by [LocalRadiusRuleConfig.bigDayShortHaulHours].
 */
class LocalRadiusCycleRuleClock : Counter(), CycleRuleClock {

    companion object {
        /**
         * Shared by all instances; the cast throws ClassCastException if the LOCAL_RADIUS config
         * is not a LocalRadiusRuleConfig.
         */
        val config = CycleRuleConfig.getCycleRuleConfig(CycleRule.LOCAL_RADIUS) as LocalRadiusRuleConfig
    }

    /** Off-Duty and Sleeper-Berth break periods. */
    private val filterOffOrSbBreak = object : Filter() {
        override fun isGood(record: LogRecord): Boolean =
            record.driverStatus == DriverStatus.OffDuty ||
            record.driverStatus == DriverStatus.SleeperBerth
    }

    /** On-Duty and Driving records used when calculating hours already worked. */
    private val filterOnDutyorDriving = object : Filter() {
        override fun isGood(record: LogRecord): Boolean =
            record.driverStatus == DriverStatus.Driving ||
            record.driverStatus == DriverStatus.OnDuty
    }

    // ── Abstract overrides ────────────────────────────────────────────────────

    /**
     * Returns the On-Duty limit, extended by [LocalRadiusRuleConfig.bigDayShortHaulHours] on a "Big Day",
     * or the Off-Duty limit. All other states return 0.
     */
    override fun getLengthOfState(state: DriverStatus?, logRecords: List<LogRecord>?): Int = when (state) {
        // needBigDayHours is evaluated on each call, so the extension follows the records passed
        // in; e.g. onDutyLimit 720 plus bigDayShortHaulHours 120 gives 840 on a Big Day. Driving
        // and SleeperBerth fall to 0 here.
        DriverStatus.OnDuty  -> {
            val extraHours = if (needBigDayHours(logRecords)) config.bigDayShortHaulHours else 0
            config.onDutyLimit + extraHours
        }
        DriverStatus.OffDuty -> config.offDutyLimit
        else -> 0
    }

    override fun getHoursBeforeRestBreak(logRecords: List<LogRecord>?): Int =
        config.hoursBeforeRestBreak

    override fun getDrivingLeft(logRecords: List<LogRecord>?): Int =
        config.drivingLimit  // driving time is not deducted; always the full driving limit

    /**
     * Driving counts against the on-duty limit through filterOnDutyorDriving; e.g. a limit of 720
     * with 300 driving and 200 on-duty leaves 220.
     */
    override fun getOnDutyLeft(logRecords: List<LogRecord>?): Int =
        maxOf(
            0,
            getLengthOfState(DriverStatus.OnDuty, logRecords) -
            getSum(logRecords, filterOnDutyorDriving)
        )

    override fun getOffDutyLeft(logRecords: List<LogRecord>?, deferralStatusOfToday: Int, deferredTime: Double): Int {
        // Only a non-null empty list returns 0 early; otherwise the result is the limit minus the
        // last off-duty or sleeper-berth stretch from lastStateLength, floored at 0.
        if (logRecords?.isEmpty() == true) return 0
        return maxOf(
            0,
            getLengthOfState(DriverStatus.OffDuty, logRecords) -
            lastStateLength(logRecords, filterOffOrSbBreak)
        )
    }

    /**
     * Returns 0 for any input, null included.
     */
    override fun getSleeperBerthLeft(logRecords: List<LogRecord>?): Int = 0

    // ── Rest-Break ────────────────────────────────────────────────────────────

    override fun getTimeToTakeRestBreak(logRecords: List<LogRecord>?): Int = 0

    override fun getRestLeft(logRecords: List<LogRecord>?): Int = 0

    /**
     * These limits come from PropertyCycleRuleClock.config, not the Local-Radius config, so
     * changing the property cycle settings also changes what this clock reports.
     */
    override fun getRestLength(logRecords: List<LogRecord>?): Int =
        PropertyCycleRuleClock.config.restBreakLimit

    // ── Streak ────────────────────────────────────────────────────────────────

    override fun getElapsedTimeLeft(logRecords: List<LogRecord>?): Int =
        PropertyCycleRuleClock.config.onDutyLimit

    // ── Daily ─────────────────────────────────────────────────────────────────

    override fun getOffDutyTimeLeftForToday(logRecords: List<LogRecord>?): Int =
        PropertyCycleRuleClock.config.offDutyLimit

    override fun getDailyOffDutyTimeForLastDay(logRecords: List<LogRecord>?): Int =
        PropertyCycleRuleClock.config.offDutyLimit

    // ── Status Modifiers ──────────────────────────────────────────────────────
    // Local-Radius has one modifier: Big Day / Short Haul option.

    override fun getAllAvailableStatusModifiers(): List<DriverStatusModifier> =
        listOf(DriverStatusModifier.BigDayShortHaul)

    /**
     * Narrows getAllAvailableStatusModifiers to On-Duty; any other status, or null, gets an empty
     * list.
     */
    override fun getStatusModifiers(driverStatus: DriverStatus?): List<DriverStatusModifier> =
        if (driverStatus == DriverStatus.OnDuty) listOf(DriverStatusModifier.BigDayShortHaul)
        else emptyList()
}
