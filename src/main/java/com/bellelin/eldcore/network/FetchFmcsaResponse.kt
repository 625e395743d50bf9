/*
 * Awaits the ApiInterface FMCSA request and returns the raw Retrofit Response, so callers must
 * check status and body themselves.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.FmscaLastDateResponse
import retrofit2.Response

suspend fun fetchFmcsaResponse(apiInterface: ApiInterface): Response<BaseResponse<FmscaLastDateResponse>> {
    return apiInterface.getFmcsaResponse().await()
}
