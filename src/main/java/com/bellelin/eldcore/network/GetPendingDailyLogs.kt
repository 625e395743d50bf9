/*
 * Suspends on ApiInterface's pending daily-log call and returns the raw Response, leaving status
 * and body checks to the caller.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

suspend fun getPendingDailyLogs(apiInterface : ApiInterface) : Response<BaseResponse<List<DailyLog>>> {
    return apiInterface.getPendingDailyLogs().await()
}
