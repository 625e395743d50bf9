/*
 * Sends the daily-log approval request and suspends until the awaited Response arrives; its
 * BaseResponse holds an ApproveDailyLogResponse, not a Vehicle, so callers unwrap a different
 * payload.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogRequest
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogResponse
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

internal suspend fun approvePendingDailyLogCall(
    apiInterface: ApiInterface,
    approveRequest: ApproveDailyLogRequest
): Response<BaseResponse<ApproveDailyLogResponse>> =
    apiInterface.approvePendingDailyLog(approveRequest).await()
