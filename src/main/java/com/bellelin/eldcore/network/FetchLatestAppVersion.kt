/*
 * Queries ApiInterface for the latest app version, passing appType and domain unchanged and in
 * that order, and returns the awaited raw Retrofit Response.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.VersionResponseModel
import retrofit2.Response

suspend fun fetchLatestAppVersion(apiInterface: ApiInterface, appType: String, domain: String): Response<BaseResponse<VersionResponseModel>>{
    return apiInterface.getLatestAppVersion(appType, domain).await()
}
