/*
 * Passes an ApproveRejectWorkOrder, a type from the response models package, as the argument, and
 * awaits a response whose payload is Void.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.ApproveRejectWorkOrder
import retrofit2.Response

internal suspend fun approveRejectWorkOrderCall(
    apiInterface: ApiInterface,
    approveRejectWorkOrder: ApproveRejectWorkOrder
): Response<BaseResponse<Void>> =
    apiInterface.approveRejectWorkOrder(approveRejectWorkOrder).await()
