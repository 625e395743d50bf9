/*
 * Passes only a vehicle id to assignMechanicVehicle and suspends until the awaited Response
 * wrapping a Vehicle returns.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.Vehicle
import retrofit2.Response

internal suspend fun assignMechanicVehicleCall(
    apiInterface: ApiInterface,
    vehicleId: Int
): Response<BaseResponse<Vehicle>> =
    apiInterface.assignMechanicVehicle(vehicleId).await()
