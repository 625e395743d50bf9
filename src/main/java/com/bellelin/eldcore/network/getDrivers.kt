/*
 * Fetches one page of drivers, forwarding page and searchString unchanged to ApiInterface, and
 * returns the awaited Response.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.DriverListResponse
import retrofit2.Response

suspend fun getDrivers(apiInterface: ApiInterface, page: Int, searchString: String): Response<BaseResponse<List<DriverListResponse>>> {
    return apiInterface.getDrivers(page, searchString).await()
}
