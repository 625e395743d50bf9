/*
 * Sends an accident report as multipart file parts plus a request body and suspends until the
 * Response arrives.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * To upload a new Accident
 */
suspend fun ApiInterface.uploadAccident(fileMultipartList: List<MultipartBody.Part>, accidentReq: RequestBody)
    : Response<BaseResponse<Void>> {
  return uploadAccident(fileMultipartList, accidentReq).await()
}
