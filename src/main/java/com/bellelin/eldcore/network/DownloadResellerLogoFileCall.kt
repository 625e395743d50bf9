/*
 * Uses StorageApiInterface rather than ApiInterface, passing resellerPath and imageName, and
 * suspends until the raw ResponseBody Response returns.
 */
package com.bellelin.eldcore.network

import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun downloadResellerLogoFileCall(
    storageApiInterface: StorageApiInterface,
    resellerPath: String,
    imageName: String
): Response<ResponseBody> {
    return storageApiInterface.downloadResellerLogoFile(resellerPath, imageName).await()
}
