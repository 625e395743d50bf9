/*
 * Awaits the ApiInterface request for inspection data classified by status and returns the raw
 * Retrofit Response, so callers must check success and body themselves.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.inspection.responsemodels.InspectionDataClassifiedByStatus
import retrofit2.Response

suspend fun fetchInspectionDataByStatus(apiInterface: ApiInterface): Response<BaseResponse<InspectionDataClassifiedByStatus>> {
    return apiInterface.getInspectionDataByStatus().await()
}
