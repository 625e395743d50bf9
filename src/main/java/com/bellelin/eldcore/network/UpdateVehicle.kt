/*
 * Suspending wrapper around the vehicle update call; awaiting it yields the Response that carries
 * the server's Vehicle.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.network.requestmodels.AddVehicleRequest
import retrofit2.Response

suspend fun ApiInterface.updateVehicle(addVehicleRequest: AddVehicleRequest): Response<BaseResponse<Vehicle>> {
  return updateVehicle(addVehicleRequest).await()
}
