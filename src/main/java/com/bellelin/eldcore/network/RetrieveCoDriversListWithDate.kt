/*
 * Suspends while ApiInterface fetches the co-drivers of one vehicle, filtered by a date string,
 * and returns the Response holding that list.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.CoDriverResponse
import retrofit2.Response

internal suspend fun retrieveCoDriversListWithDate(
    apiInterface: ApiInterface,
    date: String,
    vehicleId: Int
): Response<BaseResponse<List<CoDriverResponse>>> {
    return apiInterface.getCoDriversListWithDate(date, vehicleId).await()
}
