/*
 * Passes documentId to ApiInterface.deleteDocument and suspends until a Response with a String
 * payload returns.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

internal suspend fun deleteDocumentCall(
    apiInterface: ApiInterface,
    documentId: String
): Response<BaseResponse<String>> {
    return apiInterface.deleteDocument(documentId).await()
}
