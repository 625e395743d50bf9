/*
 * Sends the co-driver request through ApiInterface and suspends until it completes. The payload
 * type is Void, so callers read only the status and the BaseResponse wrapper.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.requestmodels.CoDriverRequest
import retrofit2.Response

internal suspend fun assignOrDeleteCoDriverCall(
    apiInterface: ApiInterface,
    coDriverRequest: CoDriverRequest
): Response<BaseResponse<Void>> {
    return apiInterface.assignOrDeleteCoDriver(coDriverRequest).await()
}
