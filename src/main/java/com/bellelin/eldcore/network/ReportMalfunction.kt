/*
 * Uploads a malfunction report as a multipart file part plus a separate request body through
 * ApiInterface, suspending until the Retrofit Response arrives.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

internal suspend fun reportMalfunction(
    apiInterface: ApiInterface,
    fileMultipart: MultipartBody.Part,
    malfunctionReqBody: RequestBody
): Response<BaseResponse<Void>> {
    return apiInterface.reportMalfunction(fileMultipart, malfunctionReqBody).await()
}
