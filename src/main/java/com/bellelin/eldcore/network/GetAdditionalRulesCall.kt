/*
 * Calls ApiInterface.getAdditionalRules without arguments and suspends until the Response arrives.
 * It returns the wrapped AdditionalRulesResponse without inspecting it.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.AdditionalRulesResponse
import retrofit2.Response

internal suspend fun getAdditionalRulesCall(
    apiInterface: ApiInterface
): Response<BaseResponse<AdditionalRulesResponse>> {
    return apiInterface.getAdditionalRules().await()
}
