/*
 * Submits the co-driver request through the accept endpoint and suspends on await() until a
 * Retrofit Response wrapping a Vehicle comes back.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.network.requestmodels.CoDriverRequest
import retrofit2.Response

internal suspend fun acceptCoDriverRequestCall(
    apiInterface: ApiInterface,
    confirmCoDriverRequest: CoDriverRequest
): Response<BaseResponse<Vehicle>> =
    apiInterface.acceptCoDriverRequest(confirmCoDriverRequest).await()
