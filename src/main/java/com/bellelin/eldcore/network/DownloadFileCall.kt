/*
 * Requests link through ApiInterface.downloadFile and suspends, returning the raw ResponseBody for
 * the caller to read.
 */
package com.bellelin.eldcore.network

import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun downloadFileCall(
    apiInterface: ApiInterface,
    link: String
): Response<ResponseBody> {
    return apiInterface.downloadFile(link).await()
}
