/*
 * Sends a WorkOrderInventory through ApiInterface and suspends; the Void payload type means the
 * wrapped reply carries no typed data.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.WorkOrderInventory
import retrofit2.Response

internal suspend fun saveWorkOrderInventoryParts(
    apiInterface: ApiInterface,
    workOrderInventory: WorkOrderInventory
): Response<BaseResponse<Void>> {
    return apiInterface.saveWorkOrderInventoryParts(workOrderInventory).await()
}
