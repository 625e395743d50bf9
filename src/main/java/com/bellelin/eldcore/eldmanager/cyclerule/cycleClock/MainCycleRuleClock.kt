/*
 * Picks one rule-specific CycleRuleClock at construction, based on the cycle rule and, for the two
 * USA rules, the vehicle type. It then forwards every CycleRuleClock call to that clock with the
 * same arguments and returns the result unchanged. isRestBreakExempted reaches only the clocks
 * whose constructors take it, and the passenger USA, Texas, Canada, Mexico, Local Radius, Alberta
 * and California passenger clocks are built without it. The class computes nothing itself, so all
 * hours-of-service logic lives in the chosen clock.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.VehicleType

/**
 * vehicleType and isRestBreakExempted have defaults, so only cycleRule must be given; vehicleType
 * is checked only for USA_60_7 and USA_70_8.
 */
class MainCycleRuleClock(
    isRestBreakExempted: Boolean = false,
    vehicleType: VehicleType = VehicleType.Property,
    cycleRule: CycleRule
) : CycleRuleClock {

    // Rule-specific clock that all calls are delegated to
    var implementation: CycleRuleClock? = null

    init {
        // A rule that is not listed here falls to the empty else branch and leaves implementation
        // null; every override below then throws NullPointerException from its !! call, so the
        // constructor must receive one of the listed rules.
        when (cycleRule) {
            CycleRule.USA_60_7, CycleRule.USA_70_8 -> {
                // Both USA rules map to the same two clock classes and nothing from cycleRule is
                // passed in, so USA_60_7 and USA_70_8 are not told apart at this point.
                if (vehicleType == VehicleType.Passenger) {
                    implementation = PassengerCycleRuleClock()
                } else {
                    implementation = PropertyCycleRuleClock(isRestBreakExempted)
                }
            }
            CycleRule.TEXAS_70_7 -> implementation = TexasCycleRuleClock()
            CycleRule.CANADA_70_7_SOUTH, CycleRule.CANADA_120_14_SOUTH -> implementation = CanadaSouthCycleRuleClock()
            CycleRule.CANADA_80_7_NORTH, CycleRule.CANADA_120_14_NORTH -> implementation = CanadaNorthCycleRuleClock()
            CycleRule.MEXICO -> implementation = MexicoCycleRuleClock()
            CycleRule.LOCAL_RADIUS -> implementation = LocalRadiusCycleRuleClock()
            CycleRule.ALBERTA_70_7, CycleRule.ALBERTA_120_14 -> implementation = AlbertaCycleRuleClock()
            CycleRule.CALIFORNIA_PROPERTY_INTRASTATE_80_8 -> implementation = CaliforniaIntrastatePropertyCycleRuleClock(isRestBreakExempted)
            CycleRule.CALIFORNIA_PASSENGER_INTRASTATE_80_8 -> implementation = CaliforniaIntrastatePassengerCycleRuleClock()
            CycleRule.CALIFORNIA_SCHOOL_PUPIL -> implementation = CaliforniaSchoolPupilCycleRuleClock(isRestBreakExempted)
            CycleRule.CALIFORNIA_FLAMMABLE_LIQUID -> implementation = CaliforniaFlammableLiquidCycleRuleClock(isRestBreakExempted)
            CycleRule.CALIFORNIA_FARM_PRODUCT -> implementation = CaliforniaFarmProductCycleRuleClock(isRestBreakExempted)
            // Both Florida rules build the same FloridaCycleRuleClock with the same argument, so
            // this instance alone does not distinguish them.
            CycleRule.FLORIDA_PROPERTY_INTRASTATE_70_7 -> implementation = FloridaCycleRuleClock(isRestBreakExempted)
            CycleRule.FLORIDA_PROPERTY_INTRASTATE_80_8 -> implementation = FloridaCycleRuleClock(isRestBreakExempted)
            else -> {}
        }
    }

    override fun getLengthOfState(state: DriverStatus?, logRecords: List<LogRecord>?): Int {
        // Every override follows this pattern: dereference implementation with !! and return the
        // delegate's value, with no clamping or caching here.
        return implementation!!.getLengthOfState(state, logRecords)
    }

    override fun getHoursBeforeRestBreak(logRecords: List<LogRecord>?): Int {
        return implementation!!.getHoursBeforeRestBreak(logRecords)
    }

    override fun getDrivingLeft(logRecords: List<LogRecord>?): Int {
        return implementation!!.getDrivingLeft(logRecords)
    }

    override fun getOnDutyLeft(logRecords: List<LogRecord>?): Int {
        return implementation!!.getOnDutyLeft(logRecords)
    }

    override fun getOffDutyLeft(logRecords: List<LogRecord>?, deferralStatusOfToday: Int, deferredTime: Double): Int {
        return implementation!!.getOffDutyLeft(logRecords, deferralStatusOfToday, deferredTime)
    }

    override fun getSleeperBerthLeft(logRecords: List<LogRecord>?): Int {
        return implementation!!.getSleeperBerthLeft(logRecords)
    }

    override fun getTimeToTakeRestBreak(logRecords: List<LogRecord>?): Int {
        return implementation!!.getTimeToTakeRestBreak(logRecords)
    }

    override fun getRestLeft(logRecords: List<LogRecord>?): Int {
        return implementation!!.getRestLeft(logRecords)
    }

    override fun getRestLength(logRecords: List<LogRecord>?): Int {
        return implementation!!.getRestLength(logRecords)
    }

    override fun getElapsedTimeLeft(logRecords: List<LogRecord>?): Int {
        return implementation!!.getElapsedTimeLeft(logRecords)
    }

    override fun getOffDutyTimeLeftForToday(logRecords: List<LogRecord>?): Int {
        return implementation!!.getOffDutyTimeLeftForToday(logRecords)
    }

    override fun getDailyOffDutyTimeForLastDay(logRecords: List<LogRecord>?): Int {
        return implementation!!.getDailyOffDutyTimeForLastDay(logRecords)
    }

    override fun getAllAvailableStatusModifiers(): List<DriverStatusModifier> {
        return implementation!!.getAllAvailableStatusModifiers()
    }

    override fun getStatusModifiers(driverStatus: DriverStatus?): List<DriverStatusModifier> {
        return implementation!!.getStatusModifiers(driverStatus)
    }
}
