/*
 * Sums the lengths of LogRecord entries chosen by driver status, by a Filter's isGood, or by their
 * position relative to the end of the list. Most methods make one pass: either forward, tracking
 * runs of consecutive accepted records, or backward from the tail until the first rejected record.
 * Several skip the final record, treating it separately from the history before it. A null list
 * yields 0 or false, and no state is kept between calls.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import java.util.Collections
import java.util.LinkedList

open class Counter {

    /**
     * Compares status by identity, which for enum constants matches equality; null records are
     * skipped. Example: Driving 60, OffDuty 30, Driving 45 with Driving gives 105.
     */
    fun getSum(data: List<LogRecord?>?, driverStatus: DriverStatus): Int {
        var result = 0
        data?.apply {
            for (record in this) {
                if (record != null && record.driverStatus === driverStatus) {
                    result += record.length
                }
            }
        }
        return result
    }


    fun getSum(data: List<LogRecord?>?, filter: Filter): Int {
        var result = 0
        data?.apply {
            for (record in this) {
                if (filter.isGood(record!!)) {
                    result += record.length
                }
            }
        }
        return result
    }

    /**
     * Only records at least maxLength long count: with maxLength 30, Driving records of 20 and 40
     * give 40.
     */
    fun getSum(data: List<LogRecord?>?, driverState: DriverStatus?, maxLength: Int): Int {
        var result = 0
        data?.apply {
            for (record in this) {
                if (record!!.length >= maxLength && record.driverStatus === driverState)
                    result += record.length
            }
        }
        return result
    }

    fun getFullSum(data: List<LogRecord?>?): Int {
        var result = 0
        data?.apply {
            for (record in this) {
                result += record!!.length
            }
        }
        return result
    }

    /**
     * Removes the last record from a copy, so the caller's list is untouched; one or zero records
     * give 0.
     */
    fun getSumExcludingLast(data: List<LogRecord?>?, filter: Filter): Int {
        val rest = LinkedList(data)

        if (rest.size > 1) {
            rest.removeAt(rest.size - 1)
            return this.getSum(rest, filter)
        }

        return 0
    }

    /**
     * Returns the last record's length only when its status matches, otherwise 0.
     */
    fun lastStateLength(data: List<LogRecord?>?, driverStatus: DriverStatus?): Int {
        if (data != null && data.size > 0) {
            val last = data[data.size - 1]
            if (last?.driverStatus === driverStatus) {
                return last?.length!!
            }
        }
        return 0
    }

    /**
     * Walks backward from the second-to-last record, summing the unbroken run the filter accepts.
     * Example: A 10, B 20, C 30, then a last record, with only B and C accepted, gives 30 + 20 =
     * 50.
     */
    fun getPenUltimateOffOrSB(data: List<LogRecord?>?, filter: Filter): Int {
        var sum = 0
        if (data == null) {
            return sum
        }

        if (data.size < 2) {
            return sum
        }


        // Stays true while the run is unbroken; once false, every earlier record is skipped.
        var counter = true
        if (data.size > 1) {
            for (i in data.size - 1 downTo 0) {
                if (i == data.size - 1) {
                    continue
                }
                if (counter) {
                    val record = data[i]!!
                    if (filter.isGood(record)) {
                        sum += record.length

                    } else {
                        counter = false
                    }
                } else {
                    counter = false
                    continue
                }
            }
            return sum
        }
        return sum

    }


    /**
     * Returns the longest run of consecutive accepted records, but only a run totalling at least
     * 120; otherwise 0. Example: runs of 90 and 150 give 150.
     */
    fun getSumOfAdjacentEntries(data: List<LogRecord?>?, filter: Filter): Int {
        if (data == null) {
            return 0
        }


        if (data.size <= 1) {
            return 0
        }


        val max = data.size - 1
        var counter = 0
        var result = 0

        // the last entry is not taken into account
        for (i in 0 until max) {
            val record = data[i]!!
            if (filter.isGood(record)) {
                result += record.length

            } else {
                if (result >= 120 && result > counter) {
                    counter = result

                }
                result = 0
            }
        }

        // A run reaching the second-to-last record has no rejected record to close it, so it is
        // checked here.
        return if (result >= 120 && result > counter) {
            result
        } else {
            counter
        }

    }


    /**
     * Runs only when the second-to-last record is OffDuty, then sums backward while each record is
     * accepted and shorter than maxBreak. Example with maxBreak 30: OffDuty 40, OffDuty 15, last
     * gives 15, since 40 stops the walk.
     */
    fun addAdjacentBreakTime(data: List<LogRecord?>?, filter: Filter, maxBreak: Int): Int {

        data ?: return 0


        if (data.size <= 1) {
            return 0
        }

        var result = 0


        if (data[data.size - 2]?.driverStatus == DriverStatus.OffDuty) {
            for (i in data.size - 2 downTo 0) {
                val record = data[i]!!
                if (filter.isGood(record) && record.length < maxBreak) {
                    result += record.length
                } else {
                    break
                }
            }
        }


        return result
    }


    /**
     * True if any record carries the adverse driving condition flag; the loop does not stop early.
     */
    fun needADCHours(data: List<LogRecord?>?): Boolean {

        var ADCEvent = false

        if (data != null) {
            for (record in data!!) {
                if (record?.isAdverseDrivingCondition!!) {
                    ADCEvent = true
                }
            }
        }

        return ADCEvent
    }


    /**
     * True if any record carries the big-day short-haul flag.
     */
    fun needBigDayHours(data: List<LogRecord?>?): Boolean {

        var bigDayEvent = false

        if (data != null) {
            for (record in data!!) {

                if (record?.isBigDayShortHaul!!) {
                    bigDayEvent = true
                }
            }
        }

        return bigDayEvent
    }

    /**
     * Keeps the longest accepted run of at least minBreakTime, including the last record. A run is
     * compared only when a rejected record ends it, so a run still open at the end is not counted.
     */
    fun getShortBreak(data: List<LogRecord?>?, filter: Filter, minBreakTime: Int): Int {
        if (data == null) {
            return 0
        }
        if (data.size <= 1) {
            return 0
        }
        val max = data.size


        var counter = 0
        var goodCounter = 0

        for (i in 0 until max) {
            val record = data[i]!!
            if (filter.isGood(record)) {
                counter += record.length
            } else {
                if (counter >= minBreakTime && counter > goodCounter) {
                    goodCounter = counter
                }
                counter = 0
            }
        }


        return goodCounter
    }

    /**
     * Sums the trailing run of accepted records, counting back from the last one. Example: Driving
     * 60, OffDuty 20, OffDuty 10, with OffDuty accepted, gives 30.
     */
    fun lastStateLength(data: List<LogRecord?>?, filter: Filter): Int {

        var returnCounter = 0


        if (data != null) {
            val rest = LinkedList(data)
            Collections.reverse(rest)
            if (rest.isEmpty()) {
                return returnCounter
            }
            for (record in rest) {
                if (filter.isGood(record!!)) {
                    returnCounter += record.length
                } else {
                    return returnCounter
                }
            }
        }

        return returnCounter
    }


    /**
     * Sets cutBefore to the index of the record that ends the latest accepted run of at least
     * mandatoryBreakTime, then sums Driving time from there. Example with 30: Driving 60, OffDuty
     * 30, Driving 45 cuts at 2 and gives 45.
     */
    fun getLatestSumAfterBreak(data: List<LogRecord?>?, filter: Filter, mandatoryBreakTime: Int): Int {

        if (data == null || data.isEmpty()) {
            return 0
        }

        var counter = 0
        var cutBefore = 0

        var i = 0
        for (record in data) {
            if (filter.isGood(record!!)) {
                counter += record.length
            } else {
                if (counter >= mandatoryBreakTime) {
                    cutBefore = i
                }
                counter = 0
            }
            i++
        }

        // A qualifying run at the very end moves the cut past every record, so the sum is 0.
        if (counter >= mandatoryBreakTime) {
            cutBefore = data.size
        }


        lastStateLength(data.subList(cutBefore, data.size), filter)

        var result = getSum(data.subList(cutBefore, data.size), DriverStatus.Driving)


        return result

    }


    /**
     * Uses the same cut point as getLatestSumAfterBreak, but sums every status after it, with two
     * adjustments.
     */
    fun getLatestSumAfterBreak1(data: List<LogRecord?>?, filter: Filter, mandatoryBreakTime: Int): Int {

        if (data == null || data.isEmpty()) {
            return 0
        }

        var counter = 0
        var total = 0
        var cutBefore = 0

        var i = 0
        for (record in data) {
            if (filter.isGood(record!!)) {
                counter += record.length
                // Unlike counter, total is never reset, so it holds all accepted time in the list.
                total += record.length
            } else {
                if (counter >= mandatoryBreakTime) {
                    cutBefore = i
                }
                counter = 0
            }
            i++
        }

        if (counter >= mandatoryBreakTime) {
            cutBefore = data.size
        }


        var REALStateLength = lastStateLength(data.subList(cutBefore, data.size), filter)

        // A short non-driving tail is left out: after the cut, Driving 60 then OffDuty 20 with
        // OffDuty accepted gives 80 - 20 = 60. This branch is tested before the total check.
        if (data.last()?.driverStatus != DriverStatus.Driving && (data.last()!!.length < 30 && REALStateLength < 30)) {
            return getFullSum(data.subList(cutBefore, data.size)) - REALStateLength
        }

        // If accepted time never reaches mandatoryBreakTime anywhere, the whole list is counted.
        if (total < mandatoryBreakTime) {
            return getFullSum(data)
        }

        return getFullSum(data.subList(cutBefore, data.size))
    }


    /**
     * Counts only OffDuty or SleeperBerth records whose isSplitEvent is true. The method is open,
     * so subclasses may replace it.
     */
    open fun getSplitSum(dataActual: List<LogRecord?>?): Int {


        if (dataActual == null || dataActual.isEmpty()) {
            return 0
        }

        var counter = 0
        for (record in dataActual) {
            if (record != null && (record.driverStatus == DriverStatus.OffDuty || record.driverStatus == DriverStatus.SleeperBerth)) {

                if (record.isSplitEvent == true) {
                    counter += record.length
                }
            }
        }

        return counter
    }


    /**
     * Same walk as the three-argument addAdjacentBreakTime, without the per-record maxBreak limit.
     */
    fun addAdjacentBreakTime(data: List<LogRecord?>?, filter: Filter): Int {

        data ?: return 0


        if (data.size <= 1) {
            return 0
        }

        var result = 0


        if (data[data.size - 2]?.driverStatus == DriverStatus.OffDuty) {
            for (i in data.size - 2 downTo 0) {
                val record = data[i]!!
                if (filter.isGood(record)) {
                    result += record.length
                } else {
                    break
                }
            }
        }


        return result
    }

}
