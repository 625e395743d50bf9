/*
 * Rest runs are grouped by getRestPeriods. getCP takes the end of the last run long enough to
 * count as full rest, then walks the later runs in pairs under the limits getSplitLimits picks for
 * the rule. The CpInfo it returns gives the index that cutFromCP trims the list from, and the
 * split index that markSplitSleeperEvents flags. Only markSplitSleeperEvents changes the records,
 * by setting isSplitEvent on them.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cpCalculation

import com.bellelin.eldcore.eldmanager.cyclerule.CycleRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.Florida70RuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.Florida80RuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.PropertyRuleConfig
import com.bellelin.eldcore.eldmanager.cyclerule.model.CpInfo
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.VehicleType

/**
 * Finds the calculation point (CP): the index of the first record of the current driving window.
 * The window starts after the latest run of OffDuty and SleeperBerth records that is at least the
 * rule's offDutyLimit long, or, when a later sleeper pair is complete, after the first period of
 * the latest pair. Record lengths are minutes, and records must run oldest to newest.
 */
class CalculationPointCounter(
    val vehicleType: VehicleType,
    val cycleRule: CycleRule
) {

    /**
     * Chosen once from the rule and vehicle type. getCP reads its offDutyLimit, and getSplitLimits
     * reads its split fields.
     */
    private val config = CycleRuleConfig.getCycleRuleConfig(cycleRule, vehicleType)

    /**
     * One run of adjacent rest records: [start, end) indexes, its whole length and its longest
     * unbroken SleeperBerth time.
     */
    private class RestPeriod(val start: Int, val end: Int, val length: Int, val sleeperLength: Int)

    /**
     * Split limits of a rule. With longSleeper set, one period must hold that much sleeper time
     * and the other may be any rest of minPeriod or more; without it, both periods must be
     * sleeper time of minPeriod or more. The two together must reach total.
     */
    private class SplitLimits(val minPeriod: Int, val total: Int, val longSleeper: Int? = null)

    /**
     * Order matters. The config-type checks come first, so property and Florida rules get the
     * long-sleeper form. The team check comes before the southern Canada case, so a team gets 4+4
     * hours over 8 instead of the solo 2-hour and 10-hour limits. A null result means the rule
     * allows no split.
     */
    private fun getSplitLimits(isTeamDrivingEnabled: Boolean): SplitLimits? {
        val c = config
        return when {
            c is PropertyRuleConfig -> SplitLimits(c.shortSleeperEventForSplit, c.offDutyLimit, c.longSleeperMinEventForSplit)
            c is Florida70RuleConfig -> SplitLimits(c.shortSleeperEventForSplit, c.offDutyLimit, c.longSleeperMinEventForSplit)
            c is Florida80RuleConfig -> SplitLimits(c.shortSleeperEventForSplit, c.offDutyLimit, c.longSleeperMinEventForSplit)
            cycleRule == CycleRule.MEXICO || cycleRule == CycleRule.LOCAL_RADIUS -> null
            // A Canadian team may split 8 hours in two sleeper periods of at least 4 hours each.
            cycleRule in canadaRules && isTeamDrivingEnabled -> SplitLimits(4 * 60, 8 * 60)
            cycleRule == CycleRule.CANADA_70_7_SOUTH || cycleRule == CycleRule.CANADA_120_14_SOUTH -> SplitLimits(2 * 60, 10 * 60)
            // Alberta: two sleeper periods of at least 4 hours that together reach the config's
            // sleeperBerthLimit.
            cycleRule == CycleRule.ALBERTA_70_7 || cycleRule == CycleRule.ALBERTA_120_14 -> SplitLimits(4 * 60, c.sleeperBerthLimit)
            cycleRule == CycleRule.CALIFORNIA_PROPERTY_INTRASTATE_80_8 ||
                    cycleRule == CycleRule.CALIFORNIA_FLAMMABLE_LIQUID ||
                    cycleRule == CycleRule.CALIFORNIA_FARM_PRODUCT -> SplitLimits(2 * 60, c.offDutyLimit, 8 * 60)
            // Canada North, Texas, passenger carriers and school pupil transport: two sleeper
            // periods of at least 2 hours that together reach the daily off-duty time.
            else -> SplitLimits(2 * 60, c.offDutyLimit)
        }
    }

    /**
     * Records before from are skipped. Each maximal run of adjacent rest records becomes one
     * RestPeriod, and non-rest records only separate runs.
     */
    private fun getRestPeriods(records: List<LogRecord>, from: Int): List<RestPeriod> {
        val periods = mutableListOf<RestPeriod>()
        var i = from
        while (i < records.size) {
            if (!isRest(records[i])) {
                i++
                continue
            }
            val start = i
            var length = 0
            var sleeper = 0
            var longestSleeper = 0
            while (i < records.size && isRest(records[i])) {
                length += records[i].length
                // Any OffDuty record resets the running sleeper count. For example, Sleeper 120,
                // OffDuty 30, Sleeper 180 gives length 330 and sleeperLength 180.
                sleeper = if (records[i].driverStatus == DriverStatus.SleeperBerth) sleeper + records[i].length else 0
                longestSleeper = maxOf(longestSleeper, sleeper)
                i++
            }
            periods.add(RestPeriod(start, i, length, longestSleeper))
        }
        return periods
    }

    /**
     * cp is the first index of the current window (records.size when the driver is now in a
     * full rest), and splitEvent the first index of the second period of the latest complete
     * pair when that period must be left out of the duty window, else -1.
     */
    fun getCP(records: List<LogRecord>, isTeamDrivingEnabled: Boolean = false): CpInfo {
        val cpInfo = CpInfo()
        // Rests of 300 and then 660 minutes with offDutyLimit 600 put cp just after the 660 run.
        // With no full rest, cp is 0 and the whole list is the window.
        val fullRest = getRestPeriods(records, 0).lastOrNull { it.length >= config.offDutyLimit }
        cpInfo.cp = fullRest?.end ?: 0
        // Rules without a split keep the cp from the full rest alone.
        val limits = getSplitLimits(isTeamDrivingEnabled) ?: return cpInfo

        val longSleeper = limits.longSleeper
        var previous: RestPeriod? = null
        // Only runs after the full rest are searched, so a pair never reaches back across it.
        for (period in getRestPeriods(records, cpInfo.cp)) {
            // A run that does not qualify is skipped without replacing previous. Shorter rests
            // between two qualifying periods are therefore ignored.
            val qualifies = if (longSleeper != null) period.length >= limits.minPeriod else period.sleeperLength >= limits.minPeriod
            if (!qualifies) continue
            val first = previous
            // previous moves forward before the pair test, so runs chain: with A, B and C all
            // qualifying, (A,B) is tested and then (B,C).
            previous = period
            if (first == null) continue
            // California farm, with minPeriod 120, total 600 and longSleeper 480: OffDuty 150
            // followed by Sleeper 480 is a pair, since 630 ≥ 600. cp becomes the end of the 150
            // run and splitEvent is -1. In the reverse order, splitEvent is the start of the 150
            // run.
            val isPair = if (longSleeper != null) {
                (first.sleeperLength >= longSleeper || period.sleeperLength >= longSleeper) &&
                        first.length + period.length >= limits.total
            } else {
                // Southern Canada solo, with a 120 minimum and a 600 total: sleeper stretches of
                // 180 and 420 add up to 600, so they form a pair.
                first.sleeperLength + period.sleeperLength >= limits.total
            }
            if (isPair) {
                // Each later pair overwrites the earlier one, so the latest complete pair sets cp
                // and splitEvent.
                cpInfo.cp = first.end
                // A long sleeper is already left out of the duty window by the clocks.
                cpInfo.splitEvent = if (longSleeper != null && period.sleeperLength >= longSleeper) -1 else period.start
            }
        }
        return cpInfo
    }

    companion object {
        /**
         * Rules under which isTeamDrivingEnabled selects the 4+4-hour team split.
         */
        private val canadaRules = listOf(
            CycleRule.CANADA_70_7_SOUTH, CycleRule.CANADA_120_14_SOUTH, CycleRule.CANADA_80_7_NORTH,
            CycleRule.CANADA_120_14_NORTH, CycleRule.ALBERTA_70_7, CycleRule.ALBERTA_120_14
        )

        /**
         * Rest is OffDuty or SleeperBerth only; OnDuty and Driving always break a run.
         */
        fun isRest(record: LogRecord) =
            record.driverStatus == DriverStatus.OffDuty || record.driverStatus == DriverStatus.SleeperBerth
    }
}

/**
 * Flags every rest record of the period that starts at splitEvent, so that Counter.getSplitSum
 * counts it. A negative or out-of-range index flags nothing. Returns the same list.
 */
fun markSplitSleeperEvents(splitEvent: Int, records: List<LogRecord>): List<LogRecord> {
    var i = splitEvent
    // Stops at the first non-rest record, so only the one run starting at splitEvent is flagged,
    // in place.
    while (i >= 0 && i < records.size && CalculationPointCounter.isRest(records[i])) {
        records[i].isSplitEvent = true
        i++
    }
    return records
}

/**
 * The records from index cp to the end (the current driving window). A negative cp keeps all
 * records.
 */
fun cutFromCP(records: List<LogRecord>, cp: Int): List<LogRecord> {
    // A cp of records.size or more gives an empty list, as when the driver is now in a full rest.
    return if (cp < 0) records else records.drop(cp)
}
