/*
 * Uploads one multipart file part along with a document request body and awaits a Retrofit
 * Response carrying an EldDocumentResponse.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.EldDocumentResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Both arguments go to the call unchanged, so the caller builds the part and body.
 */
suspend fun sendDocument(
    apiInterface: ApiInterface,
    fileMultipart: MultipartBody.Part,
    eldDocumentRequestBody: RequestBody
): Response<BaseResponse<EldDocumentResponse>> {
    return apiInterface.sendDocument(fileMultipart, eldDocumentRequestBody).await()
}
