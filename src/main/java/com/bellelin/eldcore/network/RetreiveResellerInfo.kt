/*
 * Fetches reseller info through StorageApiInterface rather than ApiInterface, and its Response
 * body is not wrapped in BaseResponse.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.network.responsemodels.ResellerInfoResponse
import retrofit2.Response

internal suspend fun retreiveResellerInfo(
    storageApiInterface: StorageApiInterface,
    resellerPath: String
): Response<ResellerInfoResponse> =
    storageApiInterface.retrieveResellerInfo(resellerPath).await()
