/*
 * Requests the custom advanced DVIR for one vehicle, passing vehicleId through unchanged, and
 * returns the awaited Response; exceptions from await are not caught.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.inspection.responsemodels.CustomInspectionResponse
import retrofit2.Response

suspend fun getCustomAdvancedDvir(
    apiInterface: ApiInterface,
    vehicleId: String
): Response<BaseResponse<CustomInspectionResponse>> {
    return apiInterface.getCustomAdvancedDvirAsync(vehicleId).await()
}
