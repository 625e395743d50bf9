/*
 * Awaits ApiInterface's reassigned daily-log request and returns the raw Response, so the caller
 * handles failures and a null body.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

suspend fun getReassignedDailyLogs(apiInterface: ApiInterface): Response<BaseResponse<List<DailyLog>>> {
    return apiInterface.getReassignedDailyLogs().await()
}
