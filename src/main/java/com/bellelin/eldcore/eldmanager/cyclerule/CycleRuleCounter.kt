/*
 * CycleRuleCounter works out how much cycle time a driver has left under one cycle rule. The
 * constructor fixes the limits once from CycleRuleConfig, and every method reads them.
 * getCycleData cuts a time-ordered record list down to the current cycle and the day window.
 * getHOSDataByDay totals on-duty time and distance per day string within that window.
 * getCycleLeftForToday and getCycleLeftForTomorrow take that map and subtract the summed time from
 * the cycle hours limit.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.cyclerule.model.DayData
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.VehicleType
import java.util.Calendar
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max

class CycleRuleCounter(
    cycleRule: CycleRule,
    vehicleType: VehicleType = VehicleType.Property,
    is24hResetEnable: Boolean = false
) {

    private val currentCycleRule: CycleRule
    private var resetHoursLimit = 0
    private var cycleDaysLimit = 0
    private var isCycleResetApplicable = true
    private var cycleHoursLimit = 0

    init {
        val cycleRuleConfig = CycleRuleConfig.getCycleRuleConfig(cycleRule, vehicleType)
        currentCycleRule = cycleRule
        isCycleResetApplicable = true
        // The two USA rules switch to a fixed threshold of 1440 when the 24h reset flag is set.
        // Every other rule uses the configured rest value.
        resetHoursLimit =
            if ((cycleRule == CycleRule.USA_60_7 || cycleRule == CycleRule.USA_70_8) && is24hResetEnable) 1440 else cycleRuleConfig.cycleRestHours
        cycleDaysLimit = cycleRuleConfig.cycleDaysLimit
        cycleHoursLimit = cycleRuleConfig.cycleHoursLimit
        isCycleResetApplicable = cycleRuleConfig.isCycleResetApplicable
    }

    fun getCycleHoursLimit(): Int {
        return cycleHoursLimit
    }

    /**
     * Records must be in time order. Consecutive OffDuty and SleeperBerth lengths add up. When
     * another status follows a stretch that meets resetHoursLimit, everything before that record
     * is dropped, including the rest records. With a threshold of 600, rests of 300 and 400 give
     * 700, so a following Driving record is left alone in the list.
     */
    fun getCycleData(data: List<LogRecord?>?): List<LogRecord> {
        val availableRecords: MutableList<LogRecord> = LinkedList()
        var continuousOffDutyHours = 0
        if (data != null) {
            for (record in data) {
                // A null record or null length throws here. Records with a negative length are
                // skipped and do not break the off-duty stretch.
                if (record!!.length!! >= 0) {
                    availableRecords.add(record)
                    if (record.driverStatus == DriverStatus.OffDuty || record.driverStatus == DriverStatus.SleeperBerth) {
                        continuousOffDutyHours += record.length!!
                    } else {
                        // A long enough off-duty stretch before this record restarts the cycle
                        if (isCycleResetApplicable && cycleHoursLimit > 0 && continuousOffDutyHours >= resetHoursLimit) {
                            availableRecords.clear()
                            if (record != null) {
                                availableRecords.add(record)
                            }
                        }
                        continuousOffDutyHours = 0
                    }
                }
            }
            // If the list ends with a qualifying rest, no cycle has begun since, so nothing is
            // returned.
            if (isCycleResetApplicable && cycleHoursLimit > 0 && continuousOffDutyHours >= resetHoursLimit) {
                availableRecords.clear()
            }
        }
        val calendar = DateFormatter.getCalendar()
        // The cutoff is the current calendar minus cycleDaysLimit days. Records with a blank day
        // or an earlier date are removed.
        calendar.add(Calendar.DAY_OF_YEAR, -cycleDaysLimit)
        availableRecords.removeAll { rec: LogRecord ->
            rec.day!!.isBlank() || DateFormatter.getDate(
                rec.day!!
            ).compareTo(calendar) < 0
        }
        return availableRecords
    }

    /**
     * Only non-rest records with a day are counted. A null distance adds 0, and a null length
     * throws when it is added to an existing day.
     */
    fun getHOSDataByDay(logRecords: List<LogRecord?>?): MutableMap<String, DayData> {
        val hosDataByDay: MutableMap<String, DayData> = ConcurrentHashMap<String, DayData>()
        if ((logRecords != null) && logRecords.isNotEmpty()) {
            for (rec in logRecords) {
                if (rec == null || rec.driverStatus == DriverStatus.OffDuty || rec.driverStatus == DriverStatus.SleeperBerth) continue
                val day = rec.day
                if ((day == null)) continue
                if (hosDataByDay.containsKey<String>(day)) {
                    val data: DayData = hosDataByDay[day] ?: continue
                    data.distance = data.distance + (rec.distance ?: 0.0)
                    data.time += rec.length!!
                    hosDataByDay[day] = data
                } else hosDataByDay[day] = DayData(rec.distance ?: 0.0, rec.length)
            }
        }
        if (hosDataByDay.isNotEmpty()) {
            hosDataByDay.size.toLong()
            val limitDate = DateFormatter.getCalendar()
            limitDate.add(Calendar.DAY_OF_YEAR, -cycleDaysLimit)
            // The loop walks the keys of a sorted copy, so removing from the concurrent map does
            // not disturb it. The result is ordered by day string.
            val sortedMap = hosDataByDay.toSortedMap()
            val keyIterator: MutableIterator<*> = sortedMap.keys.iterator()
            while (keyIterator.hasNext()) {
                val date = keyIterator.next() as String
                if (DateFormatter.getDate(date).compareTo(limitDate) < 0) {
                    hosDataByDay.remove(date)
                }
            }
        }
        return hosDataByDay.toSortedMap()
    }

    /**
     * A negative limit returns a fixed 60 * 60. Otherwise the result is the limit minus all summed
     * time, floored at 0: a limit of 4200 with 4500 used gives 0.
     */
    fun getCycleLeftForToday(cycleData: Map<String, DayData>): Int {
        var timeByCycle = 0
        for (entry in cycleData.entries) {
            timeByCycle += entry.value.time
        }
        val cycleHoursLimit = getCycleHoursLimit()
        if (cycleHoursLimit < 0) timeByCycle = 60 * 60
        else timeByCycle = cycleHoursLimit - timeByCycle
        return max(0.0, timeByCycle.toDouble()).toInt()
    }

    fun getCycleLeftForTomorrow(cycleData: Map<String, DayData>): Int {
        var timeByCycle = 0
        if (cycleData.isNotEmpty()) {
            val currentDay = DateFormatter.getCalendar()
            // The cutoff sits one day later than in the other methods, so the oldest day of the
            // window stops counting. With 8 days, the cutoff is 7 days back and only strictly
            // later dates are summed.
            currentDay.add(Calendar.DAY_OF_YEAR, -(cycleDaysLimit - 1))
            val sortedCycleData =
                cycleData.toSortedMap()
            for ((date, value) in sortedCycleData) {
                if ((DateFormatter.getDate(date)
                        .compareTo(currentDay) > 0)
                ) timeByCycle += value.time
            }
        }
        val cycleHoursLimit = getCycleHoursLimit()
        if (cycleHoursLimit < 0) timeByCycle = 60 * 60
        else timeByCycle = cycleHoursLimit - timeByCycle
        return max(0.0, timeByCycle.toDouble()).toInt()
    }

}
