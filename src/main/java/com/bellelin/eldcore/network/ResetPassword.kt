/*
 * Sends a password-reset request through ApiInterface with the fixed "passwordrecovery" string
 * ahead of the body, then suspends for the wrapped response.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.requestmodels.ResetPasswordRequest
import com.bellelin.eldcore.network.responsemodels.ResetPasswordResponseModel
import retrofit2.Response

internal suspend fun resetPassword(
    apiInterface: ApiInterface,
    body: ResetPasswordRequest
): Response<BaseResponse<ResetPasswordResponseModel>> {
    return apiInterface.resetPasswordAsync("passwordrecovery", body).await()
}
