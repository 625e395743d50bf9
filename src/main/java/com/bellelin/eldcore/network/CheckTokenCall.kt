/*
 * Sends the header string and the token request body to ApiInterface.getToken, then suspends until
 * the TokenResponseModel Response returns. Nothing is cached or checked here.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.requestmodels.TokenRequestModel
import com.bellelin.eldcore.network.responsemodels.TokenResponseModel
import retrofit2.Response

internal suspend fun checkTokenCall(
    apiInterface: ApiInterface,
    header: String,
    body: TokenRequestModel
): Response<BaseResponse<TokenResponseModel>> {
    return apiInterface.getToken(header, body).await()
}
