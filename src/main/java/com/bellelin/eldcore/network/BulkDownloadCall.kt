/*
 * Hands the bulk download request to ApiInterface and suspends until its Response arrives. Because
 * the payload is Void, only the status and the wrapper carry information.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.requestmodels.BulkDownloadRequest
import retrofit2.Response

internal suspend fun bulkDownloadCall(
    apiInterface: ApiInterface,
    bulkDownloadRequest: BulkDownloadRequest
): Response<BaseResponse<Void>> {
    return apiInterface.bulkDownload(bulkDownloadRequest).await()
}
