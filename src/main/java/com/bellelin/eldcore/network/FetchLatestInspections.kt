/*
 * Awaits ApiInterface.getLatestInspectionsAsync and returns its raw Retrofit Response, whose body
 * wraps a list of LatestInspectionsData.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.inspection.responsemodels.LatestInspectionsData
import retrofit2.Response

suspend fun fetchLatestInspections(apiInterface: ApiInterface): Response<BaseResponse<List<LatestInspectionsData>>> {
    return apiInterface.getLatestInspectionsAsync().await()
}
