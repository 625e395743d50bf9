/*
 * Awaits the work-order part search for searchString and returns the Retrofit Response with its
 * list of part details, leaving checks to callers.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.PartSearchDetails
import retrofit2.Response

suspend fun searchWorkOrderParts(
    apiInterface: ApiInterface,
    searchString: String
): Response<BaseResponse<List<PartSearchDetails>>> {
    return apiInterface.searchWorkOrderParts(searchString).await()
}
