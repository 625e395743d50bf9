/*
 * Declares the queries a cycle rule clock answers about a driver's log. It lists the status
 * modifiers that are available in general and those for a given status. It also gives time left,
 * elapsed, or used for driving, on-duty, off-duty, rest, sleeper berth and rest breaks, each
 * computed as an Int from a nullable list of LogRecord. Only getOffDutyLeft takes more input: the
 * day's deferral status and deferred time.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier

interface CycleRuleClock {

    /**
     * Gets all available driver status modifiers.
     */
    fun getAllAvailableStatusModifiers() : List<DriverStatusModifier>

    /**
     * Gets a driver status' possible modifiers.
     */
    fun getStatusModifiers(driverStatus: DriverStatus?) : List<DriverStatusModifier>

    fun getDailyOffDutyTimeForLastDay(logRecords: List<LogRecord>?): Int
    fun getOffDutyTimeLeftForToday(logRecords: List<LogRecord>?): Int
    fun getDrivingLeft(logRecords: List<LogRecord>?): Int
    fun getRestLeft(logRecords: List<LogRecord>?): Int
    fun getRestLength(logRecords: List<LogRecord>?): Int
    fun getOnDutyLeft(logRecords: List<LogRecord>?): Int
    fun getElapsedTimeLeft(logRecords: List<LogRecord>?) : Int
    fun getHoursBeforeRestBreak(logRecords: List<LogRecord>?) : Int
    fun getTimeToTakeRestBreak(logRecords: List<LogRecord>?) : Int

    fun getOffDutyLeft(logRecords: List<LogRecord>?, deferralStatusOfToday: Int, deferredTime: Double): Int
    fun getSleeperBerthLeft(logRecords: List<LogRecord>?): Int

    fun getLengthOfState(state: DriverStatus?, logRecords: List<LogRecord>?): Int
}
