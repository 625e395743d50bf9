/*
 * Passes eldAuthValue and days unchanged to ApiInterface.getUdLogs, awaits the call, and returns
 * the raw Response of UnIdentifiedLog items; neither argument is checked here.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

suspend fun getUdLogsFromServer(apiInterface: ApiInterface, eldAuthValue : String,
                                days : Int): Response<BaseResponse<List<UnIdentifiedLog>>> {
    return apiInterface.getUdLogs(eldAuthValue, days).await()
}
