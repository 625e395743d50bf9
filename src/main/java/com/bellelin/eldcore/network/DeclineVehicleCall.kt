/*
 * Calls ApiInterface.declineVehicle with no arguments and suspends until its Void-payload Response
 * arrives.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

internal suspend fun declineVehicleCall(
    apiInterface: ApiInterface
): Response<BaseResponse<Void>> {
    return apiInterface.declineVehicle().await()
}
