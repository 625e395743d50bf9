/*
 * Computes how much time a property-carrying driver has left in each duty status and for the rest
 * break. It combines limits from one shared PropertyRuleConfig with totals that the Counter
 * helpers derive from the log records. Private Filter objects choose which records each helper
 * counts: off-duty oilfield waiting, rest-break statuses, long sleeper-berth events, and off-duty
 * or sleeper-berth breaks. The off-duty and sleeper-berth methods credit split sleeper periods by
 * computing two candidate values, taking the smaller one and clamping it at zero. Setting
 * isRestBreakExempted changes the rest-break answers without touching the other clocks.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.PropertyRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.settings.VehicleType
import kotlin.math.max
import kotlin.math.min

/**
 * Cycle rule clock for drivers carrying property.
 * Limits are taken from the property rule configuration.
 *
 * @property isRestBreakExempted if set, the rest break is not tracked for this driver.
 */
class PropertyCycleRuleClock(
    var isRestBreakExempted: Boolean = false
) : Counter(), CycleRuleClock {

    /**
     * Filter of OffDuty states where a OilfieldWaiting flag is set.
     */
    private val filterOW: Filter = object : Filter() {
        override fun isGood(record: LogRecord): Boolean {
            // getOnDutyLeft uses this filter to add off-duty oilfield-waiting time back to the
            // on-duty time remaining.
            return record.driverStatus == DriverStatus.OffDuty && record.isOilFieldWaiting!!
        }
    }

    /**
     * Gets Sleeper Berth and Off Duty states (and On Duty states under the new HOS rules)
     * which count as rest break for PROPERTY driver.
     */
    private val filterRestBreak: Filter = object : Filter() {
        override fun isGood(record: LogRecord): Boolean {
            // newHosRules is read from config on every call, so OnDuty counts as a rest break only
            // under the new rules. getRestLeft and getTimeToTakeRestBreak both use this filter.
            return if (config.newHosRules) {
                record.driverStatus == DriverStatus.OffDuty ||
                        record.driverStatus == DriverStatus.SleeperBerth ||
                        record.driverStatus == DriverStatus.OnDuty
            } else {
                record.driverStatus == DriverStatus.OffDuty ||
                        record.driverStatus == DriverStatus.SleeperBerth
            }
        }
    }

    /**
     * Gets Sleeper Berth states at least as long as the minimum sleeper event for a split.
     */
    private val filterLongBreak: Filter = object : Filter() {
        override fun isGood(record: LogRecord): Boolean {
            // Only sleeper-berth events of at least longSleeperMinEventForSplit qualify, so an
            // event exactly at the minimum counts toward a split.
            return record.driverStatus == DriverStatus.SleeperBerth &&
                    record.length >= config.longSleeperMinEventForSplit
        }
    }

    /**
     * Filter for Off Duty and Sleeper Berth states.
     */
    private val filterOffOrSbBreak = object : Filter() {
        override fun isGood(record: LogRecord): Boolean {
            return record.driverStatus == DriverStatus.OffDuty ||
                    record.driverStatus == DriverStatus.SleeperBerth
        }
    }

    /**
     * Gets Driving and On Duty states, and Off Duty and Sleeper Berth states shorter than the rest break limit.
     */
    private val filterNotRestBreak: Filter = object : Filter() {
        override fun isGood(record: LogRecord): Boolean {
            // The comparisons against restBreakLimit are strict, so an off-duty or sleeper-berth
            // record exactly as long as the limit does not match.
            return record.driverStatus == DriverStatus.Driving ||
                    record.driverStatus == DriverStatus.OnDuty ||
                    (record.driverStatus == DriverStatus.OffDuty && record.length < config.restBreakLimit) ||
                    (record.driverStatus == DriverStatus.SleeperBerth && record.length < config.restBreakLimit)
        }
    }

    /**
     * Filters a Driving status.
     */
    private val filterDriving: Filter = object : Filter() {
        override fun isGood(record: LogRecord): Boolean {
            return record.driverStatus == DriverStatus.Driving
        }
    }

    /**
     * Same limit table as the passenger clock: adverse-driving hours extend Driving whenever
     * needADCHours holds, and extend OnDuty only under newHosRules.
     */
    override fun getLengthOfState(state: DriverStatus?, logRecords: List<LogRecord>?): Int {
        when (state) {
            DriverStatus.OffDuty -> {
                return config.offDutyLimit
            }
            DriverStatus.SleeperBerth -> {
                return config.sleeperBerthLimit
            }
            DriverStatus.Driving -> {
                return if (needADCHours(logRecords)) {
                    config.drivingLimit + config.adverseDrivingHours
                } else {
                    config.drivingLimit
                }
            }
            DriverStatus.OnDuty -> {
                return if (needADCHours(logRecords)) {
                    if (config.newHosRules) {
                        config.onDutyLimit + config.adverseDrivingHours
                    } else {
                        config.onDutyLimit
                    }
                } else {
                    config.onDutyLimit
                }
            }
            else -> return 0
        }
    }

    override fun getHoursBeforeRestBreak(logRecords: List<LogRecord>?): Int {
        return config.hoursBeforeRestBreak
    }

    override fun getDrivingLeft(logRecords: List<LogRecord>?): Int {
        return max(0, getLengthOfState(DriverStatus.Driving, logRecords) -
                getSum(logRecords, DriverStatus.Driving))
    }

    override fun getOnDutyLeft(logRecords: List<LogRecord>?): Int {
        // The full sum is charged against the on-duty limit, then qualifying long sleeper time,
        // oilfield waiting and split time are credited back. For example, with limit 840, full sum
        // 900, long sleeper 480 and no other credits, the result is 840 - 900 + 480 = 420.
        return max(0, getLengthOfState(DriverStatus.OnDuty, logRecords) -
                getFullSum(logRecords) +
                getSum(logRecords, DriverStatus.SleeperBerth, config.longSleeperMinEventForSplit) +
                getSum(logRecords, filterOW) + getSplitSum(logRecords))
    }

    override fun getOffDutyLeft(
        logRecords: List<LogRecord>?,
        deferralStatusOfToday: Int,
        deferredTime: Double
    ): Int {
        // An empty list gives 0, while a null list proceeds.
        if (logRecords != null && logRecords.isEmpty()) return 0
        val sumLongSleeper = getSumExcludingLast(logRecords, filterLongBreak)
        val lastStateOffDuty = lastStateLength(logRecords, DriverStatus.OffDuty)
        val penUltimateSum = getPenUltimateOffOrSB(logRecords, filterOffOrSbBreak)
        // When a long sleeper event exists, the credited sleeper time is capped at
        // longSleeperMaxEventForSplit. The preceding break is ignored if it exceeds the room left
        // after the sleeper. Example: limit 600, sleeper 420 (cap 480), preceding break 240 > 180,
        // trailing off duty 60, so the result is 600 - 420 - 0 - 60 = 120.
        val result: Int = if (sumLongSleeper > 0) {
            (getLengthOfState(DriverStatus.OffDuty, logRecords) -
                    min(sumLongSleeper, config.longSleeperMaxEventForSplit) -
                    (if (penUltimateSum > getLengthOfState(DriverStatus.OffDuty, logRecords)
                            - sumLongSleeper) 0 else penUltimateSum) - lastStateOffDuty)
        } else getLengthOfState(DriverStatus.OffDuty, logRecords)
        // The second candidate charges the preceding break in full and takes the smaller value.
        // Continuing the example: 600 - 240 - 60 = 300, and min(120, 300) = 120.
        return max(0, minOf(
            result,
            (if (penUltimateSum > 0) (getLengthOfState(
                DriverStatus.OffDuty,
                logRecords
            ) - penUltimateSum) else getLengthOfState(
                DriverStatus.OffDuty, logRecords
            )) - lastStateOffDuty
        ))
    }

    override fun getSleeperBerthLeft(logRecords: List<LogRecord>?): Int {
        if (logRecords != null && logRecords.isEmpty()) {
            return 0
        }
        val sumWithoutLastEvent = getSumOfAdjacentEntries(
            logRecords, filterOffOrSbBreak
        )
        val sumLongSleeper = getSumExcludingLast(logRecords, filterLongBreak)
        val length = lastStateLength(logRecords, DriverStatus.SleeperBerth)
        val penUltimateSum = getPenUltimateOffOrSB(logRecords, filterOffOrSbBreak)
        val currentSleeperLimit = getLengthOfState(DriverStatus.SleeperBerth, logRecords)
        var sbLeft: Int

        // The adjacent off-duty and sleeper-berth sum is replaced by the long sleeper sum capped
        // at longSleeperMaxEventForSplit when a long sleeper event exists. Otherwise it is capped
        // at 180, and any value that is not positive becomes 0.
        var adjacentWithoutSplitSB = sumWithoutLastEvent

        if (adjacentWithoutSplitSB > 0) {
            if (sumLongSleeper > 0) {
                if (sumLongSleeper > config.longSleeperMaxEventForSplit) {
                    adjacentWithoutSplitSB = config.longSleeperMaxEventForSplit
                } else {
                    adjacentWithoutSplitSB = sumLongSleeper
                }
            } else if (sumWithoutLastEvent > 180) {
                adjacentWithoutSplitSB = 180
            }
        } else {
            adjacentWithoutSplitSB = 0
        }
        // The first candidate also subtracts addAdjacentBreakTime, but only when a long sleeper
        // event exists. The second charges the full preceding break. The smaller value, floored at
        // zero, is returned.
        sbLeft = max(0, minOf(
            currentSleeperLimit - adjacentWithoutSplitSB - length -
                    (if (sumLongSleeper > 0) addAdjacentBreakTime(
                        logRecords, filterOffOrSbBreak, config.longSleeperMinEventForSplit
                    ) else 0),
            getLengthOfState(
                DriverStatus.SleeperBerth, logRecords
            ) - penUltimateSum - length
        ))
        return sbLeft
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

    override fun getRestLeft(logRecords: List<LogRecord>?): Int {
        // An exempt driver needs no rest, so 0 is left.
        if (isRestBreakExempted) {
            return 0
        }
        // The length of the trailing state that filterRestBreak accepts is subtracted from
        // restBreakLimit. For example, with a limit of 30 and 20 already spent in such a state, 10
        // is left.
        return max(0,
            getRestLength(logRecords) - lastStateLength(logRecords, filterRestBreak)
        )
    }

    override fun getRestLength(logRecords: List<LogRecord>?): Int {
        return config.restBreakLimit
    }

    override fun getTimeToTakeRestBreak(logRecords: List<LogRecord>?): Int {
        // An exempt driver never uses up the window before a rest break, so the full
        // hoursBeforeRestBreak is always returned.
        if (isRestBreakExempted) {
            return getHoursBeforeRestBreak(logRecords)
        }

        // The time counted since the latest qualifying break is subtracted from
        // hoursBeforeRestBreak. getRestLength is passed as the threshold a break must meet to
        // count.
        return max(
            0,
            getHoursBeforeRestBreak(logRecords) - getLatestSumAfterBreak(
                logRecords,
                filterRestBreak, getRestLength(logRecords)
            )
        )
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
        return when (driverStatus) {
            DriverStatus.Driving -> {
                listOf(
                    DriverStatusModifier.AdverseDrivingCondition
                )
            }

            DriverStatus.OnDuty -> {
                listOf(
                    DriverStatusModifier.YardMoves,
                    DriverStatusModifier.NonDotTrip
                )
            }

            DriverStatus.OffDuty -> {
                listOf(
                    DriverStatusModifier.PersonalUse,
                    DriverStatusModifier.OilfieldWaiting,
                    DriverStatusModifier.AgExemption
                )
            }

            else -> {
                listOf()
            }
        }
    }

    companion object {
        /**
         * The filters read this shared config lazily on each call, so every instance and filter
         * sees the same PropertyRuleConfig. The cast throws ClassCastException if the factory
         * returns another type.
         */
        val config = CycleRuleConfig.getCycleRuleConfig(
            vehicleType = VehicleType.Property
        ) as PropertyRuleConfig
    }
}
