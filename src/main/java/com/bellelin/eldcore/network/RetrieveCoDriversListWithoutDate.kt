/*
 * Suspends while ApiInterface fetches the co-drivers of one vehicle with no date filter; it
 * differs from the dated variant only in its arguments.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.CoDriverResponse
import retrofit2.Response

internal suspend fun retrieveCoDriversListWithoutDate(
    apiInterface: ApiInterface,
    vehicleId: Int
): Response<BaseResponse<List<CoDriverResponse>>> {
    return apiInterface.getCoDriversListWithoutDate(vehicleId).await()

}
