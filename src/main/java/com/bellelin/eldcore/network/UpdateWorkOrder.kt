/*
 * Awaits the multipart work-order push, which sends the file parts alongside the work-order body,
 * then returns the raw Response.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * To push workorder
 */
suspend fun ApiInterface.updateWorkOrder(files: List<MultipartBody.Part>, workOrderBody: RequestBody)
    : Response<BaseResponse<Void>> {
  return pushWorkOrder(files, workOrderBody).await()
}
