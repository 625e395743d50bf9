package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogHistory
import com.bellelin.eldcore.models.BaseRequest
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

/**
 * This function is to sync history
 */
internal suspend fun ApiInterface.syncHistory(dailyLogsReq: BaseRequest<List<DailyLogHistory>>): Response<BaseResponse<List<DailyLogHistory>>> =
    saveDailyLogsHistory(dailyLogsReq).await()
