/*
 * Awaits the ApiInterface jurisdiction list request and returns the raw Retrofit Response, whose
 * wrapped body maps string keys to JurisdictionItem lists.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.JurisdictionItem
import retrofit2.Response

suspend fun fetchJurisdictions(apiInterface: ApiInterface): Response<BaseResponse<Map<String, List<JurisdictionItem>>>> {
    return apiInterface.getJurisdictionList().await()
}
