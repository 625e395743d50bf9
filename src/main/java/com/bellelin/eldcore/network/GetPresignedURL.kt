/*
 * Wraps the given file names in a PresignedUrlRequest, sends it through ApiInterface, and returns
 * the awaited raw Response without checking its status or body.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.requestmodels.PresignedUrlRequest
import com.bellelin.eldcore.network.responsemodels.PresignedUrlResponse
import retrofit2.Response

suspend fun getPresignedURL(apiInterface: ApiInterface, fileNames : List<String>): Response<BaseResponse<List<PresignedUrlResponse>>> =
    apiInterface.getPresignedURL(PresignedUrlRequest(fileNames)).await()
