/*
 * Keeps pending and co-driver-reassigned daily logs in step between the server API and the local
 * database. The two sync functions share the isSyncingPendingLogs and isSyncingReassignedLogs
 * flags, so neither starts while either is running. Each one sets its own flag and clears it in a
 * finally block. approvePendingLog and reassignDailyLogToCoDriver call the API first and change
 * local data only on Success: an approval merges the pending log into the day's log, a rejection
 * deletes it, and a reassignment resets the matching entry and records history. Error results are
 * returned to the caller unchanged.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogAssignerRole
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogStatus
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogAction
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogRequest
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogResponse
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ReassignDailyLogResponse
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.bellelin.eldcore.managers.DailyLogDataManager
import com.bellelin.eldcore.models.BaseRequest
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.isValid

object PendingLogsHelper {

    /**
     * Note written onto a server log whose status is CODRIVER_REJECTED before that log is saved
     * locally.
     */
    private const val NOTES_CO_DRIVER_REJECTED_LOG = "Co-Driver Rejected"
    /**
     * Set only while syncReassignedLogsFromServer runs; both sync functions read both flags at
     * entry.
     */
    var isSyncingReassignedLogs = false
    var isSyncingPendingLogs = false

    /**
     * True when the data manager returns a list that is not null and not empty for the isPending =
     * true query.
     */
    internal fun arePendingLogsAvailable(dailyLogDataManager: DailyLogDataManager): Boolean {
        return !dailyLogDataManager.getAllDailyLogs(
            isPending = true
        ).isNullOrEmpty()
    }

    suspend fun syncPendingLogsFromServer(
        dailyLogApiManager: DailyLogApiManager,
        dailyLogDataManager: DailyLogDataManager,
        userInfo: UserInfo
    ) {
        // If either sync is in progress, this logs which one and returns without calling the API.
        // For example, a pending sync started during a reassigned sync does nothing.
        if (isSyncingReassignedLogs || isSyncingPendingLogs) {
            if (isSyncingReassignedLogs) LogUtil.e(tag(), "Syncing reassigned logs already in progress.")
            if (isSyncingPendingLogs) LogUtil.e(tag(), "Syncing pending logs already in progress.")
            return
        }

        // The flag is set before the network call and reset in finally, so an exception from the
        // API or the database still clears it.
        isSyncingPendingLogs = true
        try {

        // A null response skips saving; otherwise the whole list goes to DailyLogUtils along with
        // the user info.
        dailyLogApiManager.getPendingDailyLogs()?.let { pendingLogs ->
            DailyLogUtils.savePendingDailyLogsToDatabase(
                pendingDailyLogs = pendingLogs,
                dailyLogDataManager = dailyLogDataManager,
                userInfo = userInfo
            )
        }

        } finally {
            isSyncingPendingLogs = false
        }
    }

    suspend fun approvePendingLog(
        dailyLogApiManager: DailyLogApiManager,
        dailyLogDataManager: DailyLogDataManager,
        approveRejectReq: ApproveDailyLogRequest,
        dailyLog: DailyLog,
        userInfo: UserInfo
    ): ApiResult<ApproveDailyLogResponse> {
        // The API call comes first; local data changes only when the result is Success.
        val result = dailyLogApiManager.approvePendingLog(approveRejectReq)

        when (result) {
            is ApiResult.Success -> {
                // The action string is compared with the enum values. Any other action leaves
                // local data untouched, and the result is still returned.
                when (approveRejectReq.action) {
                    ApproveDailyLogAction.Approve.value -> {
                        processOnPendingLogApproved(
                            dailyLogDataManager = dailyLogDataManager,
                            response = result,
                            approvedDailyLog = dailyLog,
                            userInfo = userInfo
                        )
                    }
                    ApproveDailyLogAction.Reject.value -> {
                        processOnPendingLogRejected(
                            dailyLogDataManager = dailyLogDataManager,
                            response = result,
                            rejectedDailyLog = dailyLog
                        )
                    }
                }
            }
            is ApiResult.Error -> {
            }
        }

        return result
    }

    private fun processOnPendingLogApproved(
        dailyLogDataManager: DailyLogDataManager,
        response: ApiResult.Success<ApproveDailyLogResponse>,
        approvedDailyLog: DailyLog,
        userInfo: UserInfo
    ) {
        // Reloads the pending log from the database by its db id instead of using the object
        // passed in. A null id or a missing row logs an error and stops.
        val savedDailyLog = approvedDailyLog.dailyLogDbId?.let {
            dailyLogDataManager.getDailyLog(it)
        }?.dailyLog

        if (savedDailyLog == null) {
            LogUtil.e(tag(), "Approved pending dailylog not available. Id = ${approvedDailyLog.dailyLogDbId}")
            return
        }

        // The existing log for the same day supplies the driver info and is replaced by the approved log.
        var todayLog = dailyLogDataManager.getDailyLogByDay(approvedDailyLog.day!!, driverId = approvedDailyLog.driverId!!, false)?.dailyLog

        // The same-day lookup above needs a non-null day and driverId on the passed log, or the !!
        // operators throw.
        savedDailyLog.apply {
            pending = false
        }

        // When a log already exists for that day, its driver fields are copied, and for
        // driver-assigned logs its co-driver fields as well. The old row is then deleted, so only
        // the approved log remains for that day.
        todayLog?.let {
            savedDailyLog.driverName = it.driverName
            savedDailyLog.driverId = it.driverId

            if (savedDailyLog.assignerRole == DailyLogAssignerRole.Driver.value) {
                savedDailyLog.coDriverNames = it.coDriverNames
                savedDailyLog.coDriverIds = it.coDriverIds

                // If the copied co-driver names are null or fail isValid, codriverFirstName is
                // used instead, provided it passes isValid.
                if (savedDailyLog.coDriverNames?.isValid() != true) {
                    if (savedDailyLog.codriverFirstName?.isValid() == true) {
                        savedDailyLog.coDriverNames = savedDailyLog.codriverFirstName
                    }
                }
            }

            it.id?.let {
                dailyLogDataManager.deleteDailyLog(it)
            }
        }

        // These two assignments run after the same-day copy, so the current user's id and name
        // always win. The name is first and last name joined by one space.
        savedDailyLog.driverId = userInfo.driverId
        savedDailyLog.driverName = userInfo.driverFirstName + " " + userInfo.driverLastName

        // Logs assigned by a fleet manager become SIGNED. All other logs keep their status and are
        // only flagged isChanged.
        if (savedDailyLog.assignerRole == DailyLogAssignerRole.FleetManager.value) {
            savedDailyLog.status = DailyLogStatus.SIGNED.value
        } else {
            savedDailyLog.isChanged = true
        }

        dailyLogDataManager.saveDailyLog(savedDailyLog)
    }

    private fun processOnPendingLogRejected(
        dailyLogDataManager: DailyLogDataManager,
        response: ApiResult.Success<ApproveDailyLogResponse>,
        rejectedDailyLog: DailyLog,
    ) {
        // Deletes by db id; a null id means nothing is deleted and an error is logged.
        rejectedDailyLog.dailyLogDbId?.let {
            dailyLogDataManager.deleteDailyLog(
                id = it
            )
        } ?: logDeleteRejectedFailure(log = rejectedDailyLog)
    }

    private fun logDeleteRejectedFailure(log: DailyLog) {
        LogUtil.e(tag(), "Unable to delete rejected pending dailylog. Id = ${log.dailyLogDbId}")
    }

    suspend fun syncReassignedLogsFromServer(
        dailyLogManager: DailyLogManager,
        dailyLogApiManager: DailyLogApiManager,
        dailyLogDataManager: DailyLogDataManager
    ) {
        // Same mutual guard as the pending sync: either flag running causes an early return.
        if (isSyncingReassignedLogs || isSyncingPendingLogs) {
            if (isSyncingReassignedLogs) LogUtil.e(tag(), "Syncing reassigned logs already in progress.")
            if (isSyncingPendingLogs) LogUtil.e(tag(), "Syncing pending logs already in progress.")
            return
        }

        // Cleared in finally, so a failing API or database call does not leave the flag set.
        isSyncingReassignedLogs = true
        try {

        // The server list can hold logs with status CODRIVER_ASSIGNED or CODRIVER_REJECTED; the
        // loop below branches on both. A null response skips all local work.
        val myRejectedReassignedLogs = dailyLogApiManager.getReassignedDailyLogs()

        myRejectedReassignedLogs?.let { rejectedLogs ->
            val myReassignedLogs = dailyLogDataManager.getAllDailyLogs(
                status = DailyLogStatus.CODRIVER_ASSIGNED
            )?.map {
                it.dailyLog
            }

            // Locally reassigned logs that the server no longer reports are reset.
            myReassignedLogs?.let { reassignedLogs ->
                if (reassignedLogs.isNotEmpty()) {
                    // A local CODRIVER_ASSIGNED log counts as matched when a server log has the
                    // same day and driverId. With no match, its status is cleared to an empty
                    // string and it is marked changed. For example, a local log for day D and
                    // driver 7 is reset if the server only lists day D for driver 8.
                    reassignedLogs.forEach { reassignedLog ->
                        val isNotRejected = rejectedLogs.none { it.day == reassignedLog.day && it.driverId == reassignedLog.driverId }

                        if (isNotRejected) {
                            reassignedLog.status = ""
                            reassignedLog.isChanged = true
                            dailyLogDataManager.saveDailyLog(reassignedLog)
                        }
                    }
                }
            }

            // Each server log with a non-null day is matched to the cached log for that day,
            // looked up by day alone. A null day or a missing cached log skips that server log.
            rejectedLogs.forEach { myRejectedLog ->
                myRejectedLog.day?.let { day ->
                    val myRejectedCachedLog = dailyLogDataManager.getDailyLogByDay(day)
                    val myRejectedCachedDailyLog = myRejectedCachedLog?.dailyLog

                    myRejectedCachedDailyLog?.let {
                        // The assignment is still open, so the cached log is only re-flagged
                        // isChanged and saved.
                        if (myRejectedLog.status == DailyLogStatus.CODRIVER_ASSIGNED.value) {
                            it.isChanged = true
                            dailyLogDataManager.saveDailyLog(it)
                        } else if (myRejectedLog.status == DailyLogStatus.CODRIVER_REJECTED.value) {
                            // The server copy takes the rejection note, the cached row is deleted,
                            // and the server copy is saved in its place. Its history is then
                            // written.
                            myRejectedLog.notes = NOTES_CO_DRIVER_REJECTED_LOG

                            it.id?.let {
                                dailyLogDataManager.deleteDailyLog(it)
                            }

                            DailyLogUtils.saveDailyLogToDatabase(
                                myRejectedLog,
                                dailyLogDataManager,
                                true
                            )

                            DailyLogUtils.saveDailyLogHistoryToDatabase(
                                dailyLog = myRejectedLog,
                                dailyLogDataManager = dailyLogDataManager
                            )

                            // Called once for each rejected log, with an empty callback.
                            dailyLogManager.syncLogHistory {}
                        }
                    }
                }
            }
        }
        } finally {
            isSyncingReassignedLogs = false
        }
    }

    suspend fun reassignDailyLogToCoDriver(
        dailyLogManager: DailyLogManager,
        dailyLogApiManager: DailyLogApiManager,
        dailyLogDataManager: DailyLogDataManager,
        request: DailyLog,
        userInfo: UserInfo
    ): ApiResult<ReassignDailyLogResponse> {
        // The log is sent wrapped in BaseRequest; the local cache is updated only on Success.
        val result = dailyLogApiManager.reassignDailyLog(BaseRequest(request))

        when (result) {
            is ApiResult.Success -> {
                onReassignLogSuccess(
                    dailyLogDataManager = dailyLogDataManager,
                    dailyLogManager = dailyLogManager,
                    assignedDailyLog = request,
                    response = result
                )
            }

            is ApiResult.Error -> {
            }
        }

        return result
    }

    /**
     * Uses the first entry of the request log; an empty entry list makes get(0) throw. Cached
     * entries are matched by equal start and end times. If the request has no entries, only cached
     * entries whose start and end are both null match.
     */
    private fun onReassignLogSuccess(dailyLogDataManager: DailyLogDataManager, dailyLogManager: DailyLogManager, assignedDailyLog: DailyLog, response: ApiResult.Success<ReassignDailyLogResponse>) {
        val cachedLogId = assignedDailyLog.dailyLogDbId
        val assignedLogEntry = assignedDailyLog.dailyLogEntries?.get(0)

        cachedLogId?.let { id ->
            val cachedLog = dailyLogDataManager.getDailyLog(id)
            cachedLog?.let { cachedLog ->
                cachedLog.dailyLog.apply {
                    // The annotation is replaced with the response's value and becomes null when
                    // the response data is null.
                    this.annotation = response.data?.annotation
                }

                cachedLog.dailyLogEntries?.forEach { logEntry ->
                    if (logEntry.startTime == assignedLogEntry?.startTime && logEntry.endTime == assignedLogEntry?.endTime) {
                        logEntry.apply {
                            // The matched entry becomes off duty with every special-driving flag
                            // cleared and an empty note, then it is saved on its own.
                            this.driverState = DriverStatus.OffDuty.value
                            this.readOnly = false
                            this.fromEld = false
                            this.yardMoves = false
                            this.personalUse = false
                            this.oilFieldWaiting = false
                            this.nonDotTripEnabled = false
                            this.adverseDrivingCondition = false
                            this.aGExemption = false
                            this.isBigDayShortHaul = false
                            this.note = ""
                        }
                        dailyLogDataManager.saveDailyLogEntry(logEntry)
                    }
                }

                // The log is rebuilt from the in-memory cached data with the modified entries. A
                // null result skips both the history save and the history sync.
                val updatedLog = DailyLogUtils.getDailyLogFromCompleteData(cachedLog)
                updatedLog?.let {
                    DailyLogUtils.saveDailyLogHistoryToDatabase(
                        updatedLog,
                        dailyLogDataManager
                    )

                    dailyLogManager.syncLogHistory {}
                }
            }
        }
    }

    /**
     * Returns the class's simple name, "PendingLogsHelper", which is used as the log tag.
     */
    fun tag(): String {
        return PendingLogsHelper::class.java.simpleName
    }
}
