package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Uploads the compressed connection log file to the server
 */
internal suspend fun syncConnectionLogs(apiInterface: ApiInterface, compressedFile: MultipartBody.Part): Response<BaseResponse<Void>> {
    // Suspends until the upload completes; a rejected upload shows as an unsuccessful Response.
    return apiInterface.syncConnectionLogs(compressedFile).await()
}
