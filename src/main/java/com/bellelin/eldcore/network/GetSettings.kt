/*
 * Awaits the driver settings request and returns the raw Response as is, leaving status and body
 * checks to callers.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.DriverSettingsResponse
import retrofit2.Response

suspend fun getSettings(apiInterface : ApiInterface): Response<BaseResponse<DriverSettingsResponse>>{
    return apiInterface.getSettings().await()
}
