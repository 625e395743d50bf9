/*
 * Posts the add-vehicle request through the given ApiInterface and suspends until the Response
 * wrapping the resulting Vehicle can be returned.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.network.requestmodels.AddVehicleRequest
import retrofit2.Response

internal suspend fun addNewVehicleCall(
    apiInterface: ApiInterface,
    addVehicleRequest: AddVehicleRequest
): Response<BaseResponse<Vehicle>> =
    apiInterface.addNewVehicle(addVehicleRequest).await()
