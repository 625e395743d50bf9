/*
 * Computes the remaining driving, on-duty and rest times of the California intrastate passenger
 * rule from a list of log records. Every limit comes from one passenger config held in the
 * companion object and shared by all instances. Each ...Left method takes the record sums supplied
 * by the Counter base class (getSum, getPenUltimateOffOrSB, lastStateLength) away from the limit
 * that getLengthOfState returns, and clamps the result at zero. The elapsed-time and daily
 * off-duty answers are the fixed config limits and are not counted from the records.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.CaliforniaPassengerIntrastateRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.settings.CycleRule
import kotlin.math.max

/**
 * Cycle rule clock for California intrastate passenger carriers: 10 hours driving and 15 hours
 * on duty after 8 consecutive hours off. As for interstate passenger carriers, only Driving and
 * On Duty time counts against the on-duty limit, and no rest break is tracked.
 */
class CaliforniaIntrastatePassengerCycleRuleClock : Counter(), CycleRuleClock {

    /**
     * Filter for Off Duty and Sleeper Berth states.
     */
    private val filterOffOrSbBreak = object : Filter() {
        // Passed to getPenUltimateOffOrSB in both the off-duty and the sleeper calculations, so
        // off-duty and sleeper records both make up the rest period being measured.
        override fun isGood(record: LogRecord): Boolean {
            return record.driverStatus == DriverStatus.OffDuty ||
                    record.driverStatus == DriverStatus.SleeperBerth
        }
    }

    /**
     * Maps a state to its config limit in minutes. Any other state, including null, gets a limit
     * of 0.
     */
    override fun getLengthOfState(state: DriverStatus?, logRecords: List<LogRecord>?): Int {
        return when (state) {
            DriverStatus.OffDuty -> config.offDutyLimit
            DriverStatus.SleeperBerth -> config.sleeperBerthLimit
            DriverStatus.Driving -> config.drivingLimit
            DriverStatus.OnDuty -> config.onDutyLimit
            else -> 0
        }
    }

    override fun getHoursBeforeRestBreak(logRecords: List<LogRecord>?): Int {
        return config.hoursBeforeRestBreak
    }

    override fun getDrivingLeft(logRecords: List<LogRecord>?): Int {
        // Example: with a 600-minute driving limit and 420 minutes of Driving summed from the
        // records, 180 minutes are left. The max keeps an overrun at 0 rather than letting it go
        // negative.
        return max(0, getLengthOfState(DriverStatus.Driving, logRecords) -
                getSum(logRecords, DriverStatus.Driving))
    }

    /**
     * Driving and On Duty sums are each taken from the same limit. Off-duty and sleeper records
     * are never subtracted, so they do not shorten this value. For example, with a 900-minute
     * limit, 900 − 500 − 300 = 100.
     */
    override fun getOnDutyLeft(logRecords: List<LogRecord>?): Int {
        return max(
            0,
            getLengthOfState(DriverStatus.OnDuty, logRecords) -
                    getSum(logRecords, DriverStatus.Driving) -
                    getSum(logRecords, DriverStatus.OnDuty)
        )
    }

    override fun getOffDutyLeft(
        logRecords: List<LogRecord>?,
        deferralStatusOfToday: Int,
        deferredTime: Double
    ): Int {
        // The off-or-sleeper time of the period before the current one is subtracted, and so is
        // the length of the current off-duty state.
        val penUltimateSum = getPenUltimateOffOrSB(logRecords, filterOffOrSbBreak)
        return max(
            0, getLengthOfState(DriverStatus.OffDuty, logRecords) -
                    penUltimateSum -
                    lastStateLength(logRecords, DriverStatus.OffDuty)
        )
    }

    override fun getSleeperBerthLeft(logRecords: List<LogRecord>?): Int {
        // An empty list returns 0 at once. A null list still goes on to the calculation below.
        if (logRecords != null && logRecords.isEmpty()) return 0
        val penUltimateSum = getPenUltimateOffOrSB(logRecords, filterOffOrSbBreak)
        return max(
            0, getLengthOfState(DriverStatus.SleeperBerth, logRecords) -
                    penUltimateSum -
                    lastStateLength(logRecords, DriverStatus.SleeperBerth)
        )
    }

    override fun getElapsedTimeLeft(logRecords: List<LogRecord>?): Int {
        // Returns the on-duty limit unchanged, whatever the records hold.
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

    /**
     * Only On Duty offers yard moves and non-DOT trip, and only Off Duty offers personal use. Each
     * list is a subset of getAllAvailableStatusModifiers.
     */
    override fun getStatusModifiers(driverStatus: DriverStatus?): List<DriverStatusModifier> {
        return when (driverStatus) {
            DriverStatus.OnDuty -> listOf(DriverStatusModifier.YardMoves, DriverStatusModifier.NonDotTrip)
            DriverStatus.OffDuty -> listOf(DriverStatusModifier.PersonalUse)
            else -> emptyList()
        }
    }

    /**
     * No rest break is tracked: the time to the break never counts down, and the rest is 0.
     */
    override fun getTimeToTakeRestBreak(logRecords: List<LogRecord>?): Int {
        return getHoursBeforeRestBreak(logRecords)
    }

    override fun getRestLeft(logRecords: List<LogRecord>?): Int {
        return 0
    }

    override fun getRestLength(logRecords: List<LogRecord>?): Int {
        return 0
    }

    companion object {
        /**
         * Read once, when the class is loaded. The cast throws if the config registered for this
         * rule is not a CaliforniaPassengerIntrastateRuleConfig.
         */
        val config = CycleRuleConfig.getCycleRuleConfig(
            CycleRule.CALIFORNIA_PASSENGER_INTRASTATE_80_8
        ) as CaliforniaPassengerIntrastateRuleConfig
    }
}
