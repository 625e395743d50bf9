/*
 * Sends the same CoDriverRequest type that the accept call takes, here to the delete-approval
 * endpoint, and suspends until the Vehicle response is back.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.network.requestmodels.CoDriverRequest
import retrofit2.Response

internal suspend fun approveCoDriverDeleteRequestCall(
    apiInterface: ApiInterface,
    confirmCoDriverRequest: CoDriverRequest
): Response<BaseResponse<Vehicle>> =
    apiInterface.approveCoDriverDeleteRequest(confirmCoDriverRequest).await()
