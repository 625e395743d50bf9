/*
 * Awaits ApiInterface's awaiting-review work-order request and returns the raw Response of
 * WorkOrderResponse items without inspecting it.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import retrofit2.Response

suspend fun getWorkOrdersAwaitingReview(apiInterface: ApiInterface):
        Response<BaseResponse<List<WorkOrderResponse>>> {
    return apiInterface.getWorkOrdersAwaitingReview().await()
}
