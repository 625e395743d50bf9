/*
 * Keeps one driver's per-day duty logs in the local store in step with the clock and with the
 * server. The `init` method must run first: it stores the `UserInfo` that almost every path reads.
 * After that, `initializeLogs` pulls logs from the server once, recorded by a preference flag. It
 * then runs the `checkAndCompleteLogs` pass on an IO coroutine, in a fixed order: drop future
 * logs, close the last past day at minute 1440, back-fill missing off-duty days, and create or
 * extend today's log. Status changes go through `createNewDailyLogEntry`, which closes the open
 * entry at the current minute and opens a new one, then records condition-change values through
 * `createDailyLogValueEntity`, `indicateConditionChanges` and `saveDailyLogValueByEventType`.
 * Entry times are minutes from local midnight, from 0 to 1440, and most public methods launch
 * their own IO coroutine and answer through callbacks.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import android.content.Context
import android.location.Location
import com.bellelin.eldcore.R
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.common.DateFormatter.FORMAT.YYYY_MM_DD
import com.bellelin.eldcore.eldmanager.common.DistanceUtils
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogStatus
import com.bellelin.eldcore.eldmanager.dailylog.model.DeferralStatus
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogWithCompleteData
import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogRequest
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogResponse
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogHistory
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogPostResponse
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogValue
import com.bellelin.eldcore.eldmanager.dailylog.model.network.EmailDailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ReassignDailyLogResponse
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.managers.DailyLogDataManager
import com.bellelin.eldcore.models.ConditionsChange
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.EldMalfunction
import com.bellelin.eldcore.models.EmailWithLogAndPosition
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.getLocalizedString
import java.sql.SQLException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the progress flags and the cached copy of today's log that the methods below share. Work
 * is handed to fresh `CoroutineScope(Dispatchers.IO)` scopes, so unless a method switches to Main,
 * its callbacks run on an IO thread. Storage goes through `dailyLogDataManager` and server calls
 * through `dailyLogApiManager`.
 */
class DailyLogManager(
    val dailyLogDataManager: DailyLogDataManager,
    private val dailyLogApiManager: DailyLogApiManager,
    private val prefHelper: EldPrefHelper,
    private val locationManager: LocationManager
) {

    /**
     * Returns the same simple class name as `className()`; `updateEldAuthValue` uses it as its log
     * tag.
     */
    private fun tag(): String = DailyLogManager::class.java.simpleName

    /**
     * Busy flag for `checkAndCompleteLogs`. It is set before that method launches its coroutine
     * and cleared after the pass has called its result, so overlapping calls return early while a
     * pass runs.
     */
    private var isCompletingLogs = false

    /**
     * Set only by `init`. `initializeLogs`, `deleteAllDailyLogs`, `getLastDailyLogEntryForToday`
     * and `isBreakInProgress` read it and refuse to work while it is false.
     */
    var isInitialized = false
    /**
     * Becomes true after the first completion pass started by `initializeLogs`, and false again
     * after `deleteAllDailyLogs`. Together with `isInitialized`, it gates the two today-entry
     * queries.
     */
    var isLogsInitialized = false

    /**
     * Must be assigned before any method runs, because every path reads driver and vehicle data
     * from it. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var userInfo: UserInfo

    /**
     * Busy flag for `signAndSyncLocalRadiusDailyLogsToServer`, checked and set inside that
     * synchronized method before its coroutine starts.
     */
    private var isSyncingLocalRadiusLogs = false

    /**
     * 24 × 60 = 1440. Entry start and end times are minutes after local midnight, so 1440 is the
     * end of a day; closing a day means setting its last entry's end time to this value.
     */
    val MINUTES_IN_DAY = 1440L
    val START_OF_DAY = MINUTES_IN_DAY

    /**
     * Last value read by `getDailyLogForToday`. Every call to that method overwrites it, with null
     * when no log exists for today, and `deleteAllDailyLogs` clears it.
     */
    private var _todayDailyLog: DailyLogWithCompleteData? = null
    /**
     * Read-only view of the cache. `sendLogsViaEmail` uses it as it stands, so it shows the state
     * of the store at the last refresh, not a fresh read.
     */
    val todayDailyLog: DailyLogWithCompleteData?
        get() = _todayDailyLog

    /**
     * Stores the user info used by every later builder and query and opens the `isInitialized`
     * gate. Call it before `initializeLogs`; otherwise that method reports false with code -1.
     */
    fun init(userInfo: UserInfo) {
        this.userInfo = userInfo
        isInitialized = true

        LogUtil.d(className(), "Initialized")

        // The time zone is set through the static helper on `EldPrefHelper`, not through the
        // injected `prefHelper` instance.
        EldPrefHelper.setTimeZone(userInfo.timeZone)
    }

    /**
     * Has two paths chosen by the `areLogsSyncedFromServer` preference. On the first run it
     * downloads logs. On success it sets the flag, runs the completion pass with pending and
     * reassigned sync, and reports true with the server's response code. On failure it reports the
     * current `isLogsInitialized` value, false on a first run, together with the server message.
     * Once the flag is set, it only runs the completion pass, reports true with code -1, and then
     * pushes incomplete logs and signs local-radius logs. The callback runs on an IO thread.
     */
    fun initializeLogs(
        appContext: Context,
        syncFromServer: Boolean = false,
        preLogCreation: Boolean = false,
        result: (isSuccess: Boolean, msg: String?, responseCode: Int) -> Unit
    ) {
        LogUtil.d(className(), "initializeLogs")

        // Without `init`, `userInfo` is unset and every later step would throw, so this stops
        // early and reports code -1.
        if (!isInitialized) {
            LogUtil.e(className(), "EldManager not initialized.")
            result.invoke(false, "EldManager not initialized.", -1)
            return
        }

        // Stored before any log is built, because `getDayDelimiter` reads it during the completion
        // pass to decide how many past days to back-fill.
        prefHelper.setPreLogCreation(preLogCreation)

        // A null preference counts as not synced, so a fresh install or a cleared flag always goes
        // through the server download first.
        if (prefHelper.areLogsSyncedFromServer != true) {
            syncLogsFromServer { isSuccess, msg, responseCode ->

                if (isSuccess) {
                    prefHelper.areLogsSyncedFromServer = true
                    // Pending and reassigned logs are fetched here too, and `isLogsInitialized` is
                    // set only once the whole pass, including those fetches, has finished.
                    checkAndCompleteLogs(syncPendingAndReassigned = true) {
                        isLogsInitialized = true
                        result.invoke(isLogsInitialized, null, responseCode)
                    }
                } else {
                    result.invoke(isLogsInitialized, msg, responseCode)
                }
            }
        } else {
            // Logs are already local, so the pass runs straight away; the server download is
            // skipped.
            checkAndCompleteLogs(syncPendingAndReassigned = true) {
                isLogsInitialized = true
                result.invoke(isLogsInitialized, null, -1)

                // Both uploads start after the caller has been told about success and run on their
                // own coroutines; their outcome does not reach `result`.
                syncIncompleteLogsToServer()
                signAndSyncLocalRadiusDailyLogsToServer()
            }
        }
    }

    @Synchronized
    fun checkAndCompleteLogs(
        syncPendingAndReassigned: Boolean = false,
        result: () -> Unit
    ) {
        LogUtil.d(className(), "checkAndCompleteLogs")

        if (prefHelper.areLogsSyncedFromServer != true) {
            LogUtil.e(className(), "Logs are not synced from server.")
            return
        }

        if (isCompletingLogs) {
            LogUtil.e("checkAndCompleteLogs", "In Progress...")
            return
        }

        isCompletingLogs = true
        CoroutineScope(Dispatchers.IO).launch {

            // Future-dated logs are removed first, so the latest-log lookups in the next steps
            // land on a past day or today.
            checkAndRemoveFutureLogs()

            // Closing the previous day comes before back-filling, while the latest incomplete log
            // is still the last day the driver actually had.
            completeLastDayEntries()

            // Gap days are filled before today's log is handled, so `createOrUpdateLogForToday`
            // can carry the last status forward from the newest log.
            createLogOnOffDays()

            // Either extends today's open entry to the current minute or creates today's log. It
            // must follow the back-fill, because it reads the latest log to choose the opening
            // status.
            createOrUpdateLogForToday()

            // Refreshes the `todayDailyLog` cache once today's log is sure to exist.
            getDailyLogForToday(userInfo.driverId)

            // The two helpers are suspend calls, so `result` runs only after both have finished,
            // and the busy flag is cleared only after `result` returns.
            if (syncPendingAndReassigned) {
                syncPendingLogsFromServer()
                syncReassignedLogsFromServer()

                result()
                isCompletingLogs = false
            } else {
                result()
                isCompletingLogs = false
            }
        }
    }

    /**
     * Downloads complete and incomplete logs in one call, merges them by day and writes them all
     * to the store. Then it reports success, the server message and the response code on the IO
     * thread.
     */
    @Synchronized
    private fun syncLogsFromServer(result: (isSuccess: Boolean, msg: String?, responseCode: Int) -> Unit) {
        LogUtil.d(className(), "syncLogsFromServer")

        CoroutineScope(Dispatchers.IO).launch {

            val dailyLogsResponse = dailyLogApiManager.syncDailyLogsFromServer()

            // Incomplete logs take precedence; complete logs are only added for days not already present.
            val allDailyLogs = mutableListOf<DailyLog>()
            // Incomplete logs go in first, so for a day that has both kinds, the incomplete
            // version is the one kept.
            dailyLogsResponse.incompleteDailyLogs?.let { allDailyLogs.addAll(it) }

            dailyLogsResponse.dailyLogs?.forEach {

                // A complete log is added only if no log for the same day is in the list yet. For
                // example, incomplete [D1] and complete [D1, D2] give [D1 incomplete, D2].
                val count = allDailyLogs.count { dailyLog ->
                    dailyLog.day == it.day
                }

                if (count == 0) {
                    allDailyLogs.add(it)
                }
            }

            // The merged list is written even when one of the two lists was null, so a partial
            // answer still stores what arrived.
            DailyLogUtils.saveDailyLogsToDatabase(
                allDailyLogs,
                dailyLogDataManager
            )

            // Success needs both lists to be non-null. Empty lists still count, so a new driver
            // with no history syncs successfully.
            val isSuccess =
                dailyLogsResponse.dailyLogs != null && dailyLogsResponse.incompleteDailyLogs != null

            result.invoke(
                isSuccess,
                dailyLogsResponse.msg,
                dailyLogsResponse.responseCode
            )
        }
    }

    /**
     * Uploads logs that `DailyLogUtils` picks as incomplete. An empty list reports true with code
     * -1 and no network call. If the helper returns null, nothing is sent and the optional
     * callback is not called. Otherwise the callback gets the server's synced flag, message and
     * code.
     */
    fun syncIncompleteLogsToServer(
        result: ((
            isSuccess: Boolean, msg: String?, responseCode: Int) -> Unit)? = null
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            val logsToPost = DailyLogUtils.getIncompleteDailyLogsToPost(dailyLogDataManager) ?: return@launch

            if (logsToPost.isEmpty()) {
                LogUtil.d(className(), "No incomplete logs to be synced.")

                result?.invoke(true, null, -1)
                return@launch
            }

            val response = dailyLogApiManager.syncIncompleteDailyLogsToServer(logsToPost)
            result?.invoke(response.synced, response.msg, response.responseCode)
        }
    }

    /**
     * The store decides what counts as future. This runs first in the completion pass.
     */
    private fun checkAndRemoveFutureLogs() {
        dailyLogDataManager.deleteFutureDailyLogs()
    }

    /**
     * Caps how many past days are back-filled with off-duty logs, and also bounds the loop that
     * creates them.
     */
    companion object {
        private const val MAX_DURATION_DAYS_OFF_LOGGING = 14
    }

    // Closes the last entry of the latest past daily log at the end of its day
    private fun completeLastDayEntries() {
        LogUtil.d(className(), "completeLastDayEntries")
        val todayStr = DateFormatter.getCurrentDateStr(YYYY_MM_DD)
        // Looks up the latest non-pending log with the default INCOMPLETE status, so signed days
        // are not reopened here.
        val lastDailyLog = getLatestDailyLog(userInfo.driverId, false)

        // No log or no entries leaves nothing to close.
        if (lastDailyLog == null || lastDailyLog.dailyLogEntries.isNullOrEmpty()) return
        // Today's open entry is left running; `createOrUpdateLogForToday` extends it to the
        // current minute instead.
        if (lastDailyLog.dailyLog.day == todayStr) {
            LogUtil.e(className(), "Latest dailylog is current day's. So not completing last entry.")
            return
        }

        // Sorts the list in place by start time, so `last()` is the entry that began latest,
        // whatever order the store returned.
        lastDailyLog.dailyLogEntries.sortWith(compareBy { it.startTime })

        // mark last entry of the last log
        val lastEntryFromLastLog = lastDailyLog.dailyLogEntries.last()

        // end it at the end of the day
        lastEntryFromLastLog.endTime = MINUTES_IN_DAY
        // Overwrites the entry's metadata with this caller's label before it is saved.
        lastEntryFromLastLog.updateMetadata(
            "DailyLogManager",
            "createDailyLogEntry",
            64,
            ""
        )

        // Save the last log-entry
        saveDailyLogEntry(lastEntryFromLastLog)

        lastDailyLog.dailyLog.isChanged = true
        // mark the log as changed
        saveDailyLog(lastDailyLog.dailyLog)
    }

    // Creates off-duty daily logs for the past days that have no log yet
    private fun createLogOnOffDays() {
        LogUtil.d(className(), "createLogOnOffDays")
        val calendar = DateFormatter.getCalendar()
        // Number of past days to check, from 0 to 14; zero means nothing to back-fill.
        val daysBetweenDates = getDayDelimiter()
        LogUtil.d(className(), "create Offduty logs for: $daysBetweenDates days")
        if (daysBetweenDates <= 0) return
        // Moves the calendar back that many days. For example, with 3 on the 10th of the month,
        // the loop visits the 7th, 8th and 9th.
        calendar.add(Calendar.DAY_OF_YEAR, -daysBetweenDates)
        var loop = 0
        // The loop stops when the calendar's date string matches today's, so today is never
        // created here. The loop counter below ends it after 15 steps at most.
        while (DateFormatter.getDateStr(calendar, YYYY_MM_DD) != DateFormatter.getCurrentDateStr()) {
            // Days that already have a log, whatever its contents, are left untouched.
            if (getDailyLogByDay(DateFormatter.getDateStr(calendar, YYYY_MM_DD)) == null) {
                // `saveDailyLog` returns a nullable id, and the entry is written only when the
                // store returned one. Each created day gets a single OffDuty entry covering
                // minutes 0 to 1440.
                val dailyLogId = saveDailyLog(createDailyLog(DateFormatter.getDateStr(calendar, YYYY_MM_DD)))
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
            // Advances one day per step, whether or not a log was created.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            loop++

            //To avoid an endless loop
            if (loop > MAX_DURATION_DAYS_OFF_LOGGING) break
        }
    }

    /**
     * Returns how many past days `createLogOnOffDays` should look at. With pre-log creation on, it
     * is 14. Otherwise it is the days from the user's first login date to today. The value is
     * clamped to 0..14: a first login 20 days ago gives 14, a first login today gives 0, and a
     * date in the future gives a negative count that becomes 0.
     */
    private fun getDayDelimiter(): Int {
        val eobr = prefHelper.isPreLogCreation()
        var daysBetweenDates = if (eobr) {
            MAX_DURATION_DAYS_OFF_LOGGING
        } else {
            DateFormatter.getDaysBetweenDates(
                userInfo.firstLoginDate,
                DateFormatter.getCurrentDateStr(YYYY_MM_DD)
            )
        }

        if (daysBetweenDates < 0) {
            daysBetweenDates = 0
        }

        //Currently we allow only the last 14 Days to create logs
        if (daysBetweenDates > MAX_DURATION_DAYS_OFF_LOGGING) {
            daysBetweenDates = MAX_DURATION_DAYS_OFF_LOGGING
        }
        return daysBetweenDates
    }

    /**
     * Handles three cases. If the latest incomplete log is today's and has entries, it refreshes
     * the distance and stretches the last entry to the current minute. If it is today's with no
     * entries, it adds an OffDuty entry from 0 to now. If it is an older day, it creates today's
     * log, and its first entry runs from 0 to now with the status and oil-field-waiting flag of
     * the older log's last entry.
     */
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
                // Sorts in place so the entry extended below is the one that started last.
                lastDailyLog.dailyLogEntries.sortWith(compareBy { it.startTime })
                val entryForToday = lastDailyLog.dailyLogEntries.last()
                // update time of end
                entryForToday.endTime = DateFormatter.getMinutes()
                // Marks the log and saves it before the entry; `saveDailyLog` would set the flag
                // anyway.
                lastDailyLog.dailyLog.isChanged = true
                // Save the last log(complete log)
                saveDailyLog(lastDailyLog.dailyLog)

                // Stores the stretched end time. Later calls in the day keep moving it forward
                // until a status change closes it.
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
                // Today's log is saved again after the new entry, so its changed flag is set.
                lastDailyLog.dailyLog.isChanged = true
                // Save the last log(complete log)
                saveDailyLog(lastDailyLog.dailyLog)
            }
        } else {
            // Find any future logs. If I don't have todays dailylog, but if I have future logs then don't create current day's
            if (getDailyLogByDay(todayStr) != null) {
                // Today's log exists but another log is newer, so this leaves the data alone
                // instead of creating a duplicate day.
                LogUtil.e(
                    className(),
                    "Today's dailylog is present but is not the latest. Future logs might be present."
                )
                // Returns without creating anything for today.
                return
            }

            // Defaults for a driver with no earlier log or an empty one: OffDuty and no oil-field
            // waiting.
            var drivingStatus = DriverStatus.OffDuty
            var isOW = false
            lastDailyLog?.let {
                if (!lastDailyLog.dailyLogEntries.isNullOrEmpty()) {
                    // Sorting here makes `last()` the most recent entry. For example, if yesterday
                    // ended in Driving, today's first entry also starts as Driving at minute 0.
                    lastDailyLog.dailyLogEntries.sortWith(compareBy { it.startTime })
                    val lastEntry = lastDailyLog.dailyLogEntries.last()
                    drivingStatus = DriverStatus.get(lastEntry.driverState)
                    isOW = lastEntry.oilFieldWaiting ?: false
                }
            }

            val todayLog = createDailyLog(todayStr)
            // Only a stored true counts; a null preference skips the Canada carry-over.
            if (PreferenceHelper.isCanadaCompliance() == true) {
                val yesterdayLog = getDailyLogByDay(yesterdayStr)
                // The period start is copied even when yesterday's log is missing, in which case
                // today's value is null.
                todayLog.periodStartTime = yesterdayLog?.dailyLog?.periodStartTime
                yesterdayLog?.let {
                    // A deferral begun yesterday (Day1) continues today as Day2 and keeps the same
                    // deferred time.
                    if (yesterdayLog.dailyLog.deferralStatus == DeferralStatus.Day1.value) {
                        todayLog.deferralStatus = DeferralStatus.Day2.value
                        todayLog.deferredTime = yesterdayLog.dailyLog.deferredTime
                    }
                }
            }
            todayLog.isChanged = true
            // The first entry is written only if the store returned an id for the new log.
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

    /**
     * Builds an unsaved INCOMPLETE log for the given day from the current `userInfo`: driver,
     * vehicle, trailers, co-drivers, carrier and zone. The `id` is left unset, so `saveDailyLog`
     * gets a new row from the store. The driver name is first and last name joined with one space.
     */
    private fun createDailyLog(day: String): DailyLogEntity {
        return DailyLogEntity(
            driverId = userInfo.driverId,
            vehicleId = userInfo.vehicleId,
            driverName = "${userInfo.driverFirstName} ${userInfo.driverLastName}",
            vehicleName = userInfo.vehicleName,
            distance = 0.0,
            deviceType = userInfo.deviceType,
            shippingDocs = "",
            day = day,
            cycleRule = userInfo.cycleRule,
            timeZone = userInfo.timeZone,
            timezoneOffsetFromUtc = userInfo.timezoneOffsetFromUtc,
            status = DailyLogStatus.INCOMPLETE.value,
            trailerName = userInfo.trailerName,
            coDriverNames = userInfo.coDriverNames,
            coDriverIds = userInfo.coDriverIds,
            trailerNames = userInfo.trailerNames,
            notes = "",
            isChanged = true,
            carrierName = userInfo.companyName,
            mainOffice = userInfo.mainOffice,
            terminalLocation = userInfo.terminal,
            fromLocation = "",
            toLocation = "",
            city = userInfo.city,
            state = userInfo.state
        )
    }

    /**
     * Builds an entry entity without saving it. The driver and vehicle ids always come from the
     * current `userInfo`, not from the log. `coordinates` must hold latitude at index 0 and
     * longitude at index 1; a list with fewer than two items throws. A null `note` becomes an
     * empty string, and `dbID` becomes the entity's id, so callers can keep an existing row id.
     */
    fun createDailyLogEntry(
        driverStatus: DriverStatus?,
        readOnly: Boolean = false,
        fromEld: Boolean = false, // if event came from eld or not
        dailyLogId: Long,
        startTime: Long,
        endTime: Long,
        isPC: Boolean = false,
        isYM: Boolean = false,
        isOW: Boolean = false,
        isAgExemption: Boolean = false,
        isADC: Boolean = false,
        isNonDot: Boolean = false,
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
        isBigDay: Boolean = false
    ): DailyLogEntryEntity {
        // The modifier flags map one to one to their columns: `isPC` to `personalUse`, `isYM` to
        // `yardMoves`, `isOW` to `oilFieldWaiting`, `isAgExemption` to `aGExemption`, `isADC` to
        // `adverseDrivingCondition`, and `isNonDot` to `nonDotTripEnabled`.
        val dailyLogEntry = DailyLogEntryEntity(
            id = dbID,
            dailyLogId = dailyLogId,
            driverState = driverStatus?.value,
            startTime = startTime,
            endTime = endTime,
            location = location,
            latitude = coordinates?.get(0),
            longitude = coordinates?.get(1),
            note = note ?: "",
            personalUse = isPC,
            yardMoves = isYM,
            oilFieldWaiting = isOW,
            adverseDrivingCondition = isADC,
            nonDotTripEnabled = isNonDot,
            aGExemption = isAgExemption,
            eventId = eventId,
            odometer = odometer,
            engineHours = engineHours,
            endEngineHours = endEngineHours,
            distance = distance,
            fromEld = fromEld,
            readOnly = readOnly,
            vehicleId = userInfo.vehicleId,
            driverId = userInfo.driverId,
            locationEntryType = locationEntryType.value,
            assignerRole = assignerRole,
            malfunctionEventOccurred = malfunctionEventOccurred,
            dataDiagnosticEventOccurred = dataDiagnosticEventOccurred,
            isBigDayShortHaul = isBigDay
        )

        // Stamps the entry with this class, method and the caller's metadata text before it is
        // returned.
        dailyLogEntry.updateMetadata(className(), "createDailyLogEntry", 304, metadata)
        return dailyLogEntry
    }

    /**
     * Builds an unsaved value row with a null id, so the store assigns one. The constructor takes
     * its arguments by position, so this order must keep matching `DailyLogValueEntity`. Enum
     * arguments are stored by their `value`, and null enums stay null.
     */
    @Suppress("LongParameterList")
    fun createDailyLogValue(
        dailyLogId: Long?,
        timeInLong: Long,
        value: String,
        type: String,
        location: String = "",
        engineHours: Double? = null,
        odometer: Double? = null,
        eventId: String? = null,
        isPC: Boolean? = null,
        isOW: Boolean? = null,
        longitude: Double? = null,
        latitude: Double? = null,
        timeZone: String? = null,
        driverStatus: DriverStatus? = null,
        locationEntryType: DailyLogLocationEntryType?,
        eldState: String? = null,
        vehicleId: Int? = null
    ): DailyLogValueEntity {
        return DailyLogValueEntity(
            null,
            dailyLogId,
            timeInLong,
            value,
            type,
            location,
            engineHours,
            odometer,
            eventId,
            isPC,
            isOW,
            longitude,
            latitude,
            timeZone,
            driverStatus?.value,
            locationEntryType?.value,
            eldState,
            vehicleId
        )
    }

    /**
     * Every save goes through here and forces `isChanged` to true, so any log written by this
     * class carries the changed mark. It returns the store's id, which may be null.
     */
    fun saveDailyLog(dailyLog: DailyLogEntity): Long? {
        dailyLog.isChanged = true
        return dailyLogDataManager.saveDailyLog(dailyLog)
    }

    /**
     * Looks a log up by day alone, without a driver id, unlike `getDailyLogForToday`.
     */
    fun getDailyLogByDay(day: String): DailyLogWithCompleteData? {
        return dailyLogDataManager.getDailyLogByDay(day)
    }

    fun saveDailyLogEntries(dailyLogEntries: List<DailyLogEntryEntity>) {
        dailyLogDataManager.saveDailyLogEntries(dailyLogEntries)
    }

    fun saveDailyLogValues(dailyLogValues: List<DailyLogValueEntity>) {
        dailyLogDataManager.saveDailyLogValues(dailyLogValues)
    }

    fun saveDailyLogNotes(dailyLogNotes: List<DailyLogNoteEntity>) {
        dailyLogDataManager.saveDailyLogNotes(dailyLogNotes)
    }

    fun deleteDailyLogByDay(day: String) {
        dailyLogDataManager.deleteDailyLogByDay(day)
    }

    /**
     * Writes one entry and returns the id the store gives back. Callers here ignore it, except the
     * chart and edit paths that pass it on.
     */
    fun saveDailyLogEntry(dailyLogEntry: DailyLogEntryEntity): Long {
        return dailyLogDataManager.saveDailyLogEntry(dailyLogEntry)
    }

    /**
     * Runs the store call in the caller's coroutine and hands its nullable result straight to the
     * callback.
     */
    suspend fun saveDailyLogEditedEntry(editedEventsEntity: List<EditedEventsEntity>, result: (Long?) -> Unit) {
        result(dailyLogDataManager.saveDailyLogEditedEntry(editedEventsEntity))
    }

    fun deleteDailyLogEntryById(id: Long) {
        dailyLogDataManager.deleteDailyLogEntryById(id)
    }

    /**
     * An entry with no id is skipped, so nothing is updated for unsaved entries.
     */
    suspend fun updateDailyLogEditedEntryId(entryId: Int, dailyLogEntry: DailyLogEntryEntity) {
        dailyLogEntry.id?.let {
            dailyLogDataManager.updateDailyLogEditedEntryId(entryId, it)
        }
    }

    /**
     * Callback version of the single-value save below; the callback runs on the caller's thread
     * once the store call returns.
     */
    internal fun saveDailyLogValue(dailyLogValue: DailyLogValueEntity, result: (Long) -> Unit) {
        result(dailyLogDataManager.saveDailyLogValue(dailyLogValue))
    }

    fun saveDailyLogValue(dailyLogValue: DailyLogValueEntity): Long {
        return dailyLogDataManager.saveDailyLogValue(dailyLogValue)
    }

    fun deleteDailyLogValueById(id: Long) {
        dailyLogDataManager.deleteDailyLogValueById(id)
    }

    fun saveDailyLogNote(dailyLogNote: DailyLogNoteEntity): Long {
        return dailyLogDataManager.saveDailyLogNote(dailyLogNote)
    }

    fun deleteDailyLogNoteById(id: Long) {
        dailyLogDataManager.deleteDailyLogNoteById(id)
    }

    /**
     * Private shortcut. The `status` defaults to INCOMPLETE, which is how the completion pass and
     * the value writers pick the current open log.
     */
    private fun getLatestDailyLog(driverId: Int, isPending: Boolean, status: DailyLogStatus = DailyLogStatus.INCOMPLETE): DailyLogWithCompleteData? {
        return dailyLogDataManager.getLatestDailyLog(driverId, isPending, status)
    }

    /**
     * Blocking store read for today's date. Its side effect is replacing the `todayDailyLog`
     * cache, even with null when today has no log, so callers run it on an IO coroutine.
     */
    fun getDailyLogForToday(driverId: Int, isPending: Boolean = false): DailyLogWithCompleteData? {
        _todayDailyLog = dailyLogDataManager.getDailyLogByDay(DateFormatter.getCurrentDateStr(DateFormatter.FORMAT.YYYY_MM_DD), driverId, isPending)
        return _todayDailyLog
    }

    /**
     * Reads every log, converts it to the network model and passes the list, or null, to the
     * callback on an IO thread.
     */
    fun getAllDailyLogs(result: (List<DailyLog>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val dailyLogs = dailyLogDataManager.getAllDailyLogs()
            result(DailyLogUtils.getDailyLogsFromCompleteData(dailyLogs))
        }
    }

    /**
     * Builds the list for the log screen. Unsigned logs are always kept. Signed logs are kept only
     * if dated today or not before the date `cycleDays` ago. For example, with `cycleDays` 8, a
     * signed log from 3 days ago stays, one from 10 days ago is dropped, and an unsigned one from
     * 10 days ago stays. Pending logs are then merged in per day, and the list is sorted newest
     * first.
     */
    fun getDailyLogsForListing(cycleDays: Int, result: (List<DailyLog>?) -> Unit) {
        val today: Date = DateUtils.getCurrentDate()
        val cycleDate: Date = DateUtils.getPreviousDate(DateUtils.getCurrentDate(), cycleDays)
        CoroutineScope(Dispatchers.IO).launch {
            val allDailyLogs =
                DailyLogUtils.getDailyLogsFromCompleteData(dailyLogDataManager.getAllDailyLogs())

            // keep unsigned logs and signed logs of today or within the cycle
            val filteredDiaryLogs = allDailyLogs?.filter { dailyLog ->
                val logDate = DateUtils.getDate(dailyLog.day!!, DateUtils.FORMAT.YYYY_MM_DD)
                // `getDate` on `day!!` throws for a log without a day, so every listed log needs
                // one.
                dailyLog.status != DailyLogStatus.SIGNED.value || (dailyLog.status == DailyLogStatus.SIGNED.value &&
                        (logDate.time == today || (logDate.time.before(today) && (logDate.time == cycleDate || logDate.time.after(cycleDate)))))
            }?.toMutableList()

            // replace logs of the same day with their pending versions
            val allRouteDailyLogs = DailyLogUtils.getDailyLogsFromCompleteData(
                dailyLogDataManager.getAllDailyLogs(isPending = true)
            )

            // Skipped when the pending query converts to null; the filtered list is then returned
            // as it is.
            allRouteDailyLogs?.let { list ->

                val pendingDailyLogWithDay = mutableMapOf<String, DailyLog>()

                // For each pending log, drops any listed log of the same day that is marked
                // pending, then records the pending log in a map keyed by day. If two pending logs
                // share a day, the later one wins.
                list.forEach { dailyLog ->
                    filteredDiaryLogs?.removeAll { fDailyLog ->
                        fDailyLog.day == dailyLog.day && fDailyLog.isPending == true
                    }

                    dailyLog.day?.let { day ->
                        pendingDailyLogWithDay[day] = dailyLog
                    }
                }

                // One pending log per day is appended after the removals.
                filteredDiaryLogs?.addAll(pendingDailyLogWithDay.values)

            }

            // sort by latest date first
            filteredDiaryLogs?.sortByDescending { dailyLog ->
                val logDate = DateUtils.getDate(dailyLog.day!!, DateUtils.FORMAT.YYYY_MM_DD)
                // Sorts by the parsed date, so the day field again must be non-null.
                logDate.time
            }
            // Delivered on the IO thread; null if the first conversion returned null.
            result(filteredDiaryLogs)
        }
    }

    /**
     * Runs the lookup task on an IO coroutine and lets it deliver the value, or null, through
     * `result`.
     */
    @Throws(SQLException::class)
    fun getLastDailyLogValueWithMalfunctionCode(newMalfunction: EldMalfunction, result: (DailyLogValue?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            GetLastDailyLogValueWithMalfunctionCodeTask(newMalfunction, this@DailyLogManager, result).run()
        }
    }

    /**
     * Wipes every stored log and resets the sync state: `isLogsInitialized` and
     * `areLogsSyncedFromServer` become false and the cache is cleared. The next `initializeLogs`
     * therefore downloads from the server again. Before `init`, it reports false and deletes
     * nothing.
     */
    fun deleteAllDailyLogs(result: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            if (!isInitialized) {
                result(false)
            } else {
                dailyLogDataManager.deleteAllDailyLogs()
                isLogsInitialized = false
                prefHelper.areLogsSyncedFromServer = false
                _todayDailyLog = null
                result(true)
            }
        }
    }

    /**
     * Loads a log by its store id on an IO thread and passes the converted model, or null, to the
     * callback.
     */
    fun getDailyLog(id: Long, result: (DailyLog?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val dailyLog = DailyLogUtils.getDailyLogFromCompleteData((dailyLogDataManager.getDailyLog(id)))
            result(dailyLog)
        }
    }

    /**
     * Not a suspend function: it reads the store on the calling thread, so callers keep it off the
     * main thread.
     */
    fun getDailyLogSuspend(id: Long): DailyLog? {
        return DailyLogUtils.getDailyLogFromCompleteData(dailyLogDataManager.getDailyLog(id))

    }

    /**
     * Hands the callback to the data manager, which delivers the edited events from the IO
     * coroutine.
     */
    fun getDailyLogEditedEvents(result: (List<EditedEventsEntity>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            dailyLogDataManager.getDailyLogEditedEvents(result)
        }
    }

    /**
     * True only when at least one INCOMPLETE log exists and no encrypted signature is stored in
     * preferences. A null list from the conversion reports false.
     */
    fun isLogCertificationPending(result: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val allDailyLog = DailyLogUtils.getDailyLogsFromCompleteData(dailyLogDataManager.getAllDailyLogs(status = DailyLogStatus.INCOMPLETE))

            allDailyLog?.let { allLogs ->
                result(allLogs.isNotEmpty() && prefHelper.encSignature.isNullOrEmpty())
            } ?: result(false)
        }
    }

    /**
     * Runs on the calling thread. It needs more than one INCOMPLETE log: one gives false and two
     * give true, so a single open log such as today's does not count.
     */
    fun isDailyLogNotSigned(): Boolean {
        val unSignedLogs = dailyLogDataManager.getAllDailyLogs(DailyLogStatus.INCOMPLETE)
        return (unSignedLogs?.size ?: 0) > 1
    }

    /**
     * Does nothing for a null vehicle. `userInfo` is updated at once, on the caller's thread, so
     * entries and logs built afterwards use the new vehicle. Today's log is then updated on an IO
     * coroutine.
     */
    fun updateVehicleDetailInCurrentDailyLog(updatedVehicle: Vehicle?, syncLogs: Boolean) {
        updatedVehicle ?: return
        userInfo.trailerName = updatedVehicle.vehicleTrailerNames
        userInfo.trailerNames = updatedVehicle.trailerNames
        userInfo.vehicleId = updatedVehicle.id
        userInfo.vehicleName = updatedVehicle.name

        CoroutineScope(Dispatchers.IO).launch {
            // Also refreshes the `todayDailyLog` cache.
            val currentDailyLog = getDailyLogForToday(userInfo.driverId)

            // Proceed only if there is a log for today to update.
            val dailyLogsToUpdate = currentDailyLog?.dailyLog ?: return@launch

            dailyLogsToUpdate.deviceType = updatedVehicle.deviceType
            dailyLogsToUpdate.vehicleId = updatedVehicle.id
            dailyLogsToUpdate.vehicleName = updatedVehicle.name
            // The new vehicle id and name are merged into the comma-separated history fields by
            // `UpdateVehicleUtils`; the trailer lists are merged the same way from the vehicle's
            // trailers.
            dailyLogsToUpdate.vehicleIds = UpdateVehicleUtils.getUpdatedCommaSeparatedField(updatedVehicle.id?.toString(), dailyLogsToUpdate.vehicleIds)
            dailyLogsToUpdate.vehiclesList = UpdateVehicleUtils.getUpdatedCommaSeparatedField(updatedVehicle.name, dailyLogsToUpdate.vehiclesList)
            dailyLogsToUpdate.trailerIds = UpdateVehicleUtils.getUpdatedTrailerIds(updatedVehicle, dailyLogsToUpdate.trailerIds)
            dailyLogsToUpdate.trailerName = UpdateVehicleUtils.getUpdatedTrailerNames(updatedVehicle, dailyLogsToUpdate.trailerName, true)
            dailyLogsToUpdate.trailerNames = UpdateVehicleUtils.getUpdatedTrailerNames(updatedVehicle, dailyLogsToUpdate.trailerNames, false)
            dailyLogsToUpdate.isChanged = true

            saveDailyLog(dailyLogsToUpdate)

            // Sync logs if needed
            if (syncLogs) {
                // Starts the upload without a callback, so its outcome is not reported here.
                syncIncompleteLogsToServer()
            }
        }
    }

    /**
     * Used as the log tag and as the class label in entry metadata.
     */
    private fun className(): String = DailyLogManager::class.java.simpleName

    /**
     * The id starts at 0 and is captured by the inner call's callback. Whatever value was assigned
     * by the time that call returns is posted to the Main thread.
     */
    fun saveDailyLogEdit(dailyLog: DailyLog, dailyLogId: (id: Long?) -> Unit) {
        LogUtil.d(className(), "saveDailyLogEdit")
        var savedDailyLogId: Long? = 0L
        CoroutineScope(Dispatchers.IO).launch {
            // The edit piece also keeps its history, refreshes today's log and syncs the history.
            saveDailyLogEdit(dailyLog, this@DailyLogManager) { savedDailyLogId = it }
            withContext(Dispatchers.Main) {
                dailyLogId(savedDailyLogId)
            }
        }
    }

    /**
     * Converts the network entry to an entity, saves it on IO and posts the store id to the Main
     * thread.
     */
    fun saveDailyLogEntryEdit(dailyLogEntry: DailyLogEntry, dailyLogEntryId: (id: Long?) -> Unit) {
        LogUtil.d(className(), "saveDailyLogEntryEdit")
        var savedDailyLogEntryId: Long? = 0L
        CoroutineScope(Dispatchers.IO).launch {
            val dailyLogEntryEntity = DailyLogEntryEntity(dailyLogEntry)
            savedDailyLogEntryId = dailyLogDataManager.saveDailyLogEntry(dailyLogEntryEntity)
            withContext(Dispatchers.Main) {
                dailyLogEntryId(savedDailyLogEntryId)
            }
        }
    }

    /**
     * Uploads the stored history rows and deletes all local history only when the server confirms
     * the sync. A null or empty history list returns without calling `result`; otherwise `result`
     * gets the synced flag on IO.
     */
    fun syncLogHistory(result: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val listOfLogs: List<DailyLogHistory> =
                DailyLogUtils.getDailyLogHistoriesToSync(dailyLogDataManager) ?: return@launch
            if (listOfLogs.isEmpty()) {
                LogUtil.d(className(), "No log histories to be synced.")
                return@launch
            }
            val response: DailyLogPostResponse = dailyLogApiManager.syncHistoryToServer(listOfLogs)
            if (response.synced) {
                dailyLogDataManager.deleteAllDailyLogHistory()
            }
            result(response.synced)
        }
    }

    /**
     * The error and success callbacks go straight to the API manager, which decides when and on
     * which thread they run.
     */
    fun sendLogsToFmcsa(
        email: EmailWithLogAndPosition,
        error: (error: String) -> Unit,
        success: () -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val dailyLogApiInstance = dailyLogApiManager
            dailyLogApiInstance.sendLogsToFmcsa(email, error, success)
        }
    }

    /**
     * When either gate is closed, the callback runs at once on the caller's thread with null.
     * Otherwise today's log is read on IO and the answer is posted to Main: null for no log or no
     * entries, else the last entry in the converted list, which is not sorted here.
     */
    fun getLastDailyLogEntryForToday(result: (DailyLogEntry?) -> Unit) {
        if (isInitialized && isLogsInitialized) {
            CoroutineScope(Dispatchers.IO).launch {
                val dailyLog = DailyLogUtils.getDailyLogFromCompleteData(getDailyLogForToday(userInfo.driverId))
                    ?: return@launch withContext(Dispatchers.Main) { result(null) }
                if (dailyLog.dailyLogEntries.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        result(null)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        result(dailyLog.dailyLogEntries?.lastOrNull())
                    }
                }
            }
        } else {
            result(null)
        }
    }

    /**
     * Walks today's entries from the latest start time back. OffDuty, SleeperBerth and OnDuty
     * entries without a break note are passed over. The first one with the note answers true, and
     * the first entry of any other status answers false. For example, [Driving, OnDuty with note,
     * OffDuty] reads OffDuty, then OnDuty, and gives true. If no log exists for today, the
     * callback is not called.
     */
    fun isBreakInProgress(context: Context?, result: (Boolean) -> Unit) {
        if (isInitialized && isLogsInitialized) {
            CoroutineScope(Dispatchers.IO).launch outer@ {
                val dailyLog = DailyLogUtils.getDailyLogFromCompleteData(
                    getDailyLogForToday(userInfo.driverId)
                ) ?: return@outer

                if (dailyLog.dailyLogEntries.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        result(false)
                    }
                    return@outer
                }

                // Walk the entries from the latest to the earliest
                dailyLog.dailyLogEntries?.sortedWith(compareBy { it.startTime })?.reversed()
                    ?.forEach {
                        // `DriverStatus.get` results other than the three resting statuses, null
                        // included, fall to the branch that answers false.
                        when (DriverStatus.get(it.driverState)) {
                            DriverStatus.OffDuty,
                            DriverStatus.SleeperBerth,
                            DriverStatus.OnDuty -> {
                                if (isBreakNoteFound(it.note, context)) {
                                    withContext(Dispatchers.Main) {
                                        result(true)
                                    }
                                    return@outer
                                }
                            }
                            else -> {
                                withContext(Dispatchers.Main) {
                                    result(false)
                                }
                                return@outer
                            }
                        }
                    }
                withContext(Dispatchers.Main) {
                    result(false)
                }
            }
        } else {
            result(false)
        }
    }

    /**
     * Substring match of the note against the localized `break_note` text in Spanish and in
     * English; a null note gives false. The check is case-sensitive, so the note must contain one
     * of those texts exactly.
     */
    private fun isBreakNoteFound(note: String?, context: Context?): Boolean {
        note?.let {
            if ((note.contains(
                    context.getLocalizedString(
                        Locale("es"),
                        R.string.break_note
                    )
                )) ||
                note.contains(
                    context.getLocalizedString(
                        Locale.ENGLISH,
                        R.string.break_note
                    )
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Records a status change on today's log. It closes the newest entry at the current minute and
     * saves a new entry that starts and ends at that minute. The condition-change values are then
     * written, the log is saved, true is reported on IO and the cache is refreshed. The new
     * entry's end time moves forward later through `createOrUpdateLogForToday` or the next status
     * change. Only one modifier can be passed, so the new entry gets at most one modifier flag,
     * for example YardMoves gives `isYM` true and the rest false.
     */
    fun createNewDailyLogEntry(
        driverStatus: DriverStatus,
        location: String,
        coordinates: List<Double>?,
        remarks: String?,
        modifier: DriverStatusModifier?,
        hardwareData: HardwareData?,
        eldConnectionStatus: HwConnectionStatus?,
        fromEld: Boolean = false,
        isReadOnly: Boolean = false,
        locationEntryType: DailyLogLocationEntryType,
        metadata: String? = "",
        result: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch outer@ {
            val dailyLogWithCompleteData = getDailyLogForToday(userInfo.driverId)
            val dailyLog = dailyLogWithCompleteData?.dailyLog
            val nowInMinutes = DateFormatter.getMinutes()
            // Without a stored log for today, nothing is closed or written, and the callback gets
            // false.
            if (dailyLog == null || dailyLog.id == null) {
                LogUtil.d(className(), "Unable to create new dailylog entry as today's dailylog is null")
                result(false)
                return@outer
            }

            // Close the latest existing entry at the current time
            var lastDailyLogEntry: DailyLogEntryEntity? = null
            val dailyLogEntries = dailyLogWithCompleteData?.dailyLogEntries
            if (!dailyLogEntries.isNullOrEmpty()) {
                // `sortedWith` returns a new list holding the same entity objects, so changing
                // `endTime` below changes the entry that is saved.
                lastDailyLogEntry = dailyLogEntries.sortedWith(compareBy { it.startTime }).last()
                lastDailyLogEntry?.apply {
                    endTime = nowInMinutes
                    saveDailyLogEntry(this)
                }
            }

            val isPersonalUse = modifier == DriverStatusModifier.PersonalUse
            val isYardMoves = modifier == DriverStatusModifier.YardMoves
            val isWaiting = modifier == DriverStatusModifier.OilfieldWaiting
            val isExempt = modifier == DriverStatusModifier.AgExemption
            val isAdverseConditions = modifier == DriverStatusModifier.AdverseDrivingCondition
            val isNonDot = modifier == DriverStatusModifier.NonDotTrip
            val isBigDayShortHaul = modifier == DriverStatusModifier.BigDayShortHaul

            val newDailyLogEntry = createDailyLogEntry(
                driverStatus,
                isReadOnly,
                fromEld,
                dailyLog.id!!,
                nowInMinutes,
                nowInMinutes,
                isPersonalUse,
                isYardMoves,
                isWaiting,
                isExempt,
                isAdverseConditions,
                isNonDot,
                location,
                coordinates,
                locationEntryType,
                remarks,
                metadata,
                isBigDay = isBigDayShortHaul
            )

            newDailyLogEntry.apply {
                // Replaces the builder's 0.0 defaults with hardware readings; with no hardware
                // data both become null.
                odometer = hardwareData?.odometer
                engineHours = hardwareData?.engineHours
                saveDailyLogEntry(this)
            }

            // The latest device location goes with the condition-change value, next to the text
            // location of the entry.
            val lastKnownLocation = locationManager.getLatestLocation()
            // The closed and the new entry are both passed, so `indicateConditionChanges` can
            // compare their modifier flags. The values are written in a separate coroutine, so
            // `result` may run before they are stored.
            createDailyLogValueEntity(
                dailyLog,
                lastDailyLogEntry,
                newDailyLogEntry,
                modifier,
                driverStatus,
                hardwareData,
                newDailyLogEntry.location,
                lastKnownLocation,
                eldConnectionStatus,
                DailyLogValueType.CONDITIONS_CHANGE,
                null,
                locationEntryType
            )
            dailyLog.isChanged = true
            saveDailyLog(dailyLog)
            // Reported before the cache refresh below; the refresh runs in its own coroutine.
            result(true)
            loadTodayDailyLog()
        }
    }

    /**
     * Fire-and-forget refresh of the `todayDailyLog` cache on IO.
     */
    fun loadTodayDailyLog() {
        CoroutineScope(Dispatchers.IO).launch {
            getDailyLogForToday(userInfo.driverId)
        }
    }

    /**
     * Runs on the calling thread. Entries with an id are deleted one by one, and entries without
     * one are counted but not deleted. After the loop the log is saved and `result` gets true. A
     * null list leaves the log unsaved and calls nothing.
     */
    fun deleteOldDailyLogEntriesFromChart(
        dailyLog: DailyLog?,
        dailyLogEntries: List<DailyLogEntry>?,
        result: (Boolean) -> Unit
    ) {
        val dailyLogEntity = DailyLogEntity(dailyLog)
        if (dailyLogEntries != null) {
            var deletedCount = 0
            for (entry in dailyLogEntries) {
                entry.id?.let { deleteDailyLogEntryById(it) }
                deletedCount++
            }
            if (deletedCount == dailyLogEntries.size) {
                dailyLogEntity.isChanged = true
                saveDailyLog(dailyLogEntity)
                result(true)
            }
        }
    }

    // Eld Data for chart
    fun saveNewDailyLogEntriesFromChart(
        dailyLog: DailyLog?,
        result: (Boolean) -> Unit
    ) {
        // Does nothing, with no callback, for a null log. Each chart entry is converted and saved
        // on the calling thread. Start and end go through `toInt()`, so a missing time becomes 0,
        // and the entry's own id is passed as `dbID`, so it keeps its existing row id.
        dailyLog?.let {
            val dailyLogEntity = DailyLogEntity(dailyLog)
            dailyLog.dailyLogEntries?.forEach { dailyLogEntry ->
                val startTime = dailyLogEntry.startTime?.toInt() ?: 0
                val endTime = dailyLogEntry.endTime?.toInt() ?: 0
                val location = dailyLogEntry.location ?: ""
                val note = dailyLogEntry.note ?: ""
                val personalUse = dailyLogEntry.personalUse ?: false
                val oilFieldWaiting = dailyLogEntry.oilFieldWaiting ?: false
                val agExemption = dailyLogEntry.aGExemption ?: false
                val adverseDrivingCondition = dailyLogEntry.adverseDrivingCondition ?: false
                val nonDotTripEnabled = dailyLogEntry.nonDotTripEnabled ?: false
                val yardMoves = dailyLogEntry.yardMoves ?: false
                val isBigDayShortHaul = dailyLogEntry.isBigDayShortHaul ?: false
                val logNetworkId = dailyLogEntry.id
                // The log must already have a store id; a log without one throws here.
                val dailyLogId = dailyLogEntity.id!!

                val driverStateEnum = DriverStatus.get(dailyLogEntry.driverState)
                val converted = createDailyLogEntry(
                    driverStateEnum,
                    readOnly = dailyLogEntry.readOnly ?: false,
                    fromEld = dailyLogEntry.fromEld ?: false,
                    dailyLogId = dailyLogId,
                    startTime = startTime.toLong(),
                    endTime = endTime.toLong(),
                    isPC = personalUse,
                    isYM = yardMoves,
                    isOW = oilFieldWaiting,
                    isAgExemption = agExemption,
                    isADC = adverseDrivingCondition,
                    isNonDot = nonDotTripEnabled,
                    location = location,
                    coordinates = dailyLogEntry.coordinates,
                    locationEntryType = DailyLogLocationEntryType.get(
                        dailyLogEntry.locationEntryType
                    ),
                    note = note,
                    odometer = dailyLogEntry.odometer ?: 0.0,
                    engineHours = dailyLogEntry.engineHours ?: 0.0,
                    eventId = dailyLogEntry.eventId,
                    endEngineHours = dailyLogEntry.endEngineHours,
                    distance = dailyLogEntry.distance,
                    assignerRole = dailyLogEntry.assignerRole,
                    malfunctionEventOccurred = dailyLogEntry.malfunctionEventOccurred,
                    dataDiagnosticEventOccurred = dailyLogEntry.dataDiagnosticEventOccurred,
                    dbID = logNetworkId,
                    isBigDay = isBigDayShortHaul
                )
                // Replaces the metadata stamped by `createDailyLogEntry` with this caller's label.
                converted.updateMetadata(
                    className(),
                    "createNewDailyLogEntriesFromChart",
                    843,
                    ""
                )
                saveDailyLogEntry(converted)
            }

            // Entries are saved one by one in the loop first; the parent log, its history row and
            // the history sync follow on the IO dispatcher, and result gets the sync's outcome on
            // an IO thread.
            CoroutineScope(Dispatchers.IO).launch {
                persistChartDailyLog(dailyLogEntity, this@DailyLogManager, dailyLog, result)
            }
        }
    }

    /**
     * Checks the latest entry of today. If it has yard moves, personal use, oil-field waiting,
     * agricultural exemption or a non-DOT trip, it starts a new entry with the same status and
     * location and no modifier. `indicateConditionChanges` then sees no modifier while the
     * previous entry had one, and writes a single INDICATION_CLEARED value. The other flags, and
     * no entry at all, answer false without writing.
     */
    fun clearSpecialDrivingCondition(
        hardwareData: HardwareData?,
        eldConnectionStatus: HwConnectionStatus?,
        result: (Boolean) -> Unit
    ) {
        getLastDailyLogEntryForToday { dailyLogNetworkEntry ->
            dailyLogNetworkEntry?.let { dailyLogEntry ->
                if (
                    dailyLogEntry.yardMoves == true ||
                    dailyLogEntry.personalUse == true ||
                    dailyLogEntry.oilFieldWaiting == true ||
                    dailyLogEntry.aGExemption == true ||
                    dailyLogEntry.nonDotTripEnabled == true
                ) {
                    // The status is carried over unchanged; only the modifier is dropped.
                    val driverStatus = DriverStatus.get(dailyLogEntry.driverState)
                    createNewDailyLogEntry(
                        driverStatus,
                        dailyLogEntry.location ?: "",
                        dailyLogEntry.coordinates,
                        remarks = "",
                        modifier = null,
                        hardwareData,
                        eldConnectionStatus,
                        locationEntryType = DailyLogLocationEntryType.Auto,
                        metadata = "clearSpecialDrivingCondition()"
                    ) { success ->
                        result(success)
                    }
                } else {
                    result(false)
                }

            } ?: run {
                result(false)
            }

        }
    }

    /**
     * Writes one value row of the given type, using today's newest entry as both the previous and
     * the new entry. Then it stores the deferral status and deferred time on today's log. When
     * today has no log, nothing is written and `result` still gets true.
     */
    fun markDeferralTime(
        driverStatus: DriverStatus,
        locationString: String?,
        modifier: DriverStatusModifier?,
        hardwareData: HardwareData?,
        eldConnectionStatus: HwConnectionStatus?,
        eventType: DailyLogValueType,
        eventValue: String?,
        locationEntryType: DailyLogLocationEntryType,
        deferralStatus: Int,
        deferralTime: Double,
        result: (Boolean) -> Unit
    ) {
        val ioScope = CoroutineScope(Dispatchers.IO)
        ioScope.launch {
            val currentLog = getDailyLogForToday(
                userInfo.driverId
            )
            val logToChange = currentLog?.dailyLog
            var currentEntry: DailyLogEntryEntity? = null
            val entries = currentLog?.dailyLogEntries
            if (entries.isNullOrEmpty().not()) {
                // Takes the last entry in the order the store returned.
                currentEntry = entries?.last()
            }
            val allLog = getDailyLogForToday(
                userInfo.driverId
            )
            allLog?.dailyLogEntries?.sortWith(compareBy { it.startTime })
            createDailyLogValueEntity(
                logToChange,
                currentEntry,
                currentEntry,
                modifier,
                driverStatus,
                hardwareData,
                locationString,
                locationManager.getLatestLocation(),
                eldConnectionStatus,
                eventType,
                eventValue,
                locationEntryType
            )

            // The deferral fields are set after the value write has been launched; that write runs
            // in its own coroutine.
            logToChange?.deferralStatus = deferralStatus

            logToChange?.deferredTime = deferralTime

            logToChange?.isChanged = true
            logToChange?.let { log ->
                saveDailyLog(log)
            }

            result(true)
        }
    }

    /**
     * Records one non-status event on today's log, chosen by type. Malfunction set and cleared
     * codes go to `createDailyLogValueForMalfunction` only when a value is given. Zone and cycle
     * changes turn the given rule name into a short code. Every other type is stored with its raw
     * value. Afterwards today's log is saved if it exists, and `result` gets true on IO.
     */
    fun createNewDailyLogValue(
        driverStatus: DriverStatus,
        locationString: String?,
        modifier: DriverStatusModifier?,
        hardwareData: HardwareData?,
        eldConnectionStatus: HwConnectionStatus?,
        eventType: DailyLogValueType,
        eventValue: String?,
        result: (Boolean) -> Unit,
        isDiagnosticTriggered: Boolean? = null,
        locationEntryType: DailyLogLocationEntryType
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val todayDailyLogWithCompleteData = getDailyLogForToday(userInfo.driverId)
            val todayLogEntity = todayDailyLogWithCompleteData?.dailyLog
            // The previous entry is the last one in store order; the sort on the next line works
            // on a fresh read, so it does not reorder this list.
            val previousDailyLogEntry = todayDailyLogWithCompleteData?.dailyLogEntries?.lastOrNull()

            getDailyLogForToday(userInfo.driverId)?.dailyLogEntries?.sortWith(compareBy { it.startTime })

            when(eventType){
                DailyLogValueType.ELD_MALFUNCTION_CODE, DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE -> {
                    eventValue?.let {
                        createDailyLogValueForMalfunction(todayLogEntity, eventType, it, previousDailyLogEntry, isDiagnosticTriggered, locationEntryType)
                    }
                }
                DailyLogValueType.ZONE_CHANGE -> {
                    val ruleValue = when {
                        // The rule is looked up again in each branch and the first match wins. A
                        // name that `CycleRule.get` does not recognise gives the empty string.
                        CycleRule.get(eventValue)?.isCanadaSouth == true -> "1"      // Canada South
                        CycleRule.get(eventValue)?.isCanadaNorth == true -> "2"      // Canada North
                        CycleRule.get(eventValue)?.isUsa == true -> "3"              // USA
                        else -> ""
                    }

                    createDailyLogValueEntity(
                        todayLogEntity,
                        previousDailyLogEntry,
                        previousDailyLogEntry,
                        modifier,
                        driverStatus,
                        hardwareData,
                        locationString,
                        locationManager.getLatestLocation(),
                        eldConnectionStatus,
                        eventType,
                        ruleValue,
                        locationEntryType
                    )
                }
                DailyLogValueType.CYCLE_CHANGE -> {
                    val ruleValue = when {
                        // Only the two Canada cycle lengths get a code; any other rule, or an
                        // unknown name, is stored as an empty string.
                        CycleRule.get(eventValue)?.is7DaysCanadaCycle == true -> "1" // 7-day Canada cycle
                        CycleRule.get(eventValue)?.is14DaysCanadaCycle == true -> "2" // 14-day Canada cycle
                        else -> ""
                    }

                    createDailyLogValueEntity(
                        todayLogEntity,
                        previousDailyLogEntry,
                        previousDailyLogEntry,
                        modifier,
                        driverStatus,
                        hardwareData,
                        locationString,
                        locationManager.getLatestLocation(),
                        eldConnectionStatus,
                        eventType,
                        ruleValue,
                        locationEntryType
                    )
                }
                else -> {
                    createDailyLogValueEntity(
                        todayLogEntity,
                        previousDailyLogEntry,
                        previousDailyLogEntry,
                        modifier,
                        driverStatus,
                        hardwareData,
                        locationString,
                        locationManager.getLatestLocation(),
                        eldConnectionStatus,
                        eventType,
                        eventValue,
                        locationEntryType
                    )
                }
            }

            // The log is saved whatever the event type did.
            todayLogEntity?.isChanged = true

            if (todayLogEntity != null) {
                saveDailyLog(todayLogEntity)
            }

            result(true)
        }
    }

    /**
     * Returns at once when no log for today was passed; that argument only acts as a presence
     * check. The launched work reads the latest INCOMPLETE log again and writes into that one.
     * CONDITIONS_CHANGE goes to the modifier comparison, and every other type is written straight
     * to `saveDailyLogValueByEventType`. A null `driverStatus` writes nothing on either path.
     */
    private fun createDailyLogValueEntity(
        todayLogEntity: DailyLogEntity?,
        previousEntry: DailyLogEntryEntity?,
        newEntry: DailyLogEntryEntity?,
        modifier: DriverStatusModifier?,
        driverStatus: DriverStatus?,
        hardwareData: HardwareData?,
        locationAddress: String?,
        location: Location?,
        eldConnectionStatus: HwConnectionStatus?,
        eventType: DailyLogValueType,
        eventValue: String? = null,
        locationEntryType: DailyLogLocationEntryType
    ) {
        // Nothing is written when there is no log for today
        if (todayLogEntity == null) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            val todayDailyLogWithCompleteData = getLatestDailyLog(userInfo.driverId, false)
            val todayDailyLog = DailyLogUtils.getDailyLogFromCompleteData(todayDailyLogWithCompleteData)

            // If the store has no incomplete log at this point, nothing is written.
            todayDailyLog ?: return@launch

            if (eventType == DailyLogValueType.CONDITIONS_CHANGE) {
                if (driverStatus != null) {
                    indicateConditionChanges(modifier, todayDailyLog, hardwareData, locationAddress, location, previousEntry, newEntry, driverStatus, eldConnectionStatus, locationEntryType)
                }
            } else {
                if (driverStatus != null) {
                    saveDailyLogValueByEventType(
                        todayDailyLog,
                        hardwareData,
                        eventType,
                        eventValue,
                        locationAddress,
                        location,
                        newEntry,
                        driverStatus,
                        eldConnectionStatus,
                        locationEntryType
                    ) { }
                }
            }            
        }
    }

    /**
     * Compares the previous entry's modifier flags with the new modifier. If the previous entry
     * had one, it clears it, recorded against the previous entry and status. If a modifier is now
     * set, it records that modifier against the new entry. Example: previous personal use and new
     * yard moves gives INDICATION_CLEARED, then YARD_MOVES. Previous and new both personal use
     * also gives a clear, then PERSONAL_USE. No modifier on either side writes nothing.
     */
    private fun indicateConditionChanges(
        modifier: DriverStatusModifier?,
        dailyLog: DailyLog,
        hardwareData: HardwareData?,
        locationAddress: String?,
        location: Location?,
        previousEntry: DailyLogEntryEntity?,
        newEntry: DailyLogEntryEntity?,
        driverStatus: DriverStatus,
        eldConnectionStatus: HwConnectionStatus?,
        locationEntryType: DailyLogLocationEntryType
    ) {
        // Starting values: no change, and nothing cleared or set.
        var conditionsChange = ConditionsChange.STATE_NOT_CHANGED
        var isConditionCleared = false
        var isConditionChanged = false

        val personalUse = previousEntry?.personalUse ?: false
        val yardMoves = previousEntry?.yardMoves ?: false
        val oilFieldWaiting = previousEntry?.oilFieldWaiting ?: false
        val adverseDrivingCondition = previousEntry?.adverseDrivingCondition ?: false
        val nonDotTrip = previousEntry?.nonDotTripEnabled ?: false
        val agExemption = previousEntry?.aGExemption ?: false
        val isBigDayShortHaul = previousEntry?.isBigDayShortHaul ?: false
        // True if any of the seven modifier flags was set on the previous entry; a missing
        // previous entry counts as none.
        val isOtherConditionActive = personalUse || yardMoves || oilFieldWaiting || adverseDrivingCondition || nonDotTrip || agExemption || isBigDayShortHaul

        // Each listed modifier sets the same two flags and differs only in the recorded change;
        // any other modifier, null included, leaves `isConditionChanged` false.
        when(modifier){
            DriverStatusModifier.PersonalUse -> {
                isConditionCleared = isOtherConditionActive
                isConditionChanged = true
                conditionsChange = ConditionsChange.PERSONAL_USE
            }
            DriverStatusModifier.YardMoves -> {
                isConditionCleared = isOtherConditionActive
                isConditionChanged = true
                conditionsChange = ConditionsChange.YARD_MOVES
            }
            DriverStatusModifier.OilfieldWaiting -> {
                isConditionCleared = isOtherConditionActive
                isConditionChanged = true
                conditionsChange = ConditionsChange.OIL_FIELD_WAITING
            }
            DriverStatusModifier.AdverseDrivingCondition -> {
                isConditionCleared = isOtherConditionActive
                isConditionChanged = true
                conditionsChange = ConditionsChange.ADVERSE_DRIVING_CONDITION
            }
            DriverStatusModifier.NonDotTrip -> {
                isConditionCleared = isOtherConditionActive
                isConditionChanged = true
                conditionsChange = ConditionsChange.NON_DOT_TRIP
            }
            DriverStatusModifier.AgExemption -> {
                isConditionCleared = isOtherConditionActive
                isConditionChanged = true
                conditionsChange = ConditionsChange.AG_EXEMPTION
            }
            DriverStatusModifier.BigDayShortHaul -> {
                isConditionCleared = isOtherConditionActive
                isConditionChanged = true
                conditionsChange = ConditionsChange.BIG_DAY_SHORT_HAUL
            }
            else -> conditionsChange = ConditionsChange.STATE_NOT_CHANGED
        }

        // With no new modifier, the only thing left to record is the clearing of an old one, if
        // there was one.
        if (!isConditionChanged) {
            conditionsChange = if (isOtherConditionActive) {
                ConditionsChange.INDICATION_CLEARED
            } else {
                ConditionsChange.STATE_NOT_CHANGED
            }
        }

        if (isConditionCleared) {
            // Clear the previous indication first, then record the new one
            saveDailyLogValueByEventType(
                dailyLog,
                hardwareData,
                DailyLogValueType.CONDITIONS_CHANGE,
                ConditionsChange.INDICATION_CLEARED.name,
                locationAddress,
                location,
                previousEntry,
                DriverStatus.get(previousEntry?.driverState),
                eldConnectionStatus,
                locationEntryType
            ) { _: Long ->
                if (conditionsChange != ConditionsChange.STATE_NOT_CHANGED) {
                    // The new indication is written only from the clearing write's callback, so it
                    // always follows the clear. The callback's id is not checked.
                    saveDailyLogValueByEventType(
                        dailyLog,
                        hardwareData,
                        DailyLogValueType.CONDITIONS_CHANGE,
                        conditionsChange.name,
                        locationAddress,
                        location,
                        newEntry,
                        driverStatus,
                        eldConnectionStatus,
                        locationEntryType
                    ) { }
                }
            }
        } else if (conditionsChange != ConditionsChange.STATE_NOT_CHANGED) {
            // Reached with a new modifier and no old one, or with no modifier and an old one. In
            // the second case the change is INDICATION_CLEARED, and it is stored with the previous
            // entry's status while still passing the new entry.
            saveDailyLogValueByEventType(
                dailyLog,
                hardwareData,
                DailyLogValueType.CONDITIONS_CHANGE,
                conditionsChange.name,
                locationAddress,
                location,
                newEntry,
                if(conditionsChange == ConditionsChange.INDICATION_CLEARED) DriverStatus.get(previousEntry?.driverState) else driverStatus,
                eldConnectionStatus,
                locationEntryType
            ) { }
        }
    }

    /**
     * Needs a non-null log for today. It re-reads the latest INCOMPLETE log, converts it back to
     * an entity for its id and saves a value row stamped with the current minute. The last entry's
     * flag is then set by `isDiagnosticTriggered`: true sets the data-diagnostic flag, false sets
     * the malfunction flag, and null clears both. The entry is saved afterwards.
     */
    private fun createDailyLogValueForMalfunction(
        todayLogEntity: DailyLogEntity?,
        eventType: DailyLogValueType,
        eventValue: String,
        lastEntry: DailyLogEntryEntity?,
        isDiagnosticTriggered: Boolean?,
        locationEntryType: DailyLogLocationEntryType? = null
    ) {
        var latestDailyLog: DailyLog? = null
        todayLogEntity?.let {
            CoroutineScope(Dispatchers.IO).launch {
                latestDailyLog = DailyLogUtils.getDailyLogFromCompleteData(
                    getLatestDailyLog(userInfo.driverId, false)
                )
                latestDailyLog?.let { dailyLog ->
                    saveDailyLogValue(
                        createDailyLogValue(
                            DailyLogEntity(dailyLog).id,
                            DateFormatter.getMinutes(),
                            eventValue,
                            eventType.value,
                            locationEntryType = locationEntryType
                        )
                    )
                    // Setting one flag leaves the other as it was; only the null case resets both.
                    isDiagnosticTriggered?.let {
                        if (it)
                            lastEntry?.dataDiagnosticEventOccurred = true
                        else
                            lastEntry?.malfunctionEventOccurred = true
                    } ?: run {
                        lastEntry?.dataDiagnosticEventOccurred = false
                        lastEntry?.malfunctionEventOccurred = false
                    }

                    lastEntry?.let { saveDailyLogEntry(it) }
                }
            }
        }
    }

    /**
     * Launches the shared writer on IO with this manager. Its parameters are passed in a different
     * order than this method declares them: the entry before the location, and the status after
     * the connection status. The callback gets the new value id from that writer.
     */
    internal fun saveDailyLogValueByEventType(
        dailyLog: DailyLog,
        hardwareData: HardwareData?,
        eventType: DailyLogValueType,
        eventValue: String?,
        locationAddress: String?,
        location: Location?,
        lastEntry: DailyLogEntryEntity?,
        driverStatus: DriverStatus?,
        eldConnectionStatus: HwConnectionStatus?,
        locationEntryType: DailyLogLocationEntryType? = null,
        result: (dailyLogValueId: Long) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            dailyLogValueByEventType(
                dailyLog,
                hardwareData,
                eventType,
                eventValue,
                locationAddress,
                lastEntry,
                location,
                this@DailyLogManager,
                eldConnectionStatus,
                driverStatus,
                locationEntryType,
                result
            )
        }
    }

    /**
     * Blocking read of non-pending logs selected by `delimiter` for the current driver, for the
     * duty clock. Under a local-radius cycle rule, only logs matching `LocalRadiusLogFilterOne`
     * are kept. Under any other rule, or when the rule is unknown, logs matching
     * `LocalRadiusLogFilterTwo` are removed.
     */
    fun getLogsForClockCalculations(delimiter: Int): MutableList<DailyLog>? {
        LogUtil.d("CYCLE", "Delimiter: $delimiter")
        val dailyLogs = DailyLogUtils.getDailyLogsFromCompleteData(
            dailyLogDataManager.getAllDailyLogsByDelimiter(
                driverId = userInfo.driverId, delimiter = delimiter,
                isPending = false
            )
        )?.toMutableList()

        val cycleRule = CycleRule.get(userInfo.cycleRule)
        if (cycleRule != null && cycleRule.isLocalRadius) {
            dailyLogs?.retainAll(LocalRadiusLogFilterOne)
        } else {
            dailyLogs?.removeAll(LocalRadiusLogFilterTwo)
        }

        return dailyLogs
    }

    /**
     * Called by the completion pass after today's log exists, before the reassigned-log fetch.
     */
    suspend fun syncPendingLogsFromServer() {
        PendingLogsHelper.syncPendingLogsFromServer(
            dailyLogApiManager,
            dailyLogDataManager,
            userInfo
        )
    }

    /**
     * Gets this manager as well, so the helper can use its builders and saves.
     */
    suspend fun syncReassignedLogsFromServer() {
        PendingLogsHelper.syncReassignedLogsFromServer(
            this,
            dailyLogApiManager,
            dailyLogDataManager
        )
    }

    /**
     * Sends the approve or reject request through the helper and returns its `ApiResult` without
     * further handling here.
     */
    suspend fun approveRejectPendingLog(
        approveRejectReq: ApproveDailyLogRequest,
        dailyLog: DailyLog
    ): ApiResult<ApproveDailyLogResponse> =
        PendingLogsHelper.approvePendingLog(
            dailyLogApiManager,
            dailyLogDataManager,
            approveRejectReq,
            dailyLog,
            userInfo
        )

    /**
     * Blocking store check, delegated as it stands.
     */
    fun arePendingLogsAvailable(): Boolean =
        PendingLogsHelper.arePendingLogsAvailable(
            dailyLogDataManager
        )

    /**
     * Passes this manager, the request and the current user to the helper and returns its
     * `ApiResult` as it stands.
     */
    suspend fun reassignDailyLogToCoDriver(
        request: DailyLog
    ): ApiResult<ReassignDailyLogResponse> =
        PendingLogsHelper.reassignDailyLogToCoDriver(
            this,
            dailyLogApiManager,
            dailyLogDataManager,
            request,
            userInfo
        )

    /**
     * Runs on the calling thread and refreshes the cache. The given ids and names are merged into
     * today's comma-separated co-driver fields by `UpdateVehicleUtils`. With no log for today,
     * nothing changes.
     */
    fun updateCoDriverDetailsInCurrentDailyLog(
        coDriverIds: String?,
        coDriverNames: String?
    ) {
        getDailyLogForToday(userInfo.driverId)?.dailyLog?.let { dailyLog ->
            dailyLog.coDriverIds = UpdateVehicleUtils.getUpdatedCoDriverCommaSeparatedField(
                coDriverIds,
                dailyLog.coDriverIds
            )
            dailyLog.coDriverNames = UpdateVehicleUtils.getUpdatedCoDriverCommaSeparatedField(
                coDriverNames,
                dailyLog.coDriverNames
            )
            LogUtil.d(
                "CoDrivers",
                "Updated co-driver ids = ${dailyLog.coDriverIds}, " +
                        "co-driver names = ${dailyLog.coDriverNames} in current dailylog."
            )
            this.saveDailyLog(dailyLog)
        }
    }

    /**
     * Feeds live odometer and engine-hour readings into today's newest entry. Updates go through
     * while driving. Outside driving, they go through only under a Canada cycle rule with Canada
     * compliance on, for OffDuty with personal use or OnDuty with yard moves. Reaching the Canada
     * checks with a cycle rule that `CycleRule.get` cannot parse throws at the `!!`.
     */
    fun updateDistanceAndEngineHours(
        odometer: Double?,
        engineHours: Double?
    ) {
        // With neither reading present there is nothing to write, so no coroutine is started.
        if (odometer == null && engineHours == null) return

        CoroutineScope(Dispatchers.IO).launch {
            val currentDay = DateFormatter.getCurrentDateStr(DateFormatter.FORMAT.YYYY_MM_DD)
            val dailyLog = getDailyLogByDay(currentDay)
            dailyLog?.let {
                if (!dailyLog.dailyLogEntries.isNullOrEmpty()) {
                    // Sorts in place so `last()` is the open entry.
                    dailyLog.dailyLogEntries.sortWith(compareBy { entry -> entry.startTime })
                    val lastEntry = dailyLog.dailyLogEntries.last()
                    LogUtil.d(
                        "Verify",
                        "Last Entry : DrivingState: " + lastEntry.driverState + " | PersonalUse: " +
                                lastEntry.personalUse + " | YardMoves: " + lastEntry.yardMoves +
                                " | IsCanadaCompliance: " + PreferenceHelper.isCanadaCompliance()
                    )

                    // Outside of driving, only Canadian personal use or yard moves keep updating the entry
                    if (DriverStatus.get(lastEntry.driverState) != DriverStatus.Driving &&
                        !(CycleRule.get(dailyLog.dailyLog.cycleRule)!!.isCanada &&
                                PreferenceHelper.isCanadaCompliance() == true &&
                                DriverStatus.get(lastEntry.driverState) == DriverStatus.OffDuty &&
                                lastEntry.personalUse == true) &&
                        !(CycleRule.get(dailyLog.dailyLog.cycleRule)!!.isCanada &&
                                PreferenceHelper.isCanadaCompliance() == true &&
                                DriverStatus.get(lastEntry.driverState) == DriverStatus.OnDuty &&
                                lastEntry.yardMoves == true)
                    ) {
                        return@launch
                    }

                    odometer?.let { latestOdometer ->
                        val lastEntryOdometer = lastEntry.odometer ?: 0.0
                        LogUtil.d("Verify1", "lastEntryOdometer: " + lastEntryOdometer + " | latestOdometer: " + latestOdometer)
                        if (latestOdometer > 0.0) {
                            if (lastEntryOdometer <= 0.0 && latestOdometer > 0.0) {
                                lastEntry.odometer = latestOdometer
                            }
                            // The distance is recomputed from the entry's starting odometer each
                            // time, not added up; a reading at or below the stored value leaves it
                            // as it was.
                            if (latestOdometer > lastEntryOdometer) {
                                if (lastEntryOdometer > 0.0) {
                                    lastEntry.distance = latestOdometer - lastEntryOdometer
                                }
                            }
                            LogUtil.d("Verify2", "lastEntryDistance: " + lastEntry.distance)

                        }
                    }

                    engineHours?.let { latestEngineHours ->
                        if ((lastEntry.engineHours ?: 0.0) <= 0.0 && latestEngineHours > 0.0) {
                            lastEntry.engineHours = latestEngineHours
                        }
                        lastEntry.endEngineHours = latestEngineHours
                    }

                    // Update Changed == True
                    dailyLog.dailyLog.isChanged = true
                    // The log is saved before the entry, as in the other update paths.
                    saveDailyLog(dailyLog.dailyLog)

                    saveDailyLogEntry(lastEntry)

                    LogUtil.d(
                        "DISTANCE", "Last Entry : Odometer: " + lastEntry.odometer +
                                " | distance: " + lastEntry.distance + " | EngineHours: " + lastEntry.engineHours
                    )
                }
            }
        }
    }

    /**
     * Stores the given auth value on today's log on IO and saves it. With no log for today nothing
     * changes.
     */
    fun updateEldAuthValue(eldAuthValue: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val currentDateStr = DateFormatter.getCurrentDateStr(DateFormatter.FORMAT.YYYY_MM_DD)
            getDailyLogByDay(currentDateStr)?.dailyLog?.let {
                it.eldAuthValue = eldAuthValue
                it.isChanged = true
                saveDailyLog(it)
                LogUtil.d(tag(), "ELD Auth value:$eldAuthValue updated")
            }
        }
    }

    /**
     * Same day lookup as `getDailyLogForToday`, but for pending logs of the given driver, and
     * without touching the cache.
     */
    fun getPendingDailyLogByDay(day: String, driverId: Int): DailyLogWithCompleteData? {
        return dailyLogDataManager.getDailyLogByDay(
            day = day,
            driverId = driverId,
            isPending = true
        )
    }

    /**
     * Blocking lookup for the current driver only.
     */
    fun getIncompleteDailyLogByDay(day: String): DailyLogWithCompleteData? {
        return dailyLogDataManager.getIncompleteDailyLogByDay(day, userInfo.driverId)
    }

    /**
     * The busy flag is raised before the coroutine is launched, so a second call returns early
     * until the running pass has finished.
     */
    @Synchronized
    fun signAndSyncLocalRadiusDailyLogsToServer() {
        if (isSyncingLocalRadiusLogs) return
        isSyncingLocalRadiusLogs = true
        CoroutineScope(Dispatchers.IO).launch {
            // Asks `DailyLogUtils` for the local-radius logs to sign, given today's date.
            val localRadiusDailyLogs = DailyLogUtils.getLocalRadiusDailyLogsForSignAndSync(
                dailyLogDataManager,
                DateUtils.getCurrentDateStr(DateUtils.FORMAT.YYYY_MM_DD)
            ) ?: return@launch
            if (localRadiusDailyLogs.isEmpty()) {
                LogUtil.d("LocalRadius", "No local radius logs to be signed and synced.")
                isSyncingLocalRadiusLogs = false
                return@launch
            }
            // Each log's day is completed to 1440 before signing. A last entry that is OffDuty is
            // stretched to 1440. Any other last entry that ends earlier gets an OffDuty entry
            // added from its end to 1440; for example, OnDuty 600–900 gains OffDuty 900–1440. An
            // entry already ending at 1440 is left alone.
            localRadiusDailyLogs.forEach { log ->
                LogUtil.d("LocalRadius", "Going to sign and sync local radius log for day ${log.day}")
                if (!log.dailyLogEntries.isNullOrEmpty()) {
                    val dailyLogEntries = log.dailyLogEntries?.toMutableList()
                    // Sorts a copy by start time; the log's own list keeps its order.
                    dailyLogEntries?.sortWith(Comparator { first, second -> compareValues(first.startTime, second.startTime) })
                    val lastLogEntry = dailyLogEntries?.last()
                    if (lastLogEntry?.driverState == DriverStatus.OffDuty.value) {
                        lastLogEntry.endTime = MINUTES_IN_DAY
                        // The network entry is converted back to an entity to be saved with its
                        // new end time.
                        saveDailyLogEntry(DailyLogEntryEntity(lastLogEntry))
                    } else if (lastLogEntry?.endTime != null && lastLogEntry.endTime!! < MINUTES_IN_DAY) {
                        val logEntry = createDailyLogEntry(
                            driverStatus = DriverStatus.OffDuty,
                            dailyLogId = log.dailyLogDbId!!,
                            startTime = lastLogEntry.endTime!!,
                            endTime = MINUTES_IN_DAY,
                            locationEntryType = DailyLogLocationEntryType.Auto,
                            note = "Completing endtime to 1440 while signing"
                        )
                        saveDailyLogEntry(logEntry)
                    }
                }
                // The status is set before the request, so the server receives the log as SIGNED.
                // The local copy is saved as signed only after a successful response; on any other
                // result the store is not written.
                log.status = DailyLogStatus.SIGNED.value
                val response = dailyLogApiManager.signDailyLog(log)
                if (response is ApiResult.Success<*>) {
                    LogUtil.d("LocalRadius", "Log signed for day ${log.day}")
                    log.status = DailyLogStatus.SIGNED.value
                    saveDailyLog(DailyLogEntity(log))
                }
            }
            // Clearing the flag lets the next call start a new pass.
            isSyncingLocalRadiusLogs = false
        }
    }

    /**
     * Copies the device type and cycle rule from `userInfo` into today's log on IO, so setting
     * changes show on the current day.
     */
    fun updateSettingsInCurrentDailyLog() {
        CoroutineScope(Dispatchers.IO).launch {
            getDailyLogForToday(userInfo.driverId)?.dailyLog?.let {
                it.deviceType = userInfo.deviceType
                it.cycleRule = userInfo.cycleRule
                it.isChanged = true
                saveDailyLog(it)
            }
        }
    }

    /**
     * Emails the cached `todayDailyLog` instead of re-reading the store. With no cached log, the
     * response gets false and no message, and nothing is sent.
     */
    fun sendLogsViaEmail(emailAddress: String, notation: String, response: (success: Boolean, message: String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val dailyLog = DailyLogUtils.getDailyLogFromCompleteData(todayDailyLog)
            if (dailyLog == null) {
                response(false, null)
                return@launch
            }
            val emailDailyLog = EmailDailyLog(emailAddress, dailyLog, notation)
            dailyLogApiManager.sendLogsViaEmail(emailDailyLog, response)
        }
    }

    /**
     * Both checks are delegated to `DailyLogUtils` as they stand.
     */
    fun isAutoDrivingValid(dailyLogEntry: DailyLogEntry) = DailyLogUtils.isAutoDrivingValid(dailyLogEntry)
    fun isAutoOnDutyValid(dailyLogEntry: DailyLogEntry) = DailyLogUtils.isAutoOnDutyValid(dailyLogEntry)
    /**
     * Stores the period start minute on today's log. Under Canada compliance,
     * `createOrUpdateLogForToday` copies this value into the next day's new log.
     */
    fun markStartTimeInCanadaCycle(startTimeInMinutes: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            getDailyLogForToday(userInfo.driverId)?.dailyLog?.let {
                it.periodStartTime = startTimeInMinutes
                it.isChanged = true
                saveDailyLog(it)
            }
        }
    }
}
