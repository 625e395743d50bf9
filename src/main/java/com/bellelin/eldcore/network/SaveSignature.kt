/*
 * Uploads a signature as a single multipart part and suspends until the reply arrives, a
 * BaseResponse wrapping a SignatureResponse.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.SignatureResponse
import okhttp3.MultipartBody
import retrofit2.Response

internal suspend fun saveSignature(
    apiInterface: ApiInterface,
    signatureMultiPart: MultipartBody.Part
): Response<BaseResponse<SignatureResponse>> {
    return apiInterface.saveSignature(signatureMultiPart).await()
}
