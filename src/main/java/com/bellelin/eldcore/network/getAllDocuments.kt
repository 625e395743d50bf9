/*
 * Awaits ApiInterface.getDailyDocuments and returns the Retrofit Response, wrapping a list of
 * EldDocument, unchecked.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.EldDocument
import retrofit2.Response

suspend fun getAllDocuments(apiInterface: ApiInterface): Response<BaseResponse<List<EldDocument>>> {
    return apiInterface.getDailyDocuments().await()
}
