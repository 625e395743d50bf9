/*
 * Fetches the advanced DVIR sections by awaiting the ApiInterface call, returning the raw Retrofit
 * Response without checking its status.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.inspection.responsemodels.InspectionAdvancedSectionsResponse
import retrofit2.Response

suspend fun getAdvancedDVIRSections(apiInterface: ApiInterface): Response<BaseResponse<InspectionAdvancedSectionsResponse>> {
    return apiInterface.getAdvancedDVIRSectionsAsync().await()
}
