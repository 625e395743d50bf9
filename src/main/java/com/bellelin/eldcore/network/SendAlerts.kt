/*
 * Sends one AlertRequest through ApiInterface and awaits the Retrofit Response, which carries no
 * body data.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.violations.AlertRequest
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

suspend fun sendAlerts(apiInterface: ApiInterface, alertData: AlertRequest): Response<BaseResponse<Void>> {
    return apiInterface.sendAlerts(alertData).await()
}
