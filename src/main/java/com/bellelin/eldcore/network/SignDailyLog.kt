package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.models.BaseRequest
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

/**
 * Signs a daily log
 */
internal suspend fun signDailyLog(
    apiInterface: ApiInterface,
    dailyLog: BaseRequest<DailyLog>
): Response<BaseResponse<Void>> = apiInterface.signDailyLog(dailyLog).await()
