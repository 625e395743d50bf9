/*
 * Wraps the NetworkRequest calls for daily logs (fetching, syncing, signing, approval,
 * reassignment and emailing) and turns each ApiResult into a response object, a nullable list or
 * callback calls. Most methods suspend and run on the caller's coroutine. getDailyLogs and
 * getIncompleteDailyLogs instead start their own IO coroutine and hand the raw result to a
 * callback on the main dispatcher. The only shared state is the injected ApiInterface, so the
 * methods need no particular call order. syncDailyLogsFromServer issues its two requests one after
 * the other and stops at the first error.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogRequest
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogResponse
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogHistory
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogPostResponse
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogSyncResponse
import com.bellelin.eldcore.eldmanager.dailylog.model.network.EmailDailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ReassignDailyLogResponse
import com.bellelin.eldcore.models.BaseRequest
import com.bellelin.eldcore.models.EmailWithLogAndPosition
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailyLogApiManager(private val apiInterface: ApiInterface) {

    /**
     * Fetches both log lists in order. On success msg is null and both lists are set. On
     * error both lists are null.
     */
    suspend fun syncDailyLogsFromServer(): DailyLogSyncResponse {
        val dailyLogs = NetworkRequest.getDailyLogs(apiInterface)

        if (dailyLogs is ApiResult.Error) {
            return DailyLogSyncResponse(
                dailyLogs = null,
                incompleteDailyLogs = null,
                msg = dailyLogs.error.errorResponse,
                responseCode = dailyLogs.error.errorCode
            )
        }

        // This second request is made only if the first one succeeded. If it fails, the daily logs
        // already fetched are thrown away, so the caller gets nothing rather than a partial
        // result.
        val incompleteDailyLogs = NetworkRequest.getIncompleteDailyLogs(apiInterface)

        if (incompleteDailyLogs is ApiResult.Error) {
            return DailyLogSyncResponse(
                dailyLogs = null,
                incompleteDailyLogs = null,
                msg = incompleteDailyLogs.error.errorResponse,
                responseCode = incompleteDailyLogs.error.errorCode
            )
        }

        // Both Error branches have returned by now, so these casts let the compiler treat the
        // results as Success. They depend on Error and Success being the only outcomes that reach
        // here.
        dailyLogs as ApiResult.Success
        incompleteDailyLogs as ApiResult.Success

        // responseCode is fixed at 200 here rather than taken from either response's status.
        return DailyLogSyncResponse(
            dailyLogs = dailyLogs.data as List<DailyLog>,
            incompleteDailyLogs = incompleteDailyLogs.data as List<DailyLog>,
            msg = null,
            responseCode = 200
        )
    }

    fun getIncompleteDailyLogs(action: (result: ApiResult<List<DailyLog>>) -> Unit) {
        // Each call creates a new scope that nothing in this class keeps or cancels. The request
        // runs on IO, and the callback is switched to Main so it always runs on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val result = NetworkRequest.getIncompleteDailyLogs(apiInterface)

            withContext(Dispatchers.Main) {
                action(result)
            }
        }
    }

    /**
     * Works the same way as getIncompleteDailyLogs, but fetches the full daily log list.
     */
    fun getDailyLogs(action: (result: ApiResult<List<DailyLog>>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = NetworkRequest.getDailyLogs(apiInterface)

            withContext(Dispatchers.Main) {
                action(result)
            }
        }
    }

    suspend fun syncIncompleteDailyLogsToServer(dailyLogs: List<DailyLog>): DailyLogPostResponse {
        LogUtil.d(
            DailyLogApiManager::class.java.simpleName,
            "Syncing incomplete daily logs to server: $dailyLogs"
        )

        // The list is sent as the data field of a BaseRequest. An empty list is still sent and
        // reported with logsCount 0.
        val result = NetworkRequest.sendIncompleteDailyLogs(
            apiInterface,
            BaseRequest(data = dailyLogs)
        )

        // Only the count and a Success or Failure flag are logged here. The full list was already
        // logged before the request.
        LogUtil.d(
            DailyLogApiManager::class.java.simpleName,
            "Incomplete logs (count = ${dailyLogs.size}) sync to server, status = ${if (result is ApiResult.Success) "Success" else "Failure"}."
        )

        if (result is ApiResult.Error) {
            // logsCount is the size of the input list even on failure, so it counts
            // logs attempted, not logs accepted.
            return DailyLogPostResponse(
                synced = false,
                logsCount = dailyLogs.size,
                msg = result.error.errorResponse,
                responseCode = result.error.errorCode
            )
        }

        // As in the download sync, a success reports responseCode 200 no matter which status the
        // server returned.
        return DailyLogPostResponse(
            synced = true,
            logsCount = dailyLogs.size,
            responseCode = 200
        )
    }

    /**
     * The ApiResult is passed back unchanged, so the caller must check for Error itself.
     */
    suspend fun signDailyLog(dailyLog: DailyLog): ApiResult<Void> {
        return NetworkRequest.signDailyLog(apiInterface, BaseRequest(data = dailyLog))
    }

    suspend fun syncHistoryToServer(dailyLogs: List<DailyLogHistory>): DailyLogPostResponse {
        val result = NetworkRequest.syncHistory(apiInterface, BaseRequest(data = dailyLogs))

        LogUtil.d(
            DailyLogApiManager::class.java.simpleName,
            "History logs (count = ${dailyLogs.size}) sync to server, status = ${if (result is ApiResult.Success) "Success" else "Failure"}."
        )

        if (result is ApiResult.Error) {
            return DailyLogPostResponse(
                synced = false,
                logsCount = dailyLogs.size,
                msg = result.error.errorResponse,
                responseCode = result.error.errorCode
            )
        }

        result as ApiResult.Success
        // statusCode is taken from the Success result, so a 2xx code other than 200 reaches the
        // caller unaltered.
        val statusCode = result.statusCode

        // Unlike the incomplete-log sync, responseCode here carries the server's actual status code.
        return DailyLogPostResponse(
            synced = true,
            logsCount = dailyLogs.size,
            responseCode = statusCode
        )
    }

    suspend fun sendLogsToFmcsa(
        emailRequest: EmailWithLogAndPosition,
        error: (String) -> Unit,
        success: () -> Unit
    ) {
        // The call name is kept as NetworkRequest spells it.
        val result = NetworkRequest.sendLogsToFcmsa(apiInterface, emailRequest)

        if (result is ApiResult.Error) {
            // A missing error message becomes an empty string, so the error callback always
            // receives a non-null String. Exactly one of the two callbacks runs.
            error(result.error.errorResponse ?: "")
        } else {
            success()
        }
    }

    suspend fun getPendingDailyLogs(): List<DailyLog>? {
        val result = NetworkRequest.getPendingDailyLogs(apiInterface)

        // On failure the error code and message are dropped. Null means the request failed, while
        // an empty list means it succeeded with no pending logs.
        return if (result is ApiResult.Success) {
            result.data as List<DailyLog>
        } else {
            null
        }
    }

    /**
     * Approval results are not unwrapped. The caller gets the full ApiResult, including any error.
     */
    suspend fun approvePendingLog(approveReq: ApproveDailyLogRequest): ApiResult<ApproveDailyLogResponse> {
        return NetworkRequest.approvePendingDailyLog(apiInterface, approveReq)
    }

    suspend fun getReassignedDailyLogs(): List<DailyLog>? {
        val result = NetworkRequest.getReassignedDailyLogs(apiInterface)

        // Same rule as getPendingDailyLogs: null signals failure, and the error detail is
        // discarded.
        return if (result is ApiResult.Success) {
            result.data as List<DailyLog>
        } else {
            null
        }
    }

    /**
     * The caller builds the BaseRequest, and it is forwarded unchanged.
     */
    suspend fun reassignDailyLog(req: BaseRequest<DailyLog>): ApiResult<ReassignDailyLogResponse> {
        return NetworkRequest.reassignDailyLogToCoDriver(apiInterface, req)
    }

    suspend fun sendLogsViaEmail(
        emailDailyLog: EmailDailyLog,
        response: (isSuccess: Boolean, errorReason: String?) -> Unit
    ) {
        val result = NetworkRequest.sendLogsViaEmail(apiInterface, emailDailyLog)
        // On success errorReason is null. On Error it carries errorResponse, which may also be
        // null, so callers should rely on isSuccess rather than on errorReason.
        if (result is ApiResult.Success) {
            response(true, null)
        } else if (result is ApiResult.Error) {
            response(false, result.error.errorResponse)
        }
    }
}
