/*
 * Passes vehicleId unchanged to ApiInterface.getVehicleStatus, awaits it, and returns the raw
 * Response without checking status or body.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.VehicleStatusResponse
import retrofit2.Response

suspend fun getVehicleStatus(apiInterface: ApiInterface, vehicleId : String):
        Response<BaseResponse<VehicleStatusResponse>> {
    return apiInterface.getVehicleStatus(vehicleId).await()
}
