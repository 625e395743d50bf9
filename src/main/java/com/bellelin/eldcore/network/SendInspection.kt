/*
 * Posts an inspection request through an ApiInterface extension and suspends until the server
 * answers.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionRequest
import com.bellelin.eldcore.models.inspection.responsemodels.LatestInspectionsData
import retrofit2.Response

/**
 * Sends an inspection to the back-end server
 */
internal suspend fun ApiInterface.sendInspection(request: InspectionRequest): Response<BaseResponse<LatestInspectionsData>> {
    // Callers get the raw Response and must check its status themselves.
    return postInspectionAsync(request).await()
}
