/*
 * Computes how much time a passenger-carrying driver has left in each duty status. It subtracts
 * totals that the Counter helpers derive from the log records from limits held in one
 * PassengerRuleConfig, which every instance shares through the companion object. getLengthOfState
 * turns a status into its limit, and the Driving, OnDuty, OffDuty and SleeperBerth remaining-time
 * methods subtract the recorded totals from it and clamp the result at zero. Several other queries
 * return a config limit or 0 without reading the records. The modifier methods map each status to
 * the modifiers it accepts.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.PassengerRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.settings.VehicleType
import kotlin.math.max

/**
 * Cycle rule clock for drivers carrying passengers.
 * Limits are taken from the passenger rule configuration.
 */
class PassengerCycleRuleClock() : Counter(), CycleRuleClock {
    /**
     * Filter for Off Duty and Sleeper Berth states.
     */
    private val filterOffOrSbBreak = object : Filter() {
        // The off-duty and sleeper-berth calculations pass this filter to getPenUltimateOffOrSB,
        // so both statuses count toward the same preceding break.
        override fun isGood(record: LogRecord): Boolean {
            return record.driverStatus == DriverStatus.OffDuty ||
                    record.driverStatus == DriverStatus.SleeperBerth
        }
    }

    /**
     * A null status, or any status not listed, has a limit of 0. Only Driving and OnDuty can be
     * extended by adverseDrivingHours, and only when needADCHours reports it for these records.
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
                // For example, with drivingLimit 600 and adverseDrivingHours 120, the Driving
                // limit is 720 when needADCHours is true and 600 otherwise.
                return if (needADCHours(logRecords)) {
                    config.drivingLimit + config.adverseDrivingHours
                } else {
                    config.drivingLimit
                }
            }
            DriverStatus.OnDuty -> {
                // OnDuty gets the adverse-driving extension only when needADCHours is true and
                // newHosRules is set; under the old rules the plain onDutyLimit applies.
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

    /**
     * The result is clamped so it never goes negative: with a limit of 600 and 650 already summed
     * as Driving, it returns 0 rather than -50.
     */
    override fun getDrivingLeft(logRecords: List<LogRecord>?): Int {
        return max(0, getLengthOfState(DriverStatus.Driving, logRecords) -
                getSum(logRecords, DriverStatus.Driving))
    }

    /**
     * Driving time is charged against the on-duty limit as well as OnDuty time, so every minute
     * driven also reduces the on-duty time left.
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
        // The sum for the preceding off-duty or sleeper-berth break is subtracted together with
        // the length of the trailing OffDuty state, and the result is floored at zero.
        val penUltimateSum = getPenUltimateOffOrSB(logRecords, filterOffOrSbBreak)
        return max(
            0, getLengthOfState(DriverStatus.OffDuty, logRecords) -
                    penUltimateSum -
                    lastStateLength(logRecords, DriverStatus.OffDuty)
        )
    }

    override fun getSleeperBerthLeft(logRecords: List<LogRecord>?): Int {
        // An empty list returns 0 at once, while a null list still goes through the helper calls
        // below.
        if (logRecords != null && logRecords.isEmpty()) return 0
        val penUltimateSum = getPenUltimateOffOrSB(logRecords, filterOffOrSbBreak)
        return max(
            0, getLengthOfState(DriverStatus.SleeperBerth, logRecords) -
                    penUltimateSum -
                    lastStateLength(logRecords, DriverStatus.SleeperBerth)
        )
    }

    /**
     * This method and the two that follow return fixed config limits, whatever the records
     * contain.
     */
    override fun getElapsedTimeLeft(logRecords: List<LogRecord>?): Int {
        return config.onDutyLimit
    }

    override fun getOffDutyTimeLeftForToday(logRecords: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    override fun getDailyOffDutyTimeForLastDay(logRecords: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    /**
     * This list is the union of the per-status lists that getStatusModifiers hands out.
     */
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
     * SleeperBerth, null and any other status get an empty list.
     */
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

    /**
     * This clock tracks no rest break, so this method and the two that follow always return 0.
     */
    override fun getTimeToTakeRestBreak(logRecords: List<LogRecord>?): Int {
        return 0
    }

    override fun getRestLeft(logRecords: List<LogRecord>?): Int {
        return 0
    }

    override fun getRestLength(logRecords: List<LogRecord>?): Int {
        return 0
    }

    companion object {
        /**
         * The config is fetched once, when the companion object is initialized. The cast throws
         * ClassCastException if the factory returns anything other than a PassengerRuleConfig for
         * Passenger.
         */
        val config = CycleRuleConfig.getCycleRuleConfig(
            vehicleType = VehicleType.Passenger
        ) as PassengerRuleConfig
    }
}
