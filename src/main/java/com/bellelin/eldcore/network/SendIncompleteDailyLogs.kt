/*
 * Submits a wrapped list of DailyLog entries through ApiInterface and awaits a Response whose body
 * type is Void.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.models.BaseRequest
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

/**
 * An empty list is passed on as is, and nothing here filters, batches or catches errors.
 */
suspend fun sendIncompleteDailyLogs(
    apiInterface: ApiInterface,
    dailyLogsReq: BaseRequest<List<DailyLog>>
):
        Response<BaseResponse<Void>> {
    return apiInterface.sendIncompleteDailyLogs(dailyLogsReq).await()
}
