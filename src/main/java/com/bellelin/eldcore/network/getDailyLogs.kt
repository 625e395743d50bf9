/*
 * Awaits ApiInterface.getDailyLogs and returns the Response holding a list of DailyLog, with no
 * status or null check.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

suspend fun getDailyLogs(apiInterface: ApiInterface): Response<BaseResponse<List<DailyLog>>> {
    return apiInterface.getDailyLogs().await()
}
