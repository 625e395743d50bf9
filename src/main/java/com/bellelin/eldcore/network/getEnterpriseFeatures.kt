/*
 * Awaits the enterprise features request and returns the full Retrofit Response; failures thrown
 * by await propagate to the caller.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.EnterpriseFeatureResponseModel
import retrofit2.Response

suspend fun getEnterpriseFeatures(apiInterface: ApiInterface): Response<BaseResponse<EnterpriseFeatureResponseModel>> {
    return apiInterface.getEnterpriseFeatures().await()
}
