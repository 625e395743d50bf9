/*
 * Removes a vehicle through the Retrofit service by its numeric id.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.Vehicle
import retrofit2.Response

/**
 * Callers get the whole Response, including its HTTP status.
 */
internal suspend fun removeVehicle(
    apiInterface: ApiInterface,
    vehicleId: Int): Response<BaseResponse<Vehicle>> =
        apiInterface.removeVehicle(vehicleId).await()
