/*
 * Awaits the user's cycle rules request and returns the Retrofit Response as is, leaving status
 * handling to callers.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.CycleRulesResponse
import retrofit2.Response

suspend fun getCycleRules(apiInterface: ApiInterface): Response<BaseResponse<CycleRulesResponse>> {
    return apiInterface.getCycleRulesForUser().await()
}
