/*
 * Awaits getConnectionLogSyncRequiredStatus and returns the Response, whose wrapped payload is a
 * String.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

suspend fun getConnectionLogSyncStatus(apiInterface: ApiInterface): Response<BaseResponse<String>> =
    apiInterface.getConnectionLogSyncRequiredStatus().await()
