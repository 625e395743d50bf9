/*
 * Implements CycleRuleClock for CycleRule.TEXAS_70_7 on top of Counter. Most remaining-time
 * queries start from a limit that getLengthOfState reads from the shared TexasRuleConfig. They
 * then subtract totals that Counter helpers compute from the log records, and clamp the result at
 * zero. Two Filter objects choose which records those helpers count: off-duty or sleeper, or
 * sleeper only. Several queries return a fixed limit without reading the records, and the class
 * also reports which status modifiers apply overall and for each status.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.TexasRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.settings.CycleRule
import kotlin.math.max
import kotlin.math.min

class TexasCycleRuleClock : Counter(), CycleRuleClock {

    companion object {
        /**
         * Looked up once and shared by every instance; the cast throws ClassCastException if the
         * config registered for TEXAS_70_7 is not a TexasRuleConfig.
         */
        val config: TexasRuleConfig = CycleRuleConfig.getCycleRuleConfig(CycleRule.TEXAS_70_7) as TexasRuleConfig
    }

    /**
     * Accepts off-duty and sleeper records, so both count toward the same break when passed to
     * Counter helpers.
     */
    private val filterOffOrSbBreak: Filter = object : Filter() {
        override fun isGood(record: LogRecord): Boolean {
            return (record.driverStatus == DriverStatus.OffDuty || record.driverStatus == DriverStatus.SleeperBerth)
        }
    }

    private val filterSbBreak: Filter = object : Filter() {
        override fun isGood(record: LogRecord): Boolean {
            return (record.driverStatus == DriverStatus.SleeperBerth)
        }
    }

    /**
     * A null or unlisted state maps to 0, so any "left" value built on it clamps to 0.
     */
    override fun getLengthOfState(state: DriverStatus?, logRecords: List<LogRecord>?): Int {
        return when (state) {
            DriverStatus.OnDuty -> config.onDutyLimit
            // When needADCHours reports adverse conditions for these records, the driving limit
            // grows by adverseDrivingHours.
            DriverStatus.Driving -> if (!needADCHours(logRecords)) config.drivingLimit else config.drivingLimit + config.adverseDrivingHours
            DriverStatus.SleeperBerth -> config.sleeperBerthLimit
            DriverStatus.OffDuty -> config.offDutyLimit
            else -> 0
        }
    }

    override fun getHoursBeforeRestBreak(logRecords: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    override fun getDrivingLeft(logRecords: List<LogRecord>?): Int {
        // For example, a limit of 720 with a Driving sum of 800 gives max(0, -80) = 0.
        return max(0, getLengthOfState(DriverStatus.Driving, logRecords) - getSum(logRecords, DriverStatus.Driving))
    }

    override fun getOnDutyLeft(logRecords: List<LogRecord>?): Int {
        return max(0, getLengthOfState(DriverStatus.OnDuty, logRecords) - getFullSum(logRecords))
    }

    override fun getOffDutyLeft(logRecords: List<LogRecord>?, deferralStatusOfToday: Int, deferredTime: Double): Int {

        val penUltimateOffOrSB: Int = getPenUltimateOffOrSB(logRecords, filterOffOrSbBreak)

        // The off-duty limit minus the getPenUltimateOffOrSB value and minus the length of the
        // trailing OffDuty state.
        return  max(0, getLengthOfState(DriverStatus.OffDuty, logRecords) - penUltimateOffOrSB - lastStateLength(logRecords, DriverStatus.OffDuty))
    }

    override fun getSleeperBerthLeft(logRecords: List<LogRecord>?): Int {

        // A null list makes the safe call yield null, which is not equal to true, so null records
        // fall through to the helpers.
        if (logRecords?.isEmpty() == true) {
            return config.sleeperBerthLimit
        }

        var firstSbTime: Int = getShortBreak(logRecords, filterSbBreak, config.sleeperSplitMinHours)
        val offTime: Int = lastStateLength(logRecords, DriverStatus.SleeperBerth)
        val isDividedSB: Boolean = firstSbTime > 0
        val sbInCycle: Int = getLengthOfState(DriverStatus.SleeperBerth, logRecords)
        // For example, a short break of 420 becomes 360, and a value of 0 or below becomes 0.
        firstSbTime = if (isDividedSB) if (firstSbTime > 360) 360 else firstSbTime else 0
        // a divided sleeper break counts for at most 6 hours
        val end7 = sbInCycle - firstSbTime - offTime

        // Subtracts the trailing run of off-duty or sleeper time, measured with the combined
        // filter.
        val end14: Int = getLengthOfState(DriverStatus.SleeperBerth, logRecords) - lastStateLength(logRecords, filterOffOrSbBreak)

        // The tighter of the two bounds wins, and it never goes below zero.
        return  max(0, min(end7, end14))
    }



    /**
     * These queries ignore the records and return a config limit unchanged.
     */
    override fun getTimeToTakeRestBreak(logRecords: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    override fun getRestLeft(logRecords: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    override fun getRestLength(logRecords: List<LogRecord>?): Int {
        return config.offDutyLimit
    }
    override fun getElapsedTimeLeft(logRecords: List<LogRecord>?): Int {

        return config.onDutyLimit
    }

    override fun getOffDutyTimeLeftForToday(logRecords: List<LogRecord>?): Int {
        return config.offDutyLimit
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

    /**
     * Sleeper berth, null and any other status get no modifiers.
     */
    override fun getStatusModifiers(driverStatus: DriverStatus?): List<DriverStatusModifier> {
        return when(driverStatus) {
            DriverStatus.OnDuty -> listOf(DriverStatusModifier.YardMoves, DriverStatusModifier.NonDotTrip)
            DriverStatus.Driving -> listOf(DriverStatusModifier.AdverseDrivingCondition)
            DriverStatus.OffDuty -> listOf(
                DriverStatusModifier.PersonalUse,
                DriverStatusModifier.OilfieldWaiting,
                DriverStatusModifier.AgExemption
            )
            else -> emptyList()
        }
    }

    /**
     * Always 600, whatever the records hold.
     */
    override fun getDailyOffDutyTimeForLastDay(logRecords: List<LogRecord>?): Int {
        return  600
    }
}
