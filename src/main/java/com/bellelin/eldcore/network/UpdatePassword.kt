/*
 * Suspending wrapper that awaits the password update call and returns its raw Response.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.requestmodels.UpdatePasswordRequest
import retrofit2.Response

suspend fun ApiInterface.updatePassword(updatePasswordRequest: UpdatePasswordRequest): Response<BaseResponse<Void>> {
  // Resolves to the interface member, since Kotlin prefers members over extensions, so this does
  // not recurse.
  return updatePassword(updatePasswordRequest).await()
}
