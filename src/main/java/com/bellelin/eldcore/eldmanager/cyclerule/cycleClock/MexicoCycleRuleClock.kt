/*
 * Computes the hours-of-service time remaining under the Mexico cycle rule from a list of
 * LogRecord entries. Limits come from one MexicoRuleConfig shared by all instances, and the
 * summing helpers are inherited from Counter. Remaining driving, on-duty, off-duty and
 * sleeper-berth values subtract the time counted from the records from the matching limit and are
 * clamped at zero with max. The rest-break methods combine the configured break length with
 * Counter helpers, and isRestBreakExempted short-circuits them. Several methods ignore the records
 * and return a configured limit directly.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.MexicoRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.settings.CycleRule
import kotlin.math.max

class MexicoCycleRuleClock(
    var isRestBreakExempted: Boolean = false
) : Counter(), CycleRuleClock {

    /**
     * Accepts OffDuty and SleeperBerth records and serves as the break filter for off-duty and
     * sleeper-berth counting; filterRestBreak below applies the same test for the rest-break
     * methods.
     */
    private val filterOffOrSbBreak = object : Filter() {
        override fun isGood(record: LogRecord): Boolean {
            return record.driverStatus == DriverStatus.OffDuty
                    || record.driverStatus == DriverStatus.SleeperBerth
        }
    }
    private val filterRestBreak = object : Filter() {
        override fun isGood(record: LogRecord): Boolean {
            return record.driverStatus == DriverStatus.OffDuty
                    || record.driverStatus == DriverStatus.SleeperBerth
        }
    }

    companion object {
        /**
         * Loaded once, when the companion is first used; the as cast throws ClassCastException if
         * CycleRuleConfig returns a different config type for MEXICO.
         */
        val config: MexicoRuleConfig =
            CycleRuleConfig.getCycleRuleConfig(CycleRule.MEXICO) as MexicoRuleConfig
    }

    override fun getLengthOfState(state: DriverStatus?, logRecords: List<LogRecord>?): Int {
        return when (state) {
            DriverStatus.OnDuty -> config.onDutyLimit
            DriverStatus.Driving -> config.drivingLimit
            DriverStatus.SleeperBerth -> config.sleeperBerthLimit
            DriverStatus.OffDuty -> config.offDutyLimit
            else -> 0
        }
    }

    override fun getHoursBeforeRestBreak(logRecords: List<LogRecord>?): Int {
        return config.hoursBeforeRestBreak
    }

    override fun getDrivingLeft(logRecords: List<LogRecord>?): Int {
        // Example: with a driving limit of 600 and 650 counted by getSum for Driving, 600 - 650 =
        // -50 and max returns 0, so an overrun never shows as negative.
        return max(
            0,
            getLengthOfState(DriverStatus.Driving, logRecords) -
                    getSum(logRecords, DriverStatus.Driving)
        )
    }

    override fun getOnDutyLeft(logRecords: List<LogRecord>?): Int {
        // Uses getFullSum over the whole record list, rather than a per-status sum, against the
        // on-duty limit.
        return max(
            0, getLengthOfState(
                DriverStatus.OnDuty,
                logRecords
            ) - getFullSum(logRecords)
        )
    }

    override fun getOffDutyLeft(
        logRecords: List<LogRecord>?,
        deferralStatusOfToday: Int,
        deferredTime: Double
    ): Int {
        // An empty list returns 0 before any counting; a null list is not caught here and goes on
        // to the Counter helpers.
        if (logRecords != null && logRecords.isEmpty()) return 0
        val penUltimateOffOrSB: Int = getPenUltimateOffOrSB(logRecords, filterOffOrSbBreak)
        // Subtracts both the penultimate off-duty or sleeper stretch and the length of the current
        // OffDuty state from the off-duty limit; deferralStatusOfToday and deferredTime are not
        // used.
        return max(
            0, getLengthOfState(
                DriverStatus.OffDuty,
                logRecords
            ) - penUltimateOffOrSB - lastStateLength(
                logRecords,
                DriverStatus.OffDuty
            )
        )
    }

    override fun getSleeperBerthLeft(logRecords: List<LogRecord>?): Int {
        if (logRecords != null && logRecords.isEmpty()) return 0

        return max(
            0,
            getLengthOfState(DriverStatus.SleeperBerth, logRecords) -
                    addAdjacentBreakTime(logRecords, filterOffOrSbBreak) -
                    lastStateLength(logRecords, DriverStatus.SleeperBerth)
        )
    }

    override fun getTimeToTakeRestBreak(logRecords: List<LogRecord>?): Int {
        // When exempt, the full hours-before-break value is returned, as though no time had built
        // up.
        if (isRestBreakExempted) return getHoursBeforeRestBreak(logRecords)

        return max(
            0,
            getHoursBeforeRestBreak(logRecords) -
                    getLatestSumAfterBreak(
                        logRecords,
                        filterRestBreak,
                        getRestLength(logRecords)
                    )
        )
    }

    override fun getRestLeft(logRecords: List<LogRecord>?): Int {
        if (isRestBreakExempted) return getHoursBeforeRestBreak(logRecords)
        return max(
            0,
            getRestLength(logRecords) - lastStateLength(
                logRecords,
                filterRestBreak
            )
        )
    }

    override fun getRestLength(logRecords: List<LogRecord>?): Int {
        return config.restBreakLimit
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
        return listOf(DriverStatusModifier.YardMoves, DriverStatusModifier.PersonalUse)
    }

    /**
     * YardMoves is offered only with OnDuty and PersonalUse only with OffDuty; any other or null
     * status gets an empty list.
     */
    override fun getStatusModifiers(driverStatus: DriverStatus?): List<DriverStatusModifier> {
        return when (driverStatus) {
            DriverStatus.OnDuty -> listOf(DriverStatusModifier.YardMoves)
            DriverStatus.OffDuty -> listOf(DriverStatusModifier.PersonalUse)
            else -> listOf()
        }
    }
}
