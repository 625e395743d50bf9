/*
 * Turns daily duty logs into one flat, minute-based sequence of LogRecord entries, collapses
 * neighbouring entries, and cuts out the records for a single day. prepareData walks the logs one
 * day at a time. It pads each day with OffDuty time up to 1440 minutes and inserts full OffDuty
 * days for calendar gaps. mergeSame accepts prepareData's nullable output directly, while
 * mergeNotDriving needs a non-null list. getTodayLogRecord and getLastShiftLogRecord pick one
 * day's records plus the record just before them. The object holds no state, so each call depends
 * only on its arguments and the current date.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.settings.CycleRule
import java.util.Calendar
import java.util.LinkedList

/**
 * Stateless helper; every function builds a fresh LinkedList for its result, though some steps
 * change the records or entries they receive.
 */
object CalculationData {
    /**
     * Reverses the caller's list in place and changes entry states, so the logs passed in are
     * altered after the call; cycleType is not read.
     */
    fun prepareData(cycleType: CycleRule, logs: MutableList<DailyLog>): List<LogRecord?> {
        val dataAll: MutableList<LogRecord?> = LinkedList()
        var startDay: Calendar? = null
        var billingMinutesTime: Int
        if (logs.size > 0) {
            logs.reverse()
            System.out.println("First: " + logs.first().day + " | Last: " + logs.last().day + " ")
            var lastAdded = 0
            for (dailyLog in logs) {
                // The first log only fixes startDay; nothing is padded before it.
                if (startDay == null) {
                    startDay = dailyLog.day?.let { DateFormatter.getDateFromDateStr(it) }
                } else {
                    val testStartDay = dailyLog.day?.let { DateFormatter.getDateFromDateStr(it) }

                    //Fill empty days time
                    // if Start day filled less than current whole day
                    if (lastAdded < 1440) {
                        val formattedDate = DateFormatter.getFormattedDate(startDay)
                        val defaultRule = if (formattedDate == null) null else LogRecord(
                            DriverStatus.OffDuty,
                            1440 - lastAdded,
                            formattedDate,
                            null,
                            0,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false
                        )
                        dataAll.add(defaultRule)
                    }
                    // startDay moves to the next day and keeps advancing through every missing
                    // date. It is never reset to testStartDay, so a later records date follows
                    // this counter rather than dailyLog.day. If testStartDay is null, before() is
                    // false and no gap is filled.
                    startDay.add(Calendar.DAY_OF_YEAR, 1)
                    if (startDay.before(testStartDay)) {
                        // Example: the previous log is on the 3rd and this one on the 6th. After
                        // the step above, startDay is the 4th, so full 1440-minute OffDuty records
                        // are added for the 4th and 5th, and the loop stops on the 6th.
                        while (startDay.before(testStartDay)) {
                            val formattedDate = DateFormatter.getFormattedDate(startDay)
                            val defaultRule = if (formattedDate == null) null else LogRecord(
                                DriverStatus.OffDuty,
                                1440,
                                formattedDate,
                                null,
                                0,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false
                            )
                            dataAll.add(defaultRule)
                            startDay.add(Calendar.DAY_OF_YEAR, 1)
                        }
                    }
                }

                // The entries are copied and sorted by startTime, so the log's own list keeps its
                // order. The entry objects themselves are shared, so the state change below is
                // visible to the caller.
                val entries: MutableList<DailyLogEntry> = LinkedList(
                    dailyLog.dailyLogEntries
                )
                entries.sortWith(compareBy { it.startTime })
                System.out.println(
                    " " + dailyLog.day + " Entries " +
                            " First: " + entries.firstOrNull()?.startTime + " | Last: " + entries.lastOrNull()?.endTime + " "
                )
                // lastAdded is reset before each log's entries. The padding above only covers
                // earlier days; the final log is never filled up to 1440.
                lastAdded = 0
                for (entry in entries) {
                    // Driving entries flagged isIncorrect are rewritten to OffDuty on the entry
                    // itself. The last LogRecord argument then marks them, like any OffDuty entry
                    // with isIncorrect set.
                    if (DriverStatus[entry.driverState] == DriverStatus.Driving) {
                        if (entry.isIncorrect) {
                            entry.driverState = DriverStatus.OffDuty.value
                        }
                    }

                    // Entries missing a start or end time are skipped and add nothing to
                    // lastAdded. The length is endTime minus startTime, cut to Int, and it is
                    // compared with 1440 as minutes.
                    billingMinutesTime =
                        if (entry.startTime != null && entry.endTime != null) (
                            entry.endTime!! - entry.startTime!!
                        ).toInt() else continue
                    // Day start date.
                    val dayTime =
                        if (startDay == null) null else DateFormatter.getFormattedDate(startDay)

                    // If the day cannot be formatted, a null record is added so that each entry
                    // still takes one position in the list.
                    if (dayTime == null) {
                        dataAll.add(null)
                    } else {
                        dataAll.add(
                            LogRecord(
                                DriverStatus[entry.driverState],
                                billingMinutesTime,
                                dayTime,
                                entry.oilFieldWaiting,
                                0,
                                entry.adverseDrivingCondition,
                                entry.distance ?: 0.0,
                                null,
                                dailyLog.deferralStatus,
                                dailyLog.deferredTime,
                                entry.isBigDayShortHaul?:false,
                                DriverStatus[entry.driverState] == DriverStatus.OffDuty && entry.isIncorrect
                            )
                        )
                    }
                    System.out.println(" Added to data " + dataAll.last()?.driverStatus + " - " + dataAll.last()?.length + " ")
                    // lastAdded counts only entries that produced a record, so skipped entries
                    // leave a gap that the next day's padding fills.
                    lastAdded += billingMinutesTime
                }
            }
        }
        return dataAll
    }

    // Merge same entries
    fun mergeSame(data: List<LogRecord?>?): List<LogRecord?> {
        // Only neighbouring records are joined, so equal records split by a different one stay
        // separate. While the held record is null, the next one simply takes its place, so a
        // leading null is never emitted.
        val dataFactory: MutableList<LogRecord?> = LinkedList()
        var tempEntity: LogRecord? = null
        if (data != null) {
            for (entity in data) {
                if (tempEntity == null) {
                    tempEntity = entity
                } else {
                    // If rule is same we group it
                    if (tempEntity.driverStatus == entity?.driverStatus
                        && tempEntity.isOilFieldWaiting == entity?.isOilFieldWaiting
                        && tempEntity.isAdverseDrivingCondition == entity?.isAdverseDrivingCondition
                        && tempEntity.day == entity?.day
                        && tempEntity.deferralStatus == entity?.deferralStatus
                        && tempEntity.deferredTime == entity?.deferredTime
                        && tempEntity.isBigDayShortHaul == entity?.isBigDayShortHaul
                        && tempEntity.isIncorrectDriving == entity!!.isIncorrectDriving
                    ) {
                        // Distance is summed only when both records have one
                        val distance = entity.distance
                        // The length is the sum of both records, and the fifth argument gets the
                        // length of the record just absorbed. Distance becomes 0.0 whenever either
                        // side lacks one, so a known distance can be lost.
                        val mergedEntity = LogRecord(
                            tempEntity.driverStatus,
                            tempEntity.length + entity.length,
                            tempEntity.day,
                            tempEntity.isOilFieldWaiting,
                            entity.length,
                            tempEntity.isAdverseDrivingCondition,
                            if (distance == null) 0.0 else tempEntity.distance?.plus(distance) ?: 0.0,
                            null,
                            entity.deferralStatus,
                            entity.deferredTime,
                            tempEntity.isBigDayShortHaul,
                            tempEntity.isIncorrectDriving
                        )
                        tempEntity = mergedEntity
                    } else {
                        // A mismatch writes out the held group and starts a new one with the
                        // current record.
                        dataFactory.add(tempEntity)
                        tempEntity = entity
                    }
                }
            }
        }
        // The last open group is only flushed here. Without this step the final run of records
        // would be dropped.
        if (tempEntity != null) {
            dataFactory.add(tempEntity)
        }
        return dataFactory
    }

    // Merge not Driving entries
    fun mergeNotDriving(dataAll: List<LogRecord>): List<LogRecord> {
        // Unlike mergeSame, this ignores day, flags and deferral. Consecutive records with the
        // same status, other than Driving or OnDuty, join across day boundaries.
        val dataStaff: MutableList<LogRecord> = LinkedList()
        var tempEntity: LogRecord? = null
        for (entity in dataAll) {
            if (tempEntity == null) {
                tempEntity = entity
            } else {
                // Driving or OnDuty entries are never merged
                if (entity.driverStatus == DriverStatus.Driving || entity.driverStatus == DriverStatus.OnDuty) {
                    // A Driving or OnDuty record always closes the held group and is held alone. A
                    // following record with a different status then closes it too, so these
                    // statuses never grow.
                    dataStaff.add(tempEntity)
                    tempEntity = entity
                } else {
                    // If rule is same we group it
                    if (entity.driverStatus == tempEntity.driverStatus) {
                        // Distance is summed only when both records have one
                        val distance = entity.distance
                        // Example: OffDuty 440 on day one, then OffDuty 1440 on day two, gives
                        // OffDuty 1880 dated day one with fifth argument 1440. Deferral fields are
                        // dropped because a merged record may span days.
                        val mergedEntity = LogRecord(
                            tempEntity.driverStatus,
                            tempEntity.length + entity.length,
                            tempEntity.day,
                            tempEntity.isOilFieldWaiting,
                            entity.length,
                            tempEntity.isAdverseDrivingCondition,
                            if (distance == null) 0.0 else tempEntity.distance?.plus(distance) ?: 0.0,
                            null,
                            null,
                            null,
                            tempEntity.isBigDayShortHaul,
                            tempEntity.isIncorrectDriving
                        )
                        tempEntity = mergedEntity
                    } else {
                        dataStaff.add(tempEntity)
                        tempEntity = entity
                    }
                }
            }
        }
        if (tempEntity != null) {
            dataStaff.add(tempEntity)
        }
        return dataStaff
    }

    /**
     * The four Canada cycle rules give 20; every other rule gives 10.
     */
    fun getDelimiter(cycleRule: CycleRule): Int {
        val delimiter: Int = when (cycleRule) {
            CycleRule.CANADA_70_7_SOUTH, CycleRule.CANADA_120_14_SOUTH, CycleRule.CANADA_80_7_NORTH, CycleRule.CANADA_120_14_NORTH -> 20
            else -> 10
        }
        return delimiter
    }

    /**
     * Splits a minute count into hours and zero-padded minutes. For example, 125 gives 2 hours and
     * 5 minutes, rendered "2:05".
     */
    fun formatTime(timeLeft: Int): String {
        val hours = timeLeft / 60
        val minutes = timeLeft - 60 * hours
        return hours.toString() + ":" + (if (minutes < 10) "0" else "") + minutes.toString()
    }

    /**
     * Records are matched by comparing the formatted current date with each record's day string. A
     * null list or an unformattable date gives an empty result.
     */
    fun getTodayLogRecord(dataRecords: List<LogRecord?>?): List<LogRecord?> {
        val today = DateFormatter.getCalendar()
        val formattedDate: String? = DateFormatter.getFormattedDate(today)
        val todayRecords: MutableList<LogRecord?> = LinkedList()
        var firstIndex = -1
        if (formattedDate != null && dataRecords != null) {
            for (logRecord in dataRecords) {
                if (formattedDate == logRecord?.day) {
                    todayRecords.add(logRecord)
                    // indexOf returns the first element equal to the record, and that element is
                    // then used to find the record before the day.
                    if (firstIndex == -1) {
                        firstIndex = dataRecords.indexOf(logRecord)
                    }
                }
            }
        }
        // The record just before today's first one is put at the front, so a status carried over
        // from the previous day is included. Nothing is put in front when today's records start
        // the list or none match.
        if (firstIndex > 0 && dataRecords != null) {
            val foreRecord = dataRecords[firstIndex - 1]
            if (foreRecord != null) {
                todayRecords.add(0, foreRecord)
            }
        }
        // When the final record is OffDuty with spannedMinutes above zero, spannedMinutes becomes
        // length minus spannedMinutes. For example, 1880 and 1440 give 440. The record object is
        // changed in place, so the input list sees the new value.
        if (!todayRecords.isEmpty() && todayRecords.last()!!.driverStatus == DriverStatus.OffDuty) {
            val item = todayRecords.last()!!
            if (item.spannedMinutes!! > 0) {
                item.spannedMinutes = item.length - item.spannedMinutes!!
                todayRecords.removeAt(todayRecords.size - 1)
                todayRecords.add(item)
            }
        }
        return todayRecords
    }

    /**
     * The list is expected newest-first. The function returns the day of the first non-null
     * Driving or OnDuty record not dated today, or null if there is none.
     */
    private fun getLastShiftDay(backList: List<LogRecord?>?): String? {
        val today = DateFormatter.getCalendar()
        val formattedDate: String? = DateFormatter.getFormattedDate(today)
        if (backList != null) {
            for (logRecord in backList) {
                if (logRecord != null && (logRecord.driverStatus == DriverStatus.Driving || logRecord.driverStatus == DriverStatus.OnDuty)) {
                    if (formattedDate != logRecord.day) {
                        return logRecord.day
                    }
                }
            }
        }
        return null
    }

    fun getLastShiftLogRecord(dataMerged: List<LogRecord?>?): List<LogRecord?> {
        val todayRecords: MutableList<LogRecord?> = LinkedList()
        if (dataMerged != null) {
            // A reversed copy is used so dataMerged keeps its order. The search for the day uses
            // the copy, while collecting the records uses the original order.
            val backList = LinkedList(dataMerged)
            backList.reverse()
            val lastShiftDayString = getLastShiftDay(backList)
            var firstIndex = -1
            if (lastShiftDayString != null) {
                for (logRecord in dataMerged) {
                    if (lastShiftDayString == logRecord?.day) {
                        todayRecords.add(logRecord)
                        if (firstIndex == -1) {
                            firstIndex = dataMerged.indexOf(logRecord)
                        }
                    }
                }
            }
            // Same prefix rule as for today: the record before the day's first match is added at
            // the front when one exists.
            if (firstIndex > 0) {
                val foreRecord = dataMerged[firstIndex - 1]
                if (foreRecord != null) {
                    todayRecords.add(0, foreRecord)
                }
            }
            // Same in-place spannedMinutes adjustment as getTodayLogRecord, applied to the final
            // OffDuty record of the last shift day.
            if (!todayRecords.isEmpty() && todayRecords.last()!!.driverStatus == DriverStatus.OffDuty) {
                val item = todayRecords.last()!!
                if (item.spannedMinutes!! > 0) {
                    item.spannedMinutes = item.length - item.spannedMinutes!!
                    todayRecords.removeAt(todayRecords.size - 1)
                    todayRecords.add(item)
                }
            }
        }
        return todayRecords
    }
}
