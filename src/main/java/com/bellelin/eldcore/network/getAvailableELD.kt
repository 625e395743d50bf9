/*
 * Awaits the available-ELD request and returns its Response, whose body wraps a list of
 * AvailableELDResponse, without inspection.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.AvailableELDResponse
import retrofit2.Response

suspend fun getAvailableELD(apiInterface: ApiInterface): Response<BaseResponse<List<AvailableELDResponse>>> {
    return apiInterface.getAvailableELD().await()
}
