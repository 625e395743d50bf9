/*
 * Awaits the vehicle search for searchKey and returns the Retrofit Response untouched, so failures
 * and status checks fall to callers.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.ChangeVehicleResponseModel
import retrofit2.Response

suspend fun searchVehicle(
    apiInterface: ApiInterface,
    searchKey: String
): Response<BaseResponse<ChangeVehicleResponseModel>> {
    return apiInterface.searchVehicle(searchKey).await()
}
