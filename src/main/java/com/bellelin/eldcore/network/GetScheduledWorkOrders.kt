/*
 * Awaits the scheduled work-order request and returns the raw Response of WorkOrderResponse items,
 * without checking HTTP status or body.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import retrofit2.Response

suspend fun getScheduledWorkOrders(apiInterface: ApiInterface):
        Response<BaseResponse<List<WorkOrderResponse>>> {
    return apiInterface.getScheduledWorkOrders().await()
}
