/*
 * Awaits the ApiInterface request for incomplete daily logs and returns the raw Retrofit Response,
 * whose body wraps a DailyLog list.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

suspend fun fetchIncompleteDailyLogs(apiInterface: ApiInterface): Response<BaseResponse<List<DailyLog>>> {
    return apiInterface.getIncompleteDailyLogs().await()
}
