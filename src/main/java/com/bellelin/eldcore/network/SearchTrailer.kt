/*
 * Awaits the trailer search for searchKey and hands back the unwrapped Retrofit Response, with no
 * error handling here, to the caller.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.ChangeTrailerResponseModel
import retrofit2.Response

suspend fun searchTrailer(
    apiInterface: ApiInterface,
    searchKey: String
): Response<BaseResponse<ChangeTrailerResponseModel>> {
    return apiInterface.searchTrailer(searchKey).await()
}
