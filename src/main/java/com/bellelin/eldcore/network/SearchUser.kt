/*
 * Awaits the ApiInterface user search for searchString and returns the raw Retrofit Response
 * holding co-driver details.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.CoDriverDetails
import retrofit2.Response

suspend fun searchUser(
    apiInterface: ApiInterface,
    searchString: String
): Response<BaseResponse<List<CoDriverDetails>>> {
    return apiInterface.searchUsers(searchString).await()
}
