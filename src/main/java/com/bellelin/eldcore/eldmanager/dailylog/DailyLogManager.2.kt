package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.common.DateFormatter.FORMAT.YYYY_MM_DD
import com.bellelin.eldcore.eldmanager.common.DistanceUtils
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogStatus
import com.bellelin.eldcore.eldmanager.dailylog.model.DeferralStatus
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.LogUtil
import java.util.Calendar

class DailyLogManager {
    companion object {
        /**
         * This caps back-filled off-duty days and also bounds the back-fill loop.
         */
        private const val MAX_DURATION_DAYS_OFF_LOGGING = 14
    }

    /**
     * Must be assigned before any method runs, because every path reads driver and vehicle data
     * from it.
     */
    lateinit var userInfo: UserInfo
    private val prefHelper = EldPrefHelper.getInstance()

    // Closes the last entry of the latest past daily log at the end of its day
    private fun completeLastDayEntries() {
        LogUtil.d(className(), "completeLastDayEntries")
        val todayStr = DateFormatter.getCurrentDateStr(YYYY_MM_DD)
        val lastDailyLog = getLatestDailyLog(userInfo.driverId, false)

        if (lastDailyLog == null || lastDailyLog.dailyLogEntries.isNullOrEmpty()) return
        // Today's open entry is ended at the current minute by createOrUpdateLogForToday, not at
        // the end of the day.
        if (lastDailyLog.dailyLog.day == todayStr) {
            LogUtil.e(className(), "Latest dailylog is current day's. So not completing last entry.")
            return
        }

        // Entries are sorted by start time so that last() is the latest entry, whatever order they
        // were stored in.
        lastDailyLog.dailyLogEntries.sortWith(compareBy { it.startTime })

        // mark last entry of the last log
        val lastEntryFromLastLog = lastDailyLog.dailyLogEntries.last()

        // end it at the end of the day
        lastEntryFromLastLog.endTime = MINUTES_IN_DAY
        lastEntryFromLastLog.updateMetadata(
            "DailyLogManager",
            "createDailyLogEntry",
            64,
            ""
        )

        // Save the last log-entry
        saveDailyLogEntry(lastEntryFromLastLog)

        // The flag is set before saving so that the stored log carries it.
        lastDailyLog.dailyLog.changed = true
        // mark the log as changed
        saveDailyLog(lastDailyLog.dailyLog)
    }

    // Creates off-duty daily logs for the past days that have no log yet
    private fun createLogOnOffDays() {
        LogUtil.d(className(), "createLogOnOffDays")
        val calendar = DateFormatter.getCalendar()
        val daysBetweenDates = getDayDelimiter()
        LogUtil.d(className(), "create Offduty logs for: $daysBetweenDates days")
        // Zero means the first login was today or later, so there are no past days to fill.
        if (daysBetweenDates <= 0) return
        // Start back-filling from the oldest day. For example, 3 days gives logs for today-3,
        // today-2 and today-1.
        calendar.add(Calendar.DAY_OF_YEAR, -daysBetweenDates)
        var loop = 0
        // The walk stops on reaching today, so today's log is left to createOrUpdateLogForToday.
        // The loop counter also ends it after fifteen passes if the date strings never become
        // equal.
        while (DateFormatter.getDateStr(calendar, YYYY_MM_DD) != DateFormatter.getCurrentDateStr()) {
            // Days that already have a log are skipped, so existing logs are never replaced.
            if (getDailyLogByDay(DateFormatter.getDateStr(calendar, YYYY_MM_DD)) == null) {
                val dailyLogId = saveDailyLog(createDailyLog(DateFormatter.getDateStr(calendar, YYYY_MM_DD)))
                // The entry is added only if the log was saved with an id.
                dailyLogId?.let {
                    saveDailyLogEntry(
                        createDailyLogEntry(
                            DriverStatus.OffDuty,
                            false,
                            false,
                            dailyLogId,
                            0,
                            MINUTES_IN_DAY,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            locationEntryType = DailyLogLocationEntryType.Auto,
                            metadata = "createLogOnOffDays()",
                            isBigDay = false
                        )
                    )
                }
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            loop++

            //To avoid an endless loop
            if (loop > MAX_DURATION_DAYS_OFF_LOGGING) break
        }
    }

    private fun getDayDelimiter(): Int {
        // With pre-log creation on, the full 14 days are always back-filled, whatever the first
        // login date.
        val eobr = prefHelper.isPreLogCreation
        var daysBetweenDates = if (eobr) {
            MAX_DURATION_DAYS_OFF_LOGGING
        } else {
            DateFormatter.getDaysBetweenDates(
                userInfo.firstLoginDate,
                DateFormatter.getCurrentDateStr(YYYY_MM_DD)
            )
        }

        // A first login date after today gives a negative count. It is clamped to 0, which means
        // no back-fill.
        if (daysBetweenDates < 0) {
            daysBetweenDates = 0
        }

        //Currently we allow only the last 14 Days to create logs
        if (daysBetweenDates > MAX_DURATION_DAYS_OFF_LOGGING) {
            daysBetweenDates = MAX_DURATION_DAYS_OFF_LOGGING
        }
        return daysBetweenDates
    }

    private fun createOrUpdateLogForToday() {
        LogUtil.d(className(), "createOrUpdateLogForToday")
        val todayStr = DateFormatter.getCurrentDateStr(YYYY_MM_DD)
        val yesterdayStr = DateFormatter.getPreviousDateStr(YYYY_MM_DD)

        val lastDailyLog = getLatestDailyLog(userInfo.driverId, false)
        if (lastDailyLog != null && lastDailyLog.dailyLog.day == todayStr) {
            // check if already log exists or required to insert
            if (!lastDailyLog.dailyLogEntries.isNullOrEmpty()) {
                // update already existing entryForToday
                DistanceUtils.updateDistanceInDailyLog(lastDailyLog)
                // The latest entry is kept open up to the current minute of the day.
                lastDailyLog.dailyLogEntries.sortWith(compareBy { it.startTime })
                val entryForToday = lastDailyLog.dailyLogEntries.last()
                // update time of end
                entryForToday.endTime = DateFormatter.getMinutes()
                lastDailyLog.dailyLog.changed = true
                // Save the last log(complete log)
                saveDailyLog(lastDailyLog.dailyLog)

                saveDailyLogEntry(entryForToday)
            } else {
                // insert new entry for today
                saveDailyLogEntry(
                    createDailyLogEntry(
                        DriverStatus.OffDuty,
                        false,
                        false,
                        lastDailyLog.dailyLog.id!!,
                        0,
                        DateFormatter.getMinutes(),
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        locationEntryType = DailyLogLocationEntryType.Auto,
                        metadata = "createOrUpdateLogForToday() - lastDailyLog.dailyLog.day == today",
                        isBigDay = false
                    )
                )
                lastDailyLog.dailyLog.changed = true
                // Save the last log(complete log)
                saveDailyLog(lastDailyLog.dailyLog)
            }
        } else {
            // Find any future logs. If I don't have todays dailylog, but if I have future logs then don't create current day's
            if (getDailyLogByDay(todayStr) != null) {
                LogUtil.e(
                    className(),
                    "Today's dailylog is present but is not the latest. Future logs might be present."
                )
                return
            }

            // The new day's first entry continues the status and oil-field waiting of the previous
            // log's last entry. With no previous log or no entries, it starts as off duty without
            // oil-field waiting.
            var drivingStatus = DriverStatus.OffDuty
            var isOW = false
            lastDailyLog?.let {
                if (!lastDailyLog.dailyLogEntries.isNullOrEmpty()) {
                    lastDailyLog.dailyLogEntries.sortWith(compareBy { it.startTime })
                    val lastEntry = lastDailyLog.dailyLogEntries.last()
                    drivingStatus = DriverStatus.get(lastEntry.driverState)
                    isOW = lastEntry.oilFieldWaiting ?: false
                }
            }

            val todayLog = createDailyLog(todayStr)
            // Under Canadian rules the period start comes from yesterday's log, and it is null
            // when yesterday has no log. A day-1 deferral yesterday becomes day 2 today, with the
            // same deferred time.
            if (PreferenceHelper.isCanadaCompliance == true) {
                val yesterdayLog = getDailyLogByDay(yesterdayStr)
                todayLog.periodStartTime = yesterdayLog?.dailyLog?.periodStartTime
                yesterdayLog?.let {
                    if (yesterdayLog.dailyLog.deferralStatus == DeferralStatus.Day1.value) {
                        todayLog.deferralStatus = DeferralStatus.Day2.value
                        todayLog.deferredTime = yesterdayLog.dailyLog.deferredTime
                    }
                }
            }
            todayLog.changed = true
            // The entry is saved only when the log save returned an id.
            val id = saveDailyLog(todayLog)
            id?.let {
                saveDailyLogEntry(
                    createDailyLogEntry(
                        drivingStatus,
                        false,
                        false,
                        id,
                        0,
                        DateFormatter.getMinutes(),
                        false,
                        false,
                        isOW,
                        false,
                        false,
                        false,
                        locationEntryType = DailyLogLocationEntryType.Auto,
                        metadata = "createOrUpdateLogForToday() - todayLog == null",
                        isBigDay = false
                    )
                )
            }
        }
    }

    private fun createDailyLog(day: String): DailyLogEntity {
        // The driver name is first and last name joined by one space.
        return DailyLogEntity(
            driverId = userInfo.driverId,
            vehicleId = userInfo.vehicleId,
            driverName = "${userInfo.driverFirstName} ${userInfo.driverLastName}",
            vehicleName = userInfo.vehicleName,
            distance = 0.0,
            deviceType = userInfo.deviceType,
            shippingDocs = "",
            logDay = day,
            cycleRule = userInfo.cycleRule,
            timeZone = userInfo.timeZone,
            logDataTimezoneOffset = userInfo.timezoneOffsetFromUtc,
            docStatus = DailyLogStatus.INCOMPLETE.value,
            trailerName = userInfo.trailerName,
            coDrivers = userInfo.coDriverNames,
            coDriverIds = userInfo.coDriverIds,
            trailerNames = userInfo.trailerNames,
            notes = "",
            isCompleted = true,
            companyName = userInfo.companyName,
            mainOffice = userInfo.mainOffice,
            terminalAddress = userInfo.terminal,
            startingOdometer = "",
            startingEngineHours = "",
            city = userInfo.city,
            state = userInfo.state
        )
    }

    /**
     * When coordinates are given, they need at least two elements: index 0 is latitude and index 1
     * is longitude. Null leaves both unset. A null note is stored as an empty string, and a null
     * status is stored as a null driver state.
     */
    fun createDailyLogEntry(
        driverStatus: DriverStatus?,
        readOnly: Boolean = false,
        fromEld: Boolean = false, // if event came from eld or not
        dailyLogId: Long,
        startTime: Long,
        endTime: Long,
        isPC: Boolean,
        isYM: Boolean,
        isOW: Boolean,
        isAgExemption: Boolean,
        isADC: Boolean,
        isNonDot: Boolean,
        location: String = "",
        coordinates: List<Double>? = null,
        locationEntryType: DailyLogLocationEntryType,
        note: String? = "",
        metadata: String? = "",
        odometer: Double = 0.0,
        engineHours: Double = 0.0,
        eventId: String? = null,
        endEngineHours: Double? = 0.0,
        distance: Double? = 0.0,
        assignerRole: String? = "",
        malfunctionEventOccurred: Boolean? = false,
        dataDiagnosticEventOccurred: Boolean? = false,
        dbID: Long? = null,
        isBigDay: Boolean
    ): DailyLogEntryEntity {
        val dailyLogEntry = DailyLogEntryEntity(
            dbID = dbID,
            dailyLogId = dailyLogId,
            driverState = driverStatus?.value,
            startTime = startTime,
            endTime = endTime,
            locationMeta = location,
            latitude = coordinates?.get(0),
            longitude = coordinates?.get(1),
            note = note ?: "",
            isPC = isPC,
            isYM = isYM,
            isOilFieldWaiting = isOW,
            isAdverseDrivingConditionEvent = isADC,
            isNonDot = isNonDot,
            isAgExemption = isAgExemption,
            eventId = eventId,
            eventOdometer = odometer,
            eventEngineHours = engineHours,
            eventEndEngineHours = endEngineHours,
            eventDistance = distance,
            isFromEldEvent = fromEld,
            readOnly = readOnly,
            vehicleId = userInfo.vehicleId,
            driverId = userInfo.driverId,
            locationEntryType = locationEntryType.value,
            assignerRole = assignerRole,
            malfunctionEventOccurred = malfunctionEventOccurred,
            dataDiagnosticEventOccurred = dataDiagnosticEventOccurred,
            bigDay = isBigDay
        )

        dailyLogEntry.updateMetadata(className(), "createDailyLogEntry", 304, metadata)
        return dailyLogEntry
    }
}
