/*
 * Suspending wrapper that uploads fuel receipt file parts with the fuel info body and returns the
 * awaited Response.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

suspend fun ApiInterface.uploadFuelReceipt(fileMultipartList: List<MultipartBody.Part>, fuelInfoReq: RequestBody)
    : Response<BaseResponse<Void>> {
  return uploadFuelReceipt(fileMultipartList, fuelInfoReq).await()
}
