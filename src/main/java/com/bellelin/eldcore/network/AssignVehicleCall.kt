/*
 * Passes vehicleId to ApiInterface.assignVehicle and suspends until the Response carrying a
 * Vehicle payload comes back.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.Vehicle
import retrofit2.Response

internal suspend fun assignVehicleCall(
    apiInterface: ApiInterface,
    vehicleId: Int
): Response<BaseResponse<Vehicle>> {
    return apiInterface.assignVehicle(vehicleId).await()
}
