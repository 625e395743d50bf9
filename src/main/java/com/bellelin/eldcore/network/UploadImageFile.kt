/*
 * Uploads one image body to the given presigned URL through ImageApiInterface and suspends until
 * the Response comes back.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.image.ImageApiInterface
import okhttp3.RequestBody
import retrofit2.Response

suspend fun ImageApiInterface.uploadImageFile(presignedUrl: String,
                                              file: RequestBody): Response<BaseResponse<Void>> {
  return uploadInspectionImages(presignedUrl, file).await()
}
