/*
 * Sends the given LastDocumentsRequestModel through ApiInterface.getLastDocuments, suspends on
 * await() and returns the raw Retrofit Response, whose body wraps a Document list.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.dailylog.model.network.Document
import com.bellelin.eldcore.eldmanager.dailylog.model.network.LastDocumentsRequestModel
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

suspend fun fetchLastDocuments(apiInterface: ApiInterface, lastDocumentsRequestModel: LastDocumentsRequestModel): Response<BaseResponse<List<Document>>> {
    return apiInterface.getLastDocuments(lastDocumentsRequestModel).await()
}
