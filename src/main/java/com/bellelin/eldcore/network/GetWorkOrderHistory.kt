/*
 * Fetches work-order history through ApiInterface's past work-orders call, awaits it, and returns
 * the raw Response unchecked.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import retrofit2.Response

suspend fun getWorkOrderHistory(apiInterface: ApiInterface): Response<BaseResponse<List<WorkOrderResponse>>> {
    return apiInterface.getPastWorkOrders().await()
}
