/*
 * Awaits the ApiInterface service-center search for searchKey and returns the raw Retrofit
 * Response, so callers check status and body.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.ServiceCenter
import retrofit2.Response

suspend fun searchServiceCenter(
    apiInterface: ApiInterface, searchKey: String
): Response<BaseResponse<ArrayList<ServiceCenter>>> {
    return apiInterface.searchServiceCenter(searchKey).await()
}
