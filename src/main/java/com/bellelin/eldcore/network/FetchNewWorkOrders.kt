/*
 * Awaits the ApiInterface request for new work orders and returns the raw Retrofit Response, whose
 * body wraps a WorkOrderResponse list.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import retrofit2.Response

suspend fun fetchNewWorkOrders(apiInterface: ApiInterface): Response<BaseResponse<List<WorkOrderResponse>>> {
    return apiInterface.getNewWorkOrders().await()
}
