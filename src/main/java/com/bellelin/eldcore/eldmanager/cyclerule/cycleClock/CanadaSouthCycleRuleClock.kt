/*
 * Computes how much time a driver has left under the Canada South 70-hour cycle rule, working from
 * a list of log records. Each remaining-time method takes a limit from the shared config, usually
 * through getLengthOfState. It then subtracts what the inherited Counter helpers return for the
 * list and clamps the result at zero. Off-duty limits are adjusted by getDeferralTime. That method
 * reads today's record, or falls back to the deferral fields that getOffDutyLeft stores, so those
 * fields hold whatever the last getOffDutyLeft call passed in.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.cyclerule.CanadaSouth70RuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.eldmanager.dailylog.model.DeferralStatus
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.settings.CycleRule

class CanadaSouthCycleRuleClock : Counter(), CycleRuleClock {

    /**
     * Accepts off-duty and sleeper-berth records of any length; getOffDutyLeft and
     * getSleeperBerthLeft pass it to getPenUltimateOffOrSB.
     */
    private val offOrSBBreak = object : Filter() {
        override fun isGood(record: LogRecord) =
            (record.driverStatus == DriverStatus.OffDuty || record.driverStatus == DriverStatus.SleeperBerth)
    }

    /**
     * Like offOrSBBreak, but it also needs a length of at least 15, so shorter breaks are not
     * subtracted in getOnDutyLeft.
     */
    private val offOrSBBreakForOnduty = object : Filter() {
        override fun isGood(record: LogRecord) =
            (record.driverStatus == DriverStatus.OffDuty|| record.driverStatus == DriverStatus.SleeperBerth)&& record.length >= 15
    }
    /**
     * Read by getDeferralTime only when the list has no record for today and this equals 2.
     */
    var deferralStatusOfToday: Int = 0
    var deferredTime: Double = 0.0
    /**
     * For OffDuty, the list must be non-null or the !! throws, and the limit grows by the day-2
     * deferral.
     */
    override fun getLengthOfState(state: DriverStatus?, logList: List<LogRecord>?): Int {
        return when (state) {
            DriverStatus.OnDuty -> {
                config.onDutyLimit
            }
            DriverStatus.Driving -> {
                config.drivingLimit
            }
            DriverStatus.SleeperBerth -> {
                config.sleeperBerthLimit
            }
            DriverStatus.OffDuty -> {
                config.offDutyLimit + getDeferralTime(logList!!, false)
            }
            else -> {
                0
            }
        }
    }

    override fun getHoursBeforeRestBreak(logList: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    override fun getDrivingLeft(logList: List<LogRecord>?): Int {
        return Math.max(
            0,
            getLengthOfState(DriverStatus.Driving, logList) - getSum(
                logList,
                DriverStatus.Driving
            )
        )
    }

    /**
     * Driving, on-duty and qualifying breaks all count against the on-duty limit, e.g. a limit of
     * 100 with sums of 30, 20 and 10 leaves 40.
     */
    override fun getOnDutyLeft(logList: List<LogRecord>?): Int {
        return Math.max(
            0,
            getLengthOfState(DriverStatus.OnDuty, logList) - getSum(logList, DriverStatus.Driving) -
                    getSum(logList, DriverStatus.OnDuty) - getSum(logList, offOrSBBreakForOnduty)
        )
    }

    override fun getOffDutyLeft(
        logList: List<LogRecord>?,
        deferralStatusOfToday: Int,
        deferredTime: Double
    ): Int {
        // Stored before getLengthOfState runs, because getDeferralTime falls back to these fields.
        this.deferralStatusOfToday = deferralStatusOfToday
        this.deferredTime = deferredTime
        val deductingTime = getPenUltimateOffOrSB(logList, offOrSBBreak)
        return Math.max(
            0,
            getLengthOfState(DriverStatus.OffDuty, logList) - deductingTime - lastStateLength(
                logList,
                DriverStatus.OffDuty
            )
        )
    }

    override fun getSleeperBerthLeft(logList: List<LogRecord>?): Int {
        val deductingTime: Int
        // An empty list returns 0, but a null list carries on to the helpers.
        if (logList?.isEmpty() == true) {
            return 0
        } else {
            deductingTime = getPenUltimateOffOrSB(logList, offOrSBBreak)
        }
        return Math.max(
            0,
            getLengthOfState(DriverStatus.SleeperBerth, logList) - deductingTime - lastStateLength(
                logList,
                DriverStatus.SleeperBerth
            )
        )
    }

    override fun getTimeToTakeRestBreak(logList: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    override fun getRestLeft(logList: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    override fun getRestLength(logList: List<LogRecord>?): Int {
        return config.offDutyLimit
    }

    override fun getElapsedTimeLeft(logList: List<LogRecord>?): Int {
        val config = config
        // Sleeper-berth time selected by skipBreakLimit is added back, so it does not use up the
        // elapsed-time limit.
        return Math.max(
            0,
            config.elapsedTimeLimit - getFullSum(logList) + getSum(
                logList,
                DriverStatus.SleeperBerth,
                config.skipBreakLimit
            )
        )
    }

    override fun getOffDutyTimeLeftForToday(logList: List<LogRecord>?): Int {
        // A null list throws here; an empty list has nothing left.
        if (logList!!.isEmpty())
            return 0
        var dailyOffduty = 0
        var dailyOffdutyIfoverThirtyMin = 0
        for (i in logList) {
            if (i?.driverStatus == DriverStatus.OffDuty || i?.driverStatus == DriverStatus.SleeperBerth) {
                // A null spannedMinutes throws. A span of 30 or more counts whole; otherwise a
                // length of 30 or more counts and also goes into the second tally.
                if (i!!.spannedMinutes!! >= 30) {
                    dailyOffduty += i.spannedMinutes!!
                } else if (i.length >= 30) {
                    dailyOffduty += i.length
                    dailyOffdutyIfoverThirtyMin += i.length
                }
            }
        }
        // The day-1 deferral and counted off time are taken from the daily target.
        dailyOffduty =
            config.dailyOffdutyTime - getDeferralTime(logList, true) - dailyOffduty
        if (dailyOffdutyIfoverThirtyMin < 120)
            dailyOffduty += dailyOffdutyIfoverThirtyMin
        // With a target of 600, no deferral and one record spanning 300: 600-300=300, the tally of
        // 0 adds nothing, and a tally of 0 then adds 120, giving 420.
        dailyOffduty = Math.max(0, if (dailyOffdutyIfoverThirtyMin == 0) dailyOffduty + 120 else dailyOffduty)
        return dailyOffduty
    }


    override fun getDailyOffDutyTimeForLastDay(logList: List<LogRecord>?): Int {
        // An empty list still yields the target less any day-2 deferral.
        if (logList!!.isEmpty())
            return config.dailyOffdutyTime - getDeferralTime(logList, false)
        var dailyOffduty = 0
        var dailyOffdutyIfoverThirtyMin = 0

        for (i in logList) {
            if (i?.driverStatus == DriverStatus.OffDuty || i?.driverStatus == DriverStatus.SleeperBerth) {
                if (i!!.spannedMinutes!! >= 30) {
                    dailyOffduty += i.spannedMinutes!!
                } else if (i.length >= 30) {
                    dailyOffduty += i.length
                    dailyOffdutyIfoverThirtyMin += i.length
                }
            }
        }

        // Counted off time is capped at the target less the day-2 deferral.
        if(dailyOffduty>config.dailyOffdutyTime - getDeferralTime(logList, false)){
            dailyOffduty = config.dailyOffdutyTime - getDeferralTime(logList, false)
        }

        if (dailyOffdutyIfoverThirtyMin < 120)
            // The tally's shortfall below 120 is subtracted, e.g. a tally of 40 removes 80.
            dailyOffduty -= (120 - dailyOffdutyIfoverThirtyMin)

        return Math.max(0, dailyOffduty)
    }

    /**
     * The full set of modifiers the rule offers; getStatusModifiers hands out subsets of it per
     * status.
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

    override fun getStatusModifiers(driverStatus: DriverStatus?): List<DriverStatusModifier> {
        // SleeperBerth and null statuses get no modifiers.
        return when (driverStatus) {
            DriverStatus.OnDuty -> listOf(DriverStatusModifier.YardMoves, DriverStatusModifier.NonDotTrip)

            DriverStatus.Driving -> (listOf(DriverStatusModifier.AdverseDrivingCondition))

            DriverStatus.OffDuty ->
                (listOf(
                    DriverStatusModifier.PersonalUse,
                    DriverStatusModifier.OilfieldWaiting,
                    DriverStatusModifier.AgExemption
                ))
            else -> emptyList()
        }

    }

    // Deferral of today's record: day 1 counts for today's remaining off-duty time, day 2 otherwise.
    private fun getDeferralTime(data: List<LogRecord?>, isOffDutyTimeLeftForToday: Boolean): Int{
        // Matches a record whose day equals today's date string; a null element throws.
        val todayRecord = data.firstOrNull { it!!.day == DateFormatter.getCurrentDateStr(DateFormatter.FORMAT.YYYY_MM_DD) };
        var deferralMins = if(todayRecord != null && isOffDutyTimeLeftForToday && todayRecord.deferralStatus == DeferralStatus.Day1.value) todayRecord.deferredTime!!.toInt() else if(todayRecord != null && !isOffDutyTimeLeftForToday && todayRecord.deferralStatus == DeferralStatus.Day2.value) todayRecord.deferredTime!!.toInt() else 0
        // With no record for today, a stored status of 2 supplies the deferred time.
        if(todayRecord==null && deferralStatusOfToday == 2){
            deferralMins = deferredTime.toInt()
        }
        // Integer division by 60 truncates, so 150 becomes 2; zero or negative values pass through
        // unchanged.
        return if(deferralMins > 0) deferralMins/60 else deferralMins;
    }

    companion object {
        /**
         * One config shared by every instance; the cast throws if the lookup returns another
         * config type.
         */
        val config: CanadaSouth70RuleConfig = CycleRuleConfig.getCycleRuleConfig(CycleRule.CANADA_70_7_SOUTH) as CanadaSouth70RuleConfig
    }
}
