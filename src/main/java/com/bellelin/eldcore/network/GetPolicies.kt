/*
 * Awaits the policies request and passes the raw Response through unchanged, so callers must check
 * success and a possibly null body themselves.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.Policy
import retrofit2.Response

suspend fun getPolicies(apiInterface: ApiInterface): Response<BaseResponse<List<Policy>>> =
    apiInterface.getPolicies().await()
